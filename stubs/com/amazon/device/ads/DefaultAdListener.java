// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): a listener that ignores every event.
package com.amazon.device.ads;

public class DefaultAdListener implements AdListener {
    public void onAdLoaded(Ad ad, AdProperties adProperties) {}
    public void onAdFailedToLoad(Ad ad, AdError error) {}
    public void onAdExpanded(Ad ad) {}
    public void onAdCollapsed(Ad ad) {}
    public void onAdDismissed(Ad ad) {}
}
