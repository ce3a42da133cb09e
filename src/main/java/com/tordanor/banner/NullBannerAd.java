/*
 * A placeholder banner with no view and no size map; every load calls notifyFailed immediately.
 */
package com.tordanor.banner;

import android.content.Context;

import java.util.Map;

/**
 * null banner
 **/
public class NullBannerAd extends BannerAd {

	public NullBannerAd(Context context) {
		setNetwork("null");
		setView(null);
	}

	@Override
	protected Map<String, Object> getSizeMap() {
		return null;
	}

	@Override
	public void load() {
		notifyFailed();
	}
}
