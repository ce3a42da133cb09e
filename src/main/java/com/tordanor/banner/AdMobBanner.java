/*
 * Wraps an AdMob AdView as a BannerAd. The constructor creates the view, stores the SDK listener
 * as the extra and picks the default size. load later copies the ad unit id and size into the view
 * and sends a request. SDK callbacks go to the base class's notify methods, which update the state
 * and the outside listener. The pause, resume and destroy hooks forward to the same view.
 */
package com.tordanor.banner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class AdMobBanner extends BannerAd {

    /**
     * Field initializers run before the constructor body, so setExtra(listener) below receives
     * this object rather than null. Leaving the application is what counts as a click here.
     */
    protected Object listener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            notifyFailed();
        }

        @Override
        public void onAdLoaded() {
            notifyLoaded();
        }

        @Override
        public void onAdLeftApplication() {
            notifyClicked();
        }
    };

    public AdMobBanner(Context context) {
        setNetwork("admob");

        setView(new AdView(context));
        setExtra(listener);

        // Sets customData to AdSize.BANNER, which load casts back to AdSize; a size tag read later
        // replaces it.
        selectSize("banner");
    }

    @Override
    protected Map<String, Object> getSizeMap() {
        Map<String, Object> sizeMap = new HashMap<String, Object>();
        sizeMap.put("banner", AdSize.BANNER);
        sizeMap.put("medium_rectangle", AdSize.MEDIUM_RECTANGLE);
        sizeMap.put("full_banner", AdSize.FULL_BANNER);
        sizeMap.put("leaderboard", AdSize.LEADERBOARD);
        sizeMap.put("smart_banner", AdSize.SMART_BANNER);
        sizeMap.put("auto_height", AdSize.AUTO_HEIGHT);
        sizeMap.put("full_width", AdSize.FULL_WIDTH);
        sizeMap.put("wide_skyscraper", AdSize.WIDE_SKYSCRAPER);
        return sizeMap;
    }

    @Override
    public void load() {
        AdView adView = (AdView)getView();
        // Without a view and a non-empty ad unit id nothing is requested, so no callback fires
        // either.
        if (adView != null && getAdUnitId() != null && !getAdUnitId().isEmpty()) {
            // The SDK takes the ad unit id and size once per AdView, so a reload keeps the first ones.
            if (adView.getAdUnitId() == null) {
                adView.setAdUnitId(getAdUnitId());
                adView.setAdSize((AdSize)getCustomData());
            }

            if (getExtra() != null)
                adView.setAdListener((AdListener)getExtra());

            // A new request is built on every load, and the emulator is registered as a test
            // device whatever the test-mode flag says.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            adView.loadAd(adRequest);
            log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
        }
    }

    @Override
    public void onPause() {
        AdView adView = (AdView)getView();
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onResume() {
        AdView adView = (AdView)getView();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        AdView adView = (AdView)getView();
        if (adView != null)
            adView.destroy();
    }
}
