package com.tordanor.interstitial;

import java.io.IOException;

import com.tordanor.xml.XmlValueReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract interstitial ad
 **/
public abstract class InterstitialAdBase {
	
	/*
	 * Resources
	 */

	/* Debug for all instances */
	private static boolean debugEnabled = false;
	
	/* XML namespace for parsing */
	protected static final String namespace = null;
	
	/** Possible states
	 **/
	public static enum State {
		/**
		 * Each notify helper sets one of these states before calling the listener. Dismissal is
		 * reported as Clicked, which several subclasses accept as ready in show().
		 */
		None,
		Loaded,
		FailedLoad,
		Clicked,
		Show
	}
	
	/** Ad listener
	 **/
	public static interface Listener {
		public void onLoaded();
		public void onFailed();
		public void onClicked();
		public void onShown();
	}

	/* Identification */
	private String name = "none";
	/**
	 * This starts as None and changes only through setState, which the notify helpers call.
	 */
	private State state = State.None;
	private Listener listener = null;
	private Object data = null;
	
	/* Network specific */
	private String adId = ""; /* Should change in parsing */
	private boolean testMode = false;
	
	/* General status */
	private boolean enabled = true;
	
	/*
	 * Management
	 */
	
	/** Set debug logging to console for all instances
	 * @param debug
	 **/
	public static synchronized void setDebugLogging(boolean debug) {
		debugEnabled = debug;
	}

	/** Log a message
	 * @param text
	 **/
	protected void log(String text) {
		// Null messages are dropped. Output goes to stdout only while debug logging is on for all
		// instances.
		if (text != null && debugEnabled) {
			System.out.println(text);
		}
	}

	/** Get interstitial listener
	 * @return interstitial listener
	 **/
	public synchronized Listener getListener() {
		return listener;
	}
	
	/** Set interstitial listener
	 * @param listener
	 **/
	public synchronized void setListener(Listener listener) {
		this.listener = listener;
	}
	
	/** Get interstitial ad unit ID
	 * @return unit ID
	 **/
	public synchronized String getAdId() {
		return adId;
	}
	
	/** Set interstitial ad unit ID
	 * @param id
	 **/
	public synchronized void setAdId(String id) {
		adId = id;
	}
	
	/** Check interstitial active state
	 * @return active state
	 **/
	public synchronized boolean isEnabled() {
		return enabled;
	}
	
	/** Set interstitial active state
	 * @param enabled
	 **/
	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/** Get interstitial ad unit data
	 * @return data
	 **/
	public synchronized Object getData() {
		return data;
	}
	
	/** Set interstitial ad unit data
	 * @param data
	 **/
	public synchronized void setData(Object data) {
		this.data = data;
	}
	
	/** Get interstitial name
	 * @return name
	 **/
	public synchronized String getName() {
		return name;
	}
	
	/** Set interstitial name
	 * @param name
	 **/
	public synchronized void setName(String name) {
		this.name = name;
	}
	
	/** Get interstitial state
	 * @return state
	 **/
	public synchronized State getState() {
		return state;
	}
	
	/** Set interstitial state
	 * @param state
	 **/
	public synchronized void setState(State state) {
		this.state = state;
	}
	
	/** Get interstitial ad test mode
	 * @return test mode
	 **/
	public synchronized boolean isTestMode() {
		return testMode;
	}
	
	/** Set interstitial ad test mode
	 * @param mode
	 **/
	public synchronized void setTestMode(boolean mode) {
		testMode = mode;
	}
	
	/*
	 * Events
	 */
	
	/** Load ad
	 **/
	public abstract void load();
	
	/** Show ad
	 **/
	public abstract void show();
	
	/** onPause
	 **/
	public void onPause() {
		
	}
	
	/** onResume
	 **/
	public void onResume() {
		
	}
	
	/** onDestroy
	 **/
	public void onDestroy() {
		
	}
	
	/** Parse info
	 * @param parser parser
	 **/
	public InterstitialAdBase parse(XmlPullParser parser) throws XmlPullParserException, IOException {
		// The block tag must equal the name, so subclasses set their name in the constructor
		// before parsing. With the default, only a block named "none" matches.
		return parseBlock(parser, name);
	}
	
	/*
	 * Internal
	 */
	
	/** onLoaded helper
	 **/
	protected void notifyLoaded() {
		// save state
		setState(State.Loaded);
		
		// notify listener
		if (getListener() != null) {
			// The state is set before the listener runs, so the listener reads the new state from
			// getState().
			getListener().onLoaded();
		}
		log(getName() + " interstitial listener onAdLoaded");
	}
	
	/** onFailed helper
	 **/
	protected void notifyFailed() {
		// save state
		setState(State.FailedLoad);
				
		// notify listener
		if (getListener() != null) {
			getListener().onFailed();
		}
		log(getName() + " interstitial listener onAdFailed");
	}
	
	/** onClicked helper
	 **/
	protected void notifyClicked() {
		// save state
		setState(State.Clicked);
				
		// notify listener
		if (getListener() != null) {
			getListener().onClicked();
		}
		log(getName() + " interstitial listener onClick");
	}
	
	/** onShown helper
	 **/
	protected void notifyShown() {
		// save state
		setState(State.Show);
				
		// notify listener
		if (getListener() != null) {
			getListener().onShown();
		}
		log(getName() + " interstitial listener onShow");
	}
	
	/*
	 * Parsing
	 */
	/** Parse the block of this interstitial
	 * @param parser
	 * @param blockName
	 * @return the interstitial if parsing went ok
	 **/
	protected final InterstitialAdBase parseBlock(XmlPullParser parser, String blockName) throws XmlPullParserException, IOException {
		// wind
		parser.require(XmlPullParser.START_TAG, namespace, blockName);
		
		// info
		log("parsing " + name + " interstitial");
		
		// process child tags until the end tag of this block
		while (parser.next() != XmlPullParser.END_TAG) {
			// Events other than START_TAG, such as whitespace text between children, are skipped.
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String key = parser.getName();
			// parseField must leave the parser on the child's END_TAG. Otherwise next() would stop
			// at a child's end tag and end the block early.
			parseField(parser, key);
		}

		// info
		log(name + " interstitial parsed");
		
		// This returns the same instance, so a caller can chain after parse().
		return this;
	}
	
	/** Parse one field
	 * @param parser
	 * @param key
	 **/
	protected final void parseField(XmlPullParser parser, String key) throws XmlPullParserException, IOException {
		// identification
		String value;
		if (key.equals("id")) {
			// A null namespace means require() does not check the namespace.
			parser.require(XmlPullParser.START_TAG, namespace, "id");
			value = XmlValueReader.readText(parser);
			setAdId(value);
			parser.require(XmlPullParser.END_TAG, namespace, "id");
			log("ID " + value);
		} else if (key.equals("test")) {
			parser.require(XmlPullParser.START_TAG, namespace, "test");
			value = XmlValueReader.readText(parser);
			// Any value except exactly "false" or "no" turns test mode on, e.g. "yes", "1" or
			// "False". A later "false" does not turn it back off.
			if (value != null && !value.equals("false") && !value.equals("no")) {
				setTestMode(true);
			}
			parser.require(XmlPullParser.END_TAG, namespace, "test");
			log("Test mode " + testMode);
		} else if (key.equals("disable")) {
			parser.require(XmlPullParser.START_TAG, namespace, "disable");
			value = XmlValueReader.readText(parser);
			// The same rule applies here. The flag only moves from enabled to disabled.
			if (value != null && !value.equals("false") && !value.equals("no")) {
				setEnabled(false);
			}
			parser.require(XmlPullParser.END_TAG, namespace, "disable");
			log("Enabled " + isEnabled());
		} else if (parseCustom(parser, key)) {
			log("Custom data read");
		} else {
			// skip unknown tag
			XmlValueReader.skip(parser);
		}
	}
	
	/** Parse custom data (in subclasses)
	 * @param parser
	 * @param key
	 * @return true if some data was actually parsed
	 **/
	protected boolean parseCustom(XmlPullParser parser, String key) throws XmlPullParserException, IOException {
		// The default handles nothing, so every other tag is skipped.
		return false;
	}
}
