/*
 * Loads an InMobi banner. The first load initializes the SDK with the ad unit id. Every load then
 * builds a new IMBanner from the activity, the id and the integer chosen by size name, wires the
 * stored listener and requests a banner. The listener turns request success, failure and leaving
 * the app into the base notify calls.
 */
package com.tordanor.banner;

import android.app.Activity;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.tordanor.util.InitTracker;

import java.util.HashMap;
import java.util.Map;

public class InMobiBanner extends BannerAd {

    protected Object listener = new IMBannerListener() {
        @Override
        public void onShowBannerScreen(IMBanner banner) {}
        @Override
        public void onLeaveApplication(IMBanner banner) {
            notifyClicked();
        }
        @Override
        public void onDismissBannerScreen(IMBanner banner) {}
        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            notifyLoaded();
        }
        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode error) {
            notifyFailed();
            log("Error code: " + error);
        }
        @Override
        public void onBannerInteraction(IMBanner banner, Map<String, String> params) {}
    };
    
    protected Activity activity;
    
    public InMobiBanner(Activity activity) {
        setNetwork("inmobi");

        this.activity = activity;

        setExtra(listener);

        // Makes customData an Integer, which load unboxes; unknown size names given later fall
        // back to this entry.
        selectSize("banner");
    }

    @Override
    protected Map<String, Object> getSizeMap() {
        Map<String, Object> sizeMap = new HashMap<String, Object>();
        // These integers are passed unchanged as the third IMBanner constructor argument.
        sizeMap.put("banner", 15);
        sizeMap.put("320x50", 15);
        sizeMap.put("300x250", 10);
        sizeMap.put("468x60", 12);
        sizeMap.put("728x90", 11);
        return sizeMap;
    }

    @Override
    public void load() {
        if (!InitTracker.isInitialized(getNetwork())) {
            InMobi.initialize(activity, getAdUnitId());
            InitTracker.markInitialized(getNetwork());
        }

        // Test mode only raises the log level; nothing here lowers it again.
        if (getTestMode())
            InMobi.setLogLevel(InMobi.LOG_LEVEL.DEBUG);

        // Replacing the view leaves any earlier attached banner where it was, so attachTo must run
        // after load to show this one.
        setView(new IMBanner(activity, getAdUnitId(), ((Integer) getCustomData()).intValue()));

        IMBanner view = (IMBanner) getView();
        view.setIMBannerListener((IMBannerListener) getExtra());
        view.loadBanner();

        log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
    }
}
