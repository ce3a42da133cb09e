/*
 * Wraps StartApp banners: readCustom fills the developer ID and audience age from XML config tags,
 * load initializes the SDK once per network name and then creates a fresh Banner view, and the
 * onAdReady and onAdTapped callbacks forward to notifyLoaded and notifyClicked. Without a dev_id
 * tag read beforehand, load only logs and returns, so configuration parsing has to run before
 * load.
 */
package com.tordanor.banner;

import android.app.Activity;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.tordanor.xml.XmlValueReader;
import com.tordanor.util.InitTracker;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * startapp banners
 **/
public class StartAppBannerAd extends BannerAd {

	/*
	 * Resources
	 */

	/* Identification */
	protected String developerId = null;
	
	/* Own */
	protected Activity activity = null;
	/**
	 * The age starts at 13; an age tag replaces it, and a value that cannot be parsed falls back
	 * to 13 again.
	 */
	protected SDKAdPreferences preferences = new SDKAdPreferences().setAge(13);
	
	/**
	 * Constructor
	 **/
	public StartAppBannerAd(Activity activity) {
		// set network identification
		setNetwork("startapp");
		
		// save activity
		this.activity = activity;
	}

	@Override
	protected Map<String, Object> getSizeMap() {		
		// No size map is offered for this network, unlike the mobfox banner which maps a single
		// "banner" entry.
		return null;
	}

	@Override
	public void load() {
		// check developer ID
		if (developerId == null) {
			log("Developer ID not defined and needed");
			return;
		}
		
		// initialize in case it wasn't
		if (!InitTracker.isInitialized(getNetwork())) {
			// Init receives the activity itself, while the banner view below is built from the
			// application context.
			StartAppSDK.init(activity, developerId, getAdUnitId(), preferences, false);
			InitTracker.markInitialized(getNetwork());
		}
		
		// request
	    setView(new Banner(activity.getApplicationContext()));
		log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
	}
	
	@Override
	protected boolean readCustom(XmlPullParser parser, String key) throws XmlPullParserException, IOException {
		if (key.equals("dev_id")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "dev_id");
			developerId = XmlValueReader.readText(parser);
			parser.require(XmlPullParser.END_TAG, xmlNamespace, "dev_id");
			log("Developer ID " + developerId);
			return true;
		}
		if (key.equals("age")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "age");
			int age;
			// A non-numeric or empty age text, for example "teen", makes parseInt throw, so the
			// catch logs the trace and the age stays at 13.
			try {
				age = Integer.parseInt(XmlValueReader.readText(parser));
			} catch (Exception e ) {
				e.printStackTrace();
				age = 13;
			}
			preferences.setAge(age);
			parser.require(XmlPullParser.END_TAG, xmlNamespace, "age");
			log("Age " + preferences.getAge());
			return true;
		}
		return false;
	}
	
	@Override
	public void onAdTapped() {
		notifyClicked();
	}

	@Override
	public void onAdReady() {
		notifyLoaded();
	}
}
