/*
 * Application subclass whose static state is reached through the single Companion instance. That
 * state covers a settable Glide RequestManager, a settable tile layout value, server paths for the
 * province, district, legal-dong and article-option lookups, a session GridConfig and a shared
 * SearchFilter list. The static fields are shared process-wide, so a value set from one screen is
 * seen by all.
 */
package com.evbetia.estatepro.data;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EstateApp extends Application {

    /**
     * Built through the marker constructor with null; the marker only routes the call to the
     * private constructor.
     */
    public static final Companion companion = new Companion(null);
    private static Context appContext = null;
    private static RequestManager glide = null;
    /**
     * Starts at 0 until setTileLayout is called.
     */
    private static int tileLayout = 0;
    private static final String sidoUrl = "/Public/appgetSido.php";
    private static final String gugunUrl = "/Public/appgetgugun.php";
    private static final String bdongUrl = "/Public/appgetBdong.php";
    private static final String articleOptionUrl = "/Public/appArticleOption.php";
    private static GridConfig sessionInfo;
    /**
     * One list for the whole process; getItems returns this same list, so callers that add to or
     * clear it change it for everyone.
     */
    private static final ArrayList<SearchFilter> items = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GridConfig getSessionInfo() {
            return EstateApp.sessionInfo;
        }

        public final ArrayList<SearchFilter> getItems() {
            return EstateApp.items;
        }

        public final String getArticleOptionUrl() {
            return EstateApp.articleOptionUrl;
        }

        public final String getBdongUrl() {
            return EstateApp.bdongUrl;
        }

        public final String getGugunUrl() {
            return EstateApp.gugunUrl;
        }

        public final String getSidoUrl() {
            return EstateApp.sidoUrl;
        }

        public final RequestManager getGlide() {
            return EstateApp.glide;
        }

        public final void setGlide(RequestManager glide) {
            EstateApp.glide = glide;
        }

        public final Context getAppContext() {
            return EstateApp.appContext;
        }

        public final int getTileLayout() {
            return EstateApp.tileLayout;
        }

        public final void setTileLayout(int layout) {
            EstateApp.tileLayout = layout;
        }

        /**
         * Does nothing when no input method service is found. Flag 0 hides the keyboard with no
         * extra conditions.
         */
        public final void hideKeyboard(EditText editText) {
            Context context = editText.getContext();
            // "input_method" is the service name for Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }
}
