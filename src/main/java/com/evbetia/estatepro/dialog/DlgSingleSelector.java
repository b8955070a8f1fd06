package com.evbetia.estatepro.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Declares only bound views; it has no builder, items or listener.
 */
public class DlgSingleSelector extends androidx.fragment.app.c_2 {
    @BindView
    public TextView textTitle;

    @BindView
    public RecyclerView list;
}
