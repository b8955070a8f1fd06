/*
 * Declares a dialog fragment that holds only a bound text view for an end count.
 */
package com.evbetia.estatepro.dialog;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.evbetia.estatepro.R;

public class DlgNaverEnd extends DialogFragment {
    public DlgNaverEnd() {
    }
    @BindView(R.id.textEndCount)
    public TextView textEndCount;
}
