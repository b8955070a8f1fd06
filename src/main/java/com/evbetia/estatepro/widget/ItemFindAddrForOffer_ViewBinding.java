/*
 * Sets ItemFindAddrForOffer.text from R.id.text when ButterKnife.bind runs. A missing view, or one
 * that is not a TextView, throws.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ItemFindAddrForOffer_ViewBinding implements Unbinder {
    public ItemFindAddrForOffer_ViewBinding(ItemFindAddrForOffer offer, View view) {
        offer.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    /**
     * An empty unbind leaves text pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
