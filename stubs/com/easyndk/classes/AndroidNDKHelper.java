package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the EasyNDK bridge to the game's C++, which is not in this repo: the native side
 * calls the receiver's handlers by name, and a message to the native side is written to the log,
 * which is what a run or a test reads.
 */
public class AndroidNDKHelper {
	private static Object receiver;

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
		Log.i("AndroidNDKHelper", "SetNDKReciever " + reciever);
	}

	public static void SendMessageWithParameters(String methodToCall, JSONObject paramList) {
		Log.i("AndroidNDKHelper", "SendMessageWithParameters " + methodToCall + " " + paramList);
	}
}
