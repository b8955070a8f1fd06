/*
 * Binds the row's text view by id for the selector adapter's ViewHolder, and runs from
 * ButterKnife.bind in the holder's constructor. Each inflated row layout must contain a TextView
 * with that id.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgSelector$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public DlgSelector$Adapter$ViewHolder_ViewBinding(DlgSelector.Adapter.ViewHolder viewHolder, View view) {
        viewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
