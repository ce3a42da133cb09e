package com.tordanor.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tordanor.action.ActionCallback;
import com.tordanor.action.PendingAction;

/** Google AdMob interstitial ad
 **/
public class AdMobInterstitialAd extends InterstitialAdBase {
	
	/*
	 * Resources
	 */
	
	/* Ad object */
	protected InterstitialAd interstitial = null;
	
	/* Ad action queue */
	protected PendingAction queue = new PendingAction();
	
	/**
	 * Constructor
	 **/
	public AdMobInterstitialAd(Activity activity) {
		// set network identification
		setName("admob");

		// create ads and set references
		interstitial = new InterstitialAd(activity);
		// Field initializers run before the constructor body, so listener is already set here.
		setData(listener);
	}
	
	@Override
	public void load() {		
		// save listener
		// The SDK takes the ad unit id once per InterstitialAd, so a reload keeps the first one.
		if (interstitial.getAdUnitId() == null)
			interstitial.setAdUnitId(getAdId());
		// The listener is attached before loadAd, so the load result reaches it.
		interstitial.setAdListener((AdListener)getData());
		
		// request ad
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void show() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			// If the ad is not loaded yet, the show waits for onAdLoaded. A failed load never runs
			// it.
			queue.setAction(new ActionCallback() {
				
				@Override
				public void run() {
					interstitial.show();
				}
			});
		}
	}

	/**
	 * AdMob event listener
	 **/
	protected Object listener = new AdListener() {
		
		@Override
		public void onAdFailedToLoad(int errorCode) {
			notifyFailed();
		}
		
		@Override
		public void onAdLoaded() {
			notifyLoaded();
			
			// Loaded is set before the queued show, so the listener sees Loaded before the show
			// begins.
			if (queue.hasAction()) {
				queue.getAction().run();
			}
		}
		
		@Override
		public void onAdClosed() {
			notifyClicked();
		}
		
		@Override
		public void onAdOpened() {
			notifyShown();
		}
	};
}
