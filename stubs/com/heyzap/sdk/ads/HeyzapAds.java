package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Heyzap SDK. */
public class HeyzapAds {
	public interface OnStatusListener {
		void onShow(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onFailedToFetch(String tag);

		void onClick(String tag);

		void onAvailable(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	/**
	 * Only logs; the real call initializes the SDK.
	 */
	public static void start(String publisherId, Activity activity) {
		Log.i("Heyzap", "start " + publisherId);
	}
}
