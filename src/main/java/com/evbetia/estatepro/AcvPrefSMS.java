/*
 * Settings screen for automatic, manual and missed-call SMS texts, the send interval, the
 * watermark option and three MMS images, all read from and written to AppPreferences. onCreate
 * binds the views, and initViews loads each stored value into its widget and attaches listeners
 * that save each change at once. onCreate then calls requestAgencyInfo, which asks the server for
 * the agency's details. The reply reaches handleApiResponse, which passes it to applyAgencyInfo,
 * and what happens next depends on the shared field targetType; the dialogs' neutral buttons and
 * image taps set that field just before each request. onResume reloads the three image previews
 * from their stored file paths, or from built-in drawables when none is stored.
 */
package com.evbetia.estatepro;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AgencyOfficeInfo;
import com.evbetia.estatepro.data.SmsDbHelper;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public class AcvPrefSMS extends AcvBase {

    /**
     * Three MMS image previews. Tapping one goes to onImg, which records it in selectedImage and,
     * once the agency reply arrives, opens the image pager on that image's page.
     */
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;

    @BindView(R.id.textHelpMmsR)
    public TextView textHelpMmsR;

    /**
     * Auto-reply option group. radio41 and radio43 are radio buttons for modes 0 and 2, while
     * radio42 is a CheckBox for mode 1, and only radio42's clicks are saved, through onMmsOptionR.
     */
    @BindView(R.id.radio41)
    public RadioButton radio41;

    @BindView(R.id.radio42)
    public CheckBox radio42;

    @BindView(R.id.radio43)
    public RadioButton radio43;

    /**
     * Missed-call option group, laid out like radio41–43 and loaded from getMissedAuto.
     */
    @BindView(R.id.radio51)
    //Radio button group
    public RadioButton radio51;

    @BindView(R.id.radio52)
    public CheckBox radio52;

    @BindView(R.id.radio53)
    public RadioButton radio53;

    @BindView(R.id.scroll)
    public ScrollView scroll;

    @BindView(R.id.spinnerInterval)
    public EasySpinner spinnerInterval;

    @BindView(R.id.checkWatermark)
    public CheckBox checkWatermark;

    @BindView(R.id.btnEtcForward)
    public ListItemPreference btnEtcForward;

    /**
     * Image show flags, loaded in initViews and saved on click by onSmsRange.
     */
    @BindView(R.id.checkImg1)
    public CheckBox checkImg1;
    @BindView(R.id.checkImg2)
    public CheckBox checkImg2;

    /**
     * The three message fields only display text; each click opens an edit dialog, and only that
     * dialog's save button changes the stored text.
     */
    @BindView(R.id.etAutoSms)
    public EditText etAutoSms;

    @BindView(R.id.etSms)
    public EditText etSms;

    @BindView(R.id.etMissedSms)
    public EditText etMissedSms;

    /**
     * The image view last tapped, set by onImg before requestAgencyInfo and read only in the
     * targetType 2 branch of applyAgencyInfo to choose the pager's start page.
     */
    private ImageView selectedImage;

    /**
     * Chooses what applyAgencyInfo does with the next agency reply: 0 rebuilds the auto-reply
     * text, 1 the missed-call text, 4 the manual text, 2 creates missing default images and opens
     * the pager, and 3 only creates missing images. It starts at 3, so the request sent from
     * onCreate only creates images, and no reply resets it.
     */
    private int targetType = 3;

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Text fields whose stored
     * value is unset get a default, which for the auto and missed-call texts is also saved.
     */
    private void initViews() {
        spinnerInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> au, View view, int pos, long id) {
                // Spinner position to interval in minutes, the reverse of the mapping below
                int[] minutes = {5, 30, 60, 120, 360, 720, -1};
                // Positions outside the seven-entry table are ignored. For example, position 2
                // stores 60.
                if (pos >= 0 && pos < minutes.length)
                    AppPreferences.setSmsInterval(AcvPrefSMS.this, minutes[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A stored interval missing from the table, e.g. 15, matches no case, so s stays 0 and the
        // spinner shows the first entry (5 minutes).
        int s = 0;
        int i = AppPreferences.getSmsInterval(this);

        // Map the stored interval in minutes to the spinner position
        switch (i) {
            case -1:
                s = 6;
                break;

            case 5:
                s = 0;
                break;

            case 30:
                s = 1;
                break;

            case 60:
                s = 2;
                break;

            case 120:
                s = 3;
                break;

            case 360:
                s = 4;
                break;

            case 720:
                s = 5;
                break;
        }

        // The listener is attached before this call, so any selection callback it triggers maps
        // the position straight back, which writes the same minutes for any interval in the table.
        spinnerInterval.setSelection(s);

        // Mode 0 checks radio41 and clears the radio42 CheckBox by hand. Mode 1 only checks
        // radio42, mode 2 only checks radio43, and any other value leaves every option as the
        // layout set it.
        int mode = AppPreferences.getSmsAuto(this);
        switch (mode) {
            case 0: {
                radio41.setChecked(true);
                radio42.setChecked(false);
                break;
            }

            case 1: {
                radio42.setChecked(true);
                break;
            }

            case 2: {
                radio43.setChecked(true);
                break;
            }

            default:
        }

        // Same mapping for the missed-call reply, using radio51–53.
        mode = AppPreferences.getMissedAuto(this);
        switch (mode) {
            case 0: {
                radio51.setChecked(true);
                radio52.setChecked(false);
                break;
            }

            case 1: {
                radio52.setChecked(true);
                break;
            }

            case 2: {
                radio53.setChecked(true);
                break;
            }

            default:
        }

        checkImg1.setChecked(AppPreferences.getImageShow1(this));
        checkImg2.setChecked(AppPreferences.getImageShow2(this));

        // A stored "-1" or empty string counts as unset, so the default auto-reply text is both
        // shown and saved, and later reads find it.
        if (AppPreferences.getSmsMacro(this).equals("-1") || AppPreferences.getSmsMacro(this).equals("")) {
            String msg = "안녕하세요.\n전화주셔서 감사합니다.\n.\n.\n.\n찾아오시는 길\n주소";

            etAutoSms.setText(msg);
            AppPreferences.setSmsMacro(this, msg);
        } else
            etAutoSms.setText(AppPreferences.getSmsMacro(this));

        // Because the field is not focusable, a tap reaches the click listener below, which edits
        // the text in a dialog.
        etAutoSms.setFocusable(false); //키보드 나오지 않도록
        etAutoSms.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the field, its ancestors, including the ScrollView,
                // are told not to intercept touches, so the field can scroll its own text. On
                // ACTION_UP they may intercept again. Returning false lets the normal click
                // handling still run.
                if (v.getId() == R.id.etAutoSms) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer-index bits, so the comparison also holds for
                    // multi-touch events.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                return false;
            }
        });

        // Unlike the other two defaults, this one is only saved here; the next step fills etSms
        // from preferences in either case.
        if (AppPreferences.getSmsManual(this).equals("-1") || AppPreferences.getSmsManual(
                this).equals("")) {
            String msg = "안녕하세요.\n전화주셔서 감사합니다.\n.\n.\n.\n찾아오시는 길\n주소 :";

            AppPreferences.setSmsManual(this, msg);
        }

        etSms.setText(AppPreferences.getSmsManual(this));
        etSms.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etSms) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                return false;
            }
        });

        // targetType is set only when reset is pressed, so that only a reset from this dialog
        // rewrites the manual text.
        etSms.setOnClickListener(v -> {

            // The dialog edits a copy of the field's text. Save writes the copy to preferences and
            // to the field, close discards it, and the neutral button requests agency info so that
            // applyAgencyInfo rebuilds the text. Because the dialog is not cancelable, only these
            // buttons close it.
            AlertDialog.Builder db = new AlertDialog.Builder(this);
            EditText et = new EditText(this);

            // setPadding takes pixels, so the padding's on-screen size varies with screen density.
            int pd = 40;
            et.setPadding(pd, pd, pd, pd);

            db.setView(et);
            et.setText(etSms.getText().toString());

            db.setNeutralButton("초기화", (dialog, which) -> {
                targetType = 4;
                requestAgencyInfo();
            }).setPositiveButton("저장", (dialog, which) -> {
                AppPreferences.setSmsManual(this, et.getText().toString());
                etSms.setText(et.getText().toString());
            }).setNegativeButton("닫기", null).setCancelable(false);

            // App.hideSoftInput is given the dialog's EditText whenever the dialog is dismissed,
            // whichever button closed it.
            db.setOnDismissListener(dialog -> App.hideSoftInput(et));

            db.show();
        });

        // Same dialog as etSms, but its reset sets targetType 0 and its save writes the auto-reply
        // macro.
        etAutoSms.setOnClickListener(v -> {

            AlertDialog.Builder db = new AlertDialog.Builder(this);
            EditText et = new EditText(this);

            int pd = 40;
            et.setPadding(pd, pd, pd, pd);

            db.setView(et);
            et.setText(etAutoSms.getText().toString());

            db.setNeutralButton("초기화", (dialog, which) -> {
                targetType = 0;
                requestAgencyInfo();
            }).setPositiveButton("저장", (dialog, which) -> {
                AppPreferences.setSmsMacro(this, et.getText().toString());
                etAutoSms.setText(et.getText().toString());
            }).setNegativeButton("닫기", null).setCancelable(false);

            db.setOnDismissListener(dialog -> App.hideSoftInput(et));

            db.show();
        });

        // Same dialog again, with targetType 1 on reset and the missed-call macro on save.
        etMissedSms.setOnClickListener(v -> {

            AlertDialog.Builder db = new AlertDialog.Builder(this);
            EditText et = new EditText(this);

            int pd = 40;
            et.setPadding(pd, pd, pd, pd);

            db.setView(et);
            et.setText(etMissedSms.getText().toString());

            db.setNeutralButton("초기화", (dialog, which) -> {
                targetType = 1;
                requestAgencyInfo();
            }).setPositiveButton("저장", (dialog, which) -> {
                AppPreferences.setMissedMacro(this, et.getText().toString());
                etMissedSms.setText(et.getText().toString());
            }).setNegativeButton("닫기", null).setCancelable(false);

            db.setOnDismissListener(dialog -> App.hideSoftInput(et));

            db.show();
        });

        etMissedSms.setFocusable(false); //키보드 나오지 않도록

        // The default missed-call text differs from the auto-reply default only in its third line.
        // Like that default, it is shown and saved when nothing is stored.
        if (AppPreferences.getMissedMacro(this).equals("-1") || AppPreferences.getMissedMacro(this).equals("")) {
            String msg = "안녕하세요.\n전화주셔서 감사합니다.\n잠시 후 전화드리겠습니다.\n.\n.\n찾아오시는 길\n주소";

            etMissedSms.setText(msg);
            AppPreferences.setMissedMacro(this, msg);
        } else
            etMissedSms.setText(AppPreferences.getMissedMacro(this));

        etMissedSms.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etMissedSms) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                return false;
            }
        });

        // This saves on click rather than on checked-change, so only user taps reach preferences.
        checkWatermark.setOnClickListener(v -> AppPreferences.setWatermark(this, checkWatermark.isChecked()));
    }

    /**
     * When checkContactsPermission(true) returns false, nothing opens; after a grant,
     * onRequestPermissionsResult asks the user to run the action again.
     */
    @OnClick
    public void onBlock() {
        if (!checkContactsPermission(true))
            return;

        startActivityWithAnim(AcvPrefSMSBlockList.class);
    }

    /**
     * The order matters. Views are bound before initViews uses them, and initViews runs before
     * requestAgencyInfo, so the targetType 3 reply handling runs with the widgets already loaded.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(R.layout.acv_pref_sms);
        ButterKnife.bind(this);

        new SmsDbHelper(this);

        initViews();
        requestAgencyInfo();

        // Both calls are posted so they run after the views are laid out, and the scroll to 0,0 is
        // queued last so the screen opens at its top.
        etAutoSms.post(() -> etAutoSms.requestFocus());
        scroll.post(() -> scroll.scrollTo(0, 0));
    }

    @OnClick
    public void onForward() {
        startActivityWithAnim(AcvPrefSmsEtcForward.class);
    }

    @OnClick
    public void onHelpDefault() {
        AlertDialog.Builder db = new AlertDialog.Builder(this);
    }

    @SuppressWarnings("unused")
    @OnClick
    @Deprecated
    public void onHistory() {
        // Uses the same permission gate as onBlock, but for the history screen.
        if (!checkContactsPermission(true))
            return;

        startActivityWithAnim(AcvPrefSMSHistory.class);
    }

    /**
     * Parses the reply into AgencyOfficeInfo and acts on targetType, either rebuilding one message
     * text (saved to preferences and shown) or creating default images. A reply that fails
     * checkResultValid changes nothing.
     */
    private void applyAgencyInfo(String response) {
        if (!checkResultValid(response))
            return;

        AgencyOfficeInfo info = new AgencyOfficeInfo();
        info.parseJsonObject(response);

        // This greeting is built for every mode but used only when targetType is 0 or 1, and type
        // 1 gets a different third line.
        StringBuilder sb = new StringBuilder("안녕하세요.\n");
        sb.append("전화주셔서 감사합니다.\n");

        if (targetType == 1)
            sb.append("잠시 후 연락드리겠습니다.\n");
        else
            sb.append(".\n");

        sb.append(".\n");
        sb.append(".\n");

        // The directions lines and the address are added only when the agency has a non-blank,
        // non-zero address.
        if (App.isNotBlankOrZero(info.address)) {
            sb.append("찾아오시는 길\n");
            // The address is appended with no newline after it, so it ends the message.
            sb.append("주소:").append(info.address);
        }

        if (targetType == 0) {
            etAutoSms.setText(sb.toString());

            AppPreferences.setSmsMacro(this, sb.toString());
        } else if (targetType == 1) {
            etMissedSms.setText(sb.toString());

            AppPreferences.setMissedMacro(this, sb.toString());
        } else if (targetType == 2) {
            // An image is generated only while its stored path is still "-1", so an image the user
            // already has is not overwritten here; afterwards its path under App.getMmsImageDir()
            // is saved.
            if (AppPreferences.getMmsImage1(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms1.jpg";
                makeWatermarkedImage(R.drawable.mms_def1,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage1(this, path);
            }

            if (AppPreferences.getMmsImage2(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms2.jpg";
                makeWatermarkedImage(R.drawable.mms_def2,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage2(this, path);
            }

            if (AppPreferences.getMmsImage3(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms3.jpg";
                makeWatermarkedImage(R.drawable.mms_def3,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage3(this, path);
            }

            Bundle bundle = new Bundle();
            // The tapped view's id picks the pager page (img1 → 0, img2 → 1, img3 → 2). Any other
            // id leaves PAGE out of the bundle.
            int selectedImg = selectedImage.getId();

            switch (selectedImg) {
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

            bundle.putString("NAME", info.agencyName);
            // The phone is sent with the same "☏ : " prefix that makeWatermarkedImage draws.
            bundle.putString("PHONE", "☏ : " + info.phone);
            bundle.putBoolean("SHOW_CAMERA", false);

            startActivityForResultWithBundle(AcvPrefBaseMMSImagePager.class, 1, bundle);
        } else if (targetType == 3) {
            if (AppPreferences.getMmsImage1(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms1.jpg";
                makeWatermarkedImage(R.drawable.mms_def1,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage1(this, path);
            }

            if (AppPreferences.getMmsImage2(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms2.jpg";
                makeWatermarkedImage(R.drawable.mms_def2,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage2(this, path);
            }

            if (AppPreferences.getMmsImage3(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms3.jpg";
                makeWatermarkedImage(R.drawable.mms_def3,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage3(this, path);
            }
        } else if (targetType == 4) {
            // In the manual text, the second line is the agency name followed by a fixed suffix,
            // and there is no thank-you line. The directions and address lines follow only when an
            // address exists.
            StringBuilder sb1 = new StringBuilder("안녕하세요.\n");
            sb1.append(info.agencyName + "입니다.\n");
            sb1.append(".\n");
            sb1.append(".\n");
            sb1.append(".\n");

            if (App.isNotBlankOrZero(info.address)) {
                sb1.append("찾아오시는 길\n");
                sb1.append("주소:").append(info.address);
            }

            etSms.setText(sb1.toString());

            AppPreferences.setSmsManual(this, sb1.toString());
        } else if (targetType != 5) {
            if (AppPreferences.getMmsImage1(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms1.jpg";
                makeWatermarkedImage(R.drawable.mms_def1,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage1(this, path);
            }

            if (AppPreferences.getMmsImage2(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms2.jpg";
                makeWatermarkedImage(R.drawable.mms_def2,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage2(this, path);
            }

            if (AppPreferences.getMmsImage3(this).equals("-1")) {
                @SuppressLint("DefaultLocale") String path = App.getMmsImageDir() + "/" + "mms3.jpg";
                makeWatermarkedImage(R.drawable.mms_def3,
                        path,
                        info.agencyName,
                        info.phone);

                AppPreferences.setMmsImage3(this, path);
            }
        }
    }

    /**
     * Sends MainID, ClerkID, DeviceID and IsSub to the agency-info endpoint. The reply is routed
     * by handleApiResponse, which compares against the same endpoint string, so the two literals
     * must stay equal. If building the JSON fails, the error is printed and no request is sent.
     */
    private void requestAgencyInfo() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("ClerkID", getClerkId());
            jo.put("DeviceID", App.getMacAddress());
            jo.put("IsSub", App.subFlag);

            requestApi("/Public/appGetAgencyInfo.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the name at 80% of the height and the prefixed phone number at 90%, both 10% in from
     * the left, and writes a JPEG at quality 100 to path. Each line is drawn in black one pixel
     * down and right, then in white on top, which gives a shadow. For example, on a 1000×800 image
     * the name sits at (100, 640) and the phone at (100, 720). An empty or zero path writes
     * nothing, and a write failure is only printed.
     */
    private void makeWatermarkedImage(int id, String path, String name, String phone) {
        if (App.isEmptyOrZero(path))
            return;

        // The decoded resource is immutable, and Canvas needs a mutable bitmap, hence the
        // ARGB_8888 copy.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id)
                .copy(Bitmap.Config.ARGB_8888, true);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        paint2.setTextSize(45);
        paint2.setAntiAlias(true);
        canvas.drawText(name, w * 0.1f + 1, h * 0.8f + 1, paint2);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(45);
        paint.setAntiAlias(true);
        canvas.drawText(name, w * 0.1f, h * 0.8f, paint);

        Paint paint1 = new Paint();
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(45);
        paint1.setAntiAlias(true);
        canvas.drawText("☏ : " + phone, w * 0.1f + 1, h * 0.9f + 1, paint1);

        Paint paint11 = new Paint();
        paint11.setColor(Color.WHITE);
        paint11.setTextSize(45);
        paint11.setAntiAlias(true);
        canvas.drawText("☏ : " + phone, w * 0.1f, h * 0.9f, paint11);

        try {
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Only the agency-info endpoint gets extra handling here; replies from every other endpoint
     * get just the base class handling.
     */
    @Override
    protected void handleApiResponse(String response, String endpoint) {
        super.handleApiResponse(response, endpoint);

        switch (endpoint) {
            case "/Public/appGetAgencyInfo.php": {
                applyAgencyInfo(response);
                break;
            }
        }
    }

    /**
     * Only radio42 and radio52 are handled: checked saves mode 1 and unchecked saves mode 0. Any
     * other id reaches default and saves nothing.
     */
    @OnClick
    @Optional
    public void onMmsOptionR(CheckBox cb) {
        switch (cb.getId()) {
            case R.id.radio42: {
                AppPreferences.setSmsAuto(this, cb.isChecked() ? 1 : 0);
                break;
            }

            case R.id.radio52: {
                AppPreferences.setMissedAuto(this, cb.isChecked() ? 1 : 0);
                break;
            }

            default:
        }
    }

    /**
     * Each image CheckBox saves its own show flag, and other ids are ignored.
     */
    @OnClick
    @Optional
    public void onSmsRange(CheckBox cb) {
        //checkImg1, checkImg2;
        switch (cb.getId()) {
            case R.id.checkImg1: {
                AppPreferences.setImageShow1(this, cb.isChecked());
                break;
            }

            case R.id.checkImg2: {
                AppPreferences.setImageShow2(this, cb.isChecked());
                break;
            }

            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int reqCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);

        // A single entry that is not granted is enough to suppress the toast. An empty
        // grantResults, which Android reports when a request is interrupted, leaves allAllowed
        // true, so the toast still shows.
        boolean allAllowed = true;
        for (int item : grantResults) {
            if (item != PackageManager.PERMISSION_GRANTED)
                allAllowed = false;
        }

        if (allAllowed)
            Toast.makeText(this, "원하시는 기능을 다시 실행해 주세요", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on every return to the screen. A stored "-1" shows the built-in default; otherwise the
     * stored file is loaded with memory caching off at target width 1000.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (AppPreferences.getMmsImage1(this).equals("-1")) {
            apiClient.id(img1);
            apiClient.image(R.drawable.mms_def1);
        } else {
            // apiClient keeps one current target, so id() is set before every load, including
            // the fallback below.
            apiClient.id(img1);
            apiClient.image(new File(AppPreferences.getMmsImage1(this)),
                    false,
                    1000,
                    new BitmapAjaxCallback() {
                        @Override
                        protected void callback(String url, ImageView target, Bitmap bitmap, AjaxStatus decoration) {
                            // super.callback runs first, so when the status is anything but 200
                            // the no-image drawable replaces whatever it set.
                            super.callback(url, target, bitmap, decoration);

                            int resultCode = decoration.getCode();
                            if (resultCode != 200) {
                                apiClient.id(img1);
                                apiClient.image(R.drawable.ic_no_image_pref);
                            }
                        }
                    });
        }

        if (AppPreferences.getMmsImage2(this).equals("-1")) {
            apiClient.id(img2);
            apiClient.image(R.drawable.mms_def2);
        } else {
            apiClient.id(img2);
            apiClient.image(new File(AppPreferences.getMmsImage2(this)),
                    false,
                    1000,
                    new BitmapAjaxCallback() {
                        @Override
                        protected void callback(String url, ImageView target, Bitmap bitmap, AjaxStatus decoration) {
                            super.callback(url, target, bitmap, decoration);

                            int resultCode = decoration.getCode();
                            if (resultCode != 200) {
                                apiClient.id(img2);
                                apiClient.image(R.drawable.ic_no_image_pref);
                            }
                        }
                    });
        }

        if (AppPreferences.getMmsImage3(this).equals("-1")) {
            apiClient.id(img3);
            apiClient.image(R.drawable.mms_def3);
        } else {
            apiClient.id(img3);
            apiClient.image(new File(AppPreferences.getMmsImage3(this)),
                    false,
                    1000,
                    new BitmapAjaxCallback() {
                        @Override
                        protected void callback(String url, ImageView target, Bitmap bitmap, AjaxStatus decoration) {
                            super.callback(url, target, bitmap, decoration);

                            int resultCode = decoration.getCode();
                            if (resultCode != 200) {
                                apiClient.id(img3);
                                apiClient.image(R.drawable.ic_no_image_pref);
                            }
                        }
                    });
        }
    }

    /**
     * Switches to mode 2, so the agency reply first creates any missing default images and then
     * opens the pager on the tapped image.
     */
    @OnClick
    public void onImg(ImageView iv) {
        selectedImage = iv;
        targetType = 2;

        requestAgencyInfo();
    }
}
