/*
 * Puts the confirm handler on the delete dialog's positive button once the dialog is shown. It
 * holds the callbacks, dialog and row that DeleteConfirmClickListener needs.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evbetia.estatepro.data.ApiEchoAgencyList;

class DeleteDialogShowListener implements DialogInterface.OnShowListener {
    final AgencyListCallbacks callbacks;
    final AlertDialog dialog;
    final ApiEchoAgencyList.AgencyListItem item;

    DeleteDialogShowListener(AgencyListCallbacks callbacks
            , AlertDialog dialog
            , ApiEchoAgencyList.AgencyListItem item) {
        this.callbacks = callbacks;
        this.dialog = dialog;
        this.item = item;
    }

    @Override public void onShow(DialogInterface dialogInterface) {
        // The button can only be fetched after the dialog has shown. Setting its listener directly
        // stops the dialog from closing on its own.
        Button w = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        w.setOnClickListener(new DeleteConfirmClickListener(this));
    }
}
