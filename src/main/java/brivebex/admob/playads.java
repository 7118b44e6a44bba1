/*
 * Shows Google Mobile Ads banner and interstitial ads over the Unity activity, keeping all state
 * in static fields. initializeValues runs first because it stores the unit IDs, test device ID and
 * banner size that the other methods read when they build ads and requests. The initialize methods
 * take the activity from UnityPlayer when none is stored yet, then create and load their ad on the
 * UI thread. A banner's container is made and added to the screen only when its first ad loads.
 * hideAd and showAd then detach and reattach the banner inside that container.
 */
package brivebex.admob;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class playads 
{
	static String adBannerUnitID = "";
	static String testDeviceID = "";
	/**
	 * Read by initializeBannerAds when it sizes a new AdView; it stays BANNER until
	 * initializeValues chooses otherwise.
	 */
	static AdSize adsSize = AdSize.BANNER;
	static String adInterstitialUnitID = "";
	/**
	 * Host activity, taken from UnityPlayer.currentActivity by the first initialize call; every
	 * view and ad change below is posted to it with runOnUiThread, since Android views are touched
	 * only on the UI thread.
	 */
	static Activity activity;
	/**
	 * Container for the banner; it stays null until the first banner load adds it to the content
	 * view, after which it is reused.
	 */
	static LinearLayout layout;
	static AdView adView;
	static InterstitialAd interstitial;
	private static final String TAG = "Ads";
	/**
	 * Set true by the load listener in initializeInterstitialAds.
	 */
	static boolean bIsInterstitialLoaded = false;

	public static void initializeValues(String bannerUnitID,String testDevicID,String bannerSize,String interstitialAdUnitID)
	{
		adBannerUnitID = bannerUnitID;
		testDeviceID = testDevicID;
		adInterstitialUnitID = interstitialAdUnitID;
		// "BANNER" and "SMART_BANNER" match in any letter case; any other value falls back to BANNER.
		if(bannerSize.equalsIgnoreCase("BANNER"))
		{
			adsSize = AdSize.BANNER;
		}
		else if(bannerSize.equalsIgnoreCase("SMART_BANNER"))
		{
			adsSize = AdSize.SMART_BANNER;
		}
		else
		{
			adsSize = AdSize.BANNER;
		}
		
		Log.e("Ads  --" , "AdUnit ID: " + adBannerUnitID + " Test Device ID : " + testDeviceID + " Banner Type : " + adsSize.toString() + " Interstitial AdUnitID : " + adInterstitialUnitID);

	}

	public static void displayInterstitial()
	{
		// Uses the activity and interstitial that initializeInterstitialAds stored, so that call
		// comes first.
		activity.runOnUiThread(new Runnable() {
			public void run() 
			{
				if(interstitial.isLoaded())
				{
					interstitial.show();
				}
				else
				{
					Log.e(TAG,"Interstitial is not loaded");

					// The unloaded ad is replaced by a new one whose listener shows it, so the
					// interstitial appears once loading ends rather than during this call.
					interstitial = new InterstitialAd(activity);
					interstitial.setAdUnitId(adInterstitialUnitID);
					AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("CD3413D35DD70C3629CFFDDD1958387C")
					.addTestDevice("6E5BDFBC96D79D2D4619794BD742877C")
					.addTestDevice("54E0F3E154D9E50F5A5A695ABAEC217F")
					.addTestDevice("D358396043A9A232C55D613BBF9D3C98")
					.addTestDevice("26815B2ED7068AC3782822D0CEDBF634")
					.addTestDevice("A25AA9DF05CB0BABA42B9CA7CAE62E59")
					.addTestDevice(testDeviceID)
					.build();

					// Show the interstitial as soon as the new request has loaded
					interstitial.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() 
						{
							interstitial.show();
						}
					});
					interstitial.loadAd(adRequest);
				}
			}
		});
	}

	public static void initializeInterstitialAds()
	{
		// Only the first initialize call reads the Unity activity; later calls reuse the stored
		// one.
		if(activity == null)
		{
			activity = UnityPlayer.currentActivity;
		}

		activity.runOnUiThread(new Runnable() {
			public void run() 
			{
				interstitial = new InterstitialAd(activity);
				interstitial.setAdUnitId(adInterstitialUnitID);
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() 
					{
						bIsInterstitialLoaded = true;
					}
				});
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(testDeviceID)
				.addTestDevice("CD3413D35DD70C3629CFFDDD1958387C")
				.addTestDevice("6E5BDFBC96D79D2D4619794BD742877C")
				.addTestDevice("54E0F3E154D9E50F5A5A695ABAEC217F")
				.addTestDevice("D358396043A9A232C55D613BBF9D3C98")
				.addTestDevice("26815B2ED7068AC3782822D0CEDBF634")
				.addTestDevice("A25AA9DF05CB0BABA42B9CA7CAE62E59")
				.build();
				interstitial.loadAd(adRequest);
			}
		});

	}

	public static void initializeBannerAds()
	{
		if(activity == null)
		{
			activity = UnityPlayer.currentActivity;
		}
		
		activity.runOnUiThread(new Runnable() 
		{
			public void run () 
			{
				// A new AdView on each call; adView then points at it, and showAd and the load
				// listener act on that latest view.
				adView = new AdView(activity);
				adView.setAdUnitId(adBannerUnitID);
				adView.setAdSize(adsSize);
				// A later call puts the new banner in place of a shown one.
				if (layout != null && layout.getChildCount() > 0) {
					layout.removeAllViews();
					layout.addView(adView);
				}

				final AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(testDeviceID)
				.addTestDevice("CD3413D35DD70C3629CFFDDD1958387C")
				.addTestDevice("6E5BDFBC96D79D2D4619794BD742877C")
				.addTestDevice("54E0F3E154D9E50F5A5A695ABAEC217F")
				.addTestDevice("D358396043A9A232C55D613BBF9D3C98")
				.addTestDevice("26815B2ED7068AC3782822D0CEDBF634")
				.addTestDevice("A25AA9DF05CB0BABA42B9CA7CAE62E59")
				.build();

				adView.setAdListener(new AdListener() 
				{
					@Override
					public void onAdLoaded() 
					{
						// The container is built only once, so later loads skip this step; a
						// replacement banner was already swapped in above when the layout held a
						// view.
						if(layout == null)
						{
							activity.runOnUiThread(new Runnable() {
								public void run () 
								{
									// Place the banner at the top center of the screen
									layout = new LinearLayout(activity);
									layout.addView(adView);
									ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									activity.addContentView(layout, lp);
									// The view added through addContentView gets FrameLayout
									// params from the content root, which this cast relies on.
									FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layout.getLayoutParams();
									params.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
								}
							});
						}
					}
				}
						);
				// Start loading the ad in the background.
				adView.loadAd(request);
			}
		});

	}


	public void hideAd() {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the banner is removed; the empty layout stays on screen so showAd can put
				// the view back.
				layout.removeAllViews();

			}
		});

	}

	public void showAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The parent check keeps repeated showAd calls from adding the same view twice,
				// which addView rejects with an IllegalStateException.
				if (adView.getParent() == null) {
					layout.addView(adView);
				}
			}
		});

	} 
}
