package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * Shown by the settings screen when the server reports send-ring (the message offered after a
 * call) as not enabled for the agency: it tells the user how to get it and closes on "확인".
 */
public class SendRingGuideDialog extends androidx.fragment.app.DialogFragment {

    public static SendRingGuideDialog newInstance() {
        return new SendRingGuideDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("센드링 안내");
        builder.setMessage("센드링은 신청한 중개업소에서만 사용할 수 있습니다.\n사용을 원하시면 고객센터로 문의해 주세요.");
        builder.setPositiveButton("확인", (dialog, which) -> dismiss());
        return builder.create();
    }
}
