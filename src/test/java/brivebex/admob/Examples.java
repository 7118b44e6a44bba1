/*
 * Runs the plug-in and the RPC client against the test classes and prints what happens instead of
 * asserting, to be read by hand. unity() calls playads in setup order (values, banner,
 * interstitial), then display, hide and show. rpc() sends one call to a served service and one to
 * an unserved one.
 */
package brivebex.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appbrain.f.c;
import com.appbrain.standin.RpcServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Examples {

	@Test
	public void unity() {
		// The banner is placed in this activity's content view, so the activity is set before any
		// initialize call.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowLog.stream = System.out;
		playads.initializeValues("banner-unit", "my-device", "smart_banner", "interstitial-unit");
		playads.initializeBannerAds();
		playads.initializeInterstitialAds();
		// The ad classes answer loads by posting to the main looper, so idling runs those
		// callbacks before the state is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("banner in " + playads.layout.getParent() + "\nbIsInterstitialLoaded: " + playads.bIsInterstitialLoaded);
		playads.displayInterstitial();
		// The first call shows the loaded interstitial; the second finds none loaded and requests
		// a new one, which the next idle loads.
		playads.displayInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		new playads().hideAd();
		System.out.println("after hideAd, views: " + playads.layout.getChildCount());
		new playads().showAd();
		System.out.println("after showAd: " + playads.layout.getChildCount());
	}

	@Test
	public void rpc() {
		new c(RuntimeEnvironment.getApplication()) {
			{
				a(new RpcServer("Inner"));
				// Outer$Inner reaches the served name Inner, because the client sends the part
				// after the last $; Outer$Missing is answered "Unknown service: Missing".
				for (String service : new String[] {"Outer$Inner", "Outer$Missing"}) {
					try {
						System.out.println(service + " answered: " + new String(b(() -> "hello".getBytes(), service)));
					} catch (Exception e) {
						System.out.println(service + " failed: " + e);
					}
				}
			}
		};
	}
}
