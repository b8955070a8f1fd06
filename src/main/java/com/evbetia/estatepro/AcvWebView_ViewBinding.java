/*
 * Fills AcvWebView's title and web view fields from the inflated layout after the base binding
 * sets the inherited fields. A missing or wrongly typed view fails inside the required-view
 * lookup.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class AcvWebView_ViewBinding extends AcvBase_ViewBinding {
  public AcvWebView_ViewBinding(AcvWebView target, View source) {
    super(target, source);

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }
}
