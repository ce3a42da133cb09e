package com.tordanor.banner;

import android.content.Context;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.util.HashMap;
import java.util.Map;

/**
 * mobfox banners
 **/
public class MobfoxBannerAd extends BannerAd {

	/*
	 * Resources
	 */
	
	/* Identification */
	protected Context context = null;
	
	/**
	 * Constructor
	 **/
	public MobfoxBannerAd(Context context) {
		// set network name
		setNetwork("mobfox");
		
		// save context
		this.context = context;
		
		// create and set extra data
		setExtra(listener);
		
		// set preferred type
		selectSize("banner");
	}
	
	/**
	 * Only one size is offered. Its key "banner" is the one the constructor selects.
	 */
	@Override
	protected Map<String, Object> getSizeMap() {
		Map<String, Object> sizes = new HashMap<String, Object>();
		sizes.put("banner", new Object());
		return sizes;
	}
	
	/**
	 * getExtra() holds listener, which the constructor stores, so the cast to AdListener holds.
	 * Every call makes a new AdView.
	 */
	@Override
	public void load() {
		// create view
	    setView(new AdView(context, "http://my.mobfox.com/request.php", getAdUnitId(), true, true));
	    
	    // set listener
	    ((AdView)getView()).setAdListener((AdListener)getExtra());
	    	    
	    // request
	    log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
	}
	
	/**
	 * getView() stays null until load() has run, hence the check here and in onResume.
	 */
	@Override
	public void onPause() {
		if (getView() != null) {
			((AdView)getView()).pause();
		}
	}

	@Override
	public void onResume() {
		if (getView() != null) {
			((AdView)getView()).resume();
		}
	}

	/**
	 * mobfox banner listener
	 **/
	protected Object listener = new AdListener() {

		// Showing and closing leave the state unchanged. Only load, failure and click are
		// reported.
		@Override
		public void adShown(Ad ad, boolean succeeded) { }

		@Override
		public void adLoadSucceeded(Ad ad) {
			notifyLoaded();
		}

		@Override
		public void noAdFound() {
			notifyFailed();
		}

		@Override
		public void adClosed(Ad ad, boolean completed) { }

		@Override
		public void adClicked() {
			notifyClicked();
		}
		
	};
}
