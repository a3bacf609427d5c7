package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AdMob interstitial: there is no ad server here, so nothing ever loads. */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdMob", "InterstitialAd setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdMob", "InterstitialAd loadAd");
	}

	/**
	 * Always false here, unlike AdMob.
	 */
	public boolean isLoaded() {
		Log.i("AdMob", "InterstitialAd isLoaded false");
		return false;
	}

	public void show() {
		Log.i("AdMob", "InterstitialAd show");
	}
}
