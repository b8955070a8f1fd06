package com.evbetia.estatepro;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.data.BadgeCounts;
import com.evbetia.estatepro.dialog.ProgressDialog;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.evbetia.estatepro.widget.ItemDrawerCount;

import org.json.JSONObject;

import com.rackspira.kristiawan.rackmonthpicker.RackMonthPicker;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: the API requests (PayloadEncoder bodies, POST, 15 s), the answer
 * checks, the screen transitions with their animations, the permission checks and the push token.
 */
public class AcvBase extends AppCompatActivity {

    /** Host of the relative API paths. */
    protected static final String API_HOST = "https://api.example";

    public ItemDrawerCount btnNotice;

    public AQuery apiClient;
    public ProgressDialog progressDialog;
    /** The estate category code the screen works on (e.g. 135), handed to the address pickers. */
    public int count;
    /** The article type (ArticleType) the screen works on. */
    public String articleType;
    /** The article type B (ArticleTypeB) the screen works on. */
    public String articleTypeB;
    /** The number of pages of the list the screen shows (TotalPage). */
    public int totalPages = 1;
    /** The offer the screen edits or shows (the address pickers read its isNaver). */
    public ArticleInfo dataModel = new ArticleInfo();
    /** Whether requestApi shows the progress dialog while a request runs. */
    public boolean showProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new AQuery(this);
        progressDialog = ProgressDialog.create(this);
    }

    ///////// requests /////////

    protected void requestApi(String path, JSONObject params) {
        requestApiWithBase(API_HOST, path, params);
    }

    protected void requestApiWithBase(String host, String path, JSONObject params) {
        if (params != null) {
            DebugLog.logDebug("Tag", "API : " + host + path + " param : " + params.toString());
        }
        send(host + path, path, params != null ? PayloadEncoder.encode(params.toString()) : "");
    }

    /** The body is already encoded by the caller. */
    protected void requestApiRaw(String path, String encodedBody) {
        send(API_HOST + path, path, encodedBody);
    }

    private void send(String url, String path, String entity) {
        try {
            if (showProgress && !isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception ignore) {
        }

        AjaxCallback<String> request = new AjaxCallback<String>() {
            @Override
            public void callback(String url, String body, AjaxStatus status) {
                super.callback(url, body, status);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only a 200 answer is decoded and handled.
                if (status.getCode() == 200) {
                    handleApiResponse(PayloadEncoder.decode(body), path);
                }
            }
        }.method(AQuery.METHOD_POST).url(url).type(String.class).timeout(15_000).param(AQuery.POST_ENTITY, entity);

        apiClient.ajax(request);
    }

    /** Called with each decoded answer and the path it answers. */
    protected void handleApiResponse(String result, String path) {
        DebugLog.logDebug("Tag", path + " result : " + result);
        if ("/Public/apppushcount.php".equals(path)) {
            handleNoticeResponse(result);
        }
    }

    /** Asks for the estate types and their option groups (/Public/appArticleOption.php). */
    protected void requestArticleOption() {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            requestApi("/Public/appArticleOption.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks for the unread counts; the answer goes to handleNoticeResponse. */
    protected void requestPushCount() {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            requestApi("/Public/apppushcount.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the unread notices on btnNotice, where the screen has one. */
    protected void handleNoticeResponse(String result) {
        if (btnNotice != null && getReturnValue(result) == 1) {
            BadgeCounts counts = new BadgeCounts();
            counts.parseJsonObject(result);
            btnNotice.setCount(counts.noticeCount);
        }
    }

    /**
     * Returns -1 when res is not a JSON object or has no ReturnValue.
     */
    public int getReturnValue(String res) {
        try {
            JSONObject json = new JSONObject(res);
            if (json.has("ReturnValue")) {
                return json.getInt("ReturnValue");
            }
        } catch (Exception ignore) {
        }
        return -1;
    }

    /**
     * True only for ReturnValue 1. For -999 (in use on another device) it shows a toast and opens
     * AcvSplash with request code 23.
     */
    public boolean checkResultValid(String res) {
        int value = getReturnValue(res);
        if (value == 1) {
            return true;
        } else if (value == -999) {
            Toast.makeText(this, "다른 기기에서 사용중입니다. 본 기기에서 사용을 원하시면 로그아웃 후 다시 로그인 해 주세요", Toast.LENGTH_LONG).show();
            Bundle b = new Bundle();
            b.putBoolean("FROM_INTRO", false);
            b.putInt("TYPE", 2);
            startActivityForResultWithBundle(AcvSplash.class, 23, b);
        }
        return false;
    }

    /**
     * Like checkResultValid (checkSession) or a plain ReturnValue 1 check; a failure shows the
     * server's message when showError is set.
     */
    public boolean handleResultCode(String res, boolean showError, boolean checkSession) {
        boolean ok = checkSession ? checkResultValid(res) : getReturnValue(res) == 1;
        if (!ok && showError) {
            Toast.makeText(this, getErrorMessage(res), Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    /** The server's ErrorMessage, "" when it sent none. */
    public String getErrorMessage(String res) {
        try {
            return new JSONObject(res).optString("ErrorMessage", "");
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * Sends an agency image (licence, registration certificate, office photos) as a multipart
     * upload; the plain JSON answer (FileName) goes to onAgencyUploadResponse with photoType.
     */
    protected void uploadAgencyImage(File file, int photoType) {
        upload("/Public/appAgencyImageUpload.php", file, "Agency", photoType, body -> onAgencyUploadResponse(body, photoType));
    }

    protected void onAgencyUploadResponse(String response, int photoType) {
    }

    /** An upload like uploadAgencyImage into another folder (e.g. NaverImage) of the agency. */
    protected void uploadImageByType(File file, String folder, int photoType) {
        upload("/Public/appImageUpload.php", file, folder, photoType, body -> onAgencyUploadResponse(body, photoType));
    }

    /**
     * An offer photo into the folder of its article type; the answer (FileName_1, NewPhotoThumb,
     * Url) goes to onImageUploadResponse with the picked original and finishFlag (1: the last picked
     * photo, 2: the last free slot filled, else 0).
     */
    protected void uploadImageWithFile(File file, String folder, File original, int finishFlag) {
        upload("/Public/appImageUpload.php", file, folder, 0, body -> onImageUploadResponse(body, original, finishFlag));
    }

    protected void onImageUploadResponse(String response, File original, int finishFlag) {
    }

    /** One photo for a Naver listing; the answer (FileName_1) goes to onUploadResponse. */
    protected void uploadImageNaver(File file, String folder) {
        upload("/Public/appImageUpload.php", file, folder, 0, this::onUploadResponse);
    }

    protected void onUploadResponse(String response) {
    }

    /** A multipart upload of file with the session, folder and type; the plain JSON answer goes to onAnswer. */
    private void upload(String path, File file, String folder, int photoType, java.util.function.Consumer<String> onAnswer) {
        Map<String, Object> params = new HashMap<>();
        params.put("Folder", folder);
        params.put("MainID", getMainId());
        params.put("ClerkID", getClerkId());
        params.put("DeviceID", App.getMacAddress());
        params.put("Type", String.valueOf(photoType));
        params.put("file", file);
        if (showProgress && !isFinishing()) {
            progressDialog.show();
        }
        apiClient.ajax(API_HOST + path, params, String.class, new AjaxCallback<String>() {
            @Override
            public void callback(String url, String body, AjaxStatus status) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (status.getCode() == 200) {
                    onAnswer.accept(body);
                }
            }
        });
    }

    ///////// session /////////

    public String getMainId() {
        return AppPreferences.getMainId(this);
    }

    public String getClerkId() {
        return AppPreferences.getClerkId(this);
    }

    /** The saved MainID; when there is none and toLogin is set, the login screen opens. */
    public String getMainIdOrLogin(boolean toLogin) {
        String mainId = getMainId();
        if (toLogin && !App.isNotBlankOrZero(mainId)) {
            Bundle b = new Bundle();
            b.putInt("TYPE", 2);
            startActivityWithBundleAnim(AcvSplash.class, b);
        }
        return mainId;
    }

    public String getMainIdSilently() {
        return getMainIdOrLogin(false);
    }

    public boolean isLoggedIn() {
        return App.isNotBlankOrZero(getMainId());
    }

    /** The screen's own title bar, where it has one. */
    public Toolbar toolbar;

    protected void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /** Called once the screen is set up and the saved session is known. */
    protected void onLoginReady() {
    }

    protected void goMainScreen() {
        startActivityClearTask(AcvMain.class);
    }

    /** Registers the push token with consent (Agreement 1). */
    protected void registerPushToken() {
        registerPushTokenAgreement(1);
    }

    protected void registerPushTokenAgreement(int onOffFlag) {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            // Flag 2 is sent as Agreement 1, while 0 and 1 pass through unchanged.
            params.put("Agreement", onOffFlag == 2 ? 1 : onOffFlag);
            params.put("Token", AppPreferences.getPushToken(this));
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            requestApi("/Push/appTokeninfo.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks whether to receive push messages, then registers the token with the answer. */
    protected void showPushAgreeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("알림 수신 동의")
                .setMessage("매물, 메아리, 알리미 등의 알림을 받으시겠습니까?")
                .setPositiveButton("동의", (dialog, which) -> registerPushTokenAgreement(1))
                .setNegativeButton("거부", (dialog, which) -> registerPushTokenAgreement(0))
                .setCancelable(false)
                .show();
    }

    ///////// screens /////////

    public void startActivityWithAnim(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.enter_new, R.anim.exit_old);
    }

    public void startActivityWithBundleAnim(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
        overridePendingTransition(R.anim.enter_new, R.anim.exit_old);
    }

    public void startActivityForResultWithAnim(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
        overridePendingTransition(R.anim.enter_new, R.anim.exit_old);
    }

    public void startActivityForResultWithBundle(Class<?> cls, int requestCode, Bundle bundle) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
        overridePendingTransition(R.anim.enter_new, R.anim.exit_old);
    }

    /** Opens cls as the only screen of the task. */
    public void startActivityClearTask(Class<?> cls) {
        startActivityClearTaskWithBundle(cls, new Bundle());
    }

    public void startActivityClearTaskWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls).putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_new, R.anim.exit_old);
        finish();
    }

    /** The back button of the title bar. */
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.enter_old, R.anim.exit_new);
    }

    /** Finishes once the next screen has had time to open. */
    protected void finishDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 300);
    }

    public void dialPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Dials and comes back to this screen's onActivityResult (request code 0). */
    public void dialPhoneForResult(String phone) {
        startActivityForResult(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), 0);
    }

    /** Opens the messaging app with the text and the image for phone (an MMS). */
    public void shareImageViaSms(String phone, String imagePath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra("address", phone);
        intent.putExtra("sms_body", text);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (App.isNotBlankOrZero(imagePath)) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.evbetia.estatepro.provider", new File(imagePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, "문자 보내기"));
    }

    /** A year and month picker writing "yyyy-MM" into et. */
    public void showMonthPicker(AcvBase activity, EditText et) {
        RackMonthPicker picker = new RackMonthPicker(activity);
        picker.setLocale(Locale.KOREA);
        picker.setPositiveText("확인");
        picker.setPositiveButton((month, startDate, endDate, year, monthLabel) ->
                et.setText(String.format(Locale.KOREA, "%d-%02d", year, month)));
        picker.setColorTheme(R.color.colorAccent);
        picker.setNegativeText("취소");
        picker.setNegativeButton(dialog -> dialog.dismiss());
        picker.show();
    }

    public void showMonthPickerComponent(AcvBase activity, ComponentEditText et) {
        showMonthPicker(activity, et.edit);
    }

    /** A date picker opening on today and writing "yyyy-MM-dd" into et. */
    public void showDatePicker(AcvBase activity, EditText et) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, day) ->
                et.setText(String.format(Locale.KOREA, "%d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    ///////// permissions /////////

    private boolean checkPermissions(int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /** Asks for the phone state (request code 2) when not granted yet. */
    public boolean checkPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return checkPermissions(2, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        }
        return checkPermissions(2, Manifest.permission.READ_PHONE_STATE);
    }

    /** Photos: READ_MEDIA_IMAGES from API 33, else external storage (request code 1, which the photo screens answer by opening the gallery). */
    public boolean checkMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkPermissions(1, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return checkPermissions(1, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean checkStorageWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return checkPermissions(5, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean checkCameraPermission() {
        return checkPermissions(6, Manifest.permission.CAMERA);
    }

    public boolean checkLocationPermission() {
        return checkPermissions(4, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void checkAudioPermission() {
        checkPermissions(8, Manifest.permission.RECORD_AUDIO);
    }

    /** With request set, asks for the contacts (request code 3) when not granted yet. */
    public boolean checkContactsPermission(boolean request) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (request) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 3);
        }
        return false;
    }
}
