/*
 * Connects the btnDone view of the inflated layout to the dialog's btnDone method.
 * findRequiredView throws if the id is absent. DebouncingOnClickListener ignores clicks that
 * arrive in quick succession, so a double tap dismisses only once.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgAddrNaverEx2_ViewBinding implements Unbinder {
    public DlgAddrNaverEx2_ViewBinding(DlgAddrNaverEx2 target, View view) {

        // The view parameter is reused to hold the button, so the root view is no longer
        // referenced after this line.
        view = Utils.findRequiredView(view, R.id.btnDone, "method 'btnDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                 target.btnDone();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
