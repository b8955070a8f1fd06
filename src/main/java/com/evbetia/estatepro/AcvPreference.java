/*
 * Runs the settings screen: shows a fixed version label and sends each settings row to its own
 * sub-screen through startActivityWithAnim. The SMS row checks storage-write permission and then
 * posts an agency check to the server. handleApiResponse passes the reply to onAgencyCheckResult,
 * which opens a screen or shows a guide dialog, with screenAfterCheck recording which row started
 * the flow. The send-ring row either launches an external package with account and message-macro
 * extras or opens an app store listing. The record row switches a MediaRecorder between starting
 * and stopping.
 */
package com.evbetia.estatepro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.dialog.SendRingGuideDialog;

import java.io.IOException;

import org.json.JSONObject;

public class AcvPreference extends AcvBase {
    @BindView(R.id.btnSMS) public RelativeLayout btnSMS;

    @BindView(R.id.btnSendring) public RelativeLayout btnSendring;
    @BindView(R.id.textVersion) public TextView textVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_preference);
        ButterKnife.bind(this);
        onLoginReady();

        // The label is a hard-coded string, not read from the installed package info.
        String version = "v.355";
        textVersion.setText(version);
    }

    @OnClick public void onOrder() {
        startActivityWithAnim(AcvPrefOrder.class);
    }

    @OnClick public void onShare() {
        startActivityWithAnim(AcvPrefShareAgency.class);
    }
    @OnClick public void onInfo() {
        startActivityWithAnim(AcvPrefAgencyInfo.class);
    }
    @OnClick public void onEcho() {
        startActivityWithAnim(AcvPrefEcho.class);
    }
    @OnClick public void onAdvent() {
        startActivityWithAnim(AcvPrefAdvent.class);
    }

    /**
     * 0 selects the SMS screen and 1 the send-ring screen when onAgencyCheckResult handles a
     * successful reply.
     */
    private int screenAfterCheck = 0;
    @OnClick public void onSMS() {
        screenAfterCheck = 0;
        // The agency check starts here only when checkStorageWritePermission returns true.
        if (checkStorageWritePermission()) {
            requestAgencyCheck();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // result stays true only if every entry is PERMISSION_GRANTED, so an empty grantResults
        // array also counts as granted.
        boolean result = true;
        for(int grantResult : grantResults)
            if (grantResult != PackageManager.PERMISSION_GRANTED)
                result = false;

        if (requestCode == 1) {
            // A grant here opens the SMS screen directly, without the server agency check that
            // onSMS goes through.
            if (result)
                startActivityWithAnim(AcvPrefSMS.class);
            else
                Toast.makeText(this, "권한을 모두 허용해 주셔야 설정 및 사용이 가능합니다", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick public void btnSendring() {
        screenAfterCheck = 1;
        if (checkStorageWritePermission()) {
            // 센드링 모드
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                String packageName = "com.evbetia.sendring";
                PackageManager pm = this.getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which leads to the store branch below.
                Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

                Bundle bundle = new Bundle();
                bundle.putString("MAIN_ID", AppPreferences.getMainId(this));
                bundle.putString("CLERK_ID", AppPreferences.getClerkId(this));
                bundle.putString("MSG1", AppPreferences.getSmsMacro(this));
                bundle.putString("MSG2", AppPreferences.getMissedMacro(this));
                bundle.putString("MSG3", AppPreferences.getSmsManual(this));
                bundle.putString("MSG4", AppPreferences.getSmsForward(this));

                if (launchIntent != null) {
                    // CLEAR_TASK together with NEW_TASK starts the other app in a fresh task,
                    // discarding any activities it already had.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtras(bundle);
                    startActivity(launchIntent);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // App ID
                        intent.setData(Uri.parse("onestore://common/product/ONESTORE_PRODUCT_ID"));
                        startActivity(intent);

                        // The two auto flags are set to 0 only after the store intent has started
                        // without throwing.
                        AppPreferences.setSmsAuto(AcvPreference.this, 0);
                        AppPreferences.setMissedAuto(AcvPreference.this, 0);
                    } catch (ActivityNotFoundException anfE) {
                        Intent sIntent = new Intent(Intent.ACTION_VIEW);
                        sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sIntent.setData(Uri.parse("https://m.onestore.co.kr/mobilepoc/etc/marketDownloadGuide.omp"));

                        startActivity(sIntent);
                    }
                }
            } else {
                startActivityWithAnim(AcvPrefSendring.class);
            }
        }
    }

    /**
     * Uses the same store-then-web fallback as the send-ring branch, including clearing the two
     * auto flags on success.
     */
    @OnClick public void btnOneStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // App ID
            intent.setData(Uri.parse("onestore://common/product/ONESTORE_PRODUCT_ID"));
            startActivity(intent);

            AppPreferences.setSmsAuto(AcvPreference.this, 0);
            AppPreferences.setMissedAuto(AcvPreference.this, 0);
        } catch (ActivityNotFoundException anfE) {
            Intent sIntent = new Intent(Intent.ACTION_VIEW);
            sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sIntent.setData(Uri.parse("https://m.onestore.co.kr/mobilepoc/etc/marketDownloadGuide.omp"));

            startActivity(sIntent);
        }
    }

    @OnClick @Deprecated public void onCallOption() {
        startActivityWithAnim(AcvPrefCallOption.class);
    }

    @OnClick public void onBase() {
        startActivityWithAnim(AcvPrefBase.class);
    }

    @OnClick public void onNotifier() {  startActivityWithAnim(AcvPrefNotifier.class); }
    @OnClick public void onSecurity() {
        startActivityWithAnim(AcvPrefSecurity.class);
    }

    private MediaRecorder recorder;
    private boolean recording = false;
    @OnClick @Deprecated public void onRecord() {
        App.getRecordDir();
        checkAudioPermission();

        // Each tap alternates between creating and starting a recorder and stopping the current
        // one.
        if (!recording) {
            recorder = new MediaRecorder();
            recorder.reset();
            recording = true;

            // The file name is fixed, so every recording writes to the same path in the record
            // directory.
            String outFile = App.getRecordDir() + "/1234.mp4";

            try {
                // MediaRecorder needs this order: source, format, encoder, output file, prepare,
                // start. Calling them out of order throws IllegalStateException, which the generic
                // catch handles.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(outFile);

                recorder.prepare();
                recorder.start();
            } catch (IOException e) {
                // The recorder is released and dropped but recording stays true, so the next tap
                // only resets the flag.
                recorder.release();
                recorder = null;
                e.printStackTrace();
            } catch (Exception e) {
                recorder.release();
                recorder = null;
                // Unlike the IOException path, this clears the flag, so the next tap starts a new
                // recorder.
                recording = false;
                e.printStackTrace();
            }

        } else {
            recording = false;

            // The null check covers a recorder that was already released and dropped in the
            // IOException path.
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }

    }

    /**
     * The body carries the account's main and clerk IDs and the device identifier. Any exception
     * while building or sending it is swallowed, so the tap then does nothing visible.
     */
    private void requestAgencyCheck() {
        try {
            JSONObject data = new JSONObject();
            data.put("MainID", AppPreferences.getMainId(this));
            data.put("ClerkID", AppPreferences.getClerkId(this));
            data.put("DeviceID", App.getMacAddress());
            screenAfterCheck = 0;
            // The reply arrives later through handleApiResponse under this same path string.
            requestApi("/Call/CallAgencyChk.php", data);
        } catch (Exception e) {

        }
    }

    private void onAgencyCheckResult(String res) {
        if (checkResultValid(res)) {
            try {
                JSONObject json = new JSONObject(res);
                // For example, {"Enable":"Y"} gives enable true, while "N" or any other value
                // gives false. A missing key throws and is silently ignored.
                String result = json.getString("Enable");
                boolean enable = result.equals("Y");

                // The global login flag is updated from the reply whichever screen follows.
                App.isLoggedIn = enable;

                if (screenAfterCheck == 0) {
                    if (!enable) {
                        DialogFragment d = SendRingGuideDialog.newInstance();
                        d.show(getSupportFragmentManager(), "");
                    } else {
                        startActivityWithAnim(AcvPrefSMS.class);
                    }
                } else {
                    if (!enable) {
                        DialogFragment d = SendRingGuideDialog.newInstance();
                        d.show(getSupportFragmentManager(), "");
                    } else {
                        startActivityWithAnim(AcvPrefSendring.class);
                    }
                }
            } catch (Exception e) {
                // 에러가 발생시에는 메세지를 표시하지 않고 처리
            }
        }
    }

    @Override
    protected void handleApiResponse(String res, String api) {
        // The base class sees every response first; this class then handles only the agency-check
        // path.
        super.handleApiResponse(res, api);

        switch(api) {
            case "/Call/CallAgencyChk.php":
                onAgencyCheckResult(res);
                break;
        }
    }
}
