/*
 * Creates the Cordova activity, initializes its web view, then loads the configured launch page
 * into it.
 */
package com.evvirio.muscatdaily.universal;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.init();
		// Set by <content src="index.html" /> in config.xml
		loadUrl(launchUrl);
	}
}
