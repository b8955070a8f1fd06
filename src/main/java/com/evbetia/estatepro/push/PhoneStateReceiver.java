package com.evbetia.estatepro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * A new CallHangupListener is built and registered on every broadcast. Only the static fields of
 * that class carry call state across these instances.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Receives this receiver's context, which the listener later uses to start the hangup
        // screen.
        CallHangupListener phoneListener = new CallHangupListener(context);
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
