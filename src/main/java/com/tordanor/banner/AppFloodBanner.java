/*
 * Builds an AppFlood banner view that needs a secret key, read from a secret_key child tag,
 * besides the usual id. load stops until that key is present, runs the SDK setup once per network
 * and then creates the view. attachTo places the view with content-sized layout parameters, and
 * readiness and taps come in through onAdReady and onAdTapped.
 */
package com.tordanor.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appflood.AFBannerView;
import com.appflood.AppFlood;
import com.tordanor.util.InitTracker;
import com.tordanor.xml.XmlValueReader;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppFloodBanner extends BannerAd {

	protected String secretKey = null;
	protected Activity activity = null;
	
	public AppFloodBanner(Activity activity) {
		setNetwork("appflood");
		this.activity = activity;
	}

	@Override
	protected Map<String, Object> getSizeMap() {
		return null;
	}

	@Override
	public void load() {
		// The key comes only from readCustom, so the secret_key tag must be parsed before load.
		if (secretKey == null) {
			log("Secret Key not defined and needed");
			return;
		}

		if (!InitTracker.isInitialized(getNetwork())) {
		    AppFlood.a(activity, getAdUnitId(), secretKey, 5);
		    InitTracker.markInitialized(getNetwork());
		}
		
        // Each load replaces the stored view, so attachTo has to be called again to show the new
        // one.
        setView(new AFBannerView(activity));        
		log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
	}
	
	@Override
	protected boolean readCustom(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
		boolean result = false;
		// Returning true tells readTag that this element was consumed, so it is not skipped.
		if (tag.equals("secret_key")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "secret_key");
			result = true;
		    secretKey = XmlValueReader.readText(parser);
		    parser.require(XmlPullParser.END_TAG, xmlNamespace, "secret_key");
		    log("Secret Key read");
		}
		return result;
	}

	@Override
	public void onDestroy() {
		if (getView() != null)
		    AppFlood.b();
	}
	
	@Override
	public boolean attachTo(ViewGroup viewContainer) {
		boolean result = true;
		try {
			// A null view throws here; the exception is printed, and the outcome of addView then
			// decides the result.
			if (getView().getParent() != null)
				((ViewGroup)getView().getParent()).removeView(getView());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// keep the banner at its content size
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		                			                                         RelativeLayout.LayoutParams.WRAP_CONTENT);
			viewContainer.addView(getView(), lp);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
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
