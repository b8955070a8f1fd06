/*
 * Assigns ItemFindAddr.text from R.id.text during ButterKnife.bind. The lookup throws if that view
 * is missing or is not a TextView.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ItemFindAddr_ViewBinding implements Unbinder {
    public ItemFindAddr_ViewBinding(ItemFindAddr addr, View view) {
        addr.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    /**
     * unbind clears nothing, so the field keeps its view.
     */
    @Override
    public void unbind() {
    }
}
