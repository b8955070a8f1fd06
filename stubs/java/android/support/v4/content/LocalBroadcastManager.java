/*
 * Stand-in for the old support library's android.support.v4.content.LocalBroadcastManager
 * (com.android.support, not served by the registries here), which Eclipse Paho's MqttAndroidClient
 * and MqttService call. Only the members they call, handed on to androidx's LocalBroadcastManager.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocalBroadcastManager {
    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
