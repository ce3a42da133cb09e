// Stand-in for the Mobfox SDK (not the real SDK): a banner view that requests its ad when it is made and answers
// on the main looper, from the publisher id and not from the request URL: no network.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;

public class AdView extends View {
    private final String publisherId;
    private AdListener listener;
    private boolean paused = false;

    public AdView(Context context, String requestUrl, String publisherId, boolean includeLocation, boolean animation) {
        super(context);
        this.publisherId = publisherId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null)
                return;
            if (publisherId != null && !publisherId.isEmpty())
                listener.adLoadSucceeded(new Ad());
            else
                listener.noAdFound();
        });
    }

    public String getPublisherId() { return publisherId; }
    public AdListener getAdListener() { return listener; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isPaused() { return paused; }
    public void pause() { paused = true; }
    public void resume() { paused = false; }
}
