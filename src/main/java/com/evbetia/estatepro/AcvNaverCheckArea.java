/*
 * Shows a web page for checking a property's areas. onCreate reads earlier area values plus
 * location and article parameters from the launching Intent, builds a query URL from them and
 * loads it in a JavaScript-enabled WebView. The ChromeClient attached to that WebView watches the
 * page title and finishes this activity through a dialog. The old* fields hold the area values
 * passed in, and findCachedView memoizes view lookups by id.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evbetia.estatepro.util.DebugLog;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class AcvNaverCheckArea extends AcvBase {
    private String oldArea;
    private String oldBuildingArea;
    private String oldDedicatedArea;
    private String oldGrossArea;
    private String oldGroundArea;
    /**
     * Raw map from boxed view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * These empty defaults last only until onCreate, which replaces each with null when the extras
     * or the key are absent, so the getters may return null afterwards.
     */
    public AcvNaverCheckArea() {
        oldDedicatedArea = "";
        oldGrossArea = "";
        oldGroundArea = "";
        oldBuildingArea = "";
        oldArea = "";
    }

    /**
     * A miss calls findViewById and stores the result. A null result is stored too, but it reads
     * back as a miss, so absent views are looked up again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final String getOldArea() {
        return oldArea;
    }

    public final String getOldBuildingArea() {
        return oldBuildingArea;
    }

    public final String getOldDedicatedArea() {
        return oldDedicatedArea;
    }

    public final String getOldGrossArea() {
        return oldGrossArea;
    }

    public final String getOldGroundArea() {
        return oldGroundArea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findCachedView call, otherwise the WebView
        // lookups below find nothing.
        setContentView(R.layout.acv_naver_check_area);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // When the Intent carries no extras, every value read here and below is null.
        oldArea = extras != null ? extras.getString("oldArea") : null;
        oldDedicatedArea = extras != null ? extras.getString("oldDedicatedArea") : null;
        oldGrossArea = extras != null ? extras.getString("oldGrossArea") : null;
        oldGroundArea = extras != null ? extras.getString("oldGroundArea") : null;
        oldBuildingArea = extras != null ? extras.getString("oldBuildingArea") : null;
        if (extras != null) extras.getString("oldStakeArea");
        String SiDo = extras != null ? extras.getString("SiDo") : null;
        String GuGun = extras != null ? extras.getString("GuGun") : null;
        String BDong = extras != null ? extras.getString("BDong") : null;
        String Dong = extras != null ? extras.getString("Dong") : null;
        String Location1 = extras != null ? extras.getString("LocationOne") : null;
        String Location2 = extras != null ? extras.getString("LocationTwo") : null;
        String gubun = extras != null ? extras.getString("LocationType") : null;
        String ArticleType = extras != null ? extras.getString("ArticleType") : null;
        String ArticleTypeB = extras != null ? extras.getString("ArticleTypeB") : null;
        // Values are joined by plain string concatenation without encoding, so a missing extra
        // shows up as the text null, e.g. SiDo=null.
        String url = "https://building-map.example/html/app/OpenBuildingPos3.php?SiDo=" + SiDo + "&GuGun=" + GuGun + "&BDong=" + BDong + "&Location1=" + Location1 + "&Location2=" + Location2 + "&gubun=" + gubun + "&ArticleType=" + ArticleType + "&ArticleTypeB=" + ArticleTypeB;
        // Dong is appended only when it is non-empty and the StringsKt.endsWith check against the given suffix
        // passes. Otherwise the parameter is omitted entirely.
        if (Dong != null && Dong.length() != 0 && StringsKt.endsWith(Dong, "리", false)) {
            url = url + "&Dong=" + Dong;
        }
        DebugLog.logDebug("Tag", "url " + url);

        // The three findCachedView calls on this id return the same WebView; only the first
        // reaches findViewById.
        WebView webView = (WebView) findCachedView(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled before the page loads, so scripts on the page run from the start.
        settings.setJavaScriptEnabled(true);
        WebView webView2 = (WebView) findCachedView(R.id.webView);
        // The client is given this activity so it can show the dialog on its fragment manager and
        // later finish it with a result.
        webView2.setWebChromeClient(new ChromeClient(this));
        ((WebView) findCachedView(R.id.webView)).loadUrl(url);
    }
}
