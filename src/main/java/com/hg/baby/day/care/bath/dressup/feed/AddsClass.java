/*
 * Drives several interstitial and banner ad SDKs for one Activity: callers run an initialize
 * method for each network, then ask for a load or a show. Heyzap is the shared fallback: a
 * Chartboost load failure, an AdMob interstitial that is not loaded when shown, and a LeadBolt
 * display failure each call callHeyzApp. Ad unit IDs and keys come from the static fields on
 * ApplicationController.
 */
package com.hg.baby.day.care.bath.dressup.feed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapAds.OnStatusListener;
import com.heyzap.sdk.ads.InterstitialAd;

public class AddsClass {
	boolean isLargeScreen = false;
	Activity activity;
	Context context;
	private InterstitialAd interstitial;
	private com.google.android.gms.ads.InterstitialAd interstitialAdmob;
	FrameLayout inMobiAdLayout;
	FrameLayout adLayout;
	AdView adMobAdView;

	public AddsClass(Context context, Activity activity, boolean isLargeScreen) {
		this.isLargeScreen = isLargeScreen;
		this.context = context;
		this.activity = activity;

	}

	/**
	 * Detaches only the banner from whatever view holds it; the FrameLayout container added by
	 * calladmob stays in the activity, and a null banner or one with no parent is left alone.
	 */
	public void hideAdmob() {
		if (adMobAdView != null) {
			ViewGroup parent = (ViewGroup) adMobAdView.getParent();
			if (parent != null) {
				parent.removeView(adMobAdView);
			}
		}
	}

	/**
	 * Builds a new full-width FrameLayout and AdMob smart banner on each call and adds them to the
	 * activity's content, pinned to the bottom or the top by isBottom. Any exception during setup
	 * is swallowed, so a failure leaves no banner and reports no error.
	 */
	public void calladmob(boolean isBottom, boolean isCallFromInMobi) {
		try {
			inMobiAdLayout = new FrameLayout(activity);
			inMobiAdLayout.setForegroundGravity(Gravity.BOTTOM);
			android.widget.FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			if (isBottom) {
				adParams.gravity = Gravity.BOTTOM;
			} else {
				adParams.gravity = Gravity.TOP;
			}
			// Only the newest banner is kept in this field, so after repeated calls hideAdmob
			// removes just the last one and earlier containers stay in the activity.
			adMobAdView = null;
			adMobAdView = new AdView(context);
			adMobAdView.setAdUnitId(ApplicationController.admobId);
			adMobAdView.setAdSize(AdSize.SMART_BANNER);
			AdRequest adRequest = new AdRequest.Builder().build();
			adMobAdView.loadAd(adRequest);
			inMobiAdLayout.addView(adMobAdView);
			activity.addContentView(inMobiAdLayout, adParams);
			inMobiAdLayout.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
		}

	}

	/**
	 * Starts the Heyzap SDK with the publisher ID, installs a listener whose callbacks do nothing,
	 * and requests the first interstitial so that callHeyzApp has something to show later.
	 */
	public void initializeHeyzApp() {
		HeyzapAds.start(ApplicationController.heyzAppPublisherID, activity);
		InterstitialAd.setOnStatusListener(new OnStatusListener() {

			@Override
			public void onShow(String arg0) {

			}

			@Override
			public void onHide(String arg0) {

			}

			@Override
			public void onFailedToShow(String arg0) {

			}

			@Override
			public void onFailedToFetch(String arg0) {

			}

			@Override
			public void onClick(String arg0) {

			}

			@Override
			public void onAvailable(String arg0) {

			}

			@Override
			public void onAudioStarted() {

			}

			@Override
			public void onAudioFinished() {

			}
		});
		InterstitialAd.fetch();
	}

	public void callHeyzApp() {

		// Shows only when a fetched ad is ready, then fetches a replacement; when none is ready
		// the call does nothing and starts no fetch.
		if (InterstitialAd.isAvailable()) {
			InterstitialAd.display(activity);
			InterstitialAd.fetch();
		}
	}

	String TAG = "ChartBoast";

	public void initializeChartBoast() {

		// Configure the Chartboost library.
		Chartboost.startWithAppId(activity, ApplicationController.chartBoastAppID, ApplicationController.chartBoastAppSignature);

		// Initialize the Chartboost library
		Chartboost.onCreate(activity);
		// Setup registers the delegate below and caches the single location "Leaderboard", the
		// same key that showChartBoast and loadChartBoast use.
		Chartboost.onStart(activity);

		// Set the ChartBoostDelegate for receiving ChartBoost SDK events
		Chartboost.setDelegate(delegate);

		// Immediately request an interstitial ad
		Chartboost.cacheInterstitial("Leaderboard");

	}

	public void showChartBoast() {
		// Shows only an interstitial already cached for this location; a miss does nothing and
		// starts no new cache request, which is left to loadChartBoast.
		if (Chartboost.hasInterstitial("Leaderboard")) {
			Chartboost.showInterstitial("Leaderboard");
		}
	}

	public void loadChartBoast() {
		Chartboost.cacheInterstitial("Leaderboard");
	}

	/**
	 * Each callback logs its event; the should* methods return true, so requesting, displaying and
	 * more-apps are always allowed.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		// Called before requesting an interstitial via the Chartboost API.
		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
			return true;
		}

		// Called before an interstitial will be displayed on the screen.
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
			return true;
		}

		// Called after an interstitial has been loaded from the Chartboost API
		// servers
		// and cached locally.
		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
		}

		// Called after an interstitial has attempted to load from the
		// Chartboost API
		// servers but failed.
		@Override
		public void didFailToLoadInterstitial(String location, CBImpressionError error) {
			// A failed Chartboost load falls back to Heyzap at once, before the failure is logged.
			callHeyzApp();
			Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name());
		}

		// Called when an interstitial has been dismissed.
		@Override
		public void didDismissInterstitial(String location) {
			Log.i(TAG, "DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
		}

		// Called after an interstitial has been displayed on the screen.
		@Override
		public void didDisplayInterstitial(String location) {
			Log.i(TAG, "DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
		}

		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.i(TAG, "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
			return true;
		}

	};

	// LEAD BOLT///////////////////////////////////

	private static AppModuleListener leadboltListener;

	/**
	 * Only drops the reference to the banner container; the views already added to the activity
	 * are not removed.
	 */
	public void onStop() {
		inMobiAdLayout = null;

	}

	/**
	 * Also detaches the LeadBolt listener from AppTracker and clears it; that field is static, so
	 * it is shared by every AddsClass instance.
	 */
	public void onDestroy() {
		inMobiAdLayout = null;
		AppTracker.setModuleListener(null);
		leadboltListener = null;

	}

	// ////////////////////////////////////admob

	public void initializeAdmobInterstitial() {
		// Must run before loadAdmobInterstitial or showAdmobInterstitial, since both use this
		// field without a null check.
		interstitialAdmob = new com.google.android.gms.ads.InterstitialAd(context);

		interstitialAdmob.setAdUnitId(ApplicationController.admobIdIntersitial);

	}

	public void loadAdmobInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAdmob.loadAd(adRequest);
	}

	public void showAdmobInterstitial()

	{
		
		
			// When no loaded ad is ready, Heyzap is tried instead; nothing reloads the AdMob ad
			// here, so a later show needs another loadAdmobInterstitial.
			if (interstitialAdmob.isLoaded()) {
				interstitialAdmob.show();
			} else {
				callHeyzApp();
			}


	}

	/**
	 * Registers the listener before starting the session and caching the "inapp" module, so
	 * callbacks from that first cache request reach it.
	 */
	public void initializeLeadBolt() {
		leadboltListener = new AppModuleListener() {

			@Override
			public void onModuleLoaded(String moduleType) {
				// Called when an ad has loaded successfully
				Log.i("AppTracker", "Ad loaded successfully - " + moduleType);
			}

			@Override
			public void onModuleFailed(String moduleType, String errorMessage, boolean whileCaching) {
				// Called when an ad has failed to load
				if (whileCaching == true) {
					Log.i("AppTracker", "Ad failed to cache - " + moduleType);
				} else {
					Log.i("AppTracker", "Ad failed to display - " + moduleType);
					// Only a display failure falls back to Heyzap; a caching failure is just
					// logged.
					callHeyzApp();

				}
			}

			// Closing an ad caches the "inapp" module again, so the next callLeadBoltIntersitial
			// has one ready.
			@Override
			public void onModuleClosed(String moduleType) {
				// Callback for when an Interstitial ad is dismissed
				AppTracker.loadModuleToCache(activity, "inapp");
				Log.i("AppTracker", "Ad closed by user - " + moduleType);
			}

			@Override
			public void onModuleClicked(String moduleType) {
				// Callback for when URL within the ad is clicked
				Log.i("AppTracker", "Ad clicked by user - " + moduleType);
			}

			@Override
			public void onModuleCached(String moduleType) {
				// Callback for when an Interstitial ad has been cached
				// successfully
				Log.i("AppTracker", "Ad cached successfully - " + moduleType);
			}

			@Override
			public void onMediaFinished(boolean viewCompleted) {
				// Callback for video completion notification for videos serving
				// Rewarded Virtual Currency
				if (viewCompleted == true) {
					Log.i("AppTracker", "User finished watching rewarded video");
				} else {
					Log.i("AppTracker", "User skipped watching rewarded video");
				}
			}
		};
		AppTracker.setModuleListener(leadboltListener);
		AppTracker.startSession(context, ApplicationController.LeadBoltIdAppTrack);
		AppTracker.loadModuleToCache(activity, "inapp");

	}

	public void callLeadBoltIntersitial() {
		AppTracker.loadModule(activity, "inapp");
	}

	public void onResume() {
		AppTracker.resume(context.getApplicationContext());
	}

}
