// Stand-in for the Google Mobile Ads API's AdSize: the two sizes that the plug-in picks from.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize("BANNER"), SMART_BANNER = new AdSize("SMART_BANNER");
	private final String name;

	private AdSize(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
