package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for Flurry analytics: nothing leaves the machine, and the log lines are the record. */
public class FlurryAgent {
	public static void setReportLocation(boolean reportLocation) {
		Log.i("Flurry", "setReportLocation " + reportLocation);
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i("Flurry", "onStartSession " + apiKey);
	}

	public static void logEvent(String eventId) {
		Log.i("Flurry", "logEvent " + eventId);
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "onEndSession");
	}
}
