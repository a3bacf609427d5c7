package com.melrenor.inapp.biling;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the store's inventory: the purchases it holds, by SKU. */
public class Inventory {
	private final Map<String, Purchase> purchases;

	Inventory(Map<String, Purchase> purchases) {
		this.purchases = new HashMap<String, Purchase>(purchases);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
