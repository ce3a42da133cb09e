// Stand-in for the Mobfox SDK (not the real SDK): an ad that was received.
package com.adsdk.sdk;

public class Ad {
}
