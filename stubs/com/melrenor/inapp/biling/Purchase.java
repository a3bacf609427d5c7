package com.melrenor.inapp.biling;

/** Stand-in for a store purchase. */
public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
