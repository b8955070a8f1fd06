/*
 * Hosts a web payment page for the cached login ID in a WebView and finishes as soon as the page
 * reports completion. onCreate returns early to AcvMain when no login ID is cached. Otherwise it
 * enables JavaScript and cookies, hands non-web links to other apps, and loads goods_m.php with
 * the login ID and phone number as encoded query values. The page calls close() on the object
 * named "App", which ends the activity with RESULT_OK.
 */
package com.evbetia.estatepro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URISyntaxException;
import java.net.URLEncoder;

import org.json.JSONObject;

import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;

public class AcvKCPM extends AcvBase {
	
	@BindView(R.id.webView)
	public WebView webView;
	/**
	 * Turned off by close(), after which back leaves the activity rather than going back in the
	 * page history.
	 */
	private boolean backAllowed = true;
	
	@Override
	public void onBackPressed() {
		if (webView.canGoBack() && backAllowed) {
			webView.goBack();
		}
		else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acv_kcp);
		ButterKnife.bind(this);
		
		// With no cached login ID, a toast and a cleared-task jump to AcvMain happen before any
		// WebView setup.
		if (App.isEmptyOrZero(App.cachedAndroidId)) {
			Toast.makeText(this, "구매 계정이 초기화되었습니다. 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
			startActivityClearTask(AcvMain.class);
			return;
		}
		
		webView.getSettings().setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			webView.getSettings().setTextZoom(100);
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setAcceptThirdPartyCookies(webView, true);
		}
		
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// parsing according to scheme
				if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
					return false;
				}
				
				Intent intent = null;
				
				try {
					intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					String dataString = intent.getDataString();
					if (dataString == null) return false;
					Uri uri = Uri.parse(dataString);
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
					return true;
				}
				catch (URISyntaxException ex) {
					return false;
				}
				catch (ActivityNotFoundException e) {
					// If no app can open the data URI, the store details page for the link's
					// package is shown when a package was given.
					if (intent == null) return false;
					
					// install if not exists
					String packageName = intent.getPackage();
					
					if (packageName != null) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
						return true;
					}
					
					return false;
				}
			}
		});
		webView.addJavascriptInterface(new KcpMPaymentBridge(), "App");
		
		try {
			JSONObject j = new JSONObject();
			j.put("LoginID", App.cachedAndroidId);
			
			JSONObject j1 = new JSONObject();
			j1.put("AppPhone", App.getPhoneNumberOrEmpty());
			
			DebugLog.logDebug("Tag", "param " + j1.toString());
			
			// Both JSON objects pass through PayloadEncoder and UTF-8 URL encoding; an exception
			// while building leaves the WebView empty.
			String url = "https://shop.example/manage/goods_m.php?" +
					"LoginID=" + URLEncoder.encode(PayloadEncoder.encode(j.toString()), "UTF-8") + "&" +
					"AppPhone=" + URLEncoder.encode(PayloadEncoder.encode(j1.toString()), "UTF-8");
			
			DebugLog.logDebug("Tag", "url " + url);
			webView.loadUrl(url);
		}
		catch(Exception ignored) {}
	}
	
	public class KcpMPaymentBridge {
		@JavascriptInterface
		public void close() {
			// Clearing backAllowed first means a back press arriving before the activity closes
			// does not navigate the page.
			backAllowed = false;
			setResult(RESULT_OK);
			finish();
		}
	}
}
