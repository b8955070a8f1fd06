/*
 * Carries the reply listener, the dialog and the agency item for one delete confirmation. Once the
 * dialog is shown, it installs the positive-button handler that does the delete.
 */
package com.evbetia.estatepro.fragecho;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.evbetia.estatepro.data.ApiEchoAgencyList;

class DeleteDialogShowListener implements DialogInterface.OnShowListener {
    final ReplyActionListener replyListener;
    final AlertDialog dialog;
    final ApiEchoAgencyList.AgencyListItem item;

    DeleteDialogShowListener(ReplyActionListener listener, AlertDialog dialog, ApiEchoAgencyList.AgencyListItem item) {
        this.replyListener = listener;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The button can only be fetched after show. This handler replaces the builder's, so
        // DeleteConfirmClickListener dismisses the dialog itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener((new DeleteConfirmClickListener(this)));
    }
}
