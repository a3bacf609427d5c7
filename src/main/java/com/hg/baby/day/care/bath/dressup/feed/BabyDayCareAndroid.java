/*
 * Hosts the native game in a Cocos2d-x activity and answers its calls: the public methods taking a
 * JSONObject show or hide ads, start purchases, log analytics events, open store links and send
 * device data back through AndroidNDKHelper. onCreate sets up the ad helper and the billing
 * helper, then schedules three reminder alarms. The billing listeners report bought items to the
 * game with an "updateCoins" message. Lifecycle callbacks share state through
 * ApplicationController: onResume and onPause add each visible span to a stored session total, and
 * onPause marks a move to the background for the next onResume. Ad calls are skipped once the app
 * is recorded as paid.
 */
package com.hg.baby.day.care.bath.dressup.feed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.easyndk.classes.AndroidNDKHelper;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.melrenor.guess.flag.helping.DeviceUuidFactory;
import com.melrenor.inapp.biling.IabHelper;
import com.melrenor.inapp.biling.IabResult;
import com.melrenor.inapp.biling.Inventory;
import com.melrenor.inapp.biling.Purchase;

import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyDayCareAndroid extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Registers this activity as the receiver for AndroidNDKHelper, the same helper used below
		// to send messages such as updateCoins to the game.
		AndroidNDKHelper.SetNDKReciever(this);
		// context and activity both refer to this activity and are set first because the helpers
		// created next are given them.
		context = this;

		activity = this;
		xmlParsing = new XMLParsingAndShowCrossPromotion(this);
		// One ad helper instance serves every ad method below, so its networks are initialised
		// once here.
		adsClass = new AddsClass(context, activity, false);
		adsClass.initializeChartBoast();
		adsClass.initializeHeyzApp();
		adsClass.initializeAdmobInterstitial();
		// onResume acts on the home-press flag, so both flags start false on each launch.
		ApplicationController.setShouldCallCP(context, false);
		ApplicationController.sethomeButtonPressed(context, false);
		String base64EncodedPublicKey = ApplicationController.publicKey;
		mHelper = new IabHelper(context, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		// Setup is asynchronous: only on success does the owned-items query start, reporting to
		// mGotInventoryListener; on failure an error toast is shown instead.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				} else {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			}
		});	
		// Runs on each launch, so pending reminders are dropped and the three are rescheduled from
		// now.
		doNotificationWork();
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 colour with a 16-bit depth and 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	private void doNotificationWork() {
		NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nMgr.cancelAll();
		
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		
		// A PendingIntent matches an existing alarm only with the same intent and request code, so
		// codes 0 to 2 mirror those used in callAlarmService.
		for (int i = 0; i < 3; i++) {
			Intent intent1 = new Intent(context, NotifyService.class);
			PendingIntent pintent = PendingIntent.getService(context, i, intent1,
					PendingIntent.FLAG_ONE_SHOT);
			alarmManager.cancel(pintent);
		}
		// NotifyService reads and increments this static counter on each alarm, so resetting it
		// makes the next reminder post as notification 1.
		ApplicationController.Notification_id = 1;
		callAlarmService();
	}
	// Schedules reminder notifications one, two and three days from now
	private void callAlarmService() {
		Long timeToSend = 0L;
		AlarmManager[] alarmManager = new AlarmManager[3];
		// Distinct request codes keep the three PendingIntents separate; with one shared code each
		// set call would replace the previous alarm.
		for (int i = 0; i < 3; i++) {
			Intent intent1 = new Intent(context, NotifyService.class);
			PendingIntent pintent = PendingIntent.getService(context, i, intent1,
					PendingIntent.FLAG_ONE_SHOT);
			alarmManager[i] = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			if (i == 0) {
				// INTERVAL_DAY is 86,400,000 ms, so i = 2 gives 259,200,000 ms.
				timeToSend = AlarmManager.INTERVAL_DAY;
			} else if (i == 1) {
				timeToSend = 2 * AlarmManager.INTERVAL_DAY;
			} else if (i == 2) {
				timeToSend = 3 * AlarmManager.INTERVAL_DAY;
			}
			// ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so wall-clock changes
			// do not shift the reminders.
			alarmManager[i].set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime() + timeToSend, pintent);
		}
	}
	public void calMoreGame(JSONObject prms) {
		String player_store = "Sample Studio";
		String url = "market://search?q=pub:" + player_store;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
	/**
	 * Skipped for paid apps. The ad is requested now and shown 5000 ms later by a Handler, so the
	 * show runs whether or not loading has finished.
	 */
	public void showCharBoast(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			ApplicationController.setShouldCallCP(context, false);
			adsClass.loadChartBoast();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					adsClass.showChartBoast();
				}
			}, 5000);
		}
	}
	/**
	 * Millisecond values: onResume stores the start time, onPause the span since then.
	 */
	Date date;
	Long sessionStartingStae;
	Long sessionLastDate;
	/****************************************************************************** Ads ********************************************************************/
	public void calladmob(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			adsClass.calladmob(false, false);
		}
	}

	/**
	 * Same load-now, show-after-5000-ms sequence as showCharBoast, using the interstitial calls.
	 */
	public void callAdmobIntersitial(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			ApplicationController.setShouldCallCP(context, false);
			adsClass.loadAdmobInterstitial();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					adsClass.showAdmobInterstitial();
				}
			}, 5000);
		}
	}
	public void callInMobi(JSONObject prms)
	{
		if(ApplicationController.getApplicationPaid(context))
		{

		}
	}
	public void calladmobBottom(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			adsClass.calladmob(true, false);
		}
	}
	public void callInMobiBottom(JSONObject prms)
	{
		if(ApplicationController.getApplicationPaid(context))
		{

		}
	}
	public void hideAdmob(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			adsClass.hideAdmob();
		}
	}

	/**
	 * For unpaid apps this only clears the shouldCallCP flag; no ad is requested.
	 */
	public void callLeadBoltIntersitial(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			ApplicationController.setShouldCallCP(context, false);
		}
	}

	public void callLeadBoltDirectDeal(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			ApplicationController.setShouldCallCP(context, false);
		}
	}

	public void callLeadBoltDialog(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			ApplicationController.setShouldCallCP(context, false);
		}
	}

	public void callPlayHeaven(JSONObject prms) {
		if(!ApplicationController.getApplicationPaid(context))
		{
			Log.i("Play Heav", "Play Hea");
		}
	}

	public void callRevmobBanner(JSONObject prms) {
		if(ApplicationController.getApplicationPaid(context))
		{

		}
	}
	public void hideRevmobBanner(JSONObject prms)
	{
	}
	public void callRevMob(JSONObject prms)
	{
		if(ApplicationController.getApplicationPaid(context))
		{
		}
	}
	public void hideInMobi(JSONObject prms)
	{
	}
	public void callRevMobPopUp(JSONObject prms)
	{
		if(ApplicationController.getApplicationPaid(context))
		{
		}
	}
	public void callExchnager(JSONObject prms)
	{
		if(!ApplicationController.getApplicationPaid(context))
		{
			adsClass.callHeyzApp();
		}
	}
	/**
	 * Same sequence as showCharBoast.
	 */
	public void callChartBoast(JSONObject prms)
	{
		if(!ApplicationController.getApplicationPaid(context))
		{
			ApplicationController.setShouldCallCP(context, false);
			adsClass.loadChartBoast();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					adsClass.showChartBoast();

				}
			}, 5000);
		}
	}
	public void callHeyzApp(JSONObject prms)
	{
		if(!ApplicationController.getApplicationPaid(context))
		{
			adsClass.callHeyzApp();
		}
	}
	public void callInMobiInstAdd(JSONObject prms)
	{
		if(ApplicationController.getApplicationPaid(context))
		{
		}
	}
	/**
	 * Returns true only when an active network exists and is both available and connected; no
	 * active network gives false.
	 */
	public boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null || !ni.isAvailable() || !ni.isConnected())
			return false;
		else
			return true;
	}
	/**
	 * The dialog cannot be cancelled with back or an outside tap, only closed with Ok.
	 */
	private void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
		inMobiAdLayout = null;
		// Every stop stores true here; onDestroy stores false again.
		ApplicationController.setShouldCallCP(context, true);
		Log.d("Stop", "MYonStop is called");
		adsClass.onStop();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApplicationController.setShouldCallCP(context, false);
		System.gc();
		inMobiAdLayout = null;
		adsClass.onDestroy();
	}

	/****************************************************************  IN App  ****************************************************************/
	
	public IabHelper mHelper;
	Activity activity;
	String toastString;
	JSONObject params;

	/**
	 * Each billing failure path logs its message here and shows it as a toast.
	 */
	void complain(String message) {
		Log.e("log", "****Error: " + message);
		toastString = "Error: " + message;
		showToast();
	}
	
	/**
	 * Exceptions from the toast are caught, so complain never throws back into a billing callback.
	 */
	private void showToast() {
		try {
			Toast.makeText(context, toastString, 3).show();
		} catch (Exception e) {
			
		}
	}

	boolean verifyDeveloperPayload(Purchase p) {

		return true;
	}
	/**
	 * The result returns through onActivityResult, which passes it to mHelper because the request
	 * code is RC_REQUEST.
	 */
	public void inAppButtonClick(String prms) {
		// Completion is reported to mPurchaseFinishedListener
		mHelper.launchPurchaseFlow(activity, prms, RC_REQUEST,
				mPurchaseFinishedListener, "");
		Log.e("Test-Inapp", "ButtonClickCalled         " + prms);
	}

	/**
	 * productID keeps the key sent by the game; inAppKey is the SKU the billing listeners compare
	 * against.
	 */
	String productID = "";
	private String inAppKey = "";

	/**
	 * Only the top task is checked: true when its top activity is from another package; an empty
	 * list gives false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;

			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**************************************** Evrything to Declare **********************************************/

	private static final String TAG = "Dungeons";

	// request code for the purchase flow
	static final int RC_REQUEST = 10007;

	Context context;
	String messageToShare = "";

	AddsClass adsClass;

	static {
		// Loads the native library "game" once when the class is initialised, before onCreate
		// runs.
		System.loadLibrary("game");
	}

	AdView adMobAdView;
	FrameLayout adLayout;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper
			super.onActivityResult(requestCode, resultCode, data);
		}

		else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	// Listener that's called when we finish querying the items we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// If inAppKey is owned, updateCoins is sent and the purchase consumed; a successful
		// consume makes mConsumeFinishedListener send updateCoins again.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;

			} else {
				Log.i("ina pp", "Fail");
				Purchase gasPurchase = inventory.getPurchase(inAppKey);

				if (gasPurchase != null) {

					if (verifyDeveloperPayload(gasPurchase)) {
						AndroidNDKHelper.SendMessageWithParameters("updateCoins", params);
						mHelper.consumeAsync(gasPurchase, mConsumeFinishedListener);
						
					}
				}
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// updateCoins is sent only after a successful consume of inAppKey; other SKUs consume with
		// no message.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.i("ina pp", "Fail");

			if (result.isSuccess()) {
				if (purchase.getSku().equals(inAppKey)) {
					Log.i("DevUser", "update coin Test Purchase");
					AndroidNDKHelper.SendMessageWithParameters("updateCoins", params);

				}
			} else {
				complain("Error while consuming: " + result);
			}
		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@SuppressWarnings("static-access")
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {

				Log.i("Success 2", "Success 2");
				// An already-owned failure still sends updateCoins before the error toast.
				if (result.getMessage().contains("Item Already Owned")) {
					AndroidNDKHelper.SendMessageWithParameters("updateCoins", params);

				}
				complain("Error purchasing: " + result);

				return;

			}

			else if (!verifyDeveloperPayload(purchase)) {
				Log.i("Success 22", "Success 22");
				complain("Error purchasing. Authenticity verification failed.");
			}

			else {
				try {
					// The inAppKey product is reported with null parameters and not consumed; any
					// other SKU goes to consumeAsync and mConsumeFinishedListener.
					if (purchase.getSku().equals(inAppKey)) {
						Log.i("Success  3", "Success  3");
						AndroidNDKHelper.SendMessageWithParameters("updateCoins", null);
					}

					else {
						mHelper.consumeAsync(purchase, mConsumeFinishedListener);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		date = new Date();
		// onPause sets this flag when another package was on top, so the branch runs on return
		// from the background; clearing it makes it fire once.
		if (ApplicationController.gethomeButtonPressed(context)) {
			ApplicationController.setShouldCallCP(context, false);
			ApplicationController.sethomeButtonPressed(context, false);
			Log.i("Show cross", "Show Cross");
			showCrossPromotionAlert(null);
		}
		sessionStartingStae = date.getTime();
	}

	@Override
	public void onPause() {
		super.onPause();
		date = new Date();
		// Example: resumed at 1,000,000 ms and paused at 1,090,000 ms, 90,000 ms is added to the
		// stored total.
		sessionLastDate = date.getTime() - sessionStartingStae;
		Long timeToBeAdded = ApplicationController.geSessionLength(context);
		timeToBeAdded = timeToBeAdded + sessionLastDate;
		ApplicationController.seSessionLength(context, timeToBeAdded);
		System.out.println("Today is " + timeToBeAdded + "   " + sessionLastDate);

		// Checked after saving the session; a pause with this package still on top leaves the flag
		// unset.
		if (isApplicationSentToBackground(this)) {
			ApplicationController.sethomeButtonPressed(context, true);
		}
	}

	@Override
	public void onBackPressed() {
		Log.i("BAck Press", "Back press");
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Returning true for back keeps the key from the superclass handler.
		if (keyCode == event.KEYCODE_BACK) {
			Log.i("BAck Press", "Back press");
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	

	/*********************************************************************************************************************/

	XMLParsingAndShowCrossPromotion xmlParsing;
	boolean didDirectTapFail = false;
	RelativeLayout main;
	FrameLayout inMobiAdLayout;
	
	Handler delayHandler;

	public void showRatingAlert(JSONObject prms) {
		xmlParsing.showRatinfDilog();
	}

	public void showCrossPromotionAlert(JSONObject prms) {
	}

	@SuppressWarnings("unused")
	public void inAppSipPurchase(JSONObject prms) {
		JSONObject params = new JSONObject();
		params = prms;

		// A missing "inappkey" throws JSONException, which is caught, so no purchase starts.
		try {
			inAppKey = params.getString("inappkey");

			Log.i("Key is ", inAppKey + "");
			// The game's key is kept in productID, then inAppKey is set to a fixed SKU that the
			// purchase and listeners use.
			productID = inAppKey;
			inAppKey = "com.hg.truck.wash.repair.workshop.unlockall";
			Log.i("In App Id ", inAppKey + "   " + productID);

			// Offline, a long toast is shown and no purchase flow starts.
			if (isNetConnected()) {
				inAppButtonClick(inAppKey);
			} else {
				Toast.makeText(context, "Check internet connection", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	public void stopSessionIfapplicationInBackGround(JSONObject prms)
	{
		Log.i("Dungeons", "If App is in backGroud ");
	}
	
	public void getDeviceInfo(JSONObject prms)
	{
		Log.i("Dungeons", "Device Info ");
	}
	public void downloadXML(JSONObject prms)
	{
		Log.i("Dungeons", "Download XML ");
	}
	public void removeNotificationBatch(JSONObject prms)
	{
		Log.i("Dungeons", "Remove Batch ");
	}
	public void callNotificaton(JSONObject prms)
	{
		Log.i("Dungeons", "Call Notification");
	}
	public void startFlurry(JSONObject prms) {
		try {
			// A missing "screenName" throws before the session starts; otherwise location
			// reporting is turned off, a session started and the name logged as an event.
			String activityName = prms.getString("screenName");
			FlurryAgent.setReportLocation(false);
			{
				FlurryAgent.onStartSession(context, ApplicationController.flurryId);
				FlurryAgent.logEvent(activityName);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Ends the session begun by startFlurry.
	 */
	public void finishFlurry(JSONObject prms) {
		FlurryAgent.onEndSession(context);
	}
	
	public void openCrossPromoteApp(JSONObject prms) {
		try {
			// The game supplies "appURL"; it opens in whatever app handles that URI.
			String urlToHit = prms.getString("appURL");
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToHit));
			context.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getInformationOfDevice(JSONObject prms) {
		DeviceUuidFactory deviceInfo = new DeviceUuidFactory(context);
		Long sessionLength=ApplicationController.geSessionLength(context);
		// Stored milliseconds become whole seconds by long division: 90,999 ms gives 90.
		sessionLength=(sessionLength/1000);
		try {
			JSONObject json = new JSONObject();
			json.accumulate("UUID", deviceInfo.getDeviceUuid());
			json.accumulate("DEVICE_NAME", deviceInfo.getDeviceName());
			json.accumulate("VERSION_NAME", deviceInfo.getDeviceVersionName());
			json.accumulate("IS_RATINA", deviceInfo.isRatina(context));
			json.accumulate("CURRENT_DATE", deviceInfo.getCurentDate());
			json.accumulate("SESSION_LENGTH", sessionLength);
			json.accumulate("PACKAGE_NAME", context.getPackageName());
			Log.i("Show ",  "Show ");


			// The device fields go to the game as one JSON object under the same message name as
			// this method.
			AndroidNDKHelper.SendMessageWithParameters("getInformationOfDevice", json);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
