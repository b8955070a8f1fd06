/*
 * Lets the user pick one of three echo notification modes and opens further echo settings. The
 * radio matching the stored mode is checked on create; choosing another one updates the local
 * preferences, reports push agreement to the server when needed, and uploads the echo agreement
 * flag held in echoConfig. The send and receive buttons open AcvPrefLocationEcho with TYPE 0 or 1,
 * and the reply entry shows a macro reply fragment on the back stack, which onBackPressed pops
 * before the activity is closed.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AgreeSettings;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;

import org.json.JSONObject;

/**
 * 에코 설정
 */
public class AcvPrefEcho extends AcvBase {
    @BindView(R.id.radio11) public RadioButton radio11;
    @BindView(R.id.radio12) public RadioButton radio12;
    @BindView(R.id.radio13) public RadioButton radio13;

    /**
     * Holds the echo agreement sent by saveEcho; onRadio sets its echoAgree to 1 or 0 before each
     * send.
     */
    private AgreeSettings echoConfig = new AgreeSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_echo);
        ButterKnife.bind(this);

        // Stored mode 1 checks radio11, 2 checks radio12, and any other value, such as 0, checks
        // radio13.
        RadioButton r;
        if (AppPreferences.getNotiEcho(this) == 1) {
            r = radio11;
        } else if (AppPreferences.getNotiEcho(this) == 2) {
            r = radio12;
        } else r = radio13;
        r.setChecked(true);
    }

    @OnClick
    public void onSend() {
        Bundle args = new Bundle();
        // TYPE 0 makes the location screen manage send areas; TYPE 1 below selects receive areas.
        args.putInt("TYPE", 0);
        startActivityWithBundleAnim(AcvPrefLocationEcho.class, args);
    }


    @OnClick
    public void onGet() {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        startActivityWithBundleAnim(AcvPrefLocationEcho.class, args);
    }

    /**
     * 에코매크로 응답
     */
    @OnClick
    public void onReply() {
        FragPrefMacroReply replyFrag = FragPrefMacroReply.newInstance(this, false);
        replyFrag.setListener(new FragPrefMacroReply.ReplyListener() {
            @Override
            public void onSaved() {
                // With the fragment on the back stack, onBackPressed pops it instead of closing
                // the activity.
                onBackPressed();
            }

            @Override
            public void onInputText(String inputText) {
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment replaces whatever is in loFrag and is added to the back stack, so popping
        // restores the previous content.
        ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
        ft.replace(R.id.loFrag, replyFrag);
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Any fragment on the back stack is removed first; the activity closes only when none is
        // left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    @OnClick
    public void onRadio(View view) {
        // radio11 and radio12 turn echo on with modes 1 and 2 and set push agreement; radio13
        // turns echo off but clears the general notification setting and push agreement only when
        // the other notification setting (getNotiAlim) is also 0, so turning echo off does not
        // silence it. Any other id returns without saving.
        switch (view.getId()) {
            case R.id.radio11:
                echoConfig.echoAgree = 1;
                AppPreferences.setNotiEcho(this, 1);
                AppPreferences.setNoti(this, 1);
                registerPushTokenAgreement(1);
                break;
            case R.id.radio12:
                echoConfig.echoAgree = 1;
                AppPreferences.setNotiEcho(this, 2);
                AppPreferences.setNoti(this, 2);
                registerPushTokenAgreement(1);
                break;
            case R.id.radio13:
                if (AppPreferences.getNotiAlim(this) == 0) {
                    AppPreferences.setNoti(this, 0);
                    registerPushTokenAgreement(0);
                }
                AppPreferences.setNotiEcho(this, 0);
                echoConfig.echoAgree = 0;
                break;
            default:
                return;
        }
        // Every handled choice is uploaded immediately.
        saveEcho();
    }

    private void onEchoLoaded(String data) {
        if (!checkResultValid(data)) return;
        echoConfig.parseJsonObject(data);
    }

    private void saveEcho() {
        try {
            // Failures while building or sending the request are ignored silently.
            JSONObject j = echoConfig.toEchoAgreeJson();
            requestApi("/Public/appAlrimEchoUpd.php", j);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void handleApiResponse(String data, String url) {
        super.handleApiResponse(data, url);
        switch (url) {
            case "/Public/appAlrimEchoOption.php":
                onEchoLoaded(data);
                break;
            case "/Public/appAlrimEchoUpd.php":
                // The reply to the save is not examined beyond the base handling.
                break;
        }
    }

    @Override
    protected void registerPushTokenAgreement(int agree) {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            // Agreement is 1 for both 1 and 2 and 0 for 0; for example radio12 calls this with 1,
            // and a caller passing 2 also sends 1.
            if (agree == 2) {
                j.put("Agreement", 1);
            } else {
                j.put("Agreement", agree);
            }
            j.put("Token", AppPreferences.getPushToken(this));
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            requestApi("/Push/appTokeninfo.php", j);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
