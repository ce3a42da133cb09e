// Stand-in for the Google Mobile Ads SDK (not the real SDK): a banner view that answers its own load, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean paused = false;
    private boolean destroyed = false;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }
    /** The ad unit id and the size can each be set once on an AdView, as in the SDK. */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = adUnitId;
    }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        this.adSize = adSize;
    }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public boolean isPaused() { return paused; }
    public boolean isDestroyed() { return destroyed; }

    /** Loaded when an ad unit id and a size were set, else failed; answered on the main looper. */
    public void loadAd(AdRequest request) {
        // A missing unit id or size fails the load here, while the SDK's loadAd throws
        // IllegalStateException instead.
        AdListener.answer(!destroyed && adUnitId != null && !adUnitId.isEmpty() && adSize != null,
                () -> adListener, () -> {});
    }

    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public void destroy() { destroyed = true; }
}
