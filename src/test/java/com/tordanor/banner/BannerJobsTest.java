/*
 * Robolectric tests that drive each banner network class as an app would: parse a settings block,
 * set a listener, attach or load, then idle the main looper. They then check the SDK view, the
 * settings it got and the events the listener heard. JUnit makes a new instance per test, so each
 * test has its own activity, container and event list from the field initializers. SDK setup is
 * tracked process-wide, so a check on it reads the shared value first and compares it after a
 * second ad, rather than assuming a fresh state.
 */
package com.tordanor.banner;

import static com.tordanor.AdEvents.idle;
import static com.tordanor.AdEvents.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.appbrain.c_2;
import com.appbrain.d_2;
import com.appflood.AFBannerView;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.tordanor.AdEvents;
import com.tordanor.util.InitTracker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each banner as an app runs it: settings, listener, container, load, and what comes back. The
 * SDKs are set up once per process, so what a check reads of that is taken before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerJobsTest {
	/**
	 * setup() takes the activity through create, start and resume, so views made from it have a
	 * live context.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FrameLayout container = new FrameLayout(activity);
	private final AdEvents events = new AdEvents();

	/**
	 * Returns the banner typed as its own class, so tests reach its network hooks without casts;
	 * parse comes before setListener2, as in the example app.
	 */
	private <T extends BannerAd> T start(T banner, String block, AdEvents listener) throws Exception {
		banner.parse(xml(block));
		banner.setListener2(listener);
		return banner;
	}

	@Test
	public void adMob() throws Exception {
		AdMobBanner banner = start(new AdMobBanner(activity), "<admob><id>ca-app-1</id><size>leaderboard</size></admob>", events);
		// attachTo comes before load here, and the view it adds is the same one load then
		// configures, as the parent check shows.
		assertTrue(banner.attachTo(container));
		banner.load();
		idle();
		AdView view = (AdView) banner.getView();
		assertSame(container, view.getParent());
		assertEquals("ca-app-1", view.getAdUnitId());
		assertSame(AdSize.LEADERBOARD, view.getAdSize());
		// The banner's extra object is the SDK listener, so calling it as the SDK would is how the
		// click below is produced.
		assertSame(banner.getExtra(), view.getAdListener());
		// Leaving the application is what the banner reports to its listener as a click.
		view.getAdListener().onAdLeftApplication();
		assertEquals(Arrays.asList("loaded", "clicked"), events);
		banner.load(); // a reload reuses the same AdView, which keeps its id and size
		idle();
		assertEquals("ca-app-1", view.getAdUnitId());

		// Lifecycle calls go straight through to the view's pause, resume and destroy flags.
		banner.onPause();
		assertTrue(view.isPaused());
		banner.onResume();
		assertFalse(view.isPaused());
		banner.onDestroy();
		assertTrue(view.isDestroyed());

		// With no id the view is still made but gets no unit id, and the listener hears nothing,
		// not even a failure.
		AdEvents none = new AdEvents();
		AdMobBanner noId = start(new AdMobBanner(activity), "<admob/>", none);
		noId.load();
		idle();
		assertNull(((AdView) noId.getView()).getAdUnitId());
		assertTrue(none.isEmpty());
	}

	@Test
	public void amazon() throws Exception {
		// Amazon gets the container in its constructor, so load adds the layout without any
		// attachTo.
		AmazonBanner banner = start(new AmazonBanner(activity, container), "<amazon><id>key-1</id><size>300x250</size></amazon>", events);
		banner.load();
		idle();
		AdLayout layout = (AdLayout) banner.getView();
		assertSame(com.amazon.device.ads.AdSize.SIZE_300x250, layout.getAdSize());
		assertSame(container, layout.getParent());
		assertEquals(Arrays.asList("loaded"), events);

		// Attaching to another container makes a new AdLayout there rather than moving the old
		// one.
		FrameLayout other = new FrameLayout(activity);
		assertTrue(banner.attachTo(other));
		assertNotSame(layout, banner.getView());
		assertSame(other, banner.getView().getParent());

		// The app key is read after the first load; a second banner with key-2 must leave it as it
		// was, since registration happens once per process.
		String appKey = AdRegistration.getAppKey();
		assertTrue(InitTracker.isInitialized("amazon"));
		start(new AmazonBanner(activity, container), "<amazon><id>key-2</id></amazon>", events).load();
		assertEquals(appKey, AdRegistration.getAppKey());

		// onAdTapped is the banner's own hook and reaches the listener as clicked.
		banner.onAdTapped();
		assertEquals(Arrays.asList("loaded", "clicked"), events);
	}

	@Test
	public void appBrain() throws Exception {
		AppBrainBanner banner = start(new AppBrainBanner(activity), "<appbrain><id>ab-1</id></appbrain>", events);
		// Setup is already marked when start returns, before any load, while the view is made only
		// by load.
		assertTrue(InitTracker.isInitialized("appbrain"));
		assertTrue(c_2.a().a(activity));
		assertNull(banner.getView());
		banner.load();
		assertTrue(((d_2) banner.getView()).isRequested());
		// These two hooks stand for the SDK's callbacks and give loaded, then clicked.
		banner.onAdReady();
		banner.onAdTapped();
		assertEquals(Arrays.asList("loaded", "clicked"), events);
	}

	@Test
	public void appFlood() throws Exception {
		AppFloodBanner noKey = start(new AppFloodBanner(activity), "<appflood><id>af-1</id></appflood>", events);
		// Without a secret_key, load makes no view at all.
		noKey.load();
		assertNull(noKey.getView());

		AppFloodBanner banner = start(new AppFloodBanner(activity), "<appflood><id>af-1</id><secret_key>s</secret_key></appflood>", events);
		banner.load();
		assertTrue(InitTracker.isInitialized("appflood"));
		assertTrue(banner.attachTo(container));
		View view = banner.getView();
		assertTrue(view instanceof AFBannerView);
		assertSame(container, view.getParent());
		// The view is added with WRAP_CONTENT in both directions.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
		banner.onAdReady();
		banner.onAdTapped();
		assertEquals(Arrays.asList("loaded", "clicked"), events);
	}

	@Test
	public void appodeal() throws Exception {
		activity.setContentView(container);
		AppodealBanner banner = start(new AppodealBanner(activity),
				"<appodeal><id>key-1</id><disable_network>amazon_ads</disable_network></appodeal>", events);
		// This first load, before attachTo, reports failed; the second one, after attaching,
		// reports loaded.
		banner.load();
		idle();
		// Each disable_network entry from the block reaches the SDK's list of disabled networks.
		assertTrue(Appodeal.getDisabledNetworks().contains("amazon_ads"));
		assertTrue(banner.attachTo(container));
		banner.load();
		idle();
		assertEquals(Arrays.asList("failed", "loaded"), events);

		AppodealBanner other = new AppodealBanner(activity);
		// Each banner view gets its own id, so two banners never share one.
		assertNotEquals(banner.getView().getId(), other.getView().getId());
	}

	@Test
	public void inMobi() throws Exception {
		// test yes sets the SDK's DEBUG log level; in these checks 728x90 gives an IMBanner size
		// of 11 and 320x50 gives 15.
		InMobiBanner banner = start(new InMobiBanner(activity), "<inmobi><id>im-1</id><size>728x90</size><test>yes</test></inmobi>", events);
		banner.load();
		idle();
		assertEquals(InMobi.LOG_LEVEL.DEBUG, InMobi.getLogLevel());
		assertEquals(11, ((IMBanner) banner.getView()).getAdSize());
		assertEquals(Arrays.asList("loaded"), events);

		String appId = InMobi.getAppId();
		AdEvents failed = new AdEvents();
		// With no id, load reports failed and the view is still made with its size, while the app
		// id set by the first banner stays.
		InMobiBanner noId = start(new InMobiBanner(activity), "<inmobi><size>320x50</size></inmobi>", failed);
		noId.load();
		idle();
		assertEquals(Arrays.asList("failed"), failed);
		assertEquals(15, ((IMBanner) noId.getView()).getAdSize());
		assertEquals(appId, InMobi.getAppId());
	}

	@Test
	public void millennial() throws Exception {
		MillennialBanner banner = start(new MillennialBanner(activity), "<millennialmedia><id>mm-1</id><size>728x90</size></millennialmedia>", events);
		banner.load();
		idle();
		MMAdView view = (MMAdView) banner.getView();
		// The block's id becomes the view's apid, and the view takes the SDK's default ad id as
		// its own id.
		assertEquals("mm-1", view.getApid());
		assertTrue(view.getMMRequest() != null);
		assertEquals(MMSDK.getDefaultAdId(), view.getId());
		assertSame(banner.getExtra(), view.getListener());
		// 728x90 is split into an ad width of 728 and a height of 90.
		assertEquals(728, view.getAdWidth());
		assertEquals(90, view.getAdHeight());
		((RequestListener) banner.getExtra()).onSingleTap(view);
		// The single tap sent just above through the banner's request listener is what adds
		// clicked.
		assertEquals(Arrays.asList("loaded", "clicked"), events);
	}

	@Test
	public void mobfox() throws Exception {
		MobfoxBannerAd banner = start(new MobfoxBannerAd(activity), "<mobfox><id>pub-1</id></mobfox>", events);
		banner.load();
		idle();
		com.adsdk.sdk.banner.AdView view = (com.adsdk.sdk.banner.AdView) banner.getView();
		assertEquals("pub-1", view.getPublisherId());
		assertSame(banner.getExtra(), view.getAdListener());
		assertEquals(Arrays.asList("loaded"), events);
		banner.onPause();
		assertTrue(view.isPaused());
		banner.onResume();
		assertFalse(view.isPaused());

		AdEvents noAd = new AdEvents();
		// With an empty block the publisher id is null, so the view's queued answer is noAdFound
		// and the listener gets failed.
		start(new MobfoxBannerAd(activity), "<mobfox/>", noAd).load();
		idle();
		assertEquals(Arrays.asList("failed"), noAd);
	}

	@Test
	public void nullBanner() throws Exception {
		NullBannerAd banner = start(new NullBannerAd(activity), "<null><id>x</id></null>", events);
		// NullBannerAd fails on load without making a view, so attachTo has nothing to add and
		// returns false.
		banner.load();
		assertEquals(Arrays.asList("failed"), events);
		assertNull(banner.getView());
		assertFalse(banner.attachTo(container));
	}

	@Test
	public void startApp() throws Exception {
		StartAppBannerAd noDevId = start(new StartAppBannerAd(activity), "<startapp><id>app-1</id></startapp>", events);
		// Without a dev_id, load makes no view.
		noDevId.load();
		assertNull(noDevId.getView());

		StartAppBannerAd banner = start(new StartAppBannerAd(activity), "<startapp><id>app-1</id><dev_id>dev-1</dev_id><age>30</age></startapp>", events);
		banner.load();
		assertTrue(InitTracker.isInitialized("startapp"));
		// The banner's own preferences object, with the parsed age, is handed to the SDK as it is,
		// hence assertSame.
		assertSame(banner.preferences, StartAppSDK.getPreferences());
		assertTrue(banner.getView() instanceof Banner);
		banner.onAdReady();
		banner.onAdTapped();
		assertEquals(Arrays.asList("loaded", "clicked"), events);
	}
}
