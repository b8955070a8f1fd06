/*
 * Decides after a call whether to offer a follow-up text or image message, and shows the dialog
 * that sends it. onCreate reads the last call number and the intent flags through loadIntentData,
 * and stops early for numbers that are not mobile or are blocked. It then posts an encoded request
 * to the server and opens showSendDialog only when the decoded reply enables it. The dialog tracks
 * one chosen image through selectedImage and selectedPath, and sends through shareImageViaSms with
 * either the forward text or a saved macro. It can instead block the number, which may have to
 * wait for the contacts permission and finish in onRequestPermissionsResult.
 */
package com.evbetia.estatepro;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.SmsDbHelper;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

import org.json.JSONObject;

/**
 * Shown after a call to offer a text or image message to the other party. The number comes from
 * App.lastCallNumber, which is cleared whenever the dialog closes.
 */
public class AcvHangupSendSMS extends AcvBase {

    @BindView(R.id.textTitle)
    public TextView textTitle;

    @BindView(R.id.loImg1)
    public FrameLayout loImg1;
    @BindView(R.id.loImg2)
    public FrameLayout loImg2;
    @BindView(R.id.loImg3)
    public FrameLayout loImg3;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.select1)
    public View select1;
    @BindView(R.id.select2)
    public View select2;
    @BindView(R.id.select3)
    public View select3;
    @BindView(R.id.check1)
    public ImageView check1;
    @BindView(R.id.check2)
    public ImageView check2;
    @BindView(R.id.check3)
    public ImageView check3;
    @BindView(R.id.textMsg)
    public TextView textMsg;

    @BindView(R.id.loImg)
    public LinearLayout loImg;

    /**
     * Set from the intent extras in loadIntentData: missed picks the missed-call prompt and macro,
     * and incoming is stored with each history row.
     */
    private boolean missed = false;
    private boolean incoming = false;
    /**
     * Static, so every instance shares it and it holds the FORWARD extra of whichever intent was
     * loaded most recently.
     */
    private static boolean forward;

    private String phoneNo;
    /**
     * The tile marked as chosen, or null when none is; selectedPath holds that tile's file path
     * and stays empty when nothing is chosen, which makes the send button send text only.
     */
    private ImageView selectedImage;
    private String selectedPath = "";
    private String message;
    /**
     * The SMS store: the numbers blocked for this feature and the history of sent messages.
     */
    private SmsDbHelper sessionHelper;
    /**
     * Set when blocking the number must first wait for the contacts permission; while it is true
     * the dismiss listener leaves the activity open so that onRequestPermissionsResult can finish
     * it.
     */
    private boolean awaitingPermission = false;

    /**
     * Must run before anything reads phoneNo or missed, so onCreate calls it first. For example
     * "+821012345678" becomes "01012345678" before formatting, so the prompt shows the domestic
     * form of the number.
     */
    private void loadIntentData() {
        phoneNo = App.lastCallNumber;
        missed = getIntent().getBooleanExtra("MISSED", false);
        incoming = getIntent().getBooleanExtra("INCOMING", false);
        forward = getIntent().getBooleanExtra("FORWARD", false);

        if (!missed) {
            // The "+82" to "0" replacement only changes the displayed text; phoneNo itself stays
            // as read and is what gets sent to and blocked.
            message = "" + PhoneNumberUtils.formatNumber(phoneNo.replaceAll("\\+82", "0")) +
                    "로 메시지를 발송할 수 있습니다.\n(발송내용 확인 후 전송가능)";
        } else {
            message = PhoneNumberUtils.formatNumber(phoneNo.replaceAll("\\+82", "0")) +
                    "로부터 부재중 전화가 있었습니다.\n(발송내용 확인 후 전송가능)";
        }
    }

    /**
     * The saved message for this kind of call: the missed-call text or the after-call text. A
     * stored "-1" means none was saved.
     */
    private String getMacroText(boolean missed) {
        String text = missed ? AppPreferences.getMissedMacro(this) : AppPreferences.getSmsMacro(this);
        return text.equals("-1") ? "" : text;
    }

    /**
     * Sends the saved message with the chosen image and records it in the SMS history as a
     * message sent by hand.
     */
    private void shareImageWithSms(String phone, String imagePath, boolean missed) {
        String text = getMacroText(missed);
        shareImageViaSms(phone, imagePath, text);
        // incoming is the INCOMING extra read in loadIntentData.
        sessionHelper.insertHistory(phone, text, false, incoming);
    }

    /**
     * Sends the saved message without an image and records it like shareImageWithSms.
     */
    private void shareSmsText(String phone, boolean missed) {
        String text = getMacroText(missed);
        // Passes an empty path in place of an image.
        shareImageViaSms(phone, "", text);
        sessionHelper.insertHistory(phone, text, false, incoming);
    }

    @Optional
    @OnClick(value = {R.id.img1, R.id.img2, R.id.img3})
    public void onImg(ImageView imv) {

        selectedImage = imv;

        Bundle b = new Bundle();

        switch (imv.getId()) {

            case R.id.img1:
                b.putInt("PAGE", 0);
                break;
            case R.id.img2:
                b.putInt("PAGE", 1);
                break;
            case R.id.img3:
                b.putInt("PAGE", 2);
                break;
        }
        b.putBoolean("SHOW_CAMERA", false);

        startActivityForResultWithBundle(AcvPrefBaseMMSImagePager.class, 1, b);
    }

    /**
     * The views used below exist only after the ButterKnife.bind call that follows, which binds
     * the inflated dialog layout onto this activity's fields.
     */
    private void showSendDialog() {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dlg_hangup_sms, null);

        ButterKnife.bind(this, view);

        textMsg.setText(message);

        com.androidquery.AQuery imageLoader = new com.androidquery.AQuery(this);
        // A tile is shown only when the file at its saved path exists.
        File image1 = new File(AppPreferences.getMmsImage1(this));
        File image2 = new File(AppPreferences.getMmsImage2(this));
        File image3 = new File(AppPreferences.getMmsImage3(this));
        loImg1.setVisibility(image1.exists() ? View.VISIBLE : View.GONE);
        loImg2.setVisibility(image2.exists() ? View.VISIBLE : View.GONE);
        loImg3.setVisibility(image3.exists() ? View.VISIBLE : View.GONE);

        // Preselects the first existing image in the order 1, 2, 3; if none exists, selectedImage
        // and selectedPath keep the values they already had.
        if (image1.exists()) {
            selectedImage = img1;
            selectedPath = AppPreferences.getMmsImage1(this);
            select1.setVisibility(View.VISIBLE);
            select2.setVisibility(View.INVISIBLE);
            select3.setVisibility(View.INVISIBLE);

            check1.setVisibility(View.VISIBLE);
            check2.setVisibility(View.INVISIBLE);
            check3.setVisibility(View.INVISIBLE);
        } else {

            if (!image1.exists() && image2.exists()) {
                selectedImage = img2;
                selectedPath = AppPreferences.getMmsImage2(this);
                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.VISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.VISIBLE);
                check3.setVisibility(View.INVISIBLE);
            } else {

                if (!image1.exists() && !image2.exists() && image3.exists()) {
                    selectedImage = img3;
                    selectedPath = AppPreferences.getMmsImage3(this);
                    select1.setVisibility(View.INVISIBLE);
                    select2.setVisibility(View.INVISIBLE);
                    select3.setVisibility(View.VISIBLE);

                    check1.setVisibility(View.INVISIBLE);
                    check2.setVisibility(View.INVISIBLE);
                    check3.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each file is loaded into its tile even when that tile is hidden.
        imageLoader.id(img1);
        imageLoader.image(image1, 0);

        imageLoader.id(img2);
        imageLoader.image(image2, 0);

        imageLoader.id(img3);
        imageLoader.image(image3, 0);

        // Missed calls follow the second image-show setting and other calls the first.
        if (missed) {
            loImg.setVisibility(AppPreferences.getImageShow2(this) ? View.VISIBLE : View.GONE);
        } else {
            loImg.setVisibility(AppPreferences.getImageShow1(this) ? View.VISIBLE : View.GONE);
        }

        // These listeners replace the ones set by ButterKnife.bind, so a tap toggles the tile.
        // Tapping the chosen tile clears both the choice and the path, and tapping another tile
        // makes it the only choice. The path is read again from AppPreferences at the moment of
        // the tap.
        img1.setOnClickListener(v -> {
            // Cleared first so that a deselect leaves no path and sending falls back to text only.
            selectedPath = "";
            if (selectedImage != null && selectedImage.getId() == img1.getId()) {
                selectedImage = null;

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
            } else {
                selectedImage = img1;
                selectedPath = AppPreferences.getMmsImage1(this);

                select1.setVisibility(View.VISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.VISIBLE);
            }
            check2.setVisibility(View.INVISIBLE);
            check3.setVisibility(View.INVISIBLE);
        });

        img2.setOnClickListener(v -> {
            selectedPath = "";
            if (selectedImage != null && selectedImage.getId() == img2.getId()) {
                selectedImage = null;

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.INVISIBLE);
            } else {
                selectedImage = img2;
                selectedPath = AppPreferences.getMmsImage2(this);

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.VISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.VISIBLE);
            }
            check3.setVisibility(View.INVISIBLE);
        });

        img3.setOnClickListener(v -> {
            selectedPath = "";
            if (selectedImage != null && selectedImage.getId() == img3.getId()) {
                selectedImage = null;

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.INVISIBLE);
                check3.setVisibility(View.INVISIBLE);
            } else {
                selectedImage = img3;
                selectedPath = AppPreferences.getMmsImage3(this);

                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.VISIBLE);

                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.INVISIBLE);
                check3.setVisibility(View.VISIBLE);
            }
        });

        bld.setView(view);
        // Sends with the image when selectedPath is set and without one otherwise. With forward
        // set, the saved forward text goes out and nothing is written to the history; otherwise
        // the missed-call or after-call macro is sent and recorded.
        bld.setPositiveButton("발송", (dialog, which) -> {

            if (App.isNotBlankOrZero(selectedPath)) {
                if (forward) {
                    shareImageViaSms(phoneNo, selectedPath, AppPreferences.getSmsForward(AcvHangupSendSMS.this));
                } else {
                    shareImageWithSms(phoneNo, selectedPath, missed);
                }
            } else {
                if (forward) {
                    shareImageViaSms(phoneNo, "", AppPreferences.getSmsForward(AcvHangupSendSMS.this));
                } else {
                    shareSmsText(phoneNo, missed);
                }
            }

            // Clearing App.lastCallNumber keeps a later instance from reading this number again in
            // loadIntentData.
            AcvHangupSendSMS.this.finish();

            App.lastCallNumber = "";

        }).setNegativeButton("닫기", null)
                .setCancelable(false)
                .setOnDismissListener(dialog -> {
                    // The dialog cannot be cancelled, so it closes only through its buttons, and
                    // this listener then finishes the activity unless a permission result is awaited.
                    if (awaitingPermission) {
                        return;
                    }
                    App.lastCallNumber = "";
                    AcvHangupSendSMS.this.finish();
                })
                .setNeutralButton("미사용번호 추가", (dialogInterface, i) -> {

                    if (checkContactsPermission(true)) {
                        String name = App.getContactName(AcvHangupSendSMS.this, phoneNo);

                        sessionHelper.insertBlockedNumber(phoneNo, name);
                        Toast.makeText(this, "앞으로 이 번호에 센드링을 사용하지 않습니다. 변경을 원하시면 환경설정을 이용해 주세요.",
                                Toast.LENGTH_LONG).show();

                        AcvHangupSendSMS.this.finish();
                    } else {
                        awaitingPermission = true;
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Created before the checks below, because isBlocked and every later insert use it.
        sessionHelper = new SmsDbHelper(this);

        loadIntentData();

        // Numbers that are not mobile end the activity with no request and no dialog.
        if (!App.isMobileNumber(phoneNo)) {
            finish();
            return;
        }

        if (sessionHelper.isBlocked(phoneNo)) {
            Toast.makeText(this, "부동산포스 : 센드링 기능을 차단한 번호입니다.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The dialog is shown only if the server reports sending as enabled
        try {
            // The main and clerk IDs, the device ID and the sub flag go out as JSON, encoded by
            // PayloadEncoder and sent as the single %entity parameter.
            JSONObject paramObj = new JSONObject();
            paramObj.put("MainID", AppPreferences.getMainId(this));
            paramObj.put("ClerkID", AppPreferences.getClerkId(this));
            paramObj.put("DeviceID", App.getMacAddress());
            paramObj.put("IsSub", App.subFlag);
            DebugLog.logDebug("Tag", "sms param " + paramObj.toString());

            com.androidquery.callback.AbstractAjaxCallback<String, com.androidquery.callback.AjaxCallback<String>> r = new com.androidquery.callback.AjaxCallback<String>() {
                @Override
                public void callback(String url, String bodyString, AjaxStatus response) {
                    super.callback(url, bodyString, response);
                    // Only status 200 is read. The decoded body must have "Enable" equal to "Y"
                    // for the dialog to show, and any other value finishes the activity. A
                    // different status or a parse error finishes the activity as well.
                    if (response.getCode() == 200) {

                        try {
                            JSONObject jsonObject = new JSONObject(PayloadEncoder.decode(bodyString));

                            // A reply without Enable throws from getString, and the catch below
                            // then finishes the activity.
                            if (jsonObject.getString("Enable").equals("Y")) {
                                showSendDialog();
                            } else {
                                finish();
                            }
                        } catch (Exception ignored) {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            };

            r.method(AQuery.METHOD_POST);
            r.url("https://service.example/Call/CallAgencyChk.php");
            r.type(String.class);
            // 15 * 1000 ms gives a 15-second limit.
            r.timeout(15 * 1000);
            r.param("%entity", PayloadEncoder.encode(paramObj.toString()));

            // The answer arrives in the callback above, and no dialog appears until then.
            apiClient.ajax((com.androidquery.callback.AjaxCallback) r);

        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        DebugLog.logDebug("Tag", "destroyed");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts true, so an empty grantResults array counts as granted and the number is blocked;
        // a single denied entry stops the block.
        boolean accepted = true;

        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                accepted = false;
            }
        }

        if (accepted) {
            String name = App.getContactName(AcvHangupSendSMS.this, phoneNo);

            sessionHelper.insertBlockedNumber(phoneNo, name);
            Toast.makeText(this, "앞으로 이 번호에 센드링을 사용하지 않습니다. 변경을 원하시면 환경설정을 이용해 주세요.",
                    Toast.LENGTH_LONG).show();

            AcvHangupSendSMS.this.finish();
        }

        // Runs after the grant check whether or not it succeeded, so a denied request still clears
        // the call number and ends the activity, but only when the request came from the block
        // button.
        if (awaitingPermission) {
            awaitingPermission = false;
            App.lastCallNumber = "";
            AcvHangupSendSMS.this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        DebugLog.logDebug("Tag", "onresume finished " + App.isDebugMode + " / phoneNo " + App.lastCallNumber);
        // In debug mode, resuming with no call number restarts the app from AcvIntro on a cleared
        // task.
        if (App.isDebugMode && App.isEmptyOrZero(App.lastCallNumber)) {
            startActivityClearTask(AcvIntro.class);
        }

    }
}
