/*
 * Runs an account recovery screen: the user fills in name, phone, agency name and agency phone,
 * asks for a text-message certification code, looks up the record id, then either views that id or
 * sets a new password. Each request goes through requestApi, and answers arrive in the overridden
 * handleApiResponse, which picks a handler by URL. certHolder keeps the code the server returned,
 * idHolder keeps the found record id, and a Timer sets certExpired ten minutes after a successful
 * code request. Showing the id or the password form requires the text in etCert to equal
 * certHolder.returnCode.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.IdResponse;
import com.evbetia.estatepro.data.ReturnResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AcvFindId extends AcvBase {
  @BindView(R.id.etName)
  public EditText etName;
  @BindView(R.id.etPhoneNo)
  public EditText etPhoneNo;
  @BindView(R.id.etAgencyName)
  public EditText etAgencyName;
  @BindView(R.id.etAgencyPhone)
  public EditText etAgencyPhone;
  @BindView(R.id.loCert)
  public RelativeLayout loCert;
  @BindView(R.id.etCert)
  public EditText etCert;
  @BindView(R.id.btnCert)
  public Button btnCert;
  @BindView(R.id.btnShowPw)
  public Button btnShowPw;
  @BindView(R.id.loNewPwd)
  public LinearLayout loNewPwd;
  @BindView(R.id.textId)
  public TextView textId;
  @BindView(R.id.etPwd)
  public EditText etPwd;
  @BindView(R.id.etPwdConfirm)
  public EditText etPwdConfirm;
  @BindView(R.id.btnCertNum)
  public Button btnCertNum;
  @BindView(R.id.btnShowId)
  public Button btnShowId;
  @BindView(R.id.btnNewPwd)
  public Button btnNewPwd;
  private ReturnResponse certHolder = new ReturnResponse();
  private IdResponse idHolder = new IdResponse();
  /**
   * Set only by the expiry timer and cleared by requestCert; while true, onShowId and onShowPw
   * refuse any code and show the request button again.
   */
  private boolean certExpired = false;

  /**
   * All four inputs must pass App.isNotBlankOrZero before a code is requested; onCert applies its
   * mobile-number check to etPhoneNo alone.
   */
  private boolean isInputFilled() {
    return App.isNotBlankOrZero(etName.getText().toString()) && App.isNotBlankOrZero(etPhoneNo.getText().toString()) && App.isNotBlankOrZero(etAgencyPhone.getText().toString()) && App.isNotBlankOrZero(etAgencyName.getText().toString());
  }

  private void requestCert() {
    try {
      certExpired = false;

      JSONObject jsonParams = new JSONObject();
      jsonParams.put("Name", etName.getText());
      jsonParams.put("Phone", etPhoneNo.getText());
      jsonParams.put("AgencyName", etAgencyName.getText());
      jsonParams.put("AgencyPhone", etAgencyPhone.getText());

      // If building the JSON throws, the catch below swallows it, so no request is sent and
      // nothing is shown to the user.
      requestApi("/Public/appMembercertification.php", jsonParams);
    } catch (Exception ignore) {

    }
  }

  private void requestId() {
    try {
      JSONObject jsonParams = new JSONObject();

      jsonParams.put("Name", etName.getText());
      jsonParams.put("CellPhone", etPhoneNo.getText());

      requestApi("/Public/appGetAppID.php", jsonParams);
    } catch (Exception ignore) {

    }
  }

  private void requestPwChange() {
    try {
      JSONObject jsonParams = new JSONObject();

      // recordId is set only by handleIdFound, so this request depends on the id lookup having
      // succeeded first.
      jsonParams.put("ID", idHolder.recordId);
      // Both entries are sent as typed; onNewPwd checks only that neither is blank.
      jsonParams.put("NEW_PW", etPwd.getText().toString());
      jsonParams.put("NEW_PW_2", etPwdConfirm.getText().toString());

      requestApi("/Public/appChangePW2.php", jsonParams);
    } catch (Exception ignore) {

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_find_id);
    ButterKnife.bind(this);
  }

  /**
   * No ids are given here; AcvFindId_ViewBinding attaches this handler and the others to their
   * buttons.
   */
  @OnClick
  public void onCert() {
    String message;
    int durationType = Toast.LENGTH_SHORT;

    // Example: all four fields filled but etPhoneNo holding a number App.isMobileNumber rejects
    // gives the long toast asking for a mobile number, and no request is made.
    if (isInputFilled()) {
      if (App.isMobileNumber(etPhoneNo.getText().toString())) {
        requestCert();
      } else {
        message = "전화번호 입력란에는 휴대폰 번호를 입력해 주세요.";
        durationType = Toast.LENGTH_LONG;

        Toast.makeText(this, message, durationType).show();
      }
    } else {
      message = "이름, 상호명과 전화번호를 모두 입력해 주세요";

      Toast.makeText(this, message, durationType).show();
    }
  }

  @OnClick
  public void onCertNum() {
    requestId();
  }

  @OnClick
  public void onNewPwd() {
    if (App.isNotBlankOrZero(etPwd.getText().toString())
        && App.isNotBlankOrZero(etPwdConfirm.getText().toString())) {
      requestPwChange();
    } else {
      Toast.makeText(this, "새 비밀번호를 모두 입력해 주세요", Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick
  public void onShowId() {
    // Expiry is checked before the code, so a correct but stale code still fails; the request
    // button reappears and the code field is cleared for a new attempt.
    if (certExpired) {
      btnCert.setVisibility(View.VISIBLE);
      etCert.setText("");

      Toast.makeText(this, "인증 시간이 만료되었습니다. 인증 재요청 후 10분 이내로 진행해 주세요", Toast.LENGTH_SHORT).show();
    } else if (certHolder != null && App.isNotBlankOrZero(certHolder.returnCode) && etCert.getText().toString().equals(certHolder.returnCode)) {
      textId.setVisibility(View.VISIBLE);
      textId.setText("귀하의 ID는 '" + idHolder.recordId + "' 입니다.");
    } else {
      Toast.makeText(this, "인증번호를 다시 확인해 주세요", Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick
  public void onShowPw() {
    if (certExpired) {
      btnCert.setVisibility(View.VISIBLE);
      etCert.setText("");

      Toast.makeText(this, "인증 시간이 만료되었습니다. 인증 재요청 후 10분 이내로 진행해 주세요", Toast.LENGTH_SHORT).show();
    } else if (certHolder != null && App.isNotBlankOrZero(certHolder.returnCode) && etCert.getText().toString().equals(certHolder.returnCode)) {
      // When the code matches, the certification area and this button are hidden and the
      // new-password form takes their place.
      btnShowPw.setVisibility(View.GONE);
      loCert.setVisibility(View.GONE);
      loNewPwd.setVisibility(View.VISIBLE);
    } else {
      Toast.makeText(this, "인증번호를 다시 확인해 주세요", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void handleApiResponse(String response, String url) {
    super.handleApiResponse(response, url);
    int requestType;

    // Matches on the hash first and confirms with equals. When equals fails, control falls through
    // to the next label and finally to default, so an unknown URL gives -1 and no handler runs.
    switch(url.hashCode()) {
      case -1690657542:
        if (url.equals("/Public/appGetAppID.php")) {
          requestType = 0;
          break;
        }
      case -221327493:
        if (url.equals("/Public/appChangePW2.php")) {
          requestType = 2;
          break;
        }
      case 1089990784:
        if (url.equals("/Public/appMembercertification.php")) {
          requestType = 1;
          break;
        }
      default:
        requestType = -1;
    }

    switch(requestType) {
      case 0:
        handleIdFound(response);
        break;
      case 1:
        handleCertSent(response);
        break;
      case 2:
        handlePwChanged(response);
    }

  }

  private void handleIdFound(String response) {
    if (checkResultValid(response)) {
      idHolder.parseJsonObject(response);
      btnCertNum.setVisibility(View.GONE);
      btnShowId.setVisibility(View.VISIBLE);
      btnShowPw.setVisibility(View.VISIBLE);
      loCert.setVisibility(View.GONE);
    } else {
      textId.setVisibility(View.GONE);
      textId.setText("");

      Toast.makeText(this, "ID 정보를 찾지 못했습니다. 나중에 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
    }

  }

  private void handleCertSent(String response) {
    // Parsed before the validity check so that errorMessage is available for the failure toast.
    certHolder.parseJsonObject(response);
    if (checkResultValid(response)) {
      Toast.makeText(this, "등록된 번호로 문자가 도착하면 인증번호 입력란에 숫자를 정확히 입력하신 후 원하시는 버튼을 눌러 진행해 주세요", Toast.LENGTH_LONG).show();
      // The certification code expires after 10 minutes
      Timer timer = new Timer();
      // The task runs on the Timer's own thread rather than the main thread, and it replaces
      // certHolder so later code checks compare against a holder that was never parsed.
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          certHolder.returnCode = null;
          certHolder = new ReturnResponse();
          certExpired = true;
        }
      }, 600000L);
      // Hiding the button stops another request while this code is valid; the expiry branches in
      // onShowId and onShowPw show it again.
      btnCert.setVisibility(View.GONE);
      etCert.requestFocus();
    } else {
      Toast.makeText(this, "" + certHolder.errorMessage, Toast.LENGTH_SHORT).show();
    }

  }

  private void handlePwChanged(String response) {
    if (checkResultValid(response)) {
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setMessage("비밀번호를 변경했습니다. 새로 지정한 비밀번호로 로그인 해 주세요").setPositiveButton("로그인", (dialog_, which_) -> {
        finish();
      });
      // Not cancelable, so the only way out is the login button, which finishes this screen.
      dialog.setCancelable(false);
      dialog.show();
    } else {
      Toast.makeText(this, getErrorMessage(response), Toast.LENGTH_SHORT).show();
    }

  }
}
