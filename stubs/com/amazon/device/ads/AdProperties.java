// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): what a loaded ad is.
package com.amazon.device.ads;

public class AdProperties {
}
