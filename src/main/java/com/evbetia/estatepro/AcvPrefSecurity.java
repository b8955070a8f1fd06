/*
 * Lets a user change the account password and, on the main account, set whether a clerk's account
 * is in use. onCreate sets up the views and then requests member info. Every server reply arrives
 * through handleApiResponse, which routes it by request path to a handler. The load reply fills
 * the name field and clerk spinner. A spinner choice stores the clerk's id in selectedId and
 * checks the radio that matches that clerk's use flag, and a radio tap sends that flag with
 * selectedId.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.MemberList;

import org.json.JSONObject;

/**
 * 설정 - 보안 - 비밀번호 변경
 */
public class AcvPrefSecurity extends AcvBase {
  @BindView(R.id.etName) public ComponentEditText etName;
  @Deprecated
  @BindView(R.id.spinnerClerk) public ComponentSpinner spinnerClerk;
  @BindView(R.id.radio1) public RadioButton radio1;
  @BindView(R.id.radio2) public RadioButton radio2;
  @BindView(R.id.loClerk) public LinearLayout loClerk;
  @BindView(R.id.etPw) public ComponentEditText etPw;
  @BindView(R.id.etPwNew) public ComponentEditText etPwNew;
  @BindView(R.id.etPwNewConfirm) public ComponentEditText etPwNewConfirm;

  /**
   * Primary key of the clerk picked in the spinner. It stays 0 until a member is chosen, and
   * updateUseYn sends whatever value it holds.
   */
  private int selectedId = 0;
  /**
   * Filled by the load reply. The spinner callback indexes its member list, so it must be parsed
   * before a selection arrives.
   */
  private MemberList clerkRepository = new MemberList();

  private boolean isNewPasswordMatching() {
    return etPwNew.getText().equals(etPwNewConfirm.getText());
  }

  private void setupViews() {
    etName.edit.setFocusable(false);
    spinnerClerk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner position n maps to member n - 1, so position 3 selects member 2. Position 0
        // selects no member and leaves selectedId and the radios unchanged.
        if (position > 0) {
          selectedId = clerkRepository.getMembers().get(position - 1).pkId;

          radio1.setEnabled(true);
          radio2.setEnabled(true);

          MemberList.Member clerk = clerkRepository.getMembers().get(position - 1);
          // A use flag of exactly "Y" checks radio1; any other value, including lowercase "y",
          // checks radio2.
          RadioButton button = clerk.useYn.equals("Y") ? radio1 : radio2;
          button.setChecked(true);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // 사용중지는 메인계정에서만 가능하도록
    loClerk.setVisibility(
        getMainId().equals(getClerkId()) ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_pref_security);
    ButterKnife.bind(this);
    setupViews();
    fetchClerkInfo();
  }

  @Override
  protected void handleApiResponse(String result, String path) {
    super.handleApiResponse(result, path);

    // Paths not listed fall through untouched after the base class has handled the reply.
    switch (path) {
      case "/Public/appsignmember.php":
        handleLoadResult(result);
        break;
      case "/Public/APPCHANGEPW.php":
        handleChangePwResult(result);
        break;
      case "/Public/APPSIGNMEMBERups.php":
        handleUseYnResult(result);
        break;
    }
  }

  private void handleLoadResult(String result) {
    if (checkResultValid(result)) {
      clerkRepository.parseJsonObject(result);

      etName.setText(clerkRepository.myName);
      spinnerClerk.setSpinnerData(clerkRepository.getMemberNames());

    }
  }

  private void handleChangePwResult(String result) {
    if (checkResultValid(result)) {
      Toast.makeText(this, "변경되었습니다", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      String msg = getErrorMessage(result);
      // The server's error text is shown when App.isNotBlankOrZero accepts it; otherwise a generic
      // failure message is used.
      msg = App.isNotBlankOrZero(msg) ? msg : "변경 실패했습니다";
      Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
  }

  private void handleUseYnResult(String result) {
    String msg = checkResultValid(result) ? "설정되었습니다" : "설정하지 못했습니다";
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Deprecated
  private void fetchClerkInfo() {
    // If building the JSON throws, the exception is swallowed and no request goes out, so the
    // screen stays without data and shows no message.
    try {
      JSONObject p = new JSONObject();
      p.put("MainID", getMainId());
      p.put("ClerkID", getClerkId());
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);
      requestApi("/Public/appsignmember.php", p);
    } catch (Exception ignore) {
    }
  }

  private void changePassword() {
    try {
      JSONObject p = new JSONObject();
      p.put("MainID", getMainId());
      p.put("ClerkID", getClerkId());
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);
      // The current password and both new entries are all sent, so the server receives the
      // confirmation field too.
      p.put("PW", etPw.getText());
      p.put("NEW_PW", etPwNew.getText());
      p.put("NEW_PW_2", etPwNewConfirm.getText());
      requestApi("/Public/APPCHANGEPW.php", p);
    } catch (Exception ignore) {
    }
  }

  private void updateUseYn(String Yn) {
    try {
      JSONObject p = new JSONObject();
      p.put("MainID", getMainId());
      p.put("ClerkID", getClerkId());
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);
      p.put("UseYN", Yn);
      p.put("PK_ID", selectedId);
      requestApi("/Public/APPSIGNMEMBERups.php", p);
    } catch (Exception ignore) {
    }
  }

  @OnClick
  public void onSave() {
    // The request is sent only when the two new-password fields match; otherwise only a toast is
    // shown.
    if (isNewPasswordMatching()) {
      changePassword();
    } else {
      Toast.makeText(this, "새로 입력한 비밀번호가 일치하는지 확인해 주세요", Toast.LENGTH_SHORT).show();
    }
  }

  @Deprecated
  @OnClick
  public void onRadio(View v) {
    String state = "";
    switch (v.getId()) {
      case R.id.radio1:
        state = "Y";
        break;
      case R.id.radio2:
        state = "N";
        break;
      default:
        // A click from any other view returns before a request is made.
        return;
    }

    updateUseYn(state);
  }
}
