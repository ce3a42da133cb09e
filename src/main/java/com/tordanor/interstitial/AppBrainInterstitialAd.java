package com.tordanor.interstitial;

import android.content.Context;

import com.appbrain.c_2;
import com.tordanor.util.InitTracker;

/**
 * AppBrain interstitial
 **/
public class AppBrainInterstitialAd extends InterstitialAdBase {

	/*
	 * Resources
	 */

	/* Own */
	protected Context context = null;
	
	/**
	 * Constructor
	 **/
	public AppBrainInterstitialAd(Context context) {
		// network identification
		setName("appbrain");
		
		// save context
		this.context = context;
	}
	
	/**
	 * Loaded is reported as soon as init is done. Nothing is fetched here.
	 */
	@Override
	public void load() {
		// Initalize in case it wasn't
		if (!InitTracker.isInitialized(getName())) {
			c_2.a(context);
			InitTracker.markInitialized(getName());
		}
				
		// Done
		notifyLoaded();
	}

	@Override
	public void show() {
		// show the interstitial
		if (c_2.a().a(context)) {
			// Shown is reported only when the call returns true. Otherwise the state is unchanged.
			notifyShown();
		}
	}
}
