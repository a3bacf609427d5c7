/*
 * Robolectric tests that launch BabyDayCareAndroid and call its handler methods directly, often
 * with a null JSONObject. The ad, analytics, billing and native-bridge classes here only log what
 * they are asked, so most checks read ShadowLog through logged() and sentToNative(). Each test
 * gets a freshly set-up activity, and statics are reset after it. Delayed work is made visible by
 * idling the main looper.
 */
package com.hg.baby.day.care.bath.dressup.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.apptracker.android.track.AppTracker;
import com.google.android.gms.ads.AdView;
import com.melrenor.guess.flag.helping.DeviceUuidFactory;
import com.melrenor.inapp.biling.IabHelper;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BabyDayCareAndroidTest {
	ActivityController<BabyDayCareAndroid> controller;
	BabyDayCareAndroid activity;

	/**
	 * Builds from the package's launch intent, as the launcher would; setup() runs create, start,
	 * postCreate, resume and visible, so each test begins after the activity's own start-up.
	 */
	@Before
	public void launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(BabyDayCareAndroid.class, launcher).setup();
		activity = controller.get();
	}

	/**
	 * Both values are static and survive between tests, so a test that sets paid or posts
	 * notifications would otherwise leak into the next one.
	 */
	@After
	public void resetStatics() {
		IabHelper.setPaid(false);
		ApplicationController.Notification_id = 1;
	}

	/**
	 * Substring match over every line under tag, so logged("Heyzap", "isAvailable") also matches
	 * "isAvailable false". Lines pile up until ShadowLog.clear(), which is why tests clear before
	 * the step they check.
	 */
	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	/**
	 * Child 0 is the game's Cocos2dxGLSurfaceView; banner wrappers added by the ad handlers follow
	 * it.
	 */
	ViewGroup content() {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	/**
	 * Returns the text after "SendMessageWithParameters <name> " in the last such line, or null if
	 * none was sent; a null JSONObject is concatenated as the word "null".
	 */
	String sentToNative(String name) {
		String prefix = "SendMessageWithParameters " + name + " ";
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidNDKHelper")) {
			if (item.msg.startsWith(prefix)) {
				last = item.msg.substring(prefix.length());
			}
		}
		return last;
	}

	@Test
	public void start() {
		assertTrue(activity.getApplication() instanceof ApplicationController);
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) content().getChildAt(0);
		// Reads GLSurfaceView's private config chooser by reflection; its sizes are those the
		// activity asked for: 5-bit red, 16-bit depth, 8-bit stencil.
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		assertEquals(5, (int) ReflectionHelpers.getField(chooser, "mRedSize"));
		assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		assertTrue(logged("AndroidNDKHelper", "SetNDKReciever " + activity));
		assertTrue(logged("Chartboost", "cacheInterstitial Leaderboard"));
		assertTrue(logged("Heyzap", "setOnStatusListener"));
		assertTrue(logged("Heyzap", "fetch"));
		assertTrue(logged("AdMob", "InterstitialAd setAdUnitId " + ApplicationController.admobIdIntersitial));
		assertFalse(ApplicationController.getShouldCallCP(activity));
		assertFalse(ApplicationController.gethomeButtonPressed(activity));
		assertTrue(logged("ina pp", "Fail"));
		assertEquals(3, shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
	}

	@Test
	public void remindersPostThreeNotificationsAndStop() {
		List<ScheduledAlarm> alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		for (int i = 0; i < 3; i++) {
			ScheduledAlarm alarm = alarms.get(i);
			assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
			// 86400000 ms is one day, so alarm i fires i + 1 days from now (1, 2, 3 days), within
			// 1000 ms for time passed since scheduling.
			assertEquals((i + 1) * 86400000L, alarm.triggerAtTime - SystemClock.elapsedRealtime(), 1000);
			assertEquals(NotifyService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		}
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
		// Four starts, with start ids 1 to 4, still leave three notifications, so the fourth posts
		// no new id; ids 1 to 3 are checked below.
		for (int id = 1; id <= 4; id++) {
			service.onStartCommand(new Intent(), 0, id);
		}
		assertEquals(3, shadowOf(manager).size());
		for (int id = 1; id <= 3; id++) {
			Notification notification = shadowOf(manager).getNotification(id);
			assertEquals("Baby Day Care", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals("Come back! I need your help", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
			Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
			assertEquals(BabyDayCareAndroid.class.getName(), opens.getComponent().getClassName());
			// Only notification 3 opens the activity with fromNotification set to true.
			assertEquals(id == 3, opens.getBooleanExtra("fromNotification", false));
		}
		// The stop request is a broadcast, delivered only when the main looper runs; the service's
		// receiver then stops the service itself.
		service.sendBroadcast(new Intent(NotifyService.ACTION).putExtra("RQS", NotifyService.RQS_STOP_SERVICE));
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void moreGamesOpensThePublishersStorePage() {
		activity.calMoreGame(null);
		assertEquals("market://search?q=pub:Sample Studio", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerLiesOverTheContentAtTopOrBottomAndHides() {
		activity.calladmob(null);
		// Index 1 is the wrapper FrameLayout of the first banner, placed after the game view.
		FrameLayout top = (FrameLayout) content().getChildAt(1);
		AdView banner = (AdView) top.getChildAt(0);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) top.getLayoutParams()).gravity);
		assertTrue(logged("AdMob", "setAdUnitId " + ApplicationController.admobId));
		assertTrue(logged("AdMob", "setAdSize SMART_BANNER"));
		activity.hideAdmob(null);
		// Hiding detaches the AdView but leaves its wrapper in the content, which is why the
		// bottom banner's wrapper is index 2.
		assertNull(banner.getParent());
		activity.calladmobBottom(null);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content().getChildAt(2).getLayoutParams()).gravity);
	}

	@Test
	public void interstitialsLoadThenShowOrFallBackToHeyzap() {
		ShadowLog.clear();
		activity.callAdmobIntersitial(null);
		assertTrue(logged("AdMob", "InterstitialAd loadAd"));
		assertFalse(logged("Heyzap", "isAvailable"));
		// The Heyzap fallback appears only after the looper runs through 5 seconds, so the
		// activity posts it with a delay of at most that.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(logged("Heyzap", "isAvailable"));

		ShadowLog.clear();
		activity.callChartBoast(null);
		assertTrue(logged("Heyzap", "isAvailable"));
		// Here the order is reversed: Heyzap is checked at once, Chartboost only after the delay.
		assertFalse(logged("Chartboost", "hasInterstitial"));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(logged("Chartboost", "hasInterstitial Leaderboard"));
		// Heyzap's isAvailable always returns false here, so display is never reached.
		assertFalse(logged("Heyzap", "display"));

		ApplicationController.setShouldCallCP(activity, true);
		activity.callLeadBoltDialog(null);
		assertFalse(ApplicationController.getShouldCallCP(activity));
		activity.callPlayHeaven(null);
		assertTrue(logged("Play Heav", "Play Hea"));

		ShadowLog.clear();
		AddsClass adds = new AddsClass(activity, activity, false);
		adds.initializeLeadBolt();
		// AppTracker here fails every load at once through its static listener, so initializing
		// LeadBolt logs a failed cache for the inapp placement.
		assertTrue(logged("AppTracker", "Ad failed to cache - inapp"));
		assertFalse(logged("Heyzap", "isAvailable"));
		// A failed cache alone asks Heyzap nothing; requesting the LeadBolt interstitial is what
		// falls back to Heyzap.
		adds.callLeadBoltIntersitial();
		assertTrue(logged("Heyzap", "isAvailable"));
		adds.onResume();
		assertTrue(logged("AppTracker", "resume"));
		adds.onDestroy();
		ShadowLog.clear();
		// After onDestroy a failed load must not log "Ad failed to display", so the listener
		// AppTracker holds statically is replaced or no longer acts.
		AppTracker.loadModule(RuntimeEnvironment.getApplication(), "inapp");
		assertFalse(logged("AppTracker", "Ad failed to display"));
	}

	@Test
	public void paidStopsEveryAdHandler() throws Exception {
		ApplicationController.setApplicationPaid(activity, true);
		ApplicationController.setShouldCallCP(activity, true);
		ShadowLog.clear();
		// Every ad handler, each taking a JSONObject, is called by reflection with null while the
		// app is marked paid.
		for (String handler : new String[] { "calladmob", "calladmobBottom", "callAdmobIntersitial", "showCharBoast",
				"callChartBoast", "callHeyzApp", "callExchnager", "callLeadBoltIntersitial", "callLeadBoltDirectDeal",
				"callLeadBoltDialog", "callPlayHeaven" }) {
			BabyDayCareAndroid.class.getMethod(handler, JSONObject.class).invoke(activity, (Object) null);
		}
		// Gives delayed ad work 5 seconds to run, so any posted check would show up in the logs
		// asserted empty below.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(1, content().getChildCount());
		// Stays true, whereas an unpaid callLeadBoltDialog clears it.
		assertTrue(ApplicationController.getShouldCallCP(activity));
		for (String tag : new String[] { "AdMob", "Chartboost", "Heyzap", "Play Heav" }) {
			assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());
		}
	}

	@Test
	public void purchaseEndsUnpaidOrWithoutNetworkOrKey() throws Exception {
		activity.inAppSipPurchase(json("{\"inappkey\":\"unlock\"}"));
		assertTrue(logged("IabHelper", "launchPurchaseFlow com.hg.truck.wash.repair.workshop.unlockall"));
		// The billing stub answers an unpaid purchase with a failure result, which the activity
		// toasts with this prefix, sending no updateCoins.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: Error purchasing: "));
		assertNull(sentToNative("updateCoins"));

		ShadowLog.clear();
		activity.inAppSipPurchase(json("{}"));
		assertFalse(logged("IabHelper", "launchPurchaseFlow"));

		// With no active network the activity toasts instead of starting the flow.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.inAppSipPurchase(json("{\"inappkey\":\"unlock\"}"));
		assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
		assertFalse(logged("IabHelper", "launchPurchaseFlow"));

		activity.onActivityResult(BabyDayCareAndroid.RC_REQUEST, 0, null);
		// The result is handed to IabHelper with its request code, so RC_REQUEST is 10007.
		assertTrue(logged("IabHelper", "handleActivityResult 10007"));
	}

	@Test
	public void paidPurchaseAndOwnedItemUpdateCoins() throws Exception {
		IabHelper.setPaid(true);
		activity.inAppSipPurchase(json("{\"inappkey\":\"unlock\"}"));
		// The paid purchase succeeds and updateCoins is sent with a null parameter object, logged
		// as "null".
		assertEquals("null", sentToNative("updateCoins"));
		ShadowLog.clear();
		activity.inAppSipPurchase(json("{\"inappkey\":\"unlock\"}"));
		// The item was not consumed, so the store fails with response 7; the activity still sends
		// updateCoins and toasts Already Owned.
		assertEquals("null", sentToNative("updateCoins"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Item Already Owned"));
	}

	@Test
	public void ratingDialogOpensThisGamesStorePageOrCloses() {
		activity.showRatingAlert(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Button clicks are dispatched through the main looper, which must be idled before the
		// started activity or dismissal can be seen.
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		activity.showRatingAlert(null);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void promotedAppOpensItsUrlOnlyWhenGiven() throws Exception {
		activity.openCrossPromoteApp(json("{\"appURL\":\"market://details?id=other.game\"}"));
		assertEquals("market://details?id=other.game", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.openCrossPromoteApp(json("{}"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void flurrySessionLogsTheScreen() throws Exception {
		activity.startFlurry(json("{}"));
		assertFalse(logged("Flurry", "onStartSession"));
		activity.startFlurry(json("{\"screenName\":\"Bath\"}"));
		assertTrue(logged("Flurry", "onStartSession " + ApplicationController.flurryId));
		// The session uses flurryId, and the screen name is logged as the event.
		assertTrue(logged("Flurry", "logEvent Bath"));
		activity.finishFlurry(null);
		assertTrue(logged("Flurry", "onEndSession"));
	}

	@Test
	public void deviceInformationIsSentToNative() throws Exception {
		// Clears the factory's static cached uuid so the id comes from its own lookup and storage,
		// not from an earlier test.
		ReflectionHelpers.setStaticField(DeviceUuidFactory.class, "uuid", null);
		ApplicationController.seSessionLength(activity, 7500);
		activity.getInformationOfDevice(null);
		JSONObject info = json(sentToNative("getInformationOfDevice"));
		String stored = activity.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE).getString("device_id", null);
		assertEquals(stored, info.getString("UUID"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), info.getString("CURRENT_DATE"));
		// Stored in milliseconds, sent in whole seconds and truncated: 7500 ms becomes 7, not 8.
		assertEquals(7, info.getLong("SESSION_LENGTH"));
		assertEquals(activity.getPackageName(), info.getString("PACKAGE_NAME"));
		activity.getInformationOfDevice(null);
		assertEquals(stored, json(sentToNative("getInformationOfDevice")).getString("UUID"));
	}

	@Test
	public void retinaIsAbove300Dpi() {
		DeviceUuidFactory factory = new DeviceUuidFactory(activity);
		activity.getResources().getDisplayMetrics().densityDpi = 300;
		// Retina means above 300 dpi: 300 gives "no", 301 gives "yes".
		assertEquals("no", factory.isRatina(activity));
		activity.getResources().getDisplayMetrics().densityDpi = 301;
		assertEquals("yes", factory.isRatina(activity));
	}

	@Test
	public void pauseAddsSessionAndMarksHomeUntilResume() {
		ApplicationController.seSessionLength(activity, 5000);
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = new ComponentName("other.app", "other.app.Main");
		// The top running task now belongs to another app, which is what makes the following stop
		// count as leaving with the home button.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
		controller.pause().stop();
		// Time spent in the app is added to the stored 5000 ms, so it can only grow.
		assertTrue(ApplicationController.geSessionLength(activity) >= 5000);
		assertTrue(ApplicationController.gethomeButtonPressed(activity));
		assertTrue(ApplicationController.getShouldCallCP(activity));
		controller.restart().resume();
		assertFalse(ApplicationController.gethomeButtonPressed(activity));
		assertFalse(ApplicationController.getShouldCallCP(activity));
	}

	@Test
	public void backKeyIsConsumed() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Back returns true, meaning consumed, and does not finish the activity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void logOnlyHandlersLogALine() {
		activity.stopSessionIfapplicationInBackGround(null);
		activity.getDeviceInfo(null);
		activity.downloadXML(null);
		activity.removeNotificationBatch(null);
		activity.callNotificaton(null);
		for (String line : new String[] { "If App is in backGroud", "Device Info", "Download XML", "Remove Batch", "Call Notification" }) {
			// Each handler writes its line under the tag "Dungeons".
			assertTrue(logged("Dungeons", line));
		}
	}
}
