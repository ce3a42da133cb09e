// Stand-in for the StartApp SDK (not the real SDK): set up with the developer and app ids.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {
    private static String appId = null;
    private static SDKAdPreferences preferences = null;

    public static void init(Activity activity, String developerId, String applicationId, boolean returnAds) {
        init(activity, developerId, applicationId, new SDKAdPreferences(), returnAds);
    }

    public static synchronized void init(Activity activity, String developerId, String applicationId, SDKAdPreferences adPreferences, boolean returnAds) {
        appId = applicationId;
        preferences = adPreferences;
    }

    public static synchronized SDKAdPreferences getPreferences() { return preferences; }

    static synchronized boolean isReady() {
        return appId != null && !appId.isEmpty();
    }
}
