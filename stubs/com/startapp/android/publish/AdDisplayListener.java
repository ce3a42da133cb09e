// Stand-in for the StartApp SDK (not the real SDK): the events of a shown ad.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adDisplayed(Ad ad);
    void adClicked(Ad ad);
    void adHidden(Ad ad);
}
