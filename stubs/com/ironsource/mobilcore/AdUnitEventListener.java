// Stand-in for the MobileCore SDK (not the real SDK): the events of an ad unit.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
    enum EVENT_TYPE { AD_UNIT_READY, AD_UNIT_NOT_READY, AD_UNIT_DISMISSED }

    void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE event);
}
