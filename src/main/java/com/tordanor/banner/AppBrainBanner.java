/*
 * Builds a new AppBrain banner view on each load; the constructor makes a one-time setup call
 * guarded by InitTracker. Readiness and taps reach the base notify methods through onAdReady and
 * onAdTapped.
 */
package com.tordanor.banner;

import android.content.Context;

import com.appbrain.c_2;
import com.appbrain.d_2;
import com.tordanor.util.InitTracker;

import java.util.Map;

public class AppBrainBanner extends BannerAd {

	protected Context context = null;
	
	public AppBrainBanner(Context context) {
		setNetwork("appbrain");
		this.context = context;
		if (!InitTracker.isInitialized(getNetwork())) {
		    c_2.a(this.context);
		    InitTracker.markInitialized(getNetwork());
		}
	}

	@Override
	protected Map<String, Object> getSizeMap() {
		// With no size map, size tags leave customData null.
		return null;
	}

	@Override
	public void load() {
        setView(new d_2(context));
        ((d_2)getView()).b();
		log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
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
