// Stand-in for the Mobfox SDK (not the real SDK): the events of an ad.
package com.adsdk.sdk;

public interface AdListener {
    void adLoadSucceeded(Ad ad);
    void noAdFound();
    void adShown(Ad ad, boolean succeeded);
    void adClicked();
    void adClosed(Ad ad, boolean completed);
}
