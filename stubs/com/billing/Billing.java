package com.billing;

/**
 * Stand-in for the app store's billing service, which can't be reached here. It answers unpaid;
 * only a test's own call to setPaidForTest may change that.
 */
public class Billing {

	private static boolean paid;

	/** Asks the store to buy the full game; true once it is paid. */
	public static boolean purchase() {
		return paid;
	}

	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}
}
