package com.evbetia.estatepro;

import android.view.View;
import android.webkit.WebView;

import butterknife.b.c_2;

public class AcvKCP_ViewBinding extends AcvBase_ViewBinding {
	public AcvKCP_ViewBinding(AcvKCP target, View source) {
		super(target, source);
		
		target.webView = c_2.e(source, R.id.webView, "field 'webView'", WebView.class);
	}
}
