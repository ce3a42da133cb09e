// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): the app's registration, which every load needs.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRegistration {
    private static String appKey = null;

    /**
     * Both ignore their argument, unlike the SDK, which turns on its logging and its test ads.
     */
    public static void enableLogging(boolean enable) {}
    public static void enableTesting(boolean enable) {}

    public static synchronized void setAppKey(String key) {
        appKey = key;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    /** Answers a load on the main looper: loaded when an app key was registered, else failed. */
    static void answer(final Ad ad, final Supplier<AdListener> listener, final Runnable onLoaded) {
        final String key = getAppKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean valid = key != null && !key.isEmpty();
            if (valid)
                onLoaded.run();
            if (listener.get() == null)
                return;
            if (valid)
                listener.get().onAdLoaded(ad, new AdProperties());
            else
                listener.get().onAdFailedToLoad(ad, new AdError());
        });
    }
}
