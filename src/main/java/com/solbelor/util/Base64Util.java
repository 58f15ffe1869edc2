/*
 * Base64 over Android's codec: encode emits one line with no breaks; decode uses default flags.
 */
package com.solbelor.util;

import android.util.Base64;

public class Base64Util {
	public static String encode(final byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(final String str) {
		return Base64.decode(str, Base64.DEFAULT);
	}
}
