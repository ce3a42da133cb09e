// Stand-in for the Amazon Mobile Ads SDK (not the real SDK): why a load failed.
package com.amazon.device.ads;

/**
 * Empty here; the SDK's AdError gives a code and a message.
 */
public class AdError {
}
