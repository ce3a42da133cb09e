/*
 * Robolectric tests of how interstitials read their settings XML: the shared id, test and disable
 * elements, and each network's own ones.
 */
package com.tordanor.interstitial;

import static com.tordanor.AdEvents.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialSettingsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void readsTheCommonElementsAndSkipsUnknownOnes() throws Exception {
		AdMobInterstitialAd ad = new AdMobInterstitialAd(activity);
		// The nested id and disable inside <other> are skipped whole, so the outer id stays and
		// only the outer disable counts.
		ad.parse(xml("<admob>\n <id>ca-int-1</id> <other><id>not-this</id><disable/></other>"
				+ "<test></test> <disable>yes</disable></admob>"));
		assertEquals("ca-int-1", ad.getAdId());
		// An empty test element turns test mode on, while false below turns it off.
		assertTrue(ad.isTestMode());
		assertFalse(ad.isEnabled());

		AdMobInterstitialAd plain = new AdMobInterstitialAd(activity);
		plain.parse(xml("<admob><test>false</test><disable>no</disable></admob>"));
		assertFalse(plain.isTestMode());
		assertTrue(plain.isEnabled());
	}

	@Test
	public void readsEachNetworksOwnElements() throws Exception {
		AppFloodInterstitialAd appFlood = new AppFloodInterstitialAd(activity);
		appFlood.parse(xml("<appflood><secret_key>s3cret</secret_key></appflood>"));
		assertEquals("s3cret", appFlood.secretKey);

		StartAppInterstitialAd startApp = new StartAppInterstitialAd(activity);
		startApp.parse(xml("<startapp><dev_id>dev-1</dev_id></startapp>"));
		// StartApp keeps the dev_id element in appId.
		assertEquals("dev-1", startApp.appId);

		TapjoyInterstitialAd tapjoy = new TapjoyInterstitialAd(activity);
		// currencyId stays null until a currency element is read.
		assertNull(tapjoy.currencyId);
		tapjoy.parse(xml("<tapjoy><secret>tj-secret</secret><currency>gold</currency></tapjoy>"));
		assertEquals("tj-secret", tapjoy.appSecret);
		assertEquals("gold", tapjoy.currencyId);
	}
}
