package com.solbelor.util;

public class BuildUtil {
	/** package of the pay plug-in app */
	public static final String PAYMENT_PACKAGE = "com.solbelor.payment";
	/** the plug-in is downloaded from the publisher's own site instead of a store */
	public static final boolean IS_OWN_SITE = false;
	private static final boolean AMAZON_VERSION = false;

	public static boolean isAmazonVersion() {
		return AMAZON_VERSION;
	}

	public static String extractPackageName(final String packageName) {
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}
}
