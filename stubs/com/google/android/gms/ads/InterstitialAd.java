// Stand-in for the Google Mobile Ads SDK (not the real SDK): a full screen ad that answers its own load, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {}

    public String getAdUnitId() { return adUnitId; }
    /** The ad unit id can be set once on an InterstitialAd, as in the SDK. */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        this.adUnitId = adUnitId;
    }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public boolean isLoaded() { return loaded; }

    /** Loaded when an ad unit id was set, else failed; answered on the main looper. */
    public void loadAd(AdRequest request) {
        // Without a unit id this fails the load, where the SDK's loadAd throws
        // IllegalStateException.
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        AdListener.answer(valid, () -> adListener, () -> loaded = valid);
    }

    /** Opens a loaded ad once; without one nothing happens. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        if (adListener != null)
            adListener.onAdOpened();
    }
}
