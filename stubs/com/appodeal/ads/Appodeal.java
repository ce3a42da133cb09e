// Stand-in for the Appodeal SDK (not the real SDK): set up, then shows a banner in the activity's
// BannerView with the id given to setBannerViewId. No network.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Appodeal {
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private static final Set<String> disabledNetworks = new HashSet<String>();
    private static int bannerViewId = 0;
    private static String appKey = null;
    private static BannerCallbacks bannerCallbacks = null;

    public static synchronized void setBannerViewId(int id) { bannerViewId = id; }
    public static synchronized void disableNetwork(String network) { disabledNetworks.add(network); }
    public static synchronized Set<String> getDisabledNetworks() { return new HashSet<String>(disabledNetworks); }
    public static synchronized void setBannerCallbacks(BannerCallbacks callbacks) { bannerCallbacks = callbacks; }

    public static synchronized void initialize(Activity activity, String key, int adTypes) {
        appKey = key;
    }

    /**
     * Shows the banner in the activity's BannerView on the main looper: loaded then shown when the
     * SDK has an app key and the view is there, else failed.
     */
    public static boolean show(final Activity activity, int adType) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerCallbacks callbacks;
            boolean ready;
            synchronized (Appodeal.class) {
                callbacks = bannerCallbacks;
                ready = adType == BANNER_VIEW && appKey != null && !appKey.isEmpty()
                        && activity.findViewById(bannerViewId) instanceof BannerView;
            }
            if (callbacks == null)
                return;
            if (ready) {
                // onBannerClicked is never called here, while the SDK calls it when the banner is
                // tapped.
                callbacks.onBannerLoaded();
                callbacks.onBannerShown();
            } else {
                callbacks.onBannerFailedToLoad();
            }
        });
        return true;
    }
}
