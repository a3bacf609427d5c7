package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Heyzap's interstitial: there is no ad server here, so every fetch fails and no ad
 * is ever available.
 */
public class InterstitialAd {
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener onStatusListener) {
		listener = onStatusListener;
		Log.i("Heyzap", "setOnStatusListener");
	}

	public static void fetch() {
		Log.i("Heyzap", "fetch");
		if (listener != null) {
			listener.onFailedToFetch("default");
		}
	}

	/**
	 * Always false here, unlike Heyzap once fetched.
	 */
	public static boolean isAvailable() {
		Log.i("Heyzap", "isAvailable false");
		return false;
	}

	public static void display(Activity activity) {
		Log.i("Heyzap", "display");
	}
}
