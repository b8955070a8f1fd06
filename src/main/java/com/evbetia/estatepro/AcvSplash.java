/*
 * Login and signup screen: the TYPE extra from the launching intent picks signup (1) or login (2)
 * mode, and App.subFlag adds a certification-code variant of login. Signup posts to appSignUp.php
 * through requestApi; a valid reply saves the entered values to AppPreferences and chains straight
 * into requestLogin. requestLogin builds its own encoded POST through apiClient, decodes the
 * reply, fills App.currentUser and saves the same preferences before offering the push agreement
 * dialog. In the certification variant, CertSend requests a code, its reply arrives through
 * handleApiResponse, and login then sends the code typed into etCertCode.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ClerkInfo;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

import java.security.SecureRandom;

public class AcvSplash extends AcvBase {

    @BindView(R.id.textTitle)
    public TextView textTitle;

    @BindView(R.id.etId)
    public EditText etId;

    @BindView(R.id.etPw)
    public EditText etPw;

    @BindView(R.id.etPwConfirm)
    public EditText etPwConfirm;

    @BindView(R.id.etCEOPhone)
    public EditText etCEOPhone;

    @BindView(R.id.textPhoneNo)
    public TextView textPhoneNo;

    @BindView(R.id.checkAuto)
    public CheckBox checkAuto;

    @BindView(R.id.btnLogin)
    public Button btnLogin;

    @BindView(R.id.btnFind)
    public Button btnFind;

    @BindView(R.id.btnJoin)
    public Button btnJoin;

    /*부공이용시 추가되는 layout*/
    @BindView(R.id.etCertCode)
    public EditText etCertCode;
    @BindView(R.id.etCEOCellPhone2)
    public EditText etCEOCellPhone2;
    @BindView(R.id.btnLoginCert)
    public Button btnLoginCert;

    /**
     * Six-digit code made in CertSend; in this class it is only written and sent with the request,
     * never compared.
     */
    private int certCode = 0;

    // 스플래시 액티비티 구분자. 1 : 회원가입 2 : 바로 로그인
    private int loginType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_splash);
        // Views must be bound before setupByType and showPhoneNo, because both change them.
        ButterKnife.bind(this);
        setupByType();
        showPhoneNo();
    }

    private void setupByType() {
        // A missing TYPE gives 0, and any value other than 1 or 2 leaves every view as the layout
        // defines it.
        loginType = getIntent().getIntExtra("TYPE", 0);
        switch (loginType) {
            case 1: // signup
                textTitle.setText("부동산포스 계정 생성");
                btnLogin.setVisibility(View.GONE);
                btnFind.setVisibility(View.GONE);
                break;
            case 2: // login
                textTitle.setText("부동산포스 로그인");
                etPwConfirm.setVisibility(View.GONE);
                btnJoin.setVisibility(View.GONE);
                // With subFlag 1, login uses a cell number and a certification code instead of a
                // password, so the password, find-account and device phone views are hidden.
                if (App.subFlag == 1){
                    etCEOCellPhone2.setVisibility(View.VISIBLE);
                    btnLoginCert.setVisibility(View.VISIBLE);
                    etCertCode.setVisibility(View.VISIBLE);
                    etPw.setVisibility(View.GONE);
                    btnFind.setVisibility(View.GONE);
                    textPhoneNo.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick
    public void onJoin() {
        requestSignUp();
    }

    @OnClick
    public void onLogin() {
        requestLogin();
    }

    @OnClick @Optional
    public void CertSend(){
        try {
            // nextInt(899999) yields 0 to 899998, so adding 100000 gives a code from 100000 to
            // 999998, always six digits.
            certCode=new SecureRandom().nextInt(899999)+100000;
            JSONObject param = new JSONObject();
            param.put("ID",etId.getText().toString().trim());
            param.put("Phone",etCEOPhone.getText().toString());
            param.put("CellPhone",etCEOCellPhone2.getText().toString());
            param.put("CertCode",certCode);

            // The reply is routed by handleApiResponse to handleCertResult.
            requestApi("/Public/appSubPhonechk.php", param);
        } catch (Exception e){

        }
    }

    @OnClick
    public void onFind() {
        startActivityWithAnim(AcvFindId.class);
    }

    private void showPhoneNo() {
        textPhoneNo.setText(App.getPhoneNumber());
    }

    @Override
    protected void handleApiResponse(String response, String path) {
        // Base handling runs first; paths not listed below get only that.
        super.handleApiResponse(response, path);

        switch (path) {
            case "/Public/appSignUp.php":
                handleSignUpResult(response);
                break;
            case "/Push/appTokeninfo.php":
                // A token info reply moves to the main screen whatever its content.
                goMainScreen();
                break;
            case "/Public/appSubPhonechk.php":
                handleCertResult(response);
                break;
        }
    }

    private void handleSignUpResult(String response) {
        // On success the entered values are stored, then requestLogin sends the same fields, so
        // the new account is logged in without another tap.
        if (checkResultValid(response)) {

            AppPreferences.setSavedId(this, etId.getText().toString());
            AppPreferences.setSavedPw(this, etPw.getText().toString());
            AppPreferences.setCeoPhone(this, etCEOPhone.getText().toString());
            AppPreferences.setAutoLogin(this, checkAuto.isChecked());
            AppPrefs.INSTANCE.setPhone(this, etCEOPhone.getText().toString());

            Toast.makeText(this, "가입 성공. 해당 계정으로 로그인합니다", Toast.LENGTH_LONG).show();

            requestLogin();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getErrorMessage(response));
            builder.setPositiveButton("확인", null);
            builder.show();
        }
    }

    /*부공시 인증번호 요청 핸들메소드*/
    private void handleCertResult(String response){
        if(checkResultValid(response)){
            Toast.makeText(this,"인증번호가 발송되었습니다. 5분 이내에 로그인해주세요.",Toast.LENGTH_SHORT).show();
            // Hiding the request button stops repeat requests; a failed login whose reply holds
            // ctime shows it again.
            btnLoginCert.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getErrorMessage(response));
            builder.setPositiveButton("확인", null);
            builder.show();
        }
    }

    private void requestSignUp() {
        try {
            JSONObject param = new JSONObject();
            // The fields go out as entered, including PW_2 from the confirm box; this class makes
            // no local comparison of the two passwords.
            param.put("ID", etId.getText());
            param.put("PW", etPw.getText());
            param.put("PW_2", etPwConfirm.getText());
            param.put("PhoneNo", App.getPhoneNumber());
            param.put("Phone", etCEOPhone.getText().toString());

            requestApi("/Public/appSignUp.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLogin() {
        try {
            String url;

            // subFlag 1 selects the certification login endpoint; any other value selects the
            // password endpoint.
            if (App.subFlag == 1) {
                url = "https://api.example/Public/APPloginSub.php";
            } else {
                url = "https://api.example/Public/APPlogin_2.php";
            }

            // The dialog is dismissed at the end of the callback, or earlier on the -997 path.
            progressDialog.show();

            JSONObject param = new JSONObject();
            param.put("ID", etId.getText().toString().trim());
            param.put("PW", etPw.getText().toString());
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            // Every mode sends the same keys, so fields hidden in the current mode are sent with
            // whatever text they hold.
            param.put("CertCode", etCertCode.getText().toString());
            param.put("PhoneNo", App.getPhoneNumber());
            param.put("Phone", etCEOPhone.getText().toString());
            param.put("CellPhone", etCEOCellPhone2.getText().toString());

            // Screen size in pixels comes from this window's default display and is sent along
            // with model and SDK level.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            param.put("Model", Build.MODEL);
            param.put("SDK", Build.VERSION.SDK_INT);
            param.put("Width", displaymetrics.widthPixels);
            param.put("Height", displaymetrics.heightPixels);
            param.put("Version", "2.23");

            // password and certification code are kept out of the log
            JSONObject logParam = new JSONObject(param.toString());
            // Keys are removed from the parsed copy, so param keeps them for the encoding below.
            logParam.remove("PW");
            logParam.remove("CertCode");
            DebugLog.logDebug("Tag", "login param " + logParam.toString());
            // The full JSON goes through PayloadEncoder; the reply is run through
            // PayloadEncoder.decode before it is parsed.
            String body = PayloadEncoder.encode(param.toString());

            AjaxCallback<String> request = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String body, AjaxStatus error) {
                    super.callback(url, body, error);

                    // Only status 200 is processed; any other status falls through to dismissing
                    // the progress dialog.
                    if (error.getCode() == 200) {
                        try {

                            // A decode or parse exception skips to the dismissal below without
                            // showing a dialog.
                            body = PayloadEncoder.decode(body);

                            if (checkResultValid(body)) {
                                // A fresh ClerkInfo replaces App.currentUser and is filled from
                                // the decoded reply.
                                App.currentUser = new ClerkInfo(AcvSplash.this);
                                App.currentUser.parseJsonObject(body);

                                AppPreferences.setSavedId(AcvSplash.this, etId.getText().toString());
                                AppPreferences.setSavedPw(AcvSplash.this, etPw.getText().toString());
                                AppPreferences.setCeoPhone(AcvSplash.this, etCEOPhone.getText().toString());
                                AppPreferences.setAutoLogin(AcvSplash.this, checkAuto.isChecked());
                                AppPrefs.INSTANCE.setPhone(AcvSplash.this, etCEOPhone.getText().toString());


                                // If checkPhoneStatePermission returns false, no push dialog is
                                // shown here.
                                if (checkPhoneStatePermission()) {
                                    showPushAgreeDialog();
                                }
                            } else {

                                int errorCode = getReturnValue(body);
                                // Return value -997 gets its own dialog: the server's
                                // ErrorMessage, when present, replaces the default text and is
                                // rendered as HTML, with a button that opens the dialer.
                                if (errorCode == -997) {
                                    String message = "현재 사용할 수 없는 계정입니다. 고객센터 070-1234-5678으로 문의하신 후 안내에 따라 다시 로그인 해 주세요.";

                                    try {
                                        JSONObject json = new JSONObject(body);
                                        message = json.getString("ErrorMessage");
                                    } catch (Exception ignored) {

                                    }

                                    Spanned moban = Html.fromHtml(message);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AcvSplash.this);
                                    builder.setMessage(moban);
                                    builder.setPositiveButton("전화 문의", (dialog, i) -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("FROM_INTRO", true);
                                        Uri number = Uri.parse("tel:070-1234-5678");
                                        Intent dial = new Intent(Intent.ACTION_DIAL, number);

                                        startActivity(dial);
                                    });
                                    builder.setNegativeButton("닫기", null);
                                    builder.show();

                                    // This path returns early, so it dismisses the progress dialog
                                    // itself.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    return;
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(AcvSplash.this);
                                builder.setMessage(getErrorMessage(body));
                                builder.setPositiveButton("확인", null);
                                builder.show();

                                try {
                                    JSONObject bodyjson = new JSONObject(body);
                                    // A ctime key in the error reply brings back the cert request
                                    // button and clears the old code, so a new one can be
                                    // requested.
                                    if(bodyjson.has("ctime")){
                                        btnLoginCert.setVisibility(View.VISIBLE);
                                        etCertCode.setText("");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            };
            request.method(AQuery.METHOD_POST);
            request.url(url);
            request.type(String.class);
            // 15 * 1000 gives a timeout of 15000 ms.
            request.timeout(15 * 1000);
            // The %entity key makes AQuery send the encoded string as the whole POST body instead
            // of as form fields.
            request.param("%entity", body);

            apiClient.ajax(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
