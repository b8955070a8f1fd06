/*
 * Stand-in for the old support library's android.support.v4.view.MotionEventCompat
 * (com.android.support, not served by the registries here), which swipy's SwipyRefreshLayout calls.
 * Only the members it calls, handed on to the platform MotionEvent.
 */
package android.support.v4.view;

import android.view.MotionEvent;

public final class MotionEventCompat {
    private MotionEventCompat() {
    }

    public static int getActionMasked(MotionEvent e) {
        return e.getActionMasked();
    }

    public static int getActionIndex(MotionEvent e) {
        return e.getActionIndex();
    }

    public static int findPointerIndex(MotionEvent e, int pointerId) {
        return e.findPointerIndex(pointerId);
    }

    public static int getPointerId(MotionEvent e, int pointerIndex) {
        return e.getPointerId(pointerIndex);
    }

    public static float getY(MotionEvent e, int pointerIndex) {
        return e.getY(pointerIndex);
    }
}
