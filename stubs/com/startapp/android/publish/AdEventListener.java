// Stand-in for the StartApp SDK (not the real SDK): the answer to a load.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);
    void onFailedToReceiveAd(Ad ad);
}
