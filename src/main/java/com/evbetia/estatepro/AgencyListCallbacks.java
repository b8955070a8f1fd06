/*
 * Handles the row actions of the agency list for AcvEchoAgencyList: dial, open the chat, or
 * confirm a delete. A delete opens a dialog whose confirm button is set up later by
 * DeleteDialogShowListener.
 */
package com.evbetia.estatepro;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.evbetia.estatepro.data.ApiEchoAgencyList;

class AgencyListCallbacks implements ApiEchoAgencyList.Adapter.AgencyActionListener {
    final AcvEchoAgencyList activity;

    AgencyListCallbacks(AcvEchoAgencyList activity) {
        this.activity = activity;
    }

    @Override public void onPhoneClick(String phone) {
        activity.dialPhone(phone);
    }

    @Override public void onItemClick(ApiEchoAgencyList.AgencyListItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        bundle.putSerializable("ECHO", activity.echoItem);
        // Opened for a result with request code 0. The activity's onActivityResult then reloads
        // the list.
        activity.startActivityForResultWithBundle(AcvEchoChatListSent.class, 0, bundle);
    }

    @Override public void onDeleteClick(ApiEchoAgencyList.AgencyListItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("대화 삭제");
        builder.setMessage("해당 업체와의 대화를 삭제합니다. 삭제한 대화 기록은 되살릴 수 없으니 주의해 주세요.");
        // No click listener is given here, because DeleteDialogShowListener puts its own on the
        // button after the dialog is shown.
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DeleteDialogShowListener(this, dialog, item));
        dialog.show();
    }
}
