/*
 * Wraps an Appnext instance made in the constructor; load only sets the app ID and reports loaded,
 * and show opens a bubble and reports shown without any SDK callback.
 */
package com.tordanor.interstitial;

import android.content.Context;

import com.appnext.appnextsdk.Appnext;

/**
 * appnext interstitial
 **/
public class AppnextInterstitialAd extends InterstitialAdBase {

	/*
	 * Resources
	 */
	
	/* Own */
	protected Appnext appnext = null;
	
	public AppnextInterstitialAd(Context context) {
		// network identification
		setName("appnext");
				
		// Init
		appnext = new Appnext(context);
	}

	@Override
	public void load() {
		appnext.setAppID(getAdId());
		notifyLoaded();
	}

	@Override
	public void show() {
		appnext.showBubble();
		notifyShown();
	}
}
