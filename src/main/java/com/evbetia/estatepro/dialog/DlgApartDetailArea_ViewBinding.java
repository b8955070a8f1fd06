/*
 * Fills the dialog's textTitle and list fields from the inflated selector layout.
 * findRequiredViewAsType throws, naming the field, if an id is absent or a view has the wrong
 * type, so onCreateDialog can use both fields right after binding.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgApartDetailArea_ViewBinding implements Unbinder {
    public DlgApartDetailArea_ViewBinding(DlgApartDetailArea target, View view) {

        target.textTitle = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
