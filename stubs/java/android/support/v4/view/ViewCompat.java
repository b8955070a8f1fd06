/*
 * Stand-in for the old support library's android.support.v4.view.ViewCompat (com.android.support,
 * not served by the registries here), which swipy's SwipyRefreshLayout calls. Only the members it
 * calls, handed on to the platform View.
 */
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollVertically(View v, int direction) {
        return v.canScrollVertically(direction);
    }

    public static float getScaleX(View v) {
        return v.getScaleX();
    }

    public static void setScaleX(View v, float scale) {
        v.setScaleX(scale);
    }

    public static void setScaleY(View v, float scale) {
        v.setScaleY(scale);
    }

    public static void setElevation(View v, float elevation) {
        v.setElevation(elevation);
    }

    public static void setLayerType(View v, int layerType, Paint paint) {
        v.setLayerType(layerType, paint);
    }

    /** ViewGroup.setChildrenDrawingOrderEnabled is protected: reached by reflection, as the support library did. */
    public static void setChildrenDrawingOrderEnabled(ViewGroup group, boolean enabled) {
        try {
            java.lang.reflect.Method m = ViewGroup.class.getDeclaredMethod("setChildrenDrawingOrderEnabled", boolean.class);
            m.setAccessible(true);
            m.invoke(group, enabled);
        } catch (Exception ignored) {
        }
    }
}
