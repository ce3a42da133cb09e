/*
 * Uses a Tapjoy connect request as the load step and the offer wall as the ad. load sends the ad
 * ID, the secret and an optional logging flag, and the notifier reports success or failure by
 * posting notifyLoaded or notifyFailed to the UI thread. show opens the offers at once when the
 * state is Loaded or Clicked and otherwise queues the call, which connectSuccess runs right after
 * reporting loaded. parseCustom supplies the secret and currency tags and must run before load for
 * them to take effect.
 */
package com.tordanor.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tordanor.action.ActionCallback;
import com.tordanor.action.PendingAction;
import com.tordanor.xml.XmlValueReader;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Tapjoy interstitial
 **/
public class TapjoyInterstitialAd extends InterstitialAdBase {

	/*
	 * Resources
	 */
	
	/* Own */
	protected Activity activity = null;
	protected Context context = null;
	
	/* Identification */
	protected String appSecret = "";
	/**
	 * Null means the offer wall opens without a currency; a currency tag switches showOffers to
	 * the currency-specific call.
	 */
	protected String currencyId = null;
	
	/* Ad action queue */
	private PendingAction queue = new PendingAction();
	
	/**
	 * Constructor
	 **/
	public TapjoyInterstitialAd(Activity activity) {
		// set network identification
		setName("tapjoy");

		// save activity
		this.activity = activity;
		// The application context is kept for the connect request, while the activity is used to
		// reach the UI thread.
		this.context = activity.getApplicationContext();
		
		// create and set extra data
		setData(listener);
	}
	
	@Override
	public void load() {
		// request ads
		Hashtable <String, String> paramMap = new Hashtable <String, String> ();
		if (isTestMode()) {
			paramMap.put("enable_logging", "true");
		}
		TapjoyConnect.requestTapjoyConnect(context, getAdId(), appSecret, paramMap, (TapjoyConnectNotifier)getData());
	}

	@Override
	public void show() {
		if (getState() == State.Loaded || getState() == State.Clicked) {
			showOffers();
		} else {
			queue.setAction(new ActionCallback() {
				
				@Override
				public void run() {
					showOffers();
				}
			});
		}
	}
	
	@Override
	protected boolean parseCustom(XmlPullParser parser, String key) throws XmlPullParserException, IOException {
		if (key.equals("secret")) {
			parser.require(XmlPullParser.START_TAG, namespace, "secret");
			appSecret = XmlValueReader.readText(parser);
			parser.require(XmlPullParser.END_TAG, namespace, "secret");
			log("App secret key read");
			return true;
		} else if (key.equals("currency")) {
			parser.require(XmlPullParser.START_TAG, namespace, "currency");
			currencyId = XmlValueReader.readText(parser);
			parser.require(XmlPullParser.END_TAG, namespace, "currency");
			log("Currency ID " + currencyId);
			return true;
		}
		return false;
	}

	/**
	 * Show offers
	 **/
	private void showOffers() {
		// With no connect instance nothing opens and shown is not reported, so the state stays
		// where it was.
		if (TapjoyConnect.getTapjoyConnectInstance() != null) {
			// request offers
			if (currencyId != null) {
				TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID (currencyId, false);
			} else {
				TapjoyConnect.getTapjoyConnectInstance().showOffers ();
			}
			notifyShown();
		}
	}

	/**
	 * Tapjoy event listener
	 **/
	protected Object listener = new TapjoyConnectNotifier() {
	
		@Override
        public void connectSuccess() {
			// run on the UI thread
			if (activity != null) {
				// The notification and the queued show both run on the UI thread, so the offer
				// wall is opened from it.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						notifyLoaded();
						
						if (queue.hasAction()) {
							queue.getAction().run();
						}
					}
				});
			}
        }	

		@Override
		public void connectFail() {
			// run on the UI thread
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						notifyFailed();
					}
				});
			}
		}
    };
}
