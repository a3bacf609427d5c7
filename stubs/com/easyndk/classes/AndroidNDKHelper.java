package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the EasyNDK bridge to the game's C++, which is not in this repo: the receiver and
 * each message to the native side are written to the log, which is what a run or a test reads.
 */
public class AndroidNDKHelper {
	public static void SetNDKReciever(Object reciever) {
		Log.i("AndroidNDKHelper", "SetNDKReciever " + reciever);
	}

	public static void SendMessageWithParameters(String methodToCall, JSONObject paramList) {
		Log.i("AndroidNDKHelper", "SendMessageWithParameters " + methodToCall + " " + paramList);
	}
}
