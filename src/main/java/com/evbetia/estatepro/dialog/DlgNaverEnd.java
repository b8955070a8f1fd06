package com.evbetia.estatepro.dialog;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

/**
 * Declares only the textEndCount view. The class has no layout or logic of its own.
 */
public class DlgNaverEnd extends DialogFragment {
    public DlgNaverEnd() {
    }
    @BindView
    public TextView textEndCount;
}
