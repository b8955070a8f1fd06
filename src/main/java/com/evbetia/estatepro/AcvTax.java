/*
 * Web view screen that opens a calculation page chosen from intent extras. buildUrl reads
 * CATEGORY, PRICE, ADDRESS, AREA and TYPE, picks a page and query string per category, and stores
 * the result in url. setupWebView then enables JavaScript and loads that url, so onCreate must
 * call buildUrl first. Back presses walk back through the web view history before leaving the
 * activity.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.util.DebugLog;

/*
세무 계산기 webview activity
 */
@Deprecated
public class AcvTax extends AcvBase {

    /**
     * Read from CATEGORY in buildUrl, where each of the values 0 to 4 maps to one page.
     */
    private int category = 0;

    // 0 매매 1 증여
    private int type;
    private int price;
    private String address;
    private String area;

    private String url;

    @BindView(R.id.webView)
    public WebView webView;

    private void buildUrl() {
        category = getIntent().getIntExtra("CATEGORY", 0);
        // The int extra is multiplied by 10000L so the product is a long: PRICE 500000 becomes
        // 5000000000, which would overflow an int. A missing extra gives 0 and the price-free
        // URLs.
        long priceWon = getIntent().getIntExtra("PRICE", 0) * 10000L;
        address = getIntent().getStringExtra("ADDRESS");
        area = getIntent().getStringExtra("AREA");
        type = getIntent().getIntExtra("TYPE", 0);

        // Only TYPE 0 gives sell; every other value gives give.
        String saleGive = "";
        if (type == 0) {
            saleGive = "sell";
        } else {
            saleGive = "give";
        }

        switch (category) {
            case 0: // 물건조회
                // isEmptyOrZero decides whether the address goes into the search query.
                if (App.isEmptyOrZero(address)) {
                    url = "http://calc.example/realtysearch";
                } else {
                    url = "http://calc.example/realtysearch/searchresult?address=" + address;
                }
                break;
            case 1: // 양도세
                if (priceWon > 0) {
                    url = "http://calc.example/taxcalc/transferTax?price=" + priceWon;
                } else {
                    url = "http://calc.example/taxcalc";
                }
                break;
            case 2: // 취득세
                if (priceWon > 0) {
                    url = "http://calc.example/taxcalc/acqTax?price=" + priceWon;
                } else {
                    url = "http://calc.example/taxcalc/acqTax";
                }
                break;
            case 3: // 취득세 (매매/증여)
                if (priceWon > 0) {
                    // Area is sent only together with a positive price; without a price only the
                    // type is passed.
                    url = "http://calc.example/taxcalc/acqTax?price=" + priceWon + "&type=" + saleGive + "&area=" + area;
                } else {
                    url = "http://calc.example/taxcalc/acqTax?type=" + saleGive;
                }

                break;
            case 4:
                url = "http://calc.example/taxcalc/mpTax_621";
                break;
        }

        DebugLog.logDebug("Tag", "URL  " + url);
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Setting a WebViewClient, even an empty one, keeps link navigation inside this web view
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {

        });

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_tax);
        ButterKnife.bind(this);
        buildUrl();
        setupWebView();
    }
}
