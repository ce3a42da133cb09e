// Stand-in for the StartApp SDK (not the real SDK): a full screen ad that answers its own load, no network.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd extends Ad {
    private boolean loaded = false;

    public StartAppAd(Context context) {}

    /** Received when the SDK was set up with an app id, else failed; answered on the main looper. */
    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = StartAppSDK.isReady();
            if (loaded)
                listener.onReceiveAd(this);
            else
                listener.onFailedToReceiveAd(this);
        });
    }

    /** Displays a loaded ad once; false when none is loaded. */
    public boolean showAd(AdDisplayListener listener) {
        if (!loaded)
            return false;
        loaded = false;
        // adHidden and adClicked never follow here, unlike in the SDK.
        listener.adDisplayed(this);
        return true;
    }

    // The stand-in shows nothing that would pause or resume with the activity.
    public void onPause() {}
    public void onResume() {}
}
