/*
 * Supplies a random per-install UUID, kept in the private preferences file device_id.xml so it
 * lasts across restarts, along with the device model, OS release, a density check and today's date
 * as strings. The first constructor call loads or creates the UUID and later calls reuse the
 * static value, so getDeviceUuid depends on an instance having been built first.
 */
package com.melrenor.guess.flag.helping;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Calendar;
import java.util.UUID;

public class DeviceUuidFactory {

	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";
	protected static final String PREFS_DEVICE_NAME = "device_name";

	protected static volatile UUID uuid;
	protected static volatile String deviceName;

	// constructor to get Device Id
	public DeviceUuidFactory(Context context) {
		// Double-checked locking on the volatile static field lets only one thread read or
		// generate the id; a stored id is parsed, otherwise a new one is committed.
		if (uuid == null) {
			synchronized (DeviceUuidFactory.class) {
				if (uuid == null) {
					final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
					final String id = prefs.getString(PREFS_DEVICE_ID, null);
					Log.i("Device Id   ", "Id  -----" + id);
					if (id != null) {
						uuid = UUID.fromString(id);
						Log.i("Device Id   ", "Id  -----" + id);
					} else {

						uuid = UUID.randomUUID();
						// Save it in our application's SharedPreferences
						prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
					}
				}
			}
		}
	}

	// return The Device id
	public String getDeviceUuid() {

		return uuid.toString();
	}

	// return The Device Name
	public String getDeviceName() {

		return Build.MODEL;

	}

	// return the Device Version
	public String getDeviceVersionName() {
		return Build.VERSION.RELEASE;

	}

	// return the Devices Retina display
	public String isRatina(Context context) {

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int density = dm.densityDpi;
		// The test is strictly above 300 dpi: 320 gives "yes", while 240 or exactly 300 gives
		// "no".
		if (density > 300) {
			return "yes";
		} else {
			return "no";
		}
	}

	// return the Currect date
	public String getCurentDate() {
		Calendar rightNow = Calendar.getInstance();
		Long timeInMilliSeconds = rightNow.getTimeInMillis();
		String datString = Utils.getDate(timeInMilliSeconds, "yyyy-MM-dd");
		return datString;

	}
}
