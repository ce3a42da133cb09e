package com.tordanor.interstitial;

import android.app.Activity;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

/**
 * MobileCore interstitial
 **/
public class MobileCoreInterstitialAd extends InterstitialAdBase {

	/*
	 * Resources
	 */
	
	/* Own */
	protected Activity activity = null;
	
	/**
	 * Constructor
	 **/
	public MobileCoreInterstitialAd(Activity activity) {
		// network identification
		setName("mobilecore");
		
		// save context
		this.activity = activity;
		
		// set listener data
		setData(listener);
	}
	/**
	 * Init runs on every load, with no once-only tracking. Test mode selects DEBUG logs.
	 */
	@Override
	public void load() {
		// initalize and specify the kind of logs out from the SDK
		MobileCore.init(activity, getAdId(), isTestMode() ? MobileCore.LOG_TYPE.DEBUG : MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.setAdUnitEventListener((AdUnitEventListener)getData());
	}
	
	@Override
	public void show() {
		MobileCore.showInterstitial(activity, null);
		// Shown is reported right after the call, with no SDK confirmation.
		notifyShown();
	}
	
	@Override
	public void onResume() {
		// refresh the offers
		MobileCore.refreshOffers();
	}
	
	/**
	 * MobileCore event listener
	 **/
	protected Object listener = new AdUnitEventListener() {

		@Override
		public void onAdUnitEvent(MobileCore.AD_UNITS units, EVENT_TYPE event) {
			log("Mobilecore " + units + " unit returned " + event);

			// Only ready, not ready and dismissed change state. Other events are only logged.
			switch (event) {
			case AD_UNIT_READY:
				notifyLoaded();
				break;
			case AD_UNIT_NOT_READY:
				notifyFailed();
				break;
			case AD_UNIT_DISMISSED:
				notifyClicked();
				break;
			default:
				break;
			}
		}
	};
}
