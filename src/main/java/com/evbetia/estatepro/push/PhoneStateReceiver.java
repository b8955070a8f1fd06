package com.evbetia.estatepro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * A new CallHangupListener is built on every broadcast and replaces the one registered before. Its
 * incoming flag, copied from that one, and the static fields of that class carry call state across
 * these instances.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    private static CallHangupListener sPhoneListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Receives this receiver's context, which the listener later uses to start the hangup
        // screen.
        CallHangupListener phoneListener = new CallHangupListener(context);
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (sPhoneListener != null) {
            telephonyManager.listen(sPhoneListener, PhoneStateListener.LISTEN_NONE);
            phoneListener.incoming = sPhoneListener.incoming;
        }
        sPhoneListener = phoneListener;
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
