// Stand-in for the Millennial Media SDK (not the real SDK): the request's targeting; the stand-in targets nothing.
package com.millennialmedia.android;

public class MMRequest {
}
