package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Stand-in for the Chartboost SDK: there is no ad server here, so every cache request that the
 * delegate allows fails to load and nothing is ever cached.
 */
public class Chartboost {
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i("Chartboost", "startWithAppId " + appId + " " + appSignature);
	}

	public static void onCreate(Activity activity) {
		Log.i("Chartboost", "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i("Chartboost", "onStart");
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
		Log.i("Chartboost", "setDelegate");
	}

	public static void cacheInterstitial(String location) {
		Log.i("Chartboost", "cacheInterstitial " + location);
		if (delegate != null && delegate.shouldRequestInterstitial(location)) {
			delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		}
	}

	/**
	 * Always false here; Chartboost returns true once an ad is cached.
	 */
	public static boolean hasInterstitial(String location) {
		Log.i("Chartboost", "hasInterstitial " + location + " false");
		return false;
	}

	public static void showInterstitial(String location) {
		Log.i("Chartboost", "showInterstitial " + location);
	}
}
