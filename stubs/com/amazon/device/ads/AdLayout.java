// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): a banner view that answers its own load, no network.
package com.amazon.device.ads;

import android.app.Activity;
import android.view.View;

public class AdLayout extends View implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
        this.adSize = adSize;
    }

    public AdSize getAdSize() { return adSize; }
    public void setListener(AdListener listener) { this.listener = listener; }

    public boolean loadAd(AdTargetingOptions options) {
        AdRegistration.answer(this, () -> listener, () -> {});
        // Always true here; the SDK returns false when no request starts.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
