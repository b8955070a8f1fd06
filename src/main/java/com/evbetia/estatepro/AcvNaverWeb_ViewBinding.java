/*
 * Assigns the required webView from the layout to AcvNaverWeb; onCreate uses it right after
 * binding.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class AcvNaverWeb_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverWeb_ViewBinding(AcvNaverWeb acvNaverWeb, View view) {
        super(acvNaverWeb, view);
        acvNaverWeb.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    }
}
