// Stand-in for the InMobi SDK (not the real SDK): a banner view that answers its own request, no network.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class IMBanner extends View {
    private final String appId;
    private final int adSize;
    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int adSize) {
        super(activity);
        this.appId = appId;
        this.adSize = adSize;
    }

    public int getAdSize() { return adSize; }
    public void setIMBannerListener(IMBannerListener listener) { this.listener = listener; }

    /** Succeeds when an app id was given, else fails; answered on the main looper. */
    public void loadBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null)
                return;
            if (appId != null && !appId.isEmpty())
                listener.onBannerRequestSucceeded(this);
            else
                listener.onBannerRequestFailed(this, IMErrorCode.INVALID_REQUEST);
        });
    }
}
