package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.evbetia.estatepro.R;

public class DlgSelector$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public DlgSelector$Adapter$ViewHolder_ViewBinding(DlgSelector.Adapter.ViewHolder viewHolder, View view) {
        // The row layout must contain a TextView with id text.
        viewHolder.text = c_2.e(view, R.id.text, "field 'text'", TextView.class);
    }
}
