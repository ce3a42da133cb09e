/*
 * Two helpers for pull-parsing a settings block: one takes an element's text, the other steps past
 * an element the caller does not read. Both leave the parser on that element's END_TAG, so the
 * caller's loop can move on from there.
 */
package com.tordanor.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads values from the settings XML of the ads.
 */
public final class XmlValueReader {

	/**
	 * The parser must be on the START_TAG of an element. Returns its text, empty when it has none,
	 * and leaves the parser on that element's END_TAG.
	 */
	public static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
		String result = "";
		// An element with no text, such as <test/>, lands straight on END_TAG here, so nothing
		// more is read.
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

	/**
	 * The parser must be on the START_TAG of an element. Skips it with all its children, ending on
	 * its END_TAG.
	 */
	public static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, null);
		// Counts open elements; for <a><b/></a> it goes 2 on b's start, 1 on b's end and 0 on a's
		// end, stopping on a's END_TAG.
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}
}
