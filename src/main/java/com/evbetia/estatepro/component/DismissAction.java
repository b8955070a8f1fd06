/*
 * Stateless cancel listener for the month picker that only dismisses the dialog; the private
 * constructor leaves one shared instance.
 */
package com.evbetia.estatepro.component;

import com.rackspira.kristiawan.rackmonthpicker.listener.OnCancelMonthDialogListener;

final class DismissAction implements OnCancelMonthDialogListener {

    static final DismissAction instance = new DismissAction();

    private DismissAction() {
    }

    @Override
    public final void onCancel(androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
    }
}
