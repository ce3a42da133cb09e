/*
 * Bridges AppFlood interstitials to the InterstitialAdBase lifecycle. parseCustom stores the
 * secret_key tag, and load refuses to run without it; otherwise it initializes the SDK once per
 * network name and then reports loaded right away, without waiting for any callback. show calls
 * the SDK and reports shown unconditionally, and onDestroy passes the teardown on to the SDK.
 */
package com.tordanor.interstitial;

import android.app.Activity;

import com.appflood.AppFlood;
import com.tordanor.xml.XmlValueReader;
import com.tordanor.util.InitTracker;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * app flood interstitial
 **/
public class AppFloodInterstitialAd extends InterstitialAdBase {
	
	/*
	 * Resources
	 */
	
	/* Own */
	protected Activity activity = null;
	
	/* Identification */
	protected String secretKey = null;
	
	/**
	 * Constructor
	 **/
	public AppFloodInterstitialAd(Activity activity) {
		// network identification
		setName("appflood");
		
		// save context
		this.activity = activity;
	}
	
	@Override
	public void load() {
		// check secret key
		if (secretKey == null) {
			log("Secret Key not defined and needed");
			// Returning here leaves the state untouched, so no listener hears of a load or a
			// failure.
			return;
		}
		
		// Initialize in case it wasn't
		if (!InitTracker.isInitialized(getName())) {
			AppFlood.a(activity, getAdId(), secretKey, 5);
			InitTracker.markInitialized(getName());
		}
				
		// Done
		notifyLoaded();
	}

	@Override
	public void show() {
		AppFlood.a(activity);
		notifyShown();
	}
	
	@Override
	protected boolean parseCustom(XmlPullParser parser, String key) throws XmlPullParserException, IOException {
		if (key.equals("secret_key")) {
			parser.require(XmlPullParser.START_TAG, namespace, "secret_key");
			secretKey = XmlValueReader.readText(parser);
			parser.require(XmlPullParser.END_TAG, namespace, "secret_key");
			log("Secret Key read");
			return true;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// clean up
		AppFlood.b();
	}
}
