/*
 * Loads the signed-in user's cafeUrl into a WebView with JavaScript on, but only when a user is
 * set and App.isNotBlankOrZero accepts the URL.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The agency's café page, at the CafeUrl that came with the login.
 */
public class AcvCafe extends AcvBase {
    @BindView(R.id.webView)
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_cafe);
        // Binding has to follow setContentView, or webView is not found in the layout.
        ButterKnife.bind(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        if (App.currentUser != null && App.isNotBlankOrZero(App.currentUser.cafeUrl)) {
            webView.loadUrl(App.currentUser.cafeUrl);
        }
    }
}
