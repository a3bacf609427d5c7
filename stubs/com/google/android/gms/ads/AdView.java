package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for the AdMob banner view: there is no ad server here, so it stays empty. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdMob", "setAdUnitId " + adUnitId);
	}

	public void setAdSize(AdSize adSize) {
		Log.i("AdMob", "setAdSize " + adSize);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdMob", "loadAd banner");
	}
}
