/*
 * Turns the loaded page's title into a confirmation dialog whose answer ends the owning
 * AcvNaverCheckArea. onReceivedTitle ignores a null title, "NoData" and titles without a comma.
 * Otherwise it splits the title on commas and each piece on "=", keeps each pair into a Bundle,
 * then shows DifferDialog with the raw title and the Bundle passed to a DialogCallback.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evbetia.estatepro.dialog.DifferDialog;
import com.evbetia.estatepro.util.DebugLog;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class ChromeClient extends WebChromeClient {
    /**
     * The activity that hosts the dialog and that DialogCallback finishes.
     */
    final AcvNaverCheckArea area;

    ChromeClient(AcvNaverCheckArea acvNaverCheckArea) {
        super();
        this.area = acvNaverCheckArea;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        Log.d("Tag", "title " + title);
        // the page title carries comma-separated name=value pairs
        if (title != null && !title.equals("NoData") && StringsKt.contains(title, ",", false)) {
            Bundle bundle = new Bundle();
            Iterator it = StringsKt.split(title, new String[]{","}, false, 0).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                List parts = StringsKt.split((String) it.next(), new String[]{"="}, false, 0);
                // Only pieces with exactly one "=" are kept; for "a=1,b,c=2=3" just a=1 is stored,
                // and a repeated name keeps its last value.
                if (parts.size() == 2) {
                    DebugLog.logDebug("Tag", "name " + ((String) parts.get(0)) + " = val " + ((String) parts.get(1)));
                    bundle.putString((String) parts.get(0), (String) parts.get(1));
                }
            }
            DifferDialog differDialog = new DifferDialog(this.area, title);
            differDialog.setListener(new DialogCallback(bundle, this, title));
            differDialog.show(this.area.getSupportFragmentManager(), "");
        }
    }
}
