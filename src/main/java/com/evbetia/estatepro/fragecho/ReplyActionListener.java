/*
 * Handles actions from the agency reply list for FragEchoBottomReply. A phone tap dials through
 * the host activity, and an item tap opens AcvEchoChatListSent with the agency and echo items. A
 * delete tap shows a confirm dialog whose show listener wires up the actual delete.
 */
package com.evbetia.estatepro.fragecho;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.evbetia.estatepro.AcvEchoChatListSent;
import com.evbetia.estatepro.data.ApiEchoAgencyList;

class ReplyActionListener implements ApiEchoAgencyList.Adapter.AgencyActionListener {
    final FragEchoBottomReply reply;

    ReplyActionListener(FragEchoBottomReply reply) {
        this.reply = reply;
    }

    @Override
    public void onPhoneClick(String phone) {
        reply.sendActivity.dialPhone(phone);
    }

    @Override
    public void onItemClick(ApiEchoAgencyList.AgencyListItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        // Both values go in as Serializable under ITEM and ECHO, so the started activity must read
        // these same keys.
        bundle.putSerializable("ECHO", reply.sendActivity.echoListItem);

        Intent intent = new Intent(reply.sendActivity, AcvEchoChatListSent.class);
        intent.putExtras(bundle);
        // Started from the fragment, so the result, with request code 0, returns to the fragment
        // rather than the activity.
        reply.startActivityForResult(intent, 0);
    }

    @Override
    public void onDeleteClick(ApiEchoAgencyList.AgencyListItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(reply.sendActivity);
        builder.setTitle("대화 삭제");
        builder.setMessage("해당 업체와의 대화를 삭제합니다. 삭제한 대화 기록은 되살릴 수 없으니 주의해 주세요.");
        // A null listener only reserves the button; DeleteDialogShowListener sets its real handler
        // after show.
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DeleteDialogShowListener(this, dialog, item));
        dialog.show();
    }
}
