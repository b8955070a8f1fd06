/*
 * Hosts a web page from the URL extra with JavaScript on and lets the page end the screen. A
 * progress dialog is shown before loading and dismissed when a page finishes. The page can call
 * App.close() to finish with RESULT_OK, or App2.callAndroid to finish with its own result code and
 * three strings as Text1 to Text3; App2.callAndroidMsg only shows a toast. Back first steps
 * through the web history before leaving.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Timer;
import java.util.TimerTask;

public class AcvNaverWeb extends AcvBase {
    @BindView(R.id.webView)
    public WebView webView;

    public AcvNaverWeb() {
        new Handler();
    }

    public class JsAndroidBridge {
        @JavascriptInterface
        public void callAndroid(int resultCode, String text1, String text2, String text3) {
            Intent intent = new Intent();
            intent.putExtra("Text1", text1);
            intent.putExtra("Text2", text2);
            intent.putExtra("Text3", text3);
            AcvNaverWeb.this.setResult(resultCode, intent);
            AcvNaverWeb.this.finish();
        }

        @JavascriptInterface
        public void callAndroidMsg(String message) {
            Toast.makeText(AcvNaverWeb.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public class JsCloseBridge {
        @JavascriptInterface
        public void close() {
            // Finishing runs 100 ms later on the timer's own thread; cancelling the timer inside
            // its only task lets that thread end after this run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AcvNaverWeb.this.setResult(RESULT_OK);
                    AcvNaverWeb.this.finish();
                    timer.cancel();
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_naver_web);
        ButterKnife.bind(this);
        String stringExtra = getIntent().getStringExtra("URL");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                AcvNaverWeb.this.progressDialog.dismiss();
            }
        });
        this.progressDialog.show();
        this.webView.loadUrl(stringExtra);
        // "App" and "App2" are the global names the page's JavaScript uses to reach these bridges.
        this.webView.addJavascriptInterface(new JsCloseBridge(), "App");
        this.webView.addJavascriptInterface(new JsAndroidBridge(), "App2");
    }
}
