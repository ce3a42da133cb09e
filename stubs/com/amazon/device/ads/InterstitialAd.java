// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): a full screen ad that answers its own load, no network.
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Activity activity) {}

    public void setListener(AdListener listener) { this.listener = listener; }

    public boolean loadAd() {
        AdRegistration.answer(this, () -> listener, () -> loaded = true);
        return true;
    }

    /** Shows a loaded ad once; false when none is loaded. */
    public boolean showAd() {
        // Never reports onAdDismissed, which the SDK sends on closing the ad.
        boolean shown = loaded;
        loaded = false;
        return shown;
    }
}
