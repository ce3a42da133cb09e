// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): what an event comes from.
package com.amazon.device.ads;

public interface Ad {
}
