/*
 * Runs the base binding, then requires a WebView with id webView; findRequiredViewAsType throws
 * when it is absent or of another type.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class AcvCafe_ViewBinding extends AcvBase_ViewBinding {
    public AcvCafe_ViewBinding(final AcvCafe target, View source) {
        super(target, source);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }
}
