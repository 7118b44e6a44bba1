// Stand-in for the Google Mobile Ads API's AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
