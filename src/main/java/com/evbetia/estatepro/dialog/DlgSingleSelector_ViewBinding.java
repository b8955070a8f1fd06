/*
 * Looks up the title TextView and the RecyclerView by id and assigns them to the matching fields.
 * A missing id, or a view of another type, makes findRequiredViewAsType fail at bind time.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgSingleSelector_ViewBinding implements Unbinder {
    public DlgSingleSelector_ViewBinding(DlgSingleSelector dlgSingleSelector, View view) {
        dlgSingleSelector.textTitle = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        dlgSingleSelector.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
