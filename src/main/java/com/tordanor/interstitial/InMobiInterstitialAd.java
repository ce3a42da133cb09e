package com.tordanor.interstitial;

import android.app.Activity;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.tordanor.action.ActionCallback;
import com.tordanor.action.PendingAction;
import com.tordanor.util.InitTracker;

import java.util.Map;

/** InMobi interstitial
 **/
public class InMobiInterstitialAd extends InterstitialAdBase {

	
	/*
	 * Resources
	 */
	
	/* Network specific */
	protected Activity activity = null;
	
	/* Action queue */
	protected PendingAction queue = new PendingAction();
	
	/* Ad object */
	protected IMInterstitial interstitial = null;
	
	
	/**
	 * Constructor
	 **/
	public InMobiInterstitialAd(Activity activity) {
		// network identification
		setName("inmobi");
		
		// save context
		this.activity = activity;
		
		// set listener data
		setData(listener);
	}
	
	@Override
	public void load() {
		// initalize in case it wasn't
		if (!InitTracker.isInitialized(getName())) {
			// Initialization happens once per network name, with the ad ID of the first load.
			InMobi.initialize(activity, getAdId());
			InitTracker.markInitialized(getName());
		}
				
		// show debug
		if (isTestMode()) {
	        // Nothing here resets the log level when test mode is off.
	        InMobi.setLogLevel(InMobi.LOG_LEVEL.DEBUG);
		}
        
        // create interstitial with the Activity context as the parameter
		interstitial = new IMInterstitial(activity, getAdId());
        
		// set listener
		interstitial.setIMInterstitialListener((IMInterstitialListener)getData());
		
		// load interstitial
		interstitial.loadInterstitial();
	}

	/**
	 * show() needs a prior load(), which creates the interstitial.
	 */
	@Override
	public void show() {
		// show now if ready, else once loaded
		if (interstitial.getState() == IMInterstitial.State.READY) {
			interstitial.show();
		} else {
			// If the ad is not ready, the show waits for onInterstitialLoaded. A failed load never
			// runs it.
			queue.setAction(new ActionCallback() {
				
				@Override
				public void run() {
					interstitial.show();
				}
			});
		}
	}

	/**
	 * InMobi listener
	 **/
	protected Object listener = new IMInterstitialListener() {

		@Override
		public void onShowInterstitialScreen(IMInterstitial ad) {
			notifyShown();
		}
		
		// Interactions and leaving the app do not change state.
		@Override
	    public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> arguments) {
	        // special instruction has been sent from InMobi
	    }

	    @Override
	    public void onLeaveApplication(IMInterstitial ad) {
	    }
	    
	    @Override
	    public void onInterstitialFailed(IMInterstitial ad, IMErrorCode error) {
	    	notifyFailed();
	    }

	    @Override
	    public void onInterstitialLoaded(IMInterstitial ad) {
	    	notifyLoaded();
	    	
	    	// This runs after notifyLoaded, so the listener sees Loaded before the show starts.
	    	if (queue.hasAction()) {
				queue.getAction().run();
			}
	    }

	    @Override
	    public void onDismissInterstitialScreen(IMInterstitial ad) {
	    	notifyClicked();
	    }
	};
	
}
