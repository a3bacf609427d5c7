package com.apptracker.android.listener;

/** Stand-in for LeadBolt's AppTracker callbacks. */
public interface AppModuleListener {
	void onModuleLoaded(String moduleType);

	void onModuleFailed(String moduleType, String errorMessage, boolean whileCaching);

	void onModuleClosed(String moduleType);

	void onModuleClicked(String moduleType);

	void onModuleCached(String moduleType);

	void onMediaFinished(boolean viewCompleted);
}
