// Stand-in for the StartApp SDK (not the real SDK): an ad, the source of every event.
package com.startapp.android.publish;

public class Ad {
}
