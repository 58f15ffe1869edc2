/*
 * Tells whether the default locale's country matches China's country code.
 */
package com.solbelor.util;

import java.util.Locale;

public class SuperUtil {
	public static boolean isChina() {
		return Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry());
	}
}
