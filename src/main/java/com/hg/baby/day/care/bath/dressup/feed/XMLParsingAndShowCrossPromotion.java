package com.hg.baby.day.care.bath.dressup.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * context must be an Activity, since the dialog is shown in its window.
 */
public class XMLParsingAndShowCrossPromotion {
	Context context;

	public XMLParsingAndShowCrossPromotion(Context context) {
		this.context = context;
	}

	// Asks the player to rate the game; accepting opens this package's store page
	public void showRatinfDilog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Rate this game").setMessage("If you enjoy playing, please rate it. Thanks for your support!")
				.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Opens this app's store page; with no app that handles market: links,
						// startActivity throws ActivityNotFoundException.
						String url = "market://details?id=" + context.getPackageName();
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
