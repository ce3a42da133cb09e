// Stand-in for the InMobi SDK (not the real SDK): a full screen ad that answers its own request, no network.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {
    public enum State { INIT, LOADING, READY, ACTIVE }

    private final String appId;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String appId) {
        this.appId = appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) { this.listener = listener; }
    public State getState() { return state; }

    /** READY when an app id was given, else back to INIT with a failure; answered on the main looper. */
    public void loadInterstitial() {
        state = State.LOADING;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean valid = appId != null && !appId.isEmpty();
            state = valid ? State.READY : State.INIT;
            if (listener == null)
                return;
            if (valid)
                listener.onInterstitialLoaded(this);
            else
                listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
        });
    }

    /** Shows a READY ad; otherwise nothing happens. */
    public void show() {
        if (state != State.READY)
            return;
        // Stays ACTIVE, as no dismissal is ever reported here; the SDK sends
        // onDismissInterstitialScreen when the ad is closed.
        state = State.ACTIVE;
        if (listener != null)
            listener.onShowInterstitialScreen(this);
    }
}
