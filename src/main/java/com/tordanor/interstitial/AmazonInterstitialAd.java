package com.tordanor.interstitial;

import android.app.Activity;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.tordanor.action.ActionCallback;
import com.tordanor.action.PendingAction;
import com.tordanor.util.InitTracker;

/** Amazon interstitial
 **/
public class AmazonInterstitialAd extends InterstitialAdBase {
	
	/*
	 * Resources
	 */
	
	/* Own */
	protected Activity activity = null;
	
	/* Ad object */
	protected InterstitialAd interstitial = null;
	
	/* Ad action queue */
	protected PendingAction queue = new PendingAction();
	
	/**
	 * Constructor
	 **/
	public AmazonInterstitialAd(Activity activity) {
		// set network identification
		setName("amazon");
		
		// save activity
		this.activity = activity;
		
		// ad event listener
		setData(listener);
	}
	
	@Override
	public void load() {
		// initialize in case it wasn't
		if (!InitTracker.isInitialized(getName())) {
			// This runs once per network name. Test mode and the ad ID at the first load become
			// the logging, testing and app key settings, and later changes are not applied here.
			AdRegistration.enableLogging(isTestMode());
			AdRegistration.enableTesting(isTestMode());
			AdRegistration.setAppKey(getAdId());
			InitTracker.markInitialized(getName());
		}
		
		// create ads
		interstitial = new InterstitialAd(activity);
		
		// save listener
		interstitial.setListener((DefaultAdListener)getData());
		
		// request
		interstitial.loadAd();
	}

	@Override
	public void show() {
		// Clicked counts as ready too, since onAdDismissed leaves that state. Shown is reported
		// when showAd shows the ad, not from an SDK callback; a used ad is not shown again.
		if (getState() == State.Loaded || getState() == State.Clicked) {
			if (interstitial.showAd())
				notifyShown();
		} else {
			queue.setAction(new ActionCallback() {
				
				@Override
				public void run() {
					interstitial.showAd();
					notifyShown();
				}
			});
		}
	}
	
	/**
	 * Event listener
	 **/
	protected Object listener = new DefaultAdListener() {
		
	   @Override
	   public void onAdLoaded(Ad ad, AdProperties adProperties) {
		   notifyLoaded();
		   
		   // The queued show runs after notifyLoaded. In the reverse order, its notifyShown would
		   // be overwritten by Loaded.
		   if (queue.hasAction()) {
			   queue.getAction().run();
		   }
	   }
	   
	   @Override
	   public void onAdFailedToLoad(Ad ad, AdError error) {
		   notifyFailed();
	   }
	   
	   @Override
	   public void onAdDismissed (Ad ad) {
		   notifyClicked();
	   }
	   
	};
}
