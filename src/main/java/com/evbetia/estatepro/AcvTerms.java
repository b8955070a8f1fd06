/*
 * Terms agreement screen that decides where the user goes next. Agreeing stores the agreement and,
 * once phone state permission is held, posts the device phone number to appagencychk.php.
 * handleApiResponse routes the reply to handleLoginCheck, which opens certification, signup or
 * login and closes this screen. A permission result with request code 2 resumes the same check
 * when every permission was granted, and leaving by back takes two presses within two seconds.
 */
package com.evbetia.estatepro;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AppPreferences;

import org.json.JSONObject;

public class AcvTerms extends AcvBase {

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later.
     */
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_terms);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleApiResponse(String response, String path) {
        super.handleApiResponse(response, path);

        switch (path) {
            case "/Public/appagencychk.php":
                handleLoginCheck(response);
                break;
        }
    }

    private void handleLoginCheck(String response) {
        if (checkResultValid(response)) {
            Bundle bundle = null;
            try {
                JSONObject json = new JSONObject(response);
                int login = json.getInt("login");

                // login 0 opens AcvCertNew; 1 and 2 open AcvSplash with TYPE set to that value,
                // matching its signup and login modes; any other value returns before finish, so
                // this screen stays.
                switch (login) {
                    case 0:
                        startActivityWithAnim(AcvCertNew.class);
                        break;
                    case 1:
                    case 2:
                        bundle = new Bundle();
                        bundle.putInt("TYPE", login);
                        startActivityWithBundleAnim(AcvSplash.class, bundle);
                        break; // signup or login
                    default:
                        return;
                }

                finish();

            } catch (Exception e) {
                // A reply without a usable login field, or any failure while starting the next
                // screen, falls back to AcvCertNew.
                startActivityWithAnim(AcvCertNew.class);
                finish();
            }
        } else {
            // An invalid reply gets a dialog whose neutral button dials support through dialPhone.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("일시적인 통신 문제가 있습니다. 문제가 계속되면 " +
                    "고객센터 070-1234-5678으로 연락해 주세요.\n(보안을 위해 미개통 휴대폰은 사용하실 수 없습니다. 개통 여부를 확인해 주세요)");

            builder.setPositiveButton("확인", null);
            builder.setNeutralButton("고객센터 연락", (dialog, i) -> {
                dialPhone("07012345678");
            });
            builder.show();
        }
    }

    @OnClick
    public void onAgree() {
        AppPreferences.setTermAgree(this, true);

        // When this returns false, no check is made here; onRequestPermissionsResult starts it for
        // request code 2 after every permission is granted.
        if (checkPhoneStatePermission()) {
            requestAgencyCheck();
        }
    }

    @OnClick
    public void onPrivate() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "개인정보 취급 방침");
        bundle.putInt("TYPE", 3);
        startActivityWithBundleAnim(AcvWebView.class, bundle);

    }

    @OnClick
    public void onLocation() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "위치정보 이용 안내");
        bundle.putInt("TYPE", 4);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, "뒤로가기 버튼을 한 번 더 누르면 종료합니다", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                // An empty result array, as when the request is interrupted, does nothing.
                if (grantResults.length == 0) break;
                // sum acts as a flag: it starts at 1 and drops to 0 on any denied permission, so
                // results {granted, denied} give 0, a toast and finish.
                int sum = 1;

                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        sum = 0;
                    }
                }

                if (sum == 0) {
                    Toast.makeText(this, "권한을 허용해 주셔야 사용 가능합니다", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    requestAgencyCheck();
                }
            }
        }
    }

    /**
     * 전화번호를 이용하여 현재 유저가 입장 전매사에 속해 있는지 아닌지 판별한다.
     */
    private void requestAgencyCheck() {
        try {
            String phoneNo = App.getPhoneNumber();
            Log.d("Tag", "phone no " + phoneNo);

            // An empty number or the text false sets App.subFlag to 1, which switches AcvSplash to
            // its certification login; the request is still sent with that number.
            if (phoneNo.isEmpty() || phoneNo.equals("false")) {
                App.subFlag = 1;
            }

            JSONObject param = new JSONObject();
            param.put("CellPhone", phoneNo);

            // The reply comes back through handleApiResponse to handleLoginCheck.
            requestApi("/Public/appagencychk.php", param);

        } catch (Exception e) {
            // Any exception, such as a null number failing isEmpty, shows this dialog instead of
            // sending the request.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("전화번호를 확인하지 못했습니다.");
            builder.setPositiveButton("확인", null);
            builder.show();
        }
    }
}
