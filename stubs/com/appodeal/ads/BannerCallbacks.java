// Stand-in for the Appodeal SDK (not the real SDK): the events of the banner.
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerLoaded();
    void onBannerFailedToLoad();
    void onBannerShown();
    void onBannerClicked();
}
