/*
 * Reacts to call state changes. RINGING and OFFHOOK only record the state. On IDLE, if the
 * matching auto setting is on and a number is known, it opens AcvHangupSendSMS with MISSED and
 * INCOMING flags. The static canSend and lastCallState fields are shared by every instance, so a
 * listener built later still sees earlier state and the three-second launch guard.
 */
package com.evbetia.estatepro.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evbetia.estatepro.AcvHangupSendSMS;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.util.DebugLog;

import org.json.JSONObject;

public class CallHangupListener extends PhoneStateListener {
    private static boolean canSend = true;
    private static int lastCallState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Set on RINGING and cleared after each IDLE event, so it only describes the current call.
     */
    public boolean incoming = false;
    private Context context;

    public CallHangupListener(Context context) {
        this.context = context;
    }

    private void launchHangupScreen() {
        try {
            canSend = false;
            Bundle b = new Bundle();
            // Example: RINGING then IDLE leaves lastCallState RINGING, so MISSED is true; RINGING,
            // OFFHOOK, IDLE leaves it OFFHOOK, so MISSED is false while INCOMING is still true.
            b.putBoolean("MISSED", lastCallState == TelephonyManager.CALL_STATE_RINGING);
            b.putBoolean("INCOMING", incoming);
            Intent i = new Intent(context, AcvHangupSendSMS.class);
            i.putExtras(b);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-enables launching after 3000 ms, even when starting the activity threw, so a failure
        // cannot block later calls.
        new Handler().postDelayed(() -> canSend = true, 3000);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            // Not calling . hang up!
            case TelephonyManager.CALL_STATE_IDLE:
                DebugLog.logDebug("Tag", "idle " + incomingNumber);
                // 설정에서 체크된 현황만 진행.
                if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                    if (AppPreferences.getMissedAuto(context) < 1) break;
                } else if (lastCallState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (AppPreferences.getSmsAuto(context) < 1) break;
                }

                // The number is stored even when canSend blocks the launch.
                if (App.isNotBlankOrZero(incomingNumber)) App.lastCallNumber = incomingNumber;

                if (App.isNotBlankOrZero(incomingNumber) && canSend) {
                    launchHangupScreen();

                    try {
                        JSONObject param = new JSONObject();
                        param.put("MainID", AppPreferences.getMainId(context));
                        param.put("ClerkID", AppPreferences.getClerkId(context));
                        param.put("DeviceID", App.getMacAddress());
                        DebugLog.logDebug("Tag", "sms param " + param.toString());
                    } catch (Exception e) {
                    }
                }
                break;
            // Off Hook = Calling.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                lastCallState = state;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                lastCallState = state;
                incoming = true;
                break;
            default:
                DebugLog.logDebug("Tag", "default");
        }
        // Sits after the switch so that the early breaks in the IDLE case still clear the flag.
        if (state == TelephonyManager.CALL_STATE_IDLE) incoming = false;
    }
}
