/*
 * Shows an alert that reports three counts from the caller, fake, same and end, each written into
 * its own text view. newInstance stores the activity and the counts on the fragment's fields.
 * onCreateDialog reads them when it builds the dialog, so they must be set before the dialog is
 * shown.
 */
package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.R;

public class DlgNaverWarning extends androidx.fragment.app.DialogFragment {
    /**
     * Set only by newInstance; it is the context for both the builder and the layout inflater in
     * onCreateDialog.
     */
    private AcvBase activity;

    @BindView(R.id.textFakeCount)
    public TextView textFakeCount;

    @BindView(R.id.textSameCount)
    public TextView textSameCount;

    @BindView(R.id.textEndCount)
    public TextView textEndCount;

    /**
     * These default to 0, so a dialog not made through newInstance shows zeros.
     */
    private int fakeCount = 0;
    private int sameCount = 0;
    private int endCount = 0;

    public static DlgNaverWarning newInstance(AcvBase activity, int fakeCount, int sameCount, int endCount) {
        DlgNaverWarning dlgNaverWarning = new DlgNaverWarning();
        dlgNaverWarning.activity = activity;

        dlgNaverWarning.fakeCount = fakeCount;
        dlgNaverWarning.sameCount = sameCount;
        dlgNaverWarning.endCount = endCount;

        return dlgNaverWarning;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.dlg_naver_warning, null);
        ButterKnife.bind(this, content);
        // Concatenating with "" turns the int into its decimal text, so 3 becomes "3"; passing the
        // bare int to setText would be read as a string resource id instead.
        textFakeCount.setText("" + fakeCount);
        textSameCount.setText("" + sameCount);
        textEndCount.setText("" + endCount);

        builder.setView(content);
        builder.setCancelable(false);
        // A null click listener means the button only closes the dialog.
        builder.setPositiveButton("확인", null);

        return builder.create();
    }
}
