/*
 * Cordova plugin whose load action replaces the current activity with CustomCordovaActivity.
 * execute passes the current splashscreen setting as the previous-splash extra, starts the new
 * activity with no transition animation, ends the old one and reports success with an empty JSON
 * object. Any other action returns false.
 */
package com.oblevex.cordova.plugins.loader;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Loader extends CordovaPlugin {
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }
	
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		
        if (action.equals("load")) {
			Intent intent = new Intent(this.cordova.getActivity(), CustomCordovaActivity.class);
			
    	    CordovaActivity activity = (CordovaActivity)this.cordova.getActivity();
    	    intent.putExtra("previous-splash", activity.getIntegerProperty("splashscreen", 0));

			// Replace current Activity
			activity.startActivity(intent);
			// Zero for both animations makes the swap between activities happen without a visible
			// transition.
			activity.overridePendingTransition(0,0);
			activity.endActivity();
			callbackContext.success(new JSONObject());
			return true;			
        }
        return false;        
    }
}
