/*
 * Starts the custom Cordova activity with the same intent extra the Loader plugin sends, then
 * checks what it loads, its user agent, the splash extra it carries forward, and how its web view
 * client serves myapp URLs from bundled assets.
 */
package com.oblevex.cordova.plugins.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.evvirio.muscatdaily.universal.R;

@RunWith(RobolectricTestRunner.class)
public class CustomCordovaActivityTest
{
	private CustomCordovaActivity activity;
	private WebView webView;

	@Before
	public void startAsLoaderDoes() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomCordovaActivity.class);
		// The splash drawable travels under previous-splash; the first test expects it to reappear
		// under the splashscreen extra.
		intent.putExtra("previous-splash", R.drawable.splash);
		activity = Robolectric.buildActivity(CustomCordovaActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		webView = (WebView) activity.findViewById(100);
	}

	@Test
	public void showsWeburlWithPhoneGapAgentAndCarriedSplash() {
		assertEquals("http://localhost:8080/", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getUserAgentString().endsWith(" PhoneGap"));
		assertEquals(R.drawable.splash, activity.getIntent().getIntExtra("splashscreen", 0));
	}

	@Test
	public void answersMyappUrlsFromPackagedAssets() throws Exception {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// A myapp URL is expected to be answered with the matching file under www in the assets,
		// typed as JavaScript here.
		WebResourceResponse response = client.shouldInterceptRequest(webView, "myapp://cordova.js");
		assertEquals("text/javascript", response.getMimeType());
		assertArrayEquals(activity.getAssets().open("www/cordova.js").readAllBytes(), response.getData().readAllBytes());

		// A null response lets the web view load the request itself: both a missing asset and a
		// non-myapp URL fall through.
		assertNull(client.shouldInterceptRequest(webView, "myapp://missing.js"));
		assertNull(client.shouldInterceptRequest(webView, "http://localhost:8080/app.js"));
	}
}
