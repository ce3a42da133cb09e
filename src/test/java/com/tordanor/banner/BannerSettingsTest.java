/*
 * Robolectric tests of how banners read their settings XML and how their notify hooks reach a
 * listener, without loading anything.
 */
package com.tordanor.banner;

import static com.tordanor.AdEvents.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.tordanor.AdEvents;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerSettingsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void readsTheCommonElementsAndSkipsUnknownOnes() throws Exception {
		AdMobBanner banner = new AdMobBanner(activity);
		// Whitespace text, an unknown <other> holding its own id and test, and an empty disable
		// all sit in one block; only the top-level id may be taken, so the inner ones are skipped
		// whole.
		banner.parse(xml("<admob>\n <id>ca-app-1</id> <size>leaderboard</size> <test>yes</test>"
				+ "<other><id>not-this</id><test/></other> <disable></disable> <cpm>1</cpm>"
				+ "<probability> 40 </probability></admob>"));
		assertEquals("ca-app-1", banner.getAdUnitId());
		// The size word becomes the AdMob AdSize object itself, kept as the banner's custom data.
		assertSame(AdSize.LEADERBOARD, banner.getCustomData());
		assertTrue(banner.getTestMode());
		// An empty disable element disables the banner, while the text false below leaves it
		// enabled.
		assertFalse(banner.getEnabled());
		assertTrue(banner.getCpm());
		// Spaces around the number are trimmed: " 40 " gives 40.
		assertEquals(40, banner.getProbability());

		AdMobBanner plain = new AdMobBanner(activity);
		plain.parse(xml("<admob><size>huge</size><test>no</test><disable>false</disable><cpm>no</cpm></admob>"));
		// An unknown size falls back to BANNER, and a missing probability reads as -1.
		assertSame(AdSize.BANNER, plain.getCustomData());
		assertFalse(plain.getTestMode());
		assertTrue(plain.getEnabled());
		assertFalse(plain.getCpm());
		assertEquals(-1, plain.getProbability());
	}

	@Test
	public void aProbabilityRangeGivesTodaysValue() throws Exception {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		AdMobBanner banner = new AdMobBanner(activity);
		banner.parse(xml("<admob><probability>75-80/1+2*3</probability></admob>"));
		// Worked with day 10: (10 + 1 + ((10 + 2) % 2) * 3) % 6 + 75 = 11 % 6 + 75 = 80, and 6 is
		// the count of values from 75 to 80.
		assertEquals((day + 1 + ((day + 2) % 2) * 3) % 6 + 75, banner.getProbability());

		// without the optional parts the multiplier is half the range
		banner.parse(xml("<admob><probability>10-20</probability></admob>"));
		// Worked with day 3: (3 + (3 % 2) * 5) % 11 + 10 = 8 + 10 = 18, and 11 is the count of
		// values from 10 to 20.
		assertEquals((day + (day % 2) * 5) % 11 + 10, banner.getProbability());
	}

	@Test
	public void readsEachNetworksOwnElements() throws Exception {
		AppFloodBanner appFlood = new AppFloodBanner(activity);
		appFlood.parse(xml("<appflood><secret_key>s3cret</secret_key></appflood>"));
		assertEquals("s3cret", appFlood.secretKey);

		AppodealBanner appodeal = new AppodealBanner(activity);
		appodeal.parse(xml("<appodeal><disable_network>amazon_ads</disable_network><disable_network/>"
				+ "<disable_network>mopub</disable_network></appodeal>"));
		// Repeated disable_network elements are gathered in order, and the empty one is dropped.
		assertEquals(Arrays.asList("amazon_ads", "mopub"), appodeal.disabledNetworks);

		StartAppBannerAd startApp = new StartAppBannerAd(activity);
		// The age starts at 13, and a non-numeric age puts 13 back rather than keeping 30.
		assertEquals(13, startApp.preferences.getAge());
		startApp.parse(xml("<startapp><dev_id>dev-1</dev_id><age>30</age></startapp>"));
		assertEquals("dev-1", startApp.developerId);
		assertEquals(30, startApp.preferences.getAge());
		startApp.parse(xml("<startapp><age>teen</age></startapp>"));
		assertEquals(13, startApp.preferences.getAge());
	}

	@Test
	public void eachNotifyReachesTheListenerOnce() {
		AdEvents events = new AdEvents();
		AppBrainBanner banner = new AppBrainBanner(activity);
		banner.setListener2(events);
		// Each hook fires twice, yet each event reaches the listener only once, in the order first
		// fired.
		banner.onAdReady();
		banner.onAdReady();
		banner.onAdTapped();
		banner.onAdTapped();
		banner.notifyFailed();
		banner.notifyFailed();
		assertEquals(Arrays.asList("loaded", "clicked", "failed"), events);

		NullBannerAd none = new NullBannerAd(activity);
		AdEvents noneEvents = new AdEvents();
		none.setListener2(noneEvents);
		// Two loads of NullBannerAd give a single failed.
		none.load();
		none.load();
		assertEquals(Arrays.asList("failed"), noneEvents);
		assertNull(none.getView());
	}
}
