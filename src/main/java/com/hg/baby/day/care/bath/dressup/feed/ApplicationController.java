/*
 * Holds process-wide static state and ad network identifiers that other classes read directly,
 * such as the AdMob, Chartboost, Heyzap and LeadBolt values used by AddsClass, and wraps a few
 * flags in the default SharedPreferences. Each setter writes one key and commits synchronously.
 * Each getter reads that key with a default of false, or 0 for the session length, so an unset
 * value reads as off. The class extends Application but adds no lifecycle code of its own.
 */
package com.hg.baby.day.care.bath.dressup.feed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.Time;

import com.melrenor.guess.flag.helping.CrossPromotionItems;

import java.util.ArrayList;

public class ApplicationController extends Application {
	static Time time1;
	static Time time2;

  /**
   * A static list shared by the whole process, created once with the class and never cleared in
   * this class.
   */
  public static ArrayList<CrossPromotionItems> itemList = new ArrayList<CrossPromotionItems>();
	     static String yourTime = "00:00";
	     static boolean isSplash=true;

	    public static int Notification_id=1;



	    static int mode = 1;
	    public static String question = "";
	    public static int imageNumber = 1;

	    // Play heaven ID
	    public static String playHeavenappID =    "YOUR_PLAYHEAVEN_APP_ID";
	    public static String playHeavenSecretId = "YOUR_PLAYHEAVEN_SECRET";
	    
	    
		/**
		 * The identifiers are mutable public statics, not final constants, so any class can
		 * overwrite one before an SDK reads it.
		 */
		public static String flurryId = "YOUR_FLURRY_ID";
		public static String inMobiId = "YOUR_INMOBI_ID";
		public static String admobId = "YOUR_ADMOB_BANNER_UNIT_ID";
		public static String admobIdIntersitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
		public static String exchangeApplicationCode = "YOUR_EXCHANGE_APPLICATION_CODE";
		public static String dirctAppApplicationCode = "YOUR_DIRECTAPP_APPLICATION_CODE";
		public static String chartBoastAppID = "YOUR_CHARTBOOST_APP_ID";
		public static String chartBoastAppSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

		public static String LeadBoltIdDialogId = "YOUR_LEADBOLT_DIALOG_ID";
		
		public static String LeadBoltIdIntersitial="YOUR_LEADBOLT_INTERSTITIAL_ID"; 
		public static String LeadBoltIdAppTrack="YOUR_LEADBOLT_APPTRACKER_KEY";
		
		
		public static String startAppPublisherID = "YOUR_STARTAPP_PUBLISHER_ID";
		public static String startAppAppID = "YOUR_STARTAPP_APP_ID";
		
		
		public static String heyzAppPublisherID = "YOUR_HEYZAP_PUBLISHER_ID";

		public static String FaceBookKey = "YOUR_FACEBOOK_APP_ID";

		public static String publicKey ="YOUR_LICENSE_PUBLIC_KEY";
	

		
		/**
		 * Stores the value under the key "abc_paid"; geSessionLength reads the same key and
		 * returns 0 if nothing was stored.
		 */
		public static void seSessionLength(Context c, long sessionLength) {

			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			SharedPreferences.Editor editor = perf.edit();
			editor.putLong("abc_paid", sessionLength);
			editor.commit();

		}

		public static long geSessionLength(Context c) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			return perf.getLong("abc_paid", 0);

		}

		public static void setShouldCallCP(Context c, boolean shouldCall) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			SharedPreferences.Editor editor = perf.edit();
			editor.putBoolean("cross_promotion", shouldCall);
			editor.commit();
		}

		public static boolean getShouldCallCP(Context c) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			return perf.getBoolean("cross_promotion", false);

		}

		/**
		 * The unlock flag defaults to false, so a fresh install reads as not unlocked until
		 * setApplicationPaid(c, true) has been committed.
		 */
		public static void setApplicationPaid(Context c, boolean paid) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			SharedPreferences.Editor editor = perf.edit();
			editor.putBoolean("is_unlock_all", paid);
			editor.commit();
		}

		public static boolean getApplicationPaid(Context c) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			return perf.getBoolean("is_unlock_all", false);

		}

		/**
		 * Takes a boxed Boolean, so passing null fails when the value is unboxed for putBoolean.
		 */
		public static void sethomeButtonPressed(Context c, Boolean homeButton) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			SharedPreferences.Editor editor = perf.edit();
			editor.putBoolean("home_button", homeButton);
			editor.commit();
		}

		public static boolean gethomeButtonPressed(Context c) {
			SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(c);
			return perf.getBoolean("home_button", false);

		}

}
