/*
 * Checks playads' static fields after each public call, running under Robolectric, where ad loads
 * finish only when the main looper is idled. Each test starts with a new activity and cleared
 * static fields, because playads keeps its state in static fields that would otherwise carry over
 * from one test to the next.
 */
package brivebex.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayadsTest {

	@Before
	public void startAsUnity() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		playads.activity = null;
		playads.layout = null;
		playads.bIsInterstitialLoaded = false;
	}

	private static void idle() {
		// Runs the onAdLoaded callbacks that the ad classes post on load.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initializeValuesKeepsIdsAndPicksSizeByNameInAnyCase() {
		// The size name is matched in any case: "smart_banner" and "SMART_BANNER" give
		// SMART_BANNER, while "Banner" and any other name give BANNER.
		playads.initializeValues("b", "t", "smart_banner", "i");
		assertEquals("b t i SMART_BANNER", playads.adBannerUnitID + " " + playads.testDeviceID + " " + playads.adInterstitialUnitID + " " + playads.adsSize);
		playads.initializeValues("b", "t", "Banner", "i");
		assertSame(AdSize.BANNER, playads.adsSize);
		// Setting SMART_BANNER first shows that "other" sets BANNER again rather than keeping the
		// previous size.
		playads.initializeValues("b", "t", "SMART_BANNER", "i");
		playads.initializeValues("b", "t", "other", "i");
		assertSame(AdSize.BANNER, playads.adsSize);
	}

	@Test
	public void bannerStandsAtTheTopCentreOfTheContentOnceLoaded() {
		playads.initializeBannerAds();
		idle();
		// The banner's container sits directly in the activity's content view, and the AdView is
		// its first child.
		assertSame(UnityPlayer.currentActivity.findViewById(android.R.id.content), playads.layout.getParent());
		assertSame(playads.adView, playads.layout.getChildAt(0));
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) playads.layout.getLayoutParams()).gravity);
	}

	@Test
	public void interstitialLoadsAndSetsTheFlag() {
		playads.initializeInterstitialAds();
		idle();
		assertTrue(playads.bIsInterstitialLoaded);
	}

	// In the stand-in, showing an ad unloads it.
	@Test
	public void displayShowsTheLoadedInterstitialOrRequestsOneAndShowsItOnLoad() {
		playads.initializeInterstitialAds();
		idle();
		InterstitialAd loaded = playads.interstitial;
		// With an interstitial loaded, the call shows that same object and does not replace it;
		// showing clears its loaded flag.
		playads.displayInterstitial();
		assertSame(loaded, playads.interstitial);
		assertFalse(loaded.isLoaded());
		// Nothing is loaded now, so a new InterstitialAd is created; after the idle its load
		// callback shows it, and isLoaded is false again.
		playads.displayInterstitial();
		assertNotSame(loaded, playads.interstitial);
		idle();
		assertFalse(playads.interstitial.isLoaded());
	}

	@Test
	public void hideAdAndShowAdTakeTheBannerOutAndPutItBack() {
		playads.initializeBannerAds();
		idle();
		new playads().hideAd();
		assertEquals(0, playads.layout.getChildCount());
		new playads().showAd();
		// Calling showAd twice still leaves one child, so showing a banner that is already shown
		// does not add it again.
		new playads().showAd();
		assertEquals(1, playads.layout.getChildCount());
		assertSame(playads.adView, playads.layout.getChildAt(0));
	}
}
