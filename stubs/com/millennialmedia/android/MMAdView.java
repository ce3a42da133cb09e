// Stand-in for the Millennial Media SDK (not the real SDK): a banner view that answers its own request, no network.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

/**
 * Banner view whose getAd answers from the apid alone: completed when it is set, else failed,
 * where the real SDK requests the ad from its server.
 */
public class MMAdView extends View implements MMAd {
    private String apid;
    private MMRequest request;
    private RequestListener listener;
    private int adWidth;
    private int adHeight;

    public MMAdView(Context context) {
        super(context);
    }

    public String getApid() { return apid; }
    public void setApid(String apid) { this.apid = apid; }
    public MMRequest getMMRequest() { return request; }
    public void setMMRequest(MMRequest request) { this.request = request; }
    public RequestListener getListener() { return listener; }
    public void setListener(RequestListener listener) { this.listener = listener; }
    public int getAdWidth() { return adWidth; }
    public void setWidth(int width) { adWidth = width; }
    public int getAdHeight() { return adHeight; }
    public void setHeight(int height) { adHeight = height; }

    public void getAd() {
        MMSDK.answer(this, apid, () -> listener, () -> {});
    }
}
