/*
 * Binds ItemFindAddrAppbar.text to the R.id.text view during ButterKnife.bind. The lookup throws
 * if the view is absent or is not a TextView.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ItemFindAddrAppbar_ViewBinding implements Unbinder {
    public ItemFindAddrAppbar_ViewBinding(ItemFindAddrAppbar appbar, View view) {
        appbar.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    /**
     * Nothing is released here, so text keeps its view after unbind.
     */
    @Override
    public void unbind() {
    }
}
