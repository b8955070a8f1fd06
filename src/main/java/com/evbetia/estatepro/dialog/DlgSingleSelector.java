/*
 * Declares a dialog fragment that holds only a title text view and a list, both filled in by its
 * generated binding.
 */
package com.evbetia.estatepro.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetia.estatepro.R;

public class DlgSingleSelector extends androidx.fragment.app.DialogFragment {
    @BindView(R.id.textTitle)
    public TextView textTitle;

    @BindView(R.id.list)
    public RecyclerView list;
}
