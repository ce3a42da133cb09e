// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): targeting of a request; the stand-in targets nothing.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
