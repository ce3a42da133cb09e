/*
 * Base class for every network banner. It holds settings read from an XML element named after the
 * network, maps size names to network-specific objects, and turns SDK callbacks into a State and
 * one call per kind on an outside Listener. A subclass supplies getSizeMap and load, usually
 * stores its SDK listener as the extra, and calls the notify methods from its callbacks. parse
 * hands each child element to readTag, which handles the shared tags and passes the rest to
 * readCustom or skips them.
 */
package com.tordanor.banner;

import android.view.View;
import android.view.ViewGroup;

import com.tordanor.xml.XmlValueReader;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class BannerAd 
{
	/**
	 * Each notify method moves the state to its own value the first time it fires.
	 */
	public enum State {None, Loaded, FailedLoad, Clicked}; 
	
	public interface Listener
	{
		public void onClick();
		public void onLoaded();
		public void onFailed();
	}

	private static boolean debugLogging = false;
	
	/**
	 * A null namespace makes every parser.require below match element names in any namespace.
	 */
	protected static final String xmlNamespace = null;
	
	protected final String adType = "banner";
	private String network = "none";
	private State state = State.None;	
	private View view = null;
	private Object extra = null;
	/**
	 * An empty string means unset; several subclasses treat empty like null and skip loading.
	 */
	private String adUnitId = "";
	private Object customData = null;
	private boolean testMode = false;
	private boolean cpm = false;
	private boolean enabled = true;
	/**
	 * -1 means no probability tag was read; otherwise it holds the percentage from
	 * parseProbability.
	 */
	private int probability = -1;
	private Listener listener = null;
	
	protected boolean loaded = false;
	protected boolean failed = false;
	protected boolean clicked = false;
	
	public static synchronized void setDebugLogging(boolean enabled) {
		debugLogging = enabled;
	}
	
	protected void log(String msg) {
		if (msg != null && debugLogging)
			System.out.println(msg);
	}
	
	public synchronized String getNetwork() {
		return network;
	}

	public synchronized void setNetwork(String network) {
		this.network = network;
	}

	public synchronized String getAdUnitId() {
		return adUnitId;
	}

	public synchronized void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public synchronized void setState(State state) {
		this.state = state;
	}

	public synchronized View getView() {
		return view;
	}

	public synchronized void setView(View view) {
		this.view = view;
	}
	
	public synchronized Listener getListener() {
		return listener;
	}

	public synchronized void setListener2(Listener listener) {
		this.listener = listener;
	}

	public synchronized Object getExtra() {
		return extra;
	}

	public synchronized void setExtra(Object extra) {
		this.extra = extra;
	}

	public synchronized boolean getTestMode() {
		return testMode;
	}

	public synchronized void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
	
	public synchronized boolean getCpm() {
	    return cpm;
	}
	
	public synchronized void setCpm(boolean cpm) {
	    this.cpm = cpm;
	}

	public synchronized boolean getEnabled() {
		return enabled;
	}

	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized Object getCustomData() {
		return customData;
	}

	// use this method to set an implementation dependent size
	public synchronized void setCustomData(Object customData) {
		this.customData = customData;
	}	

	public synchronized int getProbability() {
		return probability;
	}

	public synchronized void setProbability(int probability) {
		this.probability = probability;
	}
	
	/**
	 * Maps size names from the size tag to the object the subclass expects in customData;
	 * returning null turns size selection off.
	 */
	protected abstract Map<String, Object> getSizeMap();
	
	/**
	 * Only the first load notification changes the state and reaches the listener; later ones are
	 * dropped while loaded stays true. notifyFailed and notifyClicked follow the same rule with
	 * their own flags.
	 */
	protected void notifyLoaded() {
		if (!loaded) {
	       setState(State.Loaded);
	       if (getListener() != null)
	           getListener().onLoaded();
		   loaded = true;
		   log(getNetwork() + " listener onAdLoaded");
		}
	}
	
	protected void notifyFailed() {
		if (!failed) {
	       setState(State.FailedLoad);
	       if (getListener() != null)
	          getListener().onFailed();
	       failed = true;
	       log(getNetwork() + " listener onAdFailed");
		}
	}
	
	protected void notifyClicked() {
		if (!clicked) {
			setState(State.Clicked);
			if (getListener() != null)
			  getListener().onClick();
			clicked = true;
			log(getNetwork() + " listener onClick");
		}
	}
	
	/**
	 * Unknown names fall back to the "banner" entry, so "huge" on AdMob gives AdSize.BANNER. A
	 * null name or a null map leaves customData as it was.
	 */
	public synchronized void selectSize(String size) {
		Map<String, Object> sizeMap = getSizeMap();
		if (sizeMap != null && size != null) {
			if (sizeMap.containsKey(size))
				setCustomData(sizeMap.get(size));
			else
				if (sizeMap.containsKey("banner"))
					setCustomData(sizeMap.get("banner"));
		}
	}
	
	public abstract void load();
	
	public void onPause() {}
	public void onResume() {}
	public void onDestroy() {}
	public void onAdTapped() {}
	public void onAdReady() {}
	
	/**
	 * Detaches the view from any current parent first, because Android rejects a child that
	 * already has a parent, then adds it with default layout parameters. Exceptions are printed,
	 * not thrown; only a failure while adding makes the result false.
	 */
	public boolean attachTo(ViewGroup viewContainer) {
		boolean result = true;
		try {
			if (getView().getParent() != null)
				((ViewGroup)getView().getParent()).removeView(getView());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			viewContainer.addView(getView());
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	protected boolean readCustom(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
		return false;
	}
	
	/**
	 * Each branch consumes the child from its start tag to its end tag, so the loop in parseBanner
	 * resumes at the next sibling. Boolean tags switch only one way: any text except "false" or
	 * "no" turns test or cpm on or the banner off, and those two words leave the current value.
	 */
	protected final void readTag(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
		if (tag.equals("id")) {
		    parser.require(XmlPullParser.START_TAG, xmlNamespace, "id");
		    String id = XmlValueReader.readText(parser);
		    setAdUnitId(id);
		    parser.require(XmlPullParser.END_TAG, xmlNamespace, "id");
		    log("ID " + id);
		} else if (tag.equals("size")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "size");
			String size = XmlValueReader.readText(parser);
			selectSize(size);
			parser.require(XmlPullParser.END_TAG, xmlNamespace, "size");
			log("size " + size);						
		} else if (tag.equals("test")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "test");
			String test = XmlValueReader.readText(parser);
			if (test != null && !test.equals("false") && !test.equals("no"))
			    setTestMode(true);
			parser.require(XmlPullParser.END_TAG, xmlNamespace, "test");
			log("Test mode " + testMode);			
		} else if (tag.equals("disable")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "disable");
			String disable = XmlValueReader.readText(parser);
			if (disable != null && !disable.equals("false") && !disable.equals("no"))
			    setEnabled(false);
			parser.require(XmlPullParser.END_TAG, xmlNamespace, "disable");
			log("Enabled " + getEnabled());						
	    } else if (tag.equals("cpm")) {
            parser.require(XmlPullParser.START_TAG, xmlNamespace, "cpm");
            String cpm = XmlValueReader.readText(parser);
            if (cpm != null && !cpm.equals("false") && !cpm.equals("no"))
                setCpm(true);
            parser.require(XmlPullParser.END_TAG, xmlNamespace, "cpm");
            log("Is CPM type " + getCpm());                     
		} else if (tag.equals("probability")) {
			parser.require(XmlPullParser.START_TAG, xmlNamespace, "probability");
			String prob = XmlValueReader.readText(parser);
			// Text with no dash that is not an integer throws NumberFormatException out of
			// readTag.
			setProbability(parseProbability(prob.trim()));
			parser.require(XmlPullParser.END_TAG, xmlNamespace, "probability");
			log("Probability to be selected " + getProbability() + "%");
		} else {
			if (readCustom(parser, tag))
				log("Custom data read");
			else
				XmlValueReader.skip(parser);
		}
	}
	
	/**
	 * The loop stops at the first END_TAG event. That is the banner's own end tag, because readTag
	 * consumes each child entirely. Text between children is passed over.
	 */
	protected final BannerAd parseBanner(XmlPullParser parser, String tag)
			throws XmlPullParserException, IOException {
		
		parser.require(XmlPullParser.START_TAG, xmlNamespace, tag);
		log("parsing " + network + " banner");
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			readTag(parser, parser.getName());
		}
		
		log(network + " banner parsed");
		
		return this;
	}
	
	/**
	 * The element name must equal the network string set by the subclass, such as "admob".
	 */
	public BannerAd parse(XmlPullParser parser) throws XmlPullParserException, IOException {
		return parseBanner(parser, network);
	}
	
	/**
	 * A plain number is used as it is. A range "min-max[/day[+oddeven[*mul]]]" becomes a value for
	 * today's day of the month. For "75-80": min is 75 and max is 80, and mul defaults to half the
	 * width, (80-75)>>1 = 2.
	 */
	private int parseProbability(String probability) {
		int probabilityInt = 0;
		
		// Check if probability - range
		if (!probability.contains("-")) {
			// Custom probability set
			probabilityInt = Integer.parseInt(probability);
		} else {
			String[] split = probability.split("-");
			
			// Get range min and max
			// For example, probability 75-80 = rangeMin = 75, rangeMax = 80
			int rangeMin = parseIntSafe(split[0]);
			split = (split.length > 1 ? split[1] : "").split("/");
			int rangeMax = parseIntSafe(split[0]);
			
			// Half of the range width
			int rangeMid = (rangeMax - rangeMin) >> 1;

			Map<String, String> parts = new HashMap<String, String>();
			
			// For "75-80/1+2*3" the day variation is 1, oddeven is 2 and range mul is 3. A missing
			// piece becomes 0, or the half width for mul.
			if (split.length > 1) {
				// Optional day based variation
				// 75-80/1 = 1 is the day variation
				// 75-80/1+2*3 = 1 is the day variation, 2 the odd/even offset, 3 the multiplier on alternate days
				split = split[1].split("\\+");
				parts.put("day variation", split[0]);
				if (split.length > 1) {
					split = split[1].split("\\*");
					parts.put("oddeven", split[0]);
					if (split.length > 1) {
						parts.put("range mul", split[1]);
					}
				}		
			}
			
			// Compute probability for today
			probabilityInt = computeProbability(
					rangeMin, rangeMax, 
					parts.containsKey("day variation") ? parseIntSafe(parts.get("day variation")) : 0, 
					parts.containsKey("oddeven") ? parseIntSafe(parts.get("oddeven")) : 0,
					parts.containsKey("range mul") ? parseIntSafe(parts.get("range mul")) : rangeMid);
		}
		
		return probabilityInt;
	}
	
	/**
	 * Null, empty or non-numeric text gives 0; a parse failure is printed, not thrown.
	 */
	private int parseIntSafe(String toParse) {
		int result = 0;
		if (toParse != null && !toParse.isEmpty()) {
			try {
				result = Integer.parseInt(toParse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Adds the day, the day variation and, on days where day+oddEven is odd, rangeMul. It takes
	 * that sum modulo the range width plus one and adds rangeMin. For "75-80/1+2*3" on day 11:
	 * 11+1+(13%2)*3 = 15, 15 % 6 = 3, result 78. On day 10 the odd term is 0, 11 % 6 = 5, result
	 * 80.
	 */
	private int computeProbability(int rangeMin, int rangeMax, int dayVariation, int oddEven, int rangeMul) {
		int result = 0;
		// Day of the month
		int day = Integer.parseInt(new SimpleDateFormat("d", Locale.US).format(new Date()));
		log("Today is day " + day);
		result = (day + dayVariation + ((day + oddEven) % 2) * rangeMul) % (rangeMax - rangeMin + 1) + rangeMin;
		log("Computing probability for values: day " + day + " rangeMin " + rangeMin + " rangeMax " + rangeMax + " dayVariation " + dayVariation + " oddEven " + oddEven + " rangeMul " + rangeMul);
		return result;
	}
}
