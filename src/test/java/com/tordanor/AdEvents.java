/*
 * Test helper: one list-backed listener for both banners and interstitials that records each
 * callback as a word. A test can then compare the whole ordered sequence in one assertEquals.
 */
package com.tordanor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Xml;

import com.tordanor.banner.BannerAd;
import com.tordanor.interstitial.InterstitialAdBase;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * What the library tells the app, in order, for the tests; and their two steps: a settings block
 * to parse, and the main looper run so that the SDK stand-ins answer.
 */
public class AdEvents extends ArrayList<String> implements BannerAd.Listener, InterstitialAdBase.Listener {
	public void onLoaded() { add("loaded"); }
	public void onFailed() { add("failed"); }
	/**
	 * onClick is the banner callback and onClicked the interstitial one; both add the same word so
	 * the tests compare alike.
	 */
	public void onClick() { add("clicked"); }
	public void onClicked() { add("clicked"); }
	public void onShown() { add("shown"); }

	/** A parser on the START_TAG of the block, as the library's parse() wants it. */
	public static XmlPullParser xml(String block) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(block));
		// Skips the document start and any leading whitespace to reach the block's first
		// START_TAG.
		parser.nextTag();
		return parser;
	}

	public static void idle() {
		// Runs the tasks queued on the main looper, such as the SDK classes' delayed answers,
		// before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
