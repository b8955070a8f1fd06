/*
 * Shows a web page picked by the TYPE intent extra: types below 5 ask the server for a URL and
 * load whatever it returns, while 5, 6 and 7 load fixed pages, the last with the PK_ID extra
 * appended to its query. onCreate binds the views, reads the extras into fields, configures the
 * WebView and then branches on type. The server reply comes back through handleApiResponse, which
 * passes it to openUrl. Back presses step through the WebView history before the screen is closed.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.data.UrlData;

import org.json.JSONObject;

public class AcvWebView extends AcvBase {
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.textTitle)
    public TextView textTitle;

    private int type;
    private int pkId;

    /**
     * Must run after ButterKnife.bind because it writes to textTitle. Missing TYPE or PK_ID extras
     * default to 0, so an intent without TYPE takes the server lookup path.
     */
    private void loadIntentExtras() {
        textTitle.setText(getIntent().getStringExtra("TITLE"));
        type = getIntent().getIntExtra("TYPE", 0);
        pkId = getIntent().getIntExtra("PK_ID", 0);
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Both overrides defer to the default behaviour. Installing a WebViewClient at all keeps
        // clicked links inside this WebView instead of handing them to an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void openUrl(String res) {
        // When the result check fails nothing is loaded, and the WebView stays blank.
        if (checkResultValid(res)) {
            UrlData data = new UrlData();
            data.parseJsonObject(res);
            webView.loadUrl(data.url);
        }
    }

    private void requestAppUrl() {
        try {
            JSONObject jo = new JSONObject();
            // Carries the raw type, which can be any value below 5, negatives included, since
            // onCreate routes all of those here.
            jo.put("Category", type);
            jo.put("MainID", getMainIdSilently());
            jo.put("ClerkID", getClerkId());
            jo.put("DeviceID", App.getMacAddress());
            jo.put("IsSub", App.subFlag);

            // The reply is matched in handleApiResponse by this same path string, so the two must
            // stay identical.
            requestApi("/Public/appgeturl.php", jo);
        } catch (Exception e) {
        }
    }

    @Override
    protected void handleApiResponse(String res, String action) {
        super.handleApiResponse(res, action);
        // Only the URL lookup is handled here; every other action is left to the base class call
        // above.
        switch (action) {
            case "/Public/appgeturl.php":
                openUrl(res);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the WebView has no earlier page; otherwise back moves one
        // page back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_webview);
        ButterKnife.bind(this);

        loadIntentExtras();
        setupWebView();

        // type:
        //   0~4: 서버에서 URL 조회
        //   5: 이용약관
        //   6: 개인정보처리방침
        //   7: 실거래조사표 보기
        if (type < 5) {
            // Negative types also land here, because the test is only "below 5".
            requestAppUrl();
        } else if (type == 5) {
            webView.loadUrl("http://www.realty-info.example/html/app/appnaverservice.php");
        } else if (type == 6) {
            webView.loadUrl("http://www.realty-info.example/html/app/appnaverprivacy.php");
        } else if (type == 7) {
            // pkId is 0 when the PK_ID extra was absent.
            webView.loadUrl("http://portal.trade-records.example/html/app/realtran.php?PK_ID=" + pkId);
        }
    }
}
