/*
 * Runs a sign-up screen in which every server reply comes back through handleApiResponse and is
 * routed by request path. On creation it fetches the agency and clerk record into agencyInfo and
 * shows it. The user then requests an SMS code for a mobile number and types the code to unlock
 * the join form. Finally the ID, password and email are submitted together with the agency fields.
 * certInfo holds the code the server returned, certTimer clears it after ten minutes, and
 * certExpired tells onCertUpdate that this happened.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.AgencyOfficeInfo;
import com.evbetia.estatepro.data.ReturnResponse;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AcvNaverJoin extends AcvBase {
    @BindView(R.id.etID) public EditText etID;
    @BindView(R.id.etPw) public EditText etPw;
    @BindView(R.id.etPwConfirm) public EditText etPwConfirm;
    @BindView(R.id.etPhoneNo) public EditText etPhoneNo;
    @BindView(R.id.etEmail) public EditText etEmail;
    @BindView(R.id.etCert) public EditText etCert;
    @BindView(R.id.btnCert) public Button btnCert;
    @BindView(R.id.textName) public ComponentText textName;
    @BindView(R.id.textClerkName) public ComponentText textClerkName;
    @BindView(R.id.textPhoneNo) public ComponentText textPhoneNo;
    @BindView(R.id.loCert) public LinearLayout loCert;
    @BindView(R.id.loJoin) public LinearLayout loJoin;
    @BindView(R.id.loPhoneNo) public RelativeLayout loPhoneNo;

    /**
     * Filled by handleAgencyInfoResponse; requestCert and submitJoin read its name, agencyName and
     * phone, so they depend on the agency reply having arrived.
     */
    private AgencyOfficeInfo agencyInfo = new AgencyOfficeInfo();

    /**
     * A fresh Timer is created on each successful code request, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private Timer certTimer = new Timer();
    /**
     * Set on the timer thread when the code lapses and cleared by requestCert; while it is true,
     * onCertUpdate rejects any typed code.
     */
    private boolean certExpired = false;
    /**
     * Holds the server's code reply; the timer swaps in an empty ReturnResponse so the old code
     * can no longer match.
     */
    private ReturnResponse certInfo = new ReturnResponse();

    /**
     * 인증코드 유효성 체크
     */
    private boolean isCertCodeValid() {
        // True only when App.isNotBlankOrZero accepts the server code and the typed text equals it
        // exactly, with no trimming.
        return App.isNotBlankOrZero(certInfo.returnCode) && certInfo.returnCode.equals(
                etCert.getText().toString());
    }

    /**
     * Parses into certInfo before checking, so errorMessage is ready for the failure toast. On
     * success it starts the countdown and swaps the phone row for the code row. On failure it
     * restores the phone row and shows a toast and a blocking dialog.
     */
    private void handleCertResponse(String json) {
        certInfo.parseJsonObject(json);
        if (checkResultValid(json) && App.isNotBlankOrZero(certInfo.returnCode)) {
            Toast.makeText(this, "등록된 번호로 문자가 도착하면 인증번호 입력란에 숫자를 정확히 입력하신 후 가입을 진행해 주세요. 유효 시간은 10분입니다.", Toast.LENGTH_LONG).show();
            // Cancelling the earlier countdown lets a resend restart the full ten minutes, instead
            // of the old task expiring the new code.
            if (certTimer != null) certTimer.cancel();
            certTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                // Runs on the Timer's background thread, so the view changes are posted with
                // runOnUiThread.
                @Override public void run() {
                    certInfo.returnCode = null;
                    certInfo = new ReturnResponse();
                    certExpired = true;
                    runOnUiThread(() -> {
                        loCert.setVisibility(View.GONE);
                        loPhoneNo.setVisibility(View.VISIBLE);
                    });
                }
            };
            certTimer.schedule(timerTask, 10 * 60 * 1000); // 10 minute
            loCert.setVisibility(View.VISIBLE);
            loPhoneNo.setVisibility(View.GONE);
        } else {
            loCert.setVisibility(View.GONE);
            loPhoneNo.setVisibility(View.VISIBLE);

            etPhoneNo.setFocusable(true);
            Toast.makeText(this, "" + certInfo.errorMessage, Toast.LENGTH_SHORT).show();
            showCertFailDialog();
        }
    }

    /**
     * handleResultCode decides success; on failure the screen closes because the later requests
     * need the agency fields.
     */
    private void handleAgencyInfoResponse(String json) {
        if (handleResultCode(json, true, true)) {
            agencyInfo.parseJsonObject(json);
            textName.setText(agencyInfo.agencyName);
            textClerkName.setText(agencyInfo.name);
            textPhoneNo.setText(agencyInfo.phone);
        } else {
            Toast.makeText(this, "업체 정보를 불러오지 못했습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * On failure the server text from getErrorMessage is shown and the form stays open for
     * correction.
     */
    private void handleJoinResponse(String json) {
        if (checkResultValid(json)) {
            Toast.makeText(this, "가입 완료됐습니다.", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, getErrorMessage(json), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * certExpired is reset before sending so a new request reopens code entry. Any exception while
     * building the body, such as from a null agency phone, goes to the catch and shows a retry
     * toast instead of sending.
     */
    private void requestCert() {
        try {
            certExpired = false;

            JSONObject jo = new JSONObject();
            jo.put("Name", agencyInfo.name);
            jo.put("Phone", etPhoneNo.getText());
            jo.put("AgencyName", agencyInfo.agencyName);
            // Dashes are removed, then the value is trimmed, so 02-123-4567 is sent as 021234567.
            jo.put("AgencyPhone", agencyInfo.phone.replaceAll("-", "").trim());

            requestApi("/Public/appMembercertification.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "인증 요청을 보내지 못했습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestAgencyInfo() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("ClerkID", getClerkId());
            jo.put("DeviceID", App.getMacAddress());

            requestApi("/Public/appGetAgencyInfo.php", jo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ID check runs first, so an ID containing any Hangul jamo or syllable, such as "abc가", is
     * refused locally and never reaches the server.
     */
    private void submitJoin() {
        // 한글 아이디체크
        Pattern ps = Pattern.compile(".*[ㄱ-ㅎ가-힣]+.*");
        Matcher ms = ps.matcher(etID.getText().toString());
        boolean result = ms.matches();
        if (result) {
            Toast.makeText(this, "아이디에 한글을 입력할 수 없습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("ClerkID", getClerkId());
            jo.put("DeviceID", App.getMacAddress());

            jo.put("ID", etID.getText().toString());
            jo.put("PW", etPw.getText().toString());
            jo.put("PW_2", etPwConfirm.getText().toString());
            jo.put("Email", etEmail.getText().toString());

            jo.put("Name", agencyInfo.name);
            jo.put("Phone", etPhoneNo.getText());
            jo.put("AgencyName", agencyInfo.agencyName);
            jo.put("AgencyPhone", agencyInfo.phone.replaceAll("-", "").trim());

            requestApi("/MyArticle/appPotalSign.php", jo);
        } catch (Exception e) {
        }
    }

    /**
     * setCancelable(false) stops the back key and outside taps from closing it; only the close
     * button, which has no listener and just dismisses, does.
     */
    private void showCertFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String title = "인증 요청 실패";
        String desc = "해당 인증 정보가 없습니다. 입력하신 값을 다시 확인해 주세요.";

        builder.setTitle(title);
        builder.setMessage(desc);

        builder.setCancelable(false);
        builder.setNegativeButton("닫기", null);
        builder.show();
    }

    /**
     * The base class sees the reply first; paths not listed here are ignored by this screen.
     */
    @Override protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        switch (url) {
            case "/MyArticle/appPotalSign.php":
                handleJoinResponse(response);
                break;

            case "/Public/appGetAgencyInfo.php":
                handleAgencyInfoResponse(response);
                break;

            case "/Public/appMembercertification.php":
                handleCertResponse(response);
                break;
        }
    }

    @OnClick public void onCert() {
        if (App.isMobileNumber(etPhoneNo.getText().toString())) {
            requestCert();
        } else {
            Toast.makeText(this, "전화번호 입력란에는 휴대폰 번호를 입력해 주세요.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expiry is checked before the code, so a lapsed session shows the resend button and clears
     * the input instead of reporting a wrong code. A correct code stops the countdown so it cannot
     * later flip certExpired or the layouts.
     */
    @OnClick public void onCertUpdate() {
        if (certExpired) {
            btnCert.setVisibility(View.VISIBLE);
            etCert.setText("");
            Toast.makeText(this, "인증 시간이 만료되었습니다. 인증 재요청 후 10분 이내로 진행해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isCertCodeValid()) {
            if (certTimer != null) certTimer.cancel();
            loJoin.setVisibility(View.VISIBLE);
            loCert.setVisibility(View.GONE);
        } else {
            loJoin.setVisibility(View.GONE);
            loCert.setVisibility(View.VISIBLE);
            Toast.makeText(this,
                    "인증번호를 다시 확인해 주세요. 인증번호를 요청한 후에 인증번호를 입력하실 수 있습니다.",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_join);
        ButterKnife.bind(this);
        requestAgencyInfo();
    }

    /**
     * Cancelling here keeps the timer task from firing after the screen is destroyed.
     */
    @Override protected void onDestroy() {
        if (certTimer != null) certTimer.cancel();
        super.onDestroy();
    }

    @OnClick public void onJoin() {
        submitJoin();
    }
}
