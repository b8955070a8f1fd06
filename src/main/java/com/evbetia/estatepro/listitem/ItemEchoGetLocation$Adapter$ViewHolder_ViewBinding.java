/*
 * Binds the single text view of an ItemEchoGetLocation row holder by looking up R.id.text inside
 * the inflated row view.
 */
package com.evbetia.estatepro.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ItemEchoGetLocation$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ItemEchoGetLocation$Adapter$ViewHolder_ViewBinding(ItemEchoGetLocation.Adapter.ViewHolder viewHolder, View view) {
        super();
        // The lookup fails at construction if the row layout lacks this id or the view there is
        // not a TextView.
        viewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
