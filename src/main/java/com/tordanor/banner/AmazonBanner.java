/*
 * Shows an Amazon AdLayout inside a container the caller supplies. load registers the app key once
 * per network, then rebuilds the layout for the current size, adds it through the base attachTo
 * and requests an ad. The attachTo override only swaps the target container, and it reloads when a
 * load already happened so the layout moves there. Loads and failures arrive through the SDK
 * listener; clicks arrive only through onAdTapped.
 */
package com.tordanor.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.tordanor.util.InitTracker;

import java.util.HashMap;
import java.util.Map;

public class AmazonBanner extends BannerAd {
	
	protected Activity activity = null;
	protected ViewGroup container = null;
	/**
	 * Set by load and not cleared in this class; once true, a container change makes attachTo
	 * reload.
	 */
	protected boolean loadRequested = false;
	
    protected Object listener = new AdListener() {
		@Override
		public void onAdDismissed(Ad ad) {
		}

		@Override
		public void onAdExpanded(Ad ad) {
		}
		
		@Override
		public void onAdFailedToLoad(Ad ad, AdError error) {
			notifyFailed();
		}

		@Override
		public void onAdLoaded(Ad ad, AdProperties props) {
		    notifyLoaded();
		}

		@Override
		public void onAdCollapsed(Ad ad) {
		}    	
    	
    };	

    public AmazonBanner(Activity activity, ViewGroup container) {
		setNetwork("amazon");

		this.activity = activity;
		this.container = container;
		setExtra(listener);
		
		selectSize("banner");
	}
	
	@Override
	protected Map<String, Object> getSizeMap() {
		Map<String, Object> sizeMap = new HashMap<String, Object>();
		sizeMap.put("banner", AdSize.SIZE_320x50);
		sizeMap.put("320x50", AdSize.SIZE_320x50);
		sizeMap.put("300x50", AdSize.SIZE_300x50);
		sizeMap.put("300x250", AdSize.SIZE_300x250);
		sizeMap.put("600x90", AdSize.SIZE_600x90);
		sizeMap.put("728x90", AdSize.SIZE_728x90);
		sizeMap.put("1024x50", AdSize.SIZE_1024x50);
		sizeMap.put("auto", AdSize.SIZE_AUTO);		
		return sizeMap;
	}	

	@Override
	public void load() {
		// A missing or empty id leaves any earlier layout in place and requests nothing.
		if (getAdUnitId() == null || getAdUnitId().isEmpty() || listener == null)
			return;
		
		// Register the app key only once per network
		if (!InitTracker.isInitialized(getNetwork())) {
			// Test mode is read only during this first registration, so changing it after the
			// first load does not reach the SDK.
			AdRegistration.enableLogging(getTestMode());
			AdRegistration.enableTesting(getTestMode());
			// The ad unit id doubles as the Amazon app key.
			AdRegistration.setAppKey(getAdUnitId());
			InitTracker.markInitialized(getNetwork());
		}
		
		// Each load builds a new layout, so selectSize must run before load(). The previous one is
		// destroyed and taken out of its container.
		onDestroy();
		// Detaching the old layout keeps it from staying in the container next to the new one.
		if (getView() != null && getView().getParent() != null)
			((ViewGroup)getView().getParent()).removeView(getView());
		setView(new AdLayout(activity, (AdSize) getCustomData()));
		
		((AdLayout)getView()).setListener((AdListener)getExtra());
			
		// The base attachTo is called directly because the override below only records a container
		// and never adds the view itself. If no container is set, the base call catches the
		// failure and its false result is ignored.
		super.attachTo(container);
		
		AdTargetingOptions adOptions = new AdTargetingOptions();
		
		((AdLayout)getView()).loadAd(adOptions);
		loadRequested = true;
		log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
	}

	@Override
	public boolean attachTo(ViewGroup viewContainer) {
		// Passing the current container again changes nothing.
		if (viewContainer != container) {
			container = viewContainer;
			if (loadRequested) {
    			// a load was already requested, so load again into the new container
    			log(getNetwork() + " banner cannot be added to a viewgroup out of loadAd(). Loading again with the new container.");
    			load();
			}
			log("Viewgroup container defined status is: " + (container != null));
		}
		// True whenever a container is stored, even if no layout has been added to it yet.
		return container != null;
	}

	@Override
	public void onAdTapped() {
		notifyClicked();
	}

	@Override
	public void onDestroy() {
		if (getView() != null)
			((AdLayout)getView()).destroy();
	}
}
