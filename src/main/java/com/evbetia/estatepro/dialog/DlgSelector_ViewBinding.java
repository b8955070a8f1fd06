/*
 * Binds the dialog's RecyclerView by its id from the inflated selector layout; onCreateDialog uses
 * list right after ButterKnife.bind, so the id must be present.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgSelector_ViewBinding implements Unbinder {
    public DlgSelector_ViewBinding(DlgSelector dlgSelector, View view) {
        dlgSelector.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
