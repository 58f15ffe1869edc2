/*
 * Emptiness checks for strings, in which a null string counts as empty.
 */
package com.solbelor.util;

public class StringUtil {
	public static boolean isEmpty(final String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(final String str) {
		return !isEmpty(str);
	}
}
