/*
 * Checks that starting the main activity loads the packaged start page, and that the Loader
 * plugin's load action then launches the custom Cordova activity in its place, passing the splash
 * drawable and finishing the original.
 */
package com.evvirio.muscatdaily.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.oblevex.cordova.plugins.loader.CustomCordovaActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startPageLoadSwapsToCustomCordovaActivity() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs queued main-thread work so the launch page load has settled before the URL is read.
		ShadowLooper.idleMainLooper();
		CordovaWebView webView = (CordovaWebView) activity.findViewById(100);
		assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());

		// A one-slot array lets the anonymous callback store the result, since captured locals
		// must be effectively final.
		final PluginResult[] result = new PluginResult[1];
		CallbackContext callback = new CallbackContext("Loader1", webView) {
			@Override
			public void sendPluginResult(PluginResult pluginResult) {
				result[0] = pluginResult;
			}
		};
		CordovaPlugin loader = webView.pluginManager.getPlugin("Loader");
		assertTrue(loader.execute("load", new JSONArray(), callback));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CustomCordovaActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(R.drawable.splash, started.getIntExtra("previous-splash", 0));
		assertTrue(activity.isFinishing());
		// getStatus returns an int, so the expected status is compared by its ordinal; an empty
		// JSON object is the expected payload.
		assertEquals(PluginResult.Status.OK.ordinal(), result[0].getStatus());
		assertEquals("{}", result[0].getMessage());

		assertFalse(loader.execute("unload", new JSONArray(), callback));
	}
}
