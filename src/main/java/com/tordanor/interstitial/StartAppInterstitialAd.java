/*
 * Wraps a StartAppAd created in the constructor. parseCustom reads the dev_id tag into appId, and
 * load returns early without it; otherwise it initializes the SDK once per network name and loads
 * the ad with the shared event listener. show displays right away when the state is Loaded or
 * Clicked, and otherwise parks a show action in the queue, which onReceiveAd runs after reporting
 * loaded. Pause and resume are passed on to the ad object.
 */
package com.tordanor.interstitial;

import android.app.Activity;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.tordanor.action.ActionCallback;
import com.tordanor.action.PendingAction;
import com.tordanor.xml.XmlValueReader;
import com.tordanor.util.InitTracker;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** StartApp interstitial
 **/
public class StartAppInterstitialAd extends InterstitialAdBase {
	
	/*
	 * Resources
	 */
	
	/* Identification */
	protected String appId = null;
	
	/* Own */
	protected Activity activity = null;
	
	/* Ad object */
	protected StartAppAd ad = null;
	
	/* Ad action queue */
	protected PendingAction queue = new PendingAction();
	
	/**
	 * Constructor
	 **/
	public StartAppInterstitialAd(Activity activity) {
		// set network identification
		setName("startapp");

		// save activity
		this.activity = activity;
		
		// create ads and set references
		ad = new StartAppAd(this.activity);
		// listener is initialized before the constructor body runs, so it is non-null here.
		setData(listener);
	}
	
	@Override
	public void load() {
		// check developer ID
		if (appId == null) {
			log("Developer ID not defined and needed");
			return;
		}
		
		// initalize in case it wasn't
		if (!InitTracker.isInitialized(getName())) {
			StartAppSDK.init(activity, appId, getAdId(), false);
			InitTracker.markInitialized(getName());
		}
				
		// load ad
	    ad.loadAd((AdEventListener)getData());
	}

	@Override
	public void show() {
		// Clicked counts as ready because adHidden also calls notifyClicked, so after an ad closes
		// the state is Clicked rather than Loaded.
		if (getState() == State.Loaded || getState() == State.Clicked) {
			showInterstitial();
		} else {
			// With state None, FailedLoad or Show the display is deferred until the next
			// onReceiveAd.
			queue.setAction(new ActionCallback() {
				
				@Override
				public void run() {
					showInterstitial();
				}
			});
		}
	}
	
	@Override
	public void onResume() {
		if (ad != null) {
			ad.onResume();
		}
	}
	
	@Override
	public void onPause() {
		if (ad != null) {
			ad.onPause();
		}
	}

	@Override
	protected boolean parseCustom(XmlPullParser parser, String key) throws XmlPullParserException, IOException {
		if (key.equals("dev_id")) {
			parser.require(XmlPullParser.START_TAG, namespace, "dev_id");
			appId = XmlValueReader.readText(parser);
			parser.require(XmlPullParser.END_TAG, namespace, "dev_id");
			log("Developer ID " + appId);
			return true;
		}
		return false;
	}

	/**
	 * StartApp listener
	 **/
	protected Object listener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {
			notifyLoaded();
			
			// The queued show runs after the state is already Loaded, so the deferred display
			// behaves like a direct call.
			if (queue.hasAction()) {
				queue.getAction().run();
			}
		}
		
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			notifyFailed();
		}
	};
	
	/**
	 * Show the ad with a display listener
	 **/
	private void showInterstitial() {
		// Both adHidden and adClicked report a click, so the state ends at Clicked whether the
		// user closed or tapped the ad.
		ad.showAd(new AdDisplayListener() {

			@Override
			public void adHidden(Ad ad) {
				notifyClicked();
			}

			@Override
			public void adDisplayed(Ad ad) {
				notifyShown();
			}
			
			@Override
			public void adClicked(Ad ad) {
				notifyClicked();
			}
		});
	}
}
