/*
 * Stand-in for Firebase Crash Reporting (com.google.firebase:firebase-crash). No registry reachable
 * here serves that artifact, so this file keeps only the one member the app calls. No crash report
 * goes anywhere; the switch is only kept.
 */
package com.google.firebase.crash;

public final class FirebaseCrash {

    private static volatile boolean crashCollectionEnabled = true;

    private FirebaseCrash() {
    }

    public static void setCrashCollectionEnabled(boolean enabled) {
        crashCollectionEnabled = enabled;
    }
}
