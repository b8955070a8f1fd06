package com.evbetia.estatepro.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.evbetia.estatepro.R;

public class DlgSelector_ViewBinding implements Unbinder {
    public DlgSelector_ViewBinding(DlgSelector dlgSelector, View view) {
        // Only the list comes from the layout; the title is passed to the builder.
        dlgSelector.list = c_2.e(view, R.id.list, "field 'list'", RecyclerView.class);
    }
}
