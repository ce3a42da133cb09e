// Stand-in for the MobileCore SDK (not the real SDK): set up with the developer hash; tells the ad unit's listener on
// the main looper whether the unit is ready: ready when the hash is non-empty. No network.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class MobileCore {
    public enum LOG_TYPE { DEBUG, PRODUCTION }
    public enum AD_UNITS { INTERSTITIAL }

    private static String devHash = null;
    private static AD_UNITS adUnit = null;
    private static AdUnitEventListener listener = null;

    public static synchronized void init(Activity activity, String hash, LOG_TYPE logType, AD_UNITS unit) {
        devHash = hash;
        adUnit = unit;
        refreshOffers();
    }

    public static synchronized void setAdUnitEventListener(AdUnitEventListener eventListener) {
        listener = eventListener;
    }

    /** Asks again whether the ad unit is ready. */
    public static void refreshOffers() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdUnitEventListener target;
            boolean ready;
            synchronized (MobileCore.class) {
                target = listener;
                ready = devHash != null && !devHash.isEmpty();
            }
            if (target != null && adUnit != null)
                target.onAdUnitEvent(adUnit, ready ? AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY
                        : AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY);
        });
    }

    /** Shows the interstitial; the stand-in has nothing to show, and its events come from the app. */
    public static void showInterstitial(Activity activity, Object callback) {}
}
