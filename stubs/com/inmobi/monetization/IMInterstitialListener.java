// Stand-in for the InMobi SDK (not the real SDK): the events of an interstitial.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial ad);
    void onInterstitialFailed(IMInterstitial ad, IMErrorCode error);
    void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params);
    void onShowInterstitialScreen(IMInterstitial ad);
    void onDismissInterstitialScreen(IMInterstitial ad);
    void onLeaveApplication(IMInterstitial ad);
}
