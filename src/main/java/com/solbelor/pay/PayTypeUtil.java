/*
 * Keeps one shared static array of flags indexed by the TYPE_ constants, where each add method
 * sets its slot to 1; PayUtil reads it to tell the payment package which methods to offer.
 */
package com.solbelor.pay;

public class PayTypeUtil {
	public static final int TYPE_ALIPAY = 2;
	public static final int TYPE_APPCHINA = 5;
	public static final int TYPE_CHECKOUT = 0;
	public static final int TYPE_CM = 4;
	public static final int TYPE_MM = 3;
	public static final int TYPE_PAYPAL = 1;
	/**
	 * Seven slots while the highest constant is 5, so index 6 stays 0.
	 */
	private static int[] _activePayType = new int[7];

	static {
		for (int i = 0; i < 7; i++) {
			_activePayType[i] = 0;
		}
	}

	public static void addAlipay() {
		_activePayType[TYPE_ALIPAY] = 1;
	}

	public static void addAppChina() {
		_activePayType[TYPE_APPCHINA] = 1;
	}

	public static void addCM() {
		_activePayType[TYPE_CM] = 1;
	}

	public static void addCheckout() {
		_activePayType[TYPE_CHECKOUT] = 1;
	}

	public static void addMM() {
		_activePayType[TYPE_MM] = 1;
	}

	public static void addPaypal() {
		_activePayType[TYPE_PAYPAL] = 1;
	}

	/**
	 * Returns the live array, so later add calls also show up in arrays already handed out.
	 */
	public static int[] getActivePayType() {
		return _activePayType;
	}
}
