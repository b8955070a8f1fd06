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
        public void callAndroid(int i, String str, String str2, String str3) {
            Intent intent = new Intent();
            intent.putExtra("Text1", str);
            intent.putExtra("Text2", str2);
            intent.putExtra("Text3", str3);
            AcvNaverWeb.this.setResult(i, intent);
            AcvNaverWeb.this.finish();
        }

        @JavascriptInterface
        public void callAndroidMsg(String str) {
            Toast.makeText(AcvNaverWeb.this.getApplicationContext(), str, 0).show();
        }
    }

    public class JsCloseBridge {
        @JavascriptInterface
        public void close() {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AcvNaverWeb.this.setResult(-1);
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
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                AcvNaverWeb.this.progressDialog.dismiss();
            }
        });
        this.progressDialog.show();
        this.webView.loadUrl(stringExtra);
        this.webView.addJavascriptInterface(new JsCloseBridge(), "App");
        this.webView.addJavascriptInterface(new JsAndroidBridge(), "App2");
    }
}
