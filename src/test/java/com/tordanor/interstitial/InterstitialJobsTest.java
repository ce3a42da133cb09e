/*
 * Robolectric tests that drive each interstitial network class through parse, setListener, load
 * and show, idling the main looper where the SDK answers later. They check the ordered events, the
 * ad's state and the settings handed to the SDK. Several tests call show before the answer
 * arrives, to check that it waits and then runs once. SDK setup persists across tests in
 * InitTracker and SDK statics, so shared values are read before a second ad and compared after it.
 */
package com.tordanor.interstitial;

import static com.tordanor.AdEvents.idle;
import static com.tordanor.AdEvents.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.appflood.AppFlood;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.tapjoy.TapjoyConnect;
import com.tordanor.AdEvents;
import com.tordanor.util.InitTracker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each interstitial as an app runs it: settings, listener, load, show, and what comes back. The
 * SDKs are set up once per process, so what a check reads of that is taken before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdEvents events = new AdEvents();

	/**
	 * The typed return keeps network fields and hooks reachable without casts.
	 */
	private <T extends InterstitialAdBase> T start(T ad, String block, AdEvents listener) throws Exception {
		ad.parse(xml(block));
		ad.setListener(listener);
		return ad;
	}

	@Test
	public void adMob() throws Exception {
		AdMobInterstitialAd ad = start(new AdMobInterstitialAd(activity), "<admob><id>ca-int-1</id></admob>", events);
		ad.load();
		idle();
		ad.show();
		// Once loaded, show runs at once and reports shown.
		assertEquals(Arrays.asList("loaded", "shown"), events);

		AdEvents early = new AdEvents();
		AdMobInterstitialAd waiting = start(new AdMobInterstitialAd(activity), "<admob><id>ca-int-1</id></admob>", early);
		waiting.load();
		waiting.show();
		waiting.show();
		idle();
		waiting.load();
		idle();
		// Two shows made before the answer still give a single shown once it loads, and the reload
		// after that adds only loaded.
		assertEquals(Arrays.asList("loaded", "shown", "loaded"), early);

		AdEvents failed = new AdEvents();
		AdMobInterstitialAd noId = start(new AdMobInterstitialAd(activity), "<admob/>", failed);
		noId.load();
		noId.show();
		idle();
		// With no id, the early show never becomes shown; only failed is reported.
		assertEquals(Arrays.asList("failed"), failed);
	}

	@Test
	public void amazon() throws Exception {
		AmazonInterstitialAd ad = start(new AmazonInterstitialAd(activity), "<amazon><id>key-i</id></amazon>", events);
		ad.load();
		ad.show();
		idle();
		assertEquals(Arrays.asList("loaded", "shown"), events);
		((DefaultAdListener) ad.getData()).onAdDismissed(null);
		// The dismissal sent through the ad's listener just above leaves the state Clicked.
		assertEquals(InterstitialAdBase.State.Clicked, ad.getState());

		String appKey = AdRegistration.getAppKey();
		assertTrue(InitTracker.isInitialized("amazon"));
		start(new AmazonInterstitialAd(activity), "<amazon><id>key-j</id></amazon>", new AdEvents()).load();
		// key-j must not replace the key registered by the first ad.
		assertEquals(appKey, AdRegistration.getAppKey());
	}

	@Test
	public void appBrain() throws Exception {
		// An empty block is enough here: load marks AppBrain as set up, and show follows at once.
		AppBrainInterstitialAd ad = start(new AppBrainInterstitialAd(activity), "<appbrain/>", events);
		ad.load();
		assertTrue(InitTracker.isInitialized("appbrain"));
		ad.show();
		assertEquals(Arrays.asList("loaded", "shown"), events);
	}

	@Test
	public void appFlood() throws Exception {
		AppFloodInterstitialAd noKey = start(new AppFloodInterstitialAd(activity), "<appflood><id>af-1</id></appflood>", events);
		noKey.load();
		// Without a secret_key, load leaves the state None and reports nothing, so the shared
		// events list is still empty for the next ad.
		assertEquals(InterstitialAdBase.State.None, noKey.getState());

		AppFloodInterstitialAd ad = start(new AppFloodInterstitialAd(activity), "<appflood><id>af-1</id><secret_key>s</secret_key></appflood>", events);
		ad.load();
		assertTrue(AppFlood.isInitialized());
		ad.show();
		assertEquals(Arrays.asList("loaded", "shown"), events);
		ad.onDestroy();
		// onDestroy undoes AppFlood's setup.
		assertFalse(AppFlood.isInitialized());
	}

	@Test
	public void appnext() throws Exception {
		AppnextInterstitialAd ad = start(new AppnextInterstitialAd(activity), "<appnext><id>an-1</id></appnext>", events);
		ad.load();
		// The block's id is handed to the appnext object as its app id, and show reaches that
		// object.
		assertEquals("an-1", ad.appnext.getAppID());
		ad.show();
		assertTrue(ad.appnext.isShown());
		assertEquals(Arrays.asList("loaded", "shown"), events);
	}

	@Test
	public void inMobi() throws Exception {
		InMobiInterstitialAd ad = start(new InMobiInterstitialAd(activity), "<inmobi><id>im-1</id></inmobi>", events);
		ad.load();
		idle();
		// After the answer the SDK object is READY, so show goes through at once.
		assertEquals(IMInterstitial.State.READY, ad.interstitial.getState());
		ad.show();
		assertEquals(Arrays.asList("loaded", "shown"), events);

		AdEvents early = new AdEvents();
		InMobiInterstitialAd waiting = start(new InMobiInterstitialAd(activity), "<inmobi><id>im-2</id></inmobi>", early);
		waiting.load();
		waiting.show();
		// Nothing is reported until the looper runs; then loaded and the waiting show follow in
		// that order.
		assertTrue(early.isEmpty());
		idle();
		assertEquals(Arrays.asList("loaded", "shown"), early);

		String appId = InMobi.getAppId();
		AdEvents failed = new AdEvents();
		start(new InMobiInterstitialAd(activity), "<inmobi/>", failed).load();
		idle();
		assertEquals(Arrays.asList("failed"), failed);
		// A failed load must leave the app id from the earlier InMobi setup unchanged.
		assertEquals(appId, InMobi.getAppId());
	}

	@Test
	public void millennial() throws Exception {
		MillennialInterstitialAd ad = start(new MillennialInterstitialAd(activity), "<millennialmedia><id>mm-1</id></millennialmedia>", events);
		ad.load();
		idle();
		// Idling after load alone gives no events; loaded comes only with show.
		assertTrue(events.isEmpty());
		ad.show();
		idle();
		assertEquals(Arrays.asList("loaded", "shown"), events);
	}

	@Test
	public void mobileCore() throws Exception {
		MobileCoreInterstitialAd ad = start(new MobileCoreInterstitialAd(activity), "<mobilecore><id>hash-1</id></mobilecore>", events);
		ad.load();
		idle();
		ad.show();
		((AdUnitEventListener) ad.getData()).onAdUnitEvent(MobileCore.AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_DISMISSED);
		// The dismissal sent above and this resume produce clicked, and then a fresh loaded once
		// the looper runs.
		ad.onResume();
		idle();
		assertEquals(Arrays.asList("loaded", "shown", "clicked", "loaded"), events);

		AdEvents notReady = new AdEvents();
		// With no id the ad is not ready, and load reports failed.
		start(new MobileCoreInterstitialAd(activity), "<mobilecore/>", notReady).load();
		idle();
		assertEquals(Arrays.asList("failed"), notReady);
	}

	@Test
	public void startApp() throws Exception {
		StartAppInterstitialAd noDevId = start(new StartAppInterstitialAd(activity), "<startapp><id>app-1</id></startapp>", events);
		noDevId.load();
		idle();
		// Without a dev_id nothing is reported, even after idling.
		assertTrue(events.isEmpty());

		StartAppInterstitialAd ad = start(new StartAppInterstitialAd(activity), "<startapp><id>app-1</id><dev_id>dev-1</dev_id></startapp>", events);
		ad.load();
		ad.show();
		// Both load and show wait on the looper: nothing is reported before idle, then loaded and
		// shown.
		assertTrue(events.isEmpty());
		idle();
		assertTrue(InitTracker.isInitialized("startapp"));
		assertEquals(Arrays.asList("loaded", "shown"), events);
	}

	@Test
	public void tapjoy() throws Exception {
		TapjoyInterstitialAd ad = start(new TapjoyInterstitialAd(activity), "<tapjoy><id>tj-1</id><secret>s</secret><currency>gold</currency></tapjoy>", events);
		ad.load();
		ad.show();
		idle();
		assertEquals(Arrays.asList("loaded", "shown"), events);
		// The block's currency reaches the Tapjoy instance as its shown currency id.
		assertEquals("gold", TapjoyConnect.getTapjoyConnectInstance().getShownCurrencyId());

		AdEvents failed = new AdEvents();
		// Without a secret, load reports failed.
		start(new TapjoyInterstitialAd(activity), "<tapjoy><id>tj-1</id></tapjoy>", failed).load();
		idle();
		assertEquals(Arrays.asList("failed"), failed);
	}
}
