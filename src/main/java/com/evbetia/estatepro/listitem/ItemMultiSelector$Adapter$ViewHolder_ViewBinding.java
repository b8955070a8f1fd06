/*
 * Binds the checkbox and name text of an ItemMultiSelector row holder by id, failing if either
 * view is missing or has the wrong type.
 */
package com.evbetia.estatepro.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ItemMultiSelector$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ItemMultiSelector$Adapter$ViewHolder_ViewBinding(ItemMultiSelector.Adapter.ViewHolder viewHolder, View view) {
        super();
        viewHolder.check = Utils.findRequiredViewAsType(view, R.id.check, "field \'check\'", CheckBox.class);
        viewHolder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field \'textName\'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
