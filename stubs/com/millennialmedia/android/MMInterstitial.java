// Stand-in for the Millennial Media SDK (not the real SDK): a full screen ad, fetched then displayed, no network.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial implements MMAd {
    private String apid;
    private MMRequest request;
    private RequestListener listener;
    private boolean fetched = false;

    public MMInterstitial(Context context) {}

    public void setApid(String apid) { this.apid = apid; }
    public void setMMRequest(MMRequest request) { this.request = request; }
    public void setListener(RequestListener listener) { this.listener = listener; }

    public void fetch() {
        MMSDK.answer(this, apid, () -> listener, () -> fetched = true);
    }

    /** Displays a fetched ad once: the overlay is launched; false when none was fetched. */
    public boolean display() {
        if (!fetched)
            return false;
        fetched = false;
        if (listener != null)
            listener.MMAdOverlayLaunched(this);
        return true;
    }
}
