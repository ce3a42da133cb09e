/*
 * Drives one MMInterstitial through a fetch-then-display flow: load only attaches the ad unit ID,
 * a new request and the listener, show starts the fetch, and requestCompleted reports loaded and
 * then displays the ad straight away. Failures, single taps and overlay launches map to
 * notifyFailed, notifyClicked and notifyShown. load must run before show so the listener is
 * attached when the fetch completes.
 */
package com.tordanor.interstitial;

import android.content.Context;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public class MillennialInterstitialAd extends InterstitialAdBase {

	/* Ad object */
	final MMInterstitial interstitial;
	
	/**
	 * Constructor
	 **/
	public MillennialInterstitialAd(Context context) {
		// set network identification
		setName("millennialmedia");
		
		// create and set extra data
		interstitial = new MMInterstitial(context);
		setData(listener);
	}
	
	@Override
	public void load() {
		// create request
		interstitial.setApid(getAdId());
		MMRequest request = new MMRequest();
		interstitial.setMMRequest(request);
		
		// save listener
		interstitial.setListener((RequestListener.RequestListenerImpl)getData());
	}
	
	@Override
	public void show() {
		interstitial.fetch();
	}
	
	/**
     * Millennial Media event listener
     **/
	protected Object listener = new RequestListener.RequestListenerImpl() {
		
		@Override
	    public void requestFailed(MMAd ad, MMException exception) {
	        notifyFailed();
	    }
		
	    @Override
	    public void requestCompleted(MMAd ad) {
	    	notifyLoaded();
	    	// Display happens here rather than in show, because there is an ad to display only
	    	// once the fetch has completed.
	    	interstitial.display();
	    }
	    
	    @Override
	    public void onSingleTap(MMAd mmAd) {
	        notifyClicked();
	    }
	    
	    @Override
	    public void MMAdOverlayLaunched (MMAd mmAd) {
	    	notifyShown();
	    }
	};
}
