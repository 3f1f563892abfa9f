package com.oblevex.cordova.plugins.loader;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;
import org.apache.cordova.IceCreamCordovaWebViewClient;

public class CustomCordovaActivity extends CordovaActivity
{
	@SuppressLint("NewApi")
	private WebResourceResponse intercepURL(CordovaActivity activity, WebView view, String url) {
		// Handle local asset URLs
		WebResourceResponse response = null;
		if (url.startsWith("myapp://")) {
			url = url.replace("myapp://", "www/");

			try {
				InputStream data = activity.getAssets().open(url);
				Log.d("DEBUG", "Intercepted:" + url);				
                response = new WebResourceResponse("text/javascript", "UTF-8", data);
			}				
			catch (IOException e) {
				// A missing or unreadable asset leaves response null, so the request goes on to
				// normal loading.
				e.printStackTrace();
			}
		}
		return response;
	}
	
	@Override
    protected CordovaWebViewClient makeWebViewClient(CordovaWebView webView) {
		CordovaWebViewClient webViewClient;
		// Both branches add the same interception; only the base client class differs, chosen by
		// whether the device is below Honeycomb.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			final CustomCordovaActivity activity = this;
			webViewClient = new CordovaWebViewClient(this, webView) {
							
				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
					WebResourceResponse res = activity.intercepURL(activity, view, url);
					if (res == null) {
						res = super.shouldInterceptRequest(view, url);
					}
					return res;
				}				
			};
		}
		else {
			final CustomCordovaActivity activity = this;
			webViewClient = new IceCreamCordovaWebViewClient(this, webView) {
							
				@Override
		        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
					WebResourceResponse res = activity.intercepURL(activity, view, url);
					if (res == null) {
						res = super.shouldInterceptRequest(view, url);
					}
					return res;
				}
			};
		}
		return webViewClient;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before appView is used below, which reads and changes its settings.
        super.init();
        
		// Reads the splash value the Loader put in the launching intent and stores it again under
		// the splashscreen key.
		Integer splashExtra = getIntent().getExtras().getInt("previous-splash");
        getIntent().putExtra("splashscreen", splashExtra);
        
        String url = getStringProperty("weburl", "");

		String useragent = appView.getSettings().getUserAgentString();
		
		// Appends " PhoneGap" to the web view's existing user agent string.
		useragent += " PhoneGap";
		appView.getSettings().setUserAgentString(useragent);

        super.loadUrl(url);
    }
}
