/*
 * Backs a settings screen for automatic SMS replies, missed-call replies, a manual SMS template
 * and three MMS images, storing every choice in AppPreferences. onCreate binds the views, then
 * setupViews loads the stored values into them and wires their listeners. It then asks the server
 * for agency info. All server replies arrive in onAgencyInfo, and the shared targetType field
 * decides what that reply does: fill one of the text templates, make default watermarked images,
 * or also open the image pager. So any action that wants a reply must set targetType before
 * calling requestAgencyInfo.
 */
package com.evbetia.estatepro;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AgencyOfficeInfo;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.SmsDbHelper;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Reads each stored preference into a bound view when the screen opens, and writes a value back as
 * soon as the user changes a view or saves a dialog.
 */
public class AcvPrefSendring extends AcvBase {

    @BindView(R.id.spinnerInterval)
    public EasySpinner spinnerInterval;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.radio41)
    public RadioButton radio41;
    /**
     * radio42 and radio52 are CheckBoxes placed among RadioButtons; onMmsOptionR stores their
     * checked state as 1 or 0.
     */
    @BindView(R.id.radio42)
    public CheckBox radio42;
    @BindView(R.id.radio43)
    public RadioButton radio43;
    @BindView(R.id.radio51)
    public RadioButton radio51;
    @BindView(R.id.radio52)
    public CheckBox radio52;
    @BindView(R.id.radio53)
    public RadioButton radio53;
    @BindView(R.id.checkImg1)
    public CheckBox checkImg1;
    @BindView(R.id.checkImg2)
    public CheckBox checkImg2;
    @BindView(R.id.checkWatermark)
    public CheckBox checkWatermark;
    @BindView(R.id.etAutoSms)
    public EditText etAutoSms;
    @BindView(R.id.etSms)
    public EditText etSms;
    @BindView(R.id.btnEtcForward)
    public ListItemPreference btnEtcForward;
    @BindView(R.id.etMissedSms)
    public EditText etMissedSms;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.textHelpMmsR)
    public TextView textHelpMmsR;

    /**
     * Chooses what onAgencyInfo does with the next reply. 0 fills the auto-SMS template, 1 the
     * missed-call template, 2 makes any missing images and opens the pager, 3 (the start value,
     * used by the request in onCreate) only makes missing images, 4 rebuilds the manual SMS
     * template, and 5 does nothing. The field is never reset, so each later reply follows the mode
     * set most recently.
     */
    private int targetType = 3;
    /**
     * Set by onImg just before targetType becomes 2, so it is always filled by the time
     * onAgencyInfo reads its id in that branch.
     */
    private ImageView selectedImageView;

    /**
     * Must run after ButterKnife.bind, because every bound field is read here. It fills each view
     * from AppPreferences and, where a text preference is missing, writes a built-in template back
     * so later reads find it.
     */
    private void setupViews() {

        spinnerInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int interval;
                // Spinner positions 1 to 6 map to 30, 60, 120, 360, 720 and -1. Position 0 or any
                // other position stores 0.
                switch (position) {
                    case 1:
                        interval = 30;
                        break;
                    case 2:
                        interval = 60;
                        break;
                    case 3:
                        interval = 120;
                        break;
                    case 4:
                        interval = 360;
                        break;
                    case 5:
                        interval = 720;
                        break;
                    case 6:
                        interval = -1;
                        break;
                    default:
                        interval = 0;
                        break;
                }

                // Saves right away on every selection, including the one caused by the
                // setSelection call further down.
                AppPreferences.setSmsInterval(AcvPrefSendring.this, interval);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // map the stored interval to its spinner position
        int smsInterval = AppPreferences.getSmsInterval(this);
        int selection;
        // Reverse of the listener's table. For example, a stored 360 selects position 4, and any
        // value not in the table, such as 45, selects position 0.
        switch (smsInterval) {
            case -1:
                selection = 6;
                break;
            case 30:
                selection = 1;
                break;
            case 60:
                selection = 2;
                break;
            case 120:
                selection = 3;
                break;
            case 360:
                selection = 4;
                break;
            case 720:
                selection = 5;
                break;
            default:
                selection = 0;
                break;
        }
        spinnerInterval.setSelection(selection);

        int smsAuto = AppPreferences.getSmsAuto(this);

        // A stored 0 checks radio41 and clears radio42, 1 checks radio42, and 2 checks radio43.
        // Any other value leaves the views as the layout set them. Only 0 or 1 can be written back
        // from this screen, through onMmsOptionR.
        switch (smsAuto) {
            case 0:
                radio41.setChecked(true);
                radio42.setChecked(false);
                break;
            case 1:
                radio42.setChecked(true);
                break;
            case 2:
                radio43.setChecked(true);
                break;
        }

        int missedAuto = AppPreferences.getMissedAuto(this);
        switch (missedAuto) {
            case 0:
                radio51.setChecked(true);
                radio52.setChecked(false);
                break;
            case 1:
                radio52.setChecked(true);
                break;
            case 2:
                radio53.setChecked(true);
                break;
        }

        checkImg1.setChecked(AppPreferences.getImageShow1(this));
        checkImg2.setChecked(AppPreferences.getImageShow2(this));


        // The stored value "-1" or an empty string counts as unset. The built-in template is then
        // both shown and saved.
        if (AppPreferences.getSmsMacro(this).equals("-1") || AppPreferences.getSmsMacro(this).equals("")) {
            etAutoSms.setText("안녕하세요.\n전화주셔서 감사합니다.\n.\n.\n.\n찾아오시는 길\n주소");
            AppPreferences.setSmsMacro(this, "안녕하세요.\n전화주셔서 감사합니다.\n.\n.\n.\n찾아오시는 길\n주소");
        } else {
            etAutoSms.setText(AppPreferences.getSmsMacro(this));
        }

        // Not focusable, so a tap does not open the keyboard on the field; editing happens only in
        // the dialog set by etAutoSms's click listener.
        etAutoSms.setFocusable(false);
        etAutoSms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.etAutoSms) {

                    // Stops the enclosing ScrollView from taking over drag gestures that start
                    // inside the field, so the field's own text can scroll. The hold is released
                    // on ACTION_UP. Returning false leaves the event to the view's normal
                    // handling, so clicks still reach the click listener.
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // Unlike the other two templates, only the preference is written here; the field is then
        // filled from the stored value in either case.
        if (AppPreferences.getSmsManual(this).equals("-1") || AppPreferences.getSmsManual(this).equals("")) {
            String txtAll = "안녕하세요.\n전화주셔서 감사합니다.\n.\n.\n.\n찾아오시는 길\n주소 :";
            AppPreferences.setSmsManual(this, txtAll);
        }
        etSms.setText(AppPreferences.getSmsManual(this));
        etSms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.etSms) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        // Opens an edit dialog filled with the current text. Save writes the preference and the
        // field together. Close discards the edit. Because the dialog is not cancelable, only its
        // buttons close it, and each dismissal hides the keyboard for the input.
        etSms.setOnClickListener(v -> {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            EditText inputView = new EditText(this);
            inputView.setPadding(40,40,40,40);
            alert.setView(inputView);
            inputView.setText(etSms.getText().toString());
            // Reset does not change the text here. It asks the server again, and onAgencyInfo
            // rebuilds the template for the targetType set here.
            alert.setNeutralButton("초기화", (alertDialog, which) -> {
                        targetType = 4;
                        requestAgencyInfo();
                    })
                    .setPositiveButton("저장", (dialog, which) -> {
                        AppPreferences.setSmsManual(this, inputView.getText().toString());
                        etSms.setText(inputView.getText().toString());
                    })
                    .setNegativeButton("닫기", null)
                    .setCancelable(false);
            alert.setOnDismissListener(dialog -> App.hideSoftInput(inputView));
            alert.show();
        });
        // Same dialog flow as the manual template, but Reset uses targetType 0, and Save writes
        // the auto-SMS macro.
        etAutoSms.setOnClickListener(v -> {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            EditText inputView = new EditText(this);
            inputView.setPadding(40,40,40,40);
            alert.setView(inputView);

            inputView.setText(etAutoSms.getText().toString());
            alert.setNeutralButton("초기화", (alertDialog, which) -> {
                        targetType = 0;
                        requestAgencyInfo();
                    })
                    .setPositiveButton("저장", (dialog, which) -> {
                        AppPreferences.setSmsMacro(this, inputView.getText().toString());
                        etAutoSms.setText(inputView.getText().toString());
                    })
                    .setNegativeButton("닫기", null)
                    .setCancelable(false);
            alert.setOnDismissListener(dialog -> App.hideSoftInput(inputView));
            alert.show();
        });

        // Same dialog flow again, with targetType 1 for Reset and the missed-call macro on Save.
        etMissedSms.setOnClickListener(v -> {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            EditText inputView = new EditText(this);
            inputView.setPadding(40,40,40,40);
            alert.setView(inputView);
            inputView.setText(etMissedSms.getText().toString());
            alert.setNeutralButton("초기화", (alertDialog, which) -> {
                        targetType = 1;
                        requestAgencyInfo();
                    })
                    .setPositiveButton("저장", (dialog, which) -> {
                        AppPreferences.setMissedMacro(this, inputView.getText().toString());
                        etMissedSms.setText(inputView.getText().toString());
                    })
                    .setNegativeButton("닫기", null)
                    .setCancelable(false);
            alert.setOnDismissListener(dialog -> App.hideSoftInput(inputView));
            alert.show();
        });

        etMissedSms.setFocusable(false);
        // Uses the same unset test as the auto-SMS template; this default differs only in its
        // third line.
        if (AppPreferences.getMissedMacro(this).equals("-1") || AppPreferences.getMissedMacro(this).equals("")) {
            etMissedSms.setText("안녕하세요.\n전화주셔서 감사합니다.\n잠시 후 전화드리겠습니다.\n.\n.\n찾아오시는 길\n주소");
            AppPreferences.setMissedMacro(this, "안녕하세요.\n전화주셔서 감사합니다.\n잠시 후 전화드리겠습니다.\n.\n.\n찾아오시는 길\n주소");
        } else {
            etMissedSms.setText(AppPreferences.getMissedMacro(this));
        }
        etMissedSms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.etMissedSms) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // Stores the checkbox state on each click. This method never sets the checkbox from
        // preferences.
        checkWatermark.setOnClickListener(v -> AppPreferences.setWatermark(this, checkWatermark.isChecked()));

    }

    /**
     * Any of the three thumbnails lands here. The pager opens only after the agency reply arrives,
     * because it needs the agency name and phone.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3})
    public void onImg(ImageView imageView) {

        selectedImageView = imageView;

        targetType = 2;

        requestAgencyInfo();

    }

    @OnClick(R.id.btnEtcForward)
    public void onForward() {

        startActivityWithAnim(AcvPrefSmsEtcForward.class);

    }

    @OnClick(R.id.btnHistory)
    public void onHistory() {
        // When the contacts permission is missing, nothing opens. The user is asked to repeat the
        // action once onRequestPermissionsResult reports the grant.
        if (!checkContactsPermission(true)) return;

        startActivityWithAnim(AcvPrefSMSHistory.class);

    }

    @OnClick(R.id.btnBlock)
    public void onBlock() {
        if (!checkContactsPermission(true)) return;

        startActivityWithAnim(AcvPrefSMSBlockList.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // bAll stays true only when no result is a denial. An empty grantResults array also leaves
        // it true, so the toast still shows.
        boolean bAll = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) bAll = false;
        }
        if (bAll) {
            Toast.makeText(AcvPrefSendring.this, "원하시는 기능을 다시 실행해 주세요", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MMS - 저장
     */
    private void drawWatermarkAndSave(int resImage, String targetImage, String agencyName, String agencyPhone) {

        // Does nothing when the target path is empty or zero according to App.isEmptyOrZero.
        if (App.isEmptyOrZero(targetImage)) return;

        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), resImage);
        // BitmapFactory returns a bitmap that cannot be drawn on, so it is copied into a mutable
        // ARGB_8888 bitmap before a Canvas can paint on it.
        myBitmap = myBitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();

        Canvas canvas = new Canvas(myBitmap);
        canvas.drawBitmap(myBitmap, 0f, 0f, null);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(45);
        paint.setAntiAlias(true);
        // Each text line is drawn twice at 45 px: first in black shifted 1 px right and down, then
        // in white on top, which gives a shadow edge. On a 1000x800 image, the name's shadow lands
        // at (101, 641) and the white name at (100, 640). The phone line sits at 90% of the
        // height, so its white text is at (100, 720).
        canvas.drawText(agencyName, width * 0.1f + 1, height * 0.8f + 1, paint);
        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setTextSize(45);
        paint2.setAntiAlias(true);
        canvas.drawText(agencyName, width * 0.1f, height * 0.8f, paint2);
        Paint paint3 = new Paint();
        paint3.setColor(Color.BLACK);
        paint3.setTextSize(45);
        paint3.setAntiAlias(true);
        canvas.drawText("☏ : " + agencyPhone, width * 0.1f + 1, height * 0.9f + 1, paint3);
        Paint paint4 = new Paint();
        paint4.setColor(Color.WHITE);
        paint4.setTextSize(45);
        paint4.setAntiAlias(true);
        canvas.drawText("☏ : " + agencyPhone, width * 0.1f, height * 0.9f, paint4);

        // save
        try {
            // Writes a JPEG at quality 100 to the target path, replacing any file already there.
            // Any failure is only printed.
            FileOutputStream out = new FileOutputStream(targetImage);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnHelpDefault)
    public void onHelpDefault() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before setupViews, which reads the bound fields. setupViews runs
        // before the first request, and targetType still holds 3 at that point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_sendring);

        ButterKnife.bind(this);

        // SMS 디비 오픈
        SmsDbHelper dbHelper = new SmsDbHelper(this);

        setupViews();

        requestAgencyInfo();

        // Both posts run after the first layout pass, so the scroll to the top takes effect after
        // the view has focus.
        etAutoSms.post(() -> etAutoSms.requestFocus());
        scroll.post(() -> scroll.scrollTo(0, 0));

    }

    /**
     * Sends the main, clerk and device ids plus the sub flag. The reply comes back through
     * handleApiResponse.
     */
    private void requestAgencyInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MainID", getMainId());
            jsonObject.put("ClerkID", getClerkId());
            jsonObject.put("DeviceID", App.getMacAddress());
            jsonObject.put("IsSub", App.subFlag);

            // Exceptions while building the request are printed and no request is sent. The
            // response is routed by this exact path in handleApiResponse.
            requestApi("/Public/appGetAgencyInfo.php", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String response, String urlAction) {
        super.handleApiResponse(response, urlAction);

        // Other request paths are passed only to the superclass, which is always called first.
        switch (urlAction) {
            case "/Public/appGetAgencyInfo.php":
                onAgencyInfo(response);
                break;
        }
    }

    /**
     * Replies that fail checkResultValid are dropped, and targetType stays as it was. The shared
     * template is built before the branch. For targetType 1, the third line becomes a call-back
     * notice instead of ".", so a reply with an address gives five short lines, then the
     * directions heading, then the address label followed by the address.
     */
    private void onAgencyInfo(String response) {
        if (!checkResultValid(response)) return;

        AgencyOfficeInfo agencyInfo = new AgencyOfficeInfo();
        agencyInfo.parseJsonObject(response);

        StringBuilder sb = new StringBuilder();
        sb.append("안녕하세요.\n");
        sb.append("전화주셔서 감사합니다.\n");

        if (targetType == 1) {
            sb.append("잠시 후 연락드리겠습니다.\n");
        } else {
            sb.append(".\n");
        }
        sb.append(".\n");
        sb.append(".\n");
        // The directions heading, address label and address are appended only when the agency
        // has an address.
        if (App.isNotBlankOrZero(agencyInfo.address)) {
            sb.append("찾아오시는 길\n");
            sb.append("주소:").append(agencyInfo.address);
        }

        if (targetType == 0) {
            etAutoSms.setText(sb.toString());
            AppPreferences.setSmsMacro(this, sb.toString());
        } else if (targetType == 1) {
            etMissedSms.setText(sb.toString());
            AppPreferences.setMissedMacro(this, sb.toString());
        } else if (targetType == 2) {
            // A stored "-1" means the slot has no image file yet. A default drawable is then
            // watermarked with the agency name and phone, saved under the MMS image directory, and
            // the path is stored. Slots that already have a path are left as they are.
            if (AppPreferences.getMmsImage1(this).equals("-1")) {
                String pathName2 = App.getMmsImageDir() + "/mms1.jpg";
                drawWatermarkAndSave(R.drawable.mms_def1, pathName2, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage1(this, pathName2);
            }
            if (AppPreferences.getMmsImage2(this).equals("-1")) {
                String pathName2 = App.getMmsImageDir() + "/mms2.jpg";
                drawWatermarkAndSave(R.drawable.mms_def2, pathName2, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage2(this, pathName2);
            }
            if (AppPreferences.getMmsImage3(this).equals("-1")) {
                String pathName2 = App.getMmsImageDir() + "/mms3.jpg";
                drawWatermarkAndSave(R.drawable.mms_def3, pathName2, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage3(this, pathName2);
            }

            Bundle bundle = new Bundle();
            // Img1, img2 and img3 open the pager at pages 0, 1 and 2. The phone is passed with the
            // same symbol prefix that drawWatermarkAndSave draws, and request code 1 is used.
            switch (selectedImageView.getId()) {
                case R.id.img1:
                    bundle.putInt("PAGE", 0);
                    break;
                case R.id.img2:
                    bundle.putInt("PAGE", 1);
                    break;
                case R.id.img3:
                    bundle.putInt("PAGE", 2);
                    break;
            }

            bundle.putString("NAME", agencyInfo.agencyName);
            bundle.putString("PHONE", "☏ : " + agencyInfo.phone);
            bundle.putBoolean("SHOW_CAMERA", false);

            startActivityForResultWithBundle(AcvPrefBaseMMSImagePager.class, 1, bundle);

        } else if (targetType == 3) {
            if (AppPreferences.getMmsImage1(this).equals("-1")) {
                String pathName = App.getMmsImageDir() + "/mms1.jpg";
                drawWatermarkAndSave(R.drawable.mms_def1, pathName, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage1(this, pathName);
            }
            if (AppPreferences.getMmsImage2(this).equals("-1")) {
                String pathName = App.getMmsImageDir() + "/mms2.jpg";
                drawWatermarkAndSave(R.drawable.mms_def2, pathName, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage2(this, pathName);
            }
            if (AppPreferences.getMmsImage3(this).equals("-1")) {
                String pathName = App.getMmsImageDir() + "/mms3.jpg";
                drawWatermarkAndSave(R.drawable.mms_def3, pathName, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage3(this, pathName);
            }
        } else if (targetType == 4) {
            // The manual template is rebuilt from scratch with the agency name on its second line,
            // so the shared template built above is not used in this branch.
            sb = new StringBuilder();
            sb.append("안녕하세요.\n");
            sb.append(agencyInfo.agencyName + "입니다.\n");
            sb.append(".\n");
            sb.append(".\n");
            sb.append(".\n");
            if (App.isNotBlankOrZero(agencyInfo.address)) {
                sb.append("찾아오시는 길\n");
                sb.append("주소:").append(agencyInfo.address);
            }
            etSms.setText(sb.toString());
            AppPreferences.setSmsManual(this, sb.toString());
        } else if (targetType == 5) {
        } else {
            if (AppPreferences.getMmsImage1(this).equals("-1")) {
                String pathName2 = App.getMmsImageDir() + "/mms1.jpg";
                drawWatermarkAndSave(R.drawable.mms_def1, pathName2, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage1(this, pathName2);
            }
            if (AppPreferences.getMmsImage2(this).equals("-1")) {
                String pathName2 = App.getMmsImageDir() + "/mms2.jpg";
                drawWatermarkAndSave(R.drawable.mms_def2, pathName2, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage2(this, pathName2);
            }
            if (AppPreferences.getMmsImage3(this).equals("-1")) {
                String pathName2 = App.getMmsImageDir() + "/mms3.jpg";
                drawWatermarkAndSave(R.drawable.mms_def3, pathName2, agencyInfo.agencyName, agencyInfo.phone);
                AppPreferences.setMmsImage3(this, pathName2);
            }
        }

    }

    /**
     * Runs on every resume, so thumbnails refresh after returning from the image pager. Unset
     * slots show their bundled default, and the others load the stored file through AQuery without
     * memory cache at a target width of 1000. Any status other than 200 swaps in a no-image
     * placeholder.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (AppPreferences.getMmsImage1(this).equals("-1")) {
            apiClient.id(img1).image(R.drawable.mms_def1);
        } else {
            apiClient.id(img1).image(new File(AppPreferences.getMmsImage1(this)), false, 1000, new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView imageView, Bitmap bitmap, AjaxStatus ex) {
                    super.callback(url, imageView, bitmap, ex);
                    if (ex.getCode() != 200) {
                        apiClient.id(img1).image(R.drawable.ic_no_image_pref);
                    }
                }
            });
        }
        if (AppPreferences.getMmsImage2(this).equals("-1")) {
            apiClient.id(img2).image(R.drawable.mms_def2);
        } else {
            apiClient.id(img2).image(new File(AppPreferences.getMmsImage2(this)), false, 1000, new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView imageView, Bitmap bitmap, AjaxStatus ex) {
                    super.callback(url, imageView, bitmap, ex);
                    if (ex.getCode() != 200) {
                        apiClient.id(img2).image(R.drawable.ic_no_image_pref);
                    }
                }
            });
        }
        if (AppPreferences.getMmsImage3(this).equals("-1")) {
            apiClient.id(img3).image(R.drawable.mms_def3);
        } else {
            apiClient.id(img3).image(new File(AppPreferences.getMmsImage3(this)), false, 1000, new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView imageView, Bitmap bitmap, AjaxStatus ex) {
                    super.callback(url, imageView, bitmap, ex);
                    if (ex.getCode() != 200) {
                        apiClient.id(img3).image(R.drawable.ic_no_image_pref);
                    }
                }
            });
        }

    }

    @OnClick({R.id.checkImg1, R.id.checkImg2})
    @Optional
    public void onSmsRange(CheckBox checkBox) {
        switch (checkBox.getId()) {
            case R.id.checkImg1:
                AppPreferences.setImageShow1(AcvPrefSendring.this, checkBox.isChecked());
                break;
            case R.id.checkImg2:
                AppPreferences.setImageShow2(AcvPrefSendring.this, checkBox.isChecked());
                break;
        }
    }

    @OnClick({R.id.radio42, R.id.radio52})
    @Optional
    public void onMmsOptionR(CheckBox checkBox) {
        // Writes 1 when the box is checked and 0 when it is cleared. The value 2, which setupViews
        // maps to radio43, is never written here.
        switch (checkBox.getId()) {
            case R.id.radio42:
                AppPreferences.setSmsAuto(AcvPrefSendring.this, checkBox.isChecked() ? 1 : 0);
                break;
            case R.id.radio52:
                AppPreferences.setMissedAuto(AcvPrefSendring.this, checkBox.isChecked() ? 1 : 0);
                break;
        }
    }

}
