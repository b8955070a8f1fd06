package com.evbetia.estatepro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.BadgeCounts;
import com.evbetia.estatepro.dialog.ProgressDialog;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.evbetia.estatepro.widget.ItemDrawerCount;

import org.json.JSONObject;

import java.io.File;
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

    /** The server's ErrorMessage, or a general message when it sent none. */
    public CharSequence getErrorMessage(String res) {
        try {
            JSONObject json = new JSONObject(res);
            if (json.has("ErrorMessage") && App.isNotBlankOrZero(json.getString("ErrorMessage"))) {
                return json.getString("ErrorMessage");
            }
        } catch (Exception ignore) {
        }
        return "요청을 처리하지 못했습니다. 잠시 후 다시 시도해 주세요.";
    }

    /**
     * Sends an agency image (licence, registration certificate, office photos) as a multipart
     * upload; the plain JSON answer (FileName) goes to onAgencyUploadResponse with photoType.
     */
    protected void uploadAgencyImage(File file, int photoType) {
        Map<String, Object> params = new HashMap<>();
        params.put("MainID", getMainId());
        params.put("ClerkID", getClerkId());
        params.put("DeviceID", App.getMacAddress());
        params.put("Type", String.valueOf(photoType));
        params.put("file", file);
        if (showProgress && !isFinishing()) {
            progressDialog.show();
        }
        apiClient.ajax(API_HOST + "/Public/appAgencyImageUpload.php", params, String.class, new AjaxCallback<String>() {
            @Override
            public void callback(String url, String body, AjaxStatus status) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (status.getCode() == 200) {
                    onAgencyUploadResponse(body, photoType);
                }
            }
        });
    }

    protected void onAgencyUploadResponse(String response, int photoType) {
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
        if (Build.VERSION.SDK_INT >= 26) {
            return checkPermissions(2, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        }
        return checkPermissions(2, Manifest.permission.READ_PHONE_STATE);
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
