/*
 * Shows the details of an echo the user already sent, taken from the launching intent, and lets
 * them resend it, delete it on the server, copy its text or open the agency list for it. loadItem
 * must run before onLoginReady, since the article-type lookup reads the item it loads. Delete goes
 * through a confirm dialog, then requestApi, and the reply comes back through handleApiResponse.
 * Results to the caller travel in resultIntent or a fresh intent, flagged with "RESENT" and, after
 * the agency list returns OK, the list position.
 */
package com.evbetia.estatepro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ApiEchoListSent;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONObject;

public class AcvEchoDetailSent extends AcvEchoSendBase {

    /**
     * The item's index in the caller's list, read from "POS" (0 when absent) and returned to the
     * caller after the agency list reports RESULT_OK.
     */
    private int position;

    @BindView(R.id.loData) public CardView loData;
    @BindView(R.id.loNoData) public CardView loNoData;

    @BindView(R.id.btnDel) public AppCompatButton btnDel;
    @BindView(R.id.btnChat) public AppCompatButton btnChat;

    @BindView(R.id.textArticleType) public ComponentText textArticleType;

    @OnClick public void onCDel() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("메아리 삭제");
        alert.setMessage("현재 메아리를 삭제합니다. 삭제한 메아리는 되살릴 수 없으니 주의해 주세요.");

        alert.setPositiveButton("삭제", null);
        alert.setNegativeButton("취소", null);

        AlertDialog dialog = alert.create();
        // The confirm listener is attached in onShow because the dialog's positive button can only
        // be fetched once the dialog is shown; cancel just closes it.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInstance) {
                Button btnConfirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        dialog.dismiss();
                        requestDelete();
                    }
                });
            }
        });

        dialog.show();
    }

    @OnClick public void onChat() {
        if (echoListItem == null) return;

        // Request code 0; the agency list's result arrives in onActivityResult, which forwards the
        // position on RESULT_OK.
        Intent intent = new Intent(this, AcvEchoAgencyList.class);
        intent.putExtra("ITEM", echoListItem);
        intent.putExtra("SHOW_BTN_DETAIL", false);

        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceIndex) {
        super.onCreate(savedInstanceIndex);
        setContentView(R.layout.acv_echo_detail_sent);
        ButterKnife.bind(this);

        setupListeners();
        loadItem();
        onLoginReady();

        setupBottomSheet();
        showClientBottom();

        requestEchoConfig();

        // When the listener reports true, scroll down by one and a half app bar heights
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(final boolean opened) {
                if (opened) {
                    final int scrollHeight = loParent.getHeight();
                    final int appBarHeight = getResources().getDimensionPixelSize(R.dimen.appBarHeight);

                    // The scroll runs 200 ms after the event rather than at once; with a 56 px app
                    // bar it scrolls 56 + 28 = 84 px.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scroll.scrollBy(0, appBarHeight + appBarHeight / 2);
                        }
                    }, 200);
                }
            }
        });
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        // Copies the detail field's current text, so edits made on this screen are copied too.
        findViewById(R.id.btnCopy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Echo copied", etDetail.getText().toString());
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, "내용이 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();
        if (echoListItem == null) return;

        // There is no break, so if several options share the name, the last match wins and each
        // match posts its own fragment update.
        for (ArticleTypeData.ArticleOption articleOption : CodeTable.articleTypes) {
            if (articleOption.optionString.equals(echoListItem.articleName)) {
                textArticleType.setText(articleOption.optionString);
                echoData.articleType = articleOption.articleType;
                echoData.articleTypeB = articleOption.articleTypeB;

                // Integer.parseInt throws NumberFormatException if pkId is not a plain integer.
                estateTypeCode = Integer.parseInt(articleOption.pkId);

                // Posting makes updateFragmentForType run after the current message finishes, not
                // inside this loop.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        updateFragmentForType();
                    }
                });
            }
        }
    }

    @Override
    protected void updateFragmentForType() {
        super.updateFragmentForType();
        // Waits 100 ms before passing the measure type, and skips it when no fragment exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment != null) fragment.setMeasureType(echoData.measureType);
            }
        }, 100);
    }

    protected void loadItem() {
        echoListItem = (ApiEchoListSent.EchoItem) getIntent().getSerializableExtra("ITEM");
        position = getIntent().getIntExtra("POS", 0);

        // Cleared before the null check, so it is false even when no item was passed.
        initialized = false;
        if (echoListItem == null) return;

        StringBuilder names = new StringBuilder();
        // Joins the client names with ", ": ["A", "B", "C"] gives "A, B, C", and an empty list
        // gives "".
        for (String name : echoListItem.clients) {
            if (names.length() != 0) name = ", " + name;
            names.append(name);
        }

        echoData.sendArea = names.toString();

        // The Java literal is a backslash and a newline; in a replacement string the backslash
        // escapes the newline, so "a<BR>b" becomes two lines "a" and "b".
        etDetail.setText(echoListItem.content.replaceAll("<BR>", "\\\n"));

        etSearchingLocation.setText(echoListItem.sendAreaName);
        echoData.sendAreaName = echoListItem.sendAreaName;

        echoData.tradeClass = echoListItem.tradeClass;
        echoData.content = echoListItem.content;

        etTel.setText(echoListItem.tel);
        etHP.setText(echoListItem.hp);

        echoData.measureType = echoListItem.measureType;
        // Only "M" and "P" tick a box; any other value leaves both unchecked.
        switch (echoListItem.measureType) {
            case "M": check31.setChecked(true); break;
            case "P": check32.setChecked(true); break;
        }

        // Other trade classes leave dealTypeIndex and the boxes as the base class set them.
        switch (echoListItem.tradeClass) {
            case "ARent": dealTypeIndex = 1; check22.setChecked(true); break;
            case "MRent": dealTypeIndex = 2; check23.setChecked(true); break;
        }

        loData.setVisibility(echoListItem.noData ? View.GONE : View.VISIBLE);
        loNoData.setVisibility(echoListItem.noData ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void insertEcho() {
        // Tying the new echo to the old one's id and flagging RESENT lets the caller tell a resend
        // from a first send.
        echoData.esSendPkId = echoListItem.echoPkId;
        resultIntent.putExtra("RESENT", true);

        super.insertEcho();
    }

    protected void requestDelete() {
        try {
            JSONObject o = new JSONObject();
            o.put("DeviceID", App.getMacAddress());
            o.put("IsSub", App.subFlag);
            o.put("MainID", getMainId());
            o.put("Echo_PK_ID", echoListItem.echoPkId);

            // The reply is routed by this same path string in handleApiResponse; a JSON error is
            // only printed, so no request goes out.
            requestApi("/Echo/AppEchoDelete.php", o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK makes this screen report OK with its list position.
        if (resultCode == RESULT_OK) {
            resultIntent.putExtra("POS", position);
            setResult(RESULT_OK, resultIntent);
        }
    }

    @Override
    protected void handleApiResponse(final String result, final String action) {
        super.handleApiResponse(result, action);

        switch (action) {
            case "/Echo/AppEchoDelete.php":
                handleDeleteResult(result);
                break;
        }
    }

    private void handleDeleteResult(final String result) {
        if (checkResultValid(result)) {
            Intent intent = new Intent();
            intent.putExtra("RESENT", true);

            // A fresh intent is used, so no "POS" is sent back here; the screen closes only on
            // success and stays open on failure.
            setResult(RESULT_OK, intent);
            Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();

            finish();
        } else {
            Toast.makeText(this, "삭제 실패했습니다", Toast.LENGTH_SHORT).show();
        }
    }

}
