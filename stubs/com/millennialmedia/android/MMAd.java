// Stand-in for the Millennial Media SDK (not the real SDK): an ad placement, the source of every event.
package com.millennialmedia.android;

public interface MMAd {
}
