/*
 * Binds the layout's webView into AcvKCPM after the base bindings; a missing or wrongly typed view
 * throws.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class AcvKCPM_ViewBinding extends AcvBase_ViewBinding {
	public AcvKCPM_ViewBinding(AcvKCPM target, View source) {
		super(target, source);
		
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	}
}
