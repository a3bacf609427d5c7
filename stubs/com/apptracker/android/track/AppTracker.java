package com.apptracker.android.track;

import android.content.Context;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

/** Stand-in for LeadBolt's AppTracker: there is no ad server here, so every load fails. */
public class AppTracker {
	private static AppModuleListener listener;

	public static void setModuleListener(AppModuleListener moduleListener) {
		listener = moduleListener;
		Log.i("AppTracker", "setModuleListener");
	}

	public static void startSession(Context context, String apiKey) {
		Log.i("AppTracker", "startSession " + apiKey);
	}

	public static void loadModuleToCache(Context context, String placement) {
		Log.i("AppTracker", "loadModuleToCache " + placement);
		fail(placement, true);
	}

	public static void loadModule(Context context, String placement) {
		Log.i("AppTracker", "loadModule " + placement);
		fail(placement, false);
	}

	public static void resume(Context context) {
		Log.i("AppTracker", "resume");
	}

	/**
	 * Every load fails at once through the listener here; the real SDK instead fetches an ad from
	 * its server.
	 */
	private static void fail(String placement, boolean whileCaching) {
		if (listener != null) {
			listener.onModuleFailed(placement, "no ad server", whileCaching);
		}
	}
}
