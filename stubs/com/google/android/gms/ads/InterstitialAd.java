// Stand-in for the Google Mobile Ads API's InterstitialAd: loads and shows are logged, no ad server asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial load: unit " + adUnitId);
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Only logs and clears loaded, unlike the real show, which opens a full-screen ad.
	 */
	public void show() {
		Log.i("Ads", "interstitial show: unit " + adUnitId);
		loaded = false;
	}
}
