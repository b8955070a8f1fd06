/*
 * Confirm action of the delete dialog: it closes the dialog, then asks the activity to delete the
 * chosen agency row.
 */
package com.evbetia.estatepro;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final DeleteDialogShowListener showListener;

    DeleteConfirmClickListener(DeleteDialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override public void onClick(View view) {
        showListener.dialog.dismiss();
        showListener.callbacks.activity.deleteAgencyRow(showListener.item);
    }
}
