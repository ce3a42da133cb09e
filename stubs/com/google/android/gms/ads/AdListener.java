// Stand-in for the Google Mobile Ads SDK (not the real SDK): the events of a banner or interstitial.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLoaded() {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
    public void onAdOpened() {}

    /** Answers a load on the main looper: loaded when valid, else failed. */
    static void answer(final boolean valid, final Supplier<AdListener> listener, final Runnable onAnswer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            onAnswer.run();
            if (listener.get() == null)
                return;
            if (valid)
                listener.get().onAdLoaded();
            else
                listener.get().onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }
}
