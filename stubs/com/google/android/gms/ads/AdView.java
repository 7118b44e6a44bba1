// Stand-in for the Google Mobile Ads API's banner: a load is logged and answered with onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener = new AdListener() {};

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Always succeeds by posting onAdLoaded, unlike the real AdView, which fetches an ad over the
	 * network.
	 */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner load: unit " + adUnitId + ", size " + adSize);
		new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
	}
}
