/*
 * Handles the delete dialog's positive button by dismissing the dialog, then asking the owning
 * reply fragment to delete the chosen agency item.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final DeleteDialogShowListener dialogListener;

    DeleteConfirmClickListener(DeleteDialogShowListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.dialog.dismiss();
        dialogListener.replyListener.reply.deleteReply(dialogListener.item);
    }
}
