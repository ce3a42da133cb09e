/*
 * A runnable demo under JUnit: an activity builds an AdMob banner and an InMobi interstitial from
 * inline XML, prints their listener events and forwards its lifecycle to both ads. The test builds
 * the activity, lets the queued SDK answers run, then pauses, stops and destroys it.
 */
package com.tordanor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Xml;
import android.widget.FrameLayout;

import com.tordanor.banner.AdMobBanner;
import com.tordanor.banner.BannerAd;
import com.tordanor.interstitial.InMobiInterstitialAd;
import com.tordanor.interstitial.InterstitialAdBase;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

/**
 * The example app: an AdMob banner and an InMobi interstitial, their events printed. It runs
 * under Robolectric, the host's stand-in, with the SDK stand-ins of stubs/:
 * mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	/**
	 * Static, so Robolectric can build it through a no-argument constructor without an outer
	 * instance.
	 */
	public static class ExampleActivity extends Activity {
		private AdMobBanner banner;
		private InMobiInterstitialAd interstitial;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout container = new FrameLayout(this);
			setContentView(container);

			// Debug logging is switched on for both ad families before any ad is made.
			BannerAd.setDebugLogging(true);
			InterstitialAdBase.setDebugLogging(true);
			banner = new AdMobBanner(this);
			interstitial = new InMobiInterstitialAd(this);
			try {
				banner.parse(settings("<admob><id>ca-app-pub-example</id><size>banner</size></admob>"));
				interstitial.parse(settings("<inmobi><id>inmobi-example</id><test>yes</test></inmobi>"));
			} catch (Exception e) {
				// parse throws checked exceptions that onCreate cannot declare, so they are
				// wrapped.
				throw new RuntimeException(e);
			}

			banner.setListener2(new BannerAd.Listener() {
				public void onClick() { System.out.println("admob banner: clicked"); }
				public void onLoaded() { System.out.println("admob banner: loaded"); }
				public void onFailed() { System.out.println("admob banner: failed"); }
			});
			interstitial.setListener(new InterstitialAdBase.Listener() {
				public void onLoaded() { System.out.println("inmobi interstitial: loaded"); }
				public void onFailed() { System.out.println("inmobi interstitial: failed"); }
				public void onClicked() { System.out.println("inmobi interstitial: clicked"); }
				public void onShown() { System.out.println("inmobi interstitial: shown"); }
			});

			banner.attachTo(container);
			banner.load();
			interstitial.load();
			// show comes straight after load, before the looper runs; as the InMobi interstitial
			// test checks, such an early show waits and runs once the ad loads.
			interstitial.show();
		}

		/**
		 * Same steps as AdEvents.xml: it leaves the parser on the block's first START_TAG, which
		 * parse needs.
		 */
		private XmlPullParser settings(String block) throws Exception {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(block));
			parser.nextTag();
			return parser;
		}

		@Override
		protected void onPause() {
			// The ads are paused before the activity's own pause and resumed only after its
			// resume.
			banner.onPause();
			interstitial.onPause();
			super.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
			banner.onResume();
			interstitial.onResume();
		}

		@Override
		protected void onDestroy() {
			// Both ads are destroyed before the activity itself.
			banner.onDestroy();
			interstitial.onDestroy();
			super.onDestroy();
		}
	}

	@Test
	public void run() {
		ActivityController<ExampleActivity> app = Robolectric.buildActivity(ExampleActivity.class).setup();
		// Lets the queued SDK answers run, so the load and show events print before teardown.
		shadowOf(Looper.getMainLooper()).idle();
		app.pause().stop().destroy();
	}
}
