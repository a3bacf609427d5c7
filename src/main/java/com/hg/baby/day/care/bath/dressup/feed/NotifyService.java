/*
 * Builds and posts a reminder notification each time an alarm starts the service, using the static
 * ApplicationController.Notification_id that the activity resets to 1. Each start registers a
 * receiver for ACTION that stops the service when the extra "RQS" is 1. The notification shows a
 * random entry from appName and opens BabyDayCareAndroid. Only ids 1 to 3 are posted, and the
 * counter then increases.
 */
package com.hg.baby.day.care.bath.dressup.feed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import java.util.Random;

public class NotifyService extends Service {
	String notificationTitle = "New app";
	String notificationText = "Free amazing app for your kids.";
	NotifyServiceReceiver notifyServiceReceiver;
	static final String ACTION = "NotifyServiceAction";
	static final String STOP_SERVICE = "";
	static final int RQS_STOP_SERVICE = 1;
	private NotificationManager notificationManager;
	private Notification myNotification;

	/**
	 * Missing "RQS" reads as 0, which does not stop the service.
	 */
	public class NotifyServiceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			int rqs = intent.getIntExtra("RQS", 0);
			if (rqs == RQS_STOP_SERVICE) {
				stopSelf();
			}
		}
	};

	@Override
	public void onCreate() {

		notifyServiceReceiver = new NotifyServiceReceiver();
		super.onCreate();
		// The array must exist before setAppName fills all five entries.
		appName = new String[5];
		setAppName();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyService.ACTION);

		registerReceiver(notifyServiceReceiver, intentFilter);

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		myNotification = new Notification(R.drawable.icon, getString(R.string.app_name), System.currentTimeMillis());

		Context context = getApplicationContext();
		Intent myIntent = new Intent(context, BabyDayCareAndroid.class);

		// Only the third reminder adds the "fromNotification" extra to the launch intent.
		if (ApplicationController.Notification_id == 3) {
			myIntent.putExtra("fromNotification", true);
		}

		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code and
		// intent, so the current extras are used.
		PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		myNotification.defaults |= Notification.DEFAULT_SOUND;
		myNotification.defaults |= Notification.DEFAULT_LIGHTS;
		myNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		String textToSend = "";
		Random rand = new Random();
		// nextInt(5) yields 0 to 4, matching the five appName entries.
		randomNmber = rand.nextInt(5);

		if (ApplicationController.Notification_id == 1) {
			textToSend = appName[randomNmber];
		} else if (ApplicationController.Notification_id == 2) {
			textToSend = appName[randomNmber];
		} else if (ApplicationController.Notification_id == 3) {
			textToSend = appName[randomNmber];
		}
		// Ids 1 to 3 stay as separate notifications; from 4 on nothing is posted.
		if (ApplicationController.Notification_id < 4) {
			myNotification.setLatestEventInfo(context, getString(R.string.app_name), textToSend, pendingIntent);
			notificationManager.notify(ApplicationController.Notification_id, myNotification);
		}

		ApplicationController.Notification_id++;
		Log.i("Notification Calling Functiuon", ApplicationController.Notification_id + "");

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {

		unregisterReceiver(notifyServiceReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	int randomNmber;
	String[] appName;
	String[] appText;

	private void setAppName() {

		appName[0] = "Come back! I need your help";

		appName[1] = "Come back! I need your help";

		appName[2] = "Come back! I need your help";

		appName[3] = "Come back! I need your help";

		appName[4] = "Come back! I need your help";

	}
}
