// Stand-in for the Appnext SDK (not the real SDK): the app id, and the bubble that shows its ads.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
    private String appId = null;
    private boolean shown = false;

    public Appnext(Context context) {}

    public void setAppID(String appId) { this.appId = appId; }
    public String getAppID() { return appId; }

    /** Shows the bubble when an app id was set. */
    public void showBubble() {
        shown = appId != null && !appId.isEmpty();
    }

    public boolean isShown() { return shown; }
}
