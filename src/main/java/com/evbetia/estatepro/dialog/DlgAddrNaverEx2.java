/*
 * Shows a fixed layout in an AlertDialog with a done button that dismisses it. ButterKnife.bind
 * runs the matching binding class on the inflated view, and that class wires the button to
 * btnDone. Cancelling by back press or an outside touch goes through onCancel, which calls the
 * listener only when one is held.
 */
package com.evbetia.estatepro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.R;

public class DlgAddrNaverEx2 extends androidx.fragment.app.DialogFragment {
    private OnCancelListener listener;

    public interface OnCancelListener {
        void onCancelled();
    }

    public static DlgAddrNaverEx2 newInstance(String msg) {
        return new DlgAddrNaverEx2();
    }

    @OnClick
    public void btnDone() {
        dismiss();
    }

    /**
     * Runs on cancel only, not on dismiss(), so tapping done never reaches the listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) listener.onCancelled();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with a null root because AlertDialog supplies the parent when
        // setView is applied; as a result, the layout params on the root element are not used.
        View dialogView = inflater.inflate(R.layout.div_naver_ex2, null);
        ButterKnife.bind(this, dialogView);

        builder.setView(dialogView);

        return builder.create();
    }
}
