package com.evbetia.estatepro.util;

import android.util.Log;

public class DebugLog {
    // Prefixes the message with the name of the method that called logDebug
    public static String withCallerTag(String msg) {
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        String caller = stackTraces[4].getMethodName();
        // For example, caller "onCreate" and msg "x" give "[::onCreate]x".
        return "[::" + caller + "]" + msg;
    }
    // The tag argument is ignored; a fixed tag is used
    public static final void logDebug( String tag, String msg) { Log.d("Tag", withCallerTag(msg)); }
}
