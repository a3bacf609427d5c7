package com.melrenor.inapp.biling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing helper and the store behind it, which is not here: a purchase
 * flow ends at once, unpaid unless a test has called setPaid(true); what is bought is owned until
 * it is consumed.
 */
public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static boolean paid;
	private final Map<String, Purchase> owned = new HashMap<String, Purchase>();

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Only a test calls this; the store answers unpaid otherwise. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory(owned));
	}

	/**
	 * Finishes at once with no purchase screen; the real helper opens Google Play's and finishes
	 * in handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) {
		Log.i("IabHelper", "launchPurchaseFlow " + sku);
		if (owned.containsKey(sku)) {
			listener.onIabPurchaseFinished(new IabResult(7, "Unable to buy item: Item Already Owned"), null);
		} else if (!paid) {
			listener.onIabPurchaseFinished(new IabResult(1, "User canceled."), null);
		} else {
			Purchase purchase = new Purchase(sku);
			owned.put(sku, purchase);
			listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("IabHelper", "handleActivityResult " + requestCode);
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		owned.remove(purchase.getSku());
		listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
	}
}
