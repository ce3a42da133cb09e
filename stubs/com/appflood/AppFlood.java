// Stand-in for the AppFlood SDK (not the real SDK), under the short names the project calls:
// a(activity, appKey, secretKey, adType) sets it up, a(activity) shows an interstitial, b() releases it.
package com.appflood;

import android.app.Activity;

public final class AppFlood {
    private static String appKey = null;
    private static String secretKey = null;

    public static synchronized void a(Activity activity, String key, String secret, int adType) {
        appKey = key;
        secretKey = secret;
    }

    /** Shows an interstitial; the stand-in has nothing to show, and AppFlood reports no event. */
    public static void a(Activity activity) {}

    public static synchronized void b() {
        appKey = null;
        secretKey = null;
    }

    public static synchronized boolean isInitialized() {
        return appKey != null && !appKey.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }
}
