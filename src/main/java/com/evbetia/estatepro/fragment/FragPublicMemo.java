/*
 * Edits, saves and deletes the memo of one article from inside an AcvDetailBase screen, and reads
 * and writes all its state through that activity. The memo lives in detail.agencyName with line
 * breaks stored as <BR>. Html.fromHtml turns that back into text when it is shown in etMemo. Save
 * and delete post to the same endpoint and differ only in SaveDeleteSW, which is 1 for save and 0
 * for delete. The deleting flag records which one was sent, so that logResponse can route the
 * reply. On success the fragment updates the activity's favour state, closes itself and sets an
 * activity result carrying MEMO, POS and FAVOR.
 */
package com.evbetia.estatepro.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvDetailBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import org.json.JSONObject;

/**
 * 메모 추가
 */

public class FragPublicMemo extends FragBase {
    /**
     * The host activity is kept in a plain field rather than in arguments, and every other method
     * reads it. Instances must therefore come from this factory.
     */
    public static FragPublicMemo newInstance(AcvDetailBase acv) {
        FragPublicMemo ret = new FragPublicMemo();
        ret.detail = acv;
        return ret;
    }

    private AcvDetailBase detail;
    private AlertDialog dialog;
    /**
     * Set just before each request and read when the reply arrives. It assumes that only one
     * request is in flight at a time.
     */
    private boolean deleting = false;

    @BindView(R.id.etMemo) public EditText etMemo;
    @BindView(R.id.textDate) public TextView textDate;

    /**
     * A valid reply resets the activity to the no-memo state: the favour mark is unselected,
     * favorState is 0 and agencyName is empty. The result is then sent back with an empty MEMO and
     * FAVOR 0. A failed reply only shows a toast and leaves the text as it was.
     */
    private void onDeleteResult(String res) {
        if (detail.checkResultValid(res)) {
            detail.checkFavor.setSelected(false);
            Toast.makeText(detail, "메모를 삭제했습니다.", Toast.LENGTH_SHORT).show();
            detail.favorState = 0;
            detail.agencyName = "";

            etMemo.setText("");

            detail.closeFragment();

            Intent in = new Intent();
            in.putExtra("MEMO", "");
            in.putExtra("POS", detail.position);
            in.putExtra("FAVOR", detail.favorState);
            detail.setResult(Activity.RESULT_OK, in);
        } else {
            Toast.makeText(detail, "메모 삭제 실패", Toast.LENGTH_SHORT).show();
        }

        // 키보드 내리기
        new Handler().postDelayed(new Runnable() {
            // Runs 200 ms later on the calling thread's looper, in both the success and failure
            // branches, so the keyboard is hidden after the dialog or fragment change has taken
            // place.
            @Override
            public void run() {
                App.hideSoftInput(etMemo);
            }
        }, 200);
    }

    /**
     * A valid reply marks the article as favoured (favorState 1), stores the text in agencyName
     * and returns it to the caller. A failed reply keeps the typed text, so the user can try
     * again.
     */
    private void onSaveResult(String res) {
        if (detail.checkResultValid(res)) {
            Toast.makeText(detail, "메모를 저장했습니다.", Toast.LENGTH_SHORT).show();

            detail.checkFavor.setSelected(true);
            // agencyName keeps the same form as the server copy, with <BR> in place of newlines.
            detail.agencyName = etMemo.getText().toString().replaceAll("\\n", "<BR>");
            detail.favorState = 1;

            detail.closeFragment();

            Intent in = new Intent();
            // MEMO carries the raw text with real newlines, while agencyName keeps the <BR> form.
            // For example, typing a, newline, b stores "a<BR>b" in agencyName but sends "a\nb" in
            // MEMO.
            in.putExtra("MEMO", etMemo.getText().toString());
            in.putExtra("POS", detail.position);
            in.putExtra("FAVOR", detail.favorState);
            detail.setResult(Activity.RESULT_OK, in);
        } else {
            Toast.makeText(detail, "메모를 저장하지 못했습니다.", Toast.LENGTH_SHORT).show();
        }

        // 키보드 내리기
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.hideSoftInput(etMemo);
            }
        }, 200);
    }

    /**
     * The flag is set before posting, so logResponse treats the reply as a delete. If building the
     * JSON throws, the request is never posted, and the failure is only printed to the log.
     */
    private void requestDelete() {
        deleting = true;
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", detail.getMainId());
            json.put("SaveDeleteSW", 0);
            json.put("ArticleAll_PK_ID", detail.article_pk_id);
            json.put("Type", "A");

            postRequest("/MyArticle/appIsConcernSave.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the flag makes the reply go to onSaveResult. Apart from the flag, the body matches
     * the delete body except for SaveDeleteSW 1 and the extra AMemo field.
     */
    private void requestSave() {
        deleting = false;
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", detail.getMainId());
            json.put("SaveDeleteSW", 1);
            json.put("ArticleAll_PK_ID", detail.article_pk_id);
            json.put("Type", "A");
            // replaceAll with the regex \n swaps each newline for <BR>, which matches what
            // onViewCreated expects to decode through Html.fromHtml.
            json.put("AMemo", etMemo.getText().toString().replaceAll("\\n", "<BR>"));

            postRequest("/MyArticle/appIsConcernSave.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the positive button starts the delete. The negative button has a null listener, so it
     * just dismisses the dialog. The dialog is kept in a field after it is shown.
     */
    private void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(detail);
        builder.setTitle("삭제 확인");
        builder.setMessage("메모를 삭제하시겠습니까?");
        builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDelete();
            }
        });
        builder.setNegativeButton("아니오", null);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Binding has to happen before etMemo and textDate are touched. A stored memo is decoded from
     * its <BR> form back into line breaks, and textDate shows agencyTel without any check.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (App.isNotBlankOrZero(detail.agencyName)) {
            etMemo.setText(Html.fromHtml(detail.agencyName));
        }
        textDate.setText(detail.agencyTel);
    }

    /**
     * Both save and delete replies arrive under the same path, so the deleting flag is what tells
     * them apart.
     */
    @Override
    protected void logResponse(String res, String s) {
        super.logResponse(res, s);

        switch (s) {
            case "/MyArticle/appIsConcernSave.php":
                if (!deleting) {
                    onSaveResult(res);
                } else {
                    onDeleteResult(res);
                }
                break;
        }
    }

    /**
     * Inflates with no parent, so the returned view is not attached to the container at this
     * point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frag_public_memo, null);
    }

    /**
     * Throws away unsaved edits by putting back the stored memo, or empty text if there is none,
     * before closing. Reopening the fragment therefore shows the last saved memo.
     */
    @Override
    @OnClick
    public void onBack() {
        App.hideSoftInput(etMemo);
        etMemo.setText(App.isNotBlankOrZero(detail.agencyName) ? Html.fromHtml(detail.agencyName) : "");
        detail.closeFragment();
    }

    @OnClick
    public void onDel() {
        showDeleteConfirm();
    }

    /**
     * Empty input is rejected with a toast. Because only the length is checked, text made only of
     * spaces or newlines is still sent.
     */
    @OnClick
    public void onSave() {
        if (etMemo.getText().length() > 0) {
            requestSave();
        } else {
            Toast.makeText(detail, "메모 내용을 입력해 주세요", Toast.LENGTH_SHORT).show();
        }
    }
}
