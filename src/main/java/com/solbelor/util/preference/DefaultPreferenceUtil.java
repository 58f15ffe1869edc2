/*
 * Static helpers over the default SharedPreferences for the given context. Each setter commits
 * before it returns. getIntDecode only understands values written by setIntEncode, and it falls
 * back to defValue only when the key is missing.
 */
package com.solbelor.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

/**
 * Reads and writes the application's default SharedPreferences. Each read gives back its default
 * when the key is missing. The encoded ints are stored as Base64 text and read back decoded.
 */
public class DefaultPreferenceUtil {

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static int getInt(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static void setInt(Context context, String key, int value) {
		// commit() writes synchronously on the calling thread; its boolean result is ignored, here
		// and in the other setters.
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void setString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static int getIntDecode(Context context, String key, int defValue) {
		// Reading with getString means the key must hold a string; a key that setInt wrote would
		// make getString throw ClassCastException.
		String value = getPreferences(context).getString(key, null);
		if (value == null) {
			return defValue;
		}
		// Example: setIntEncode(…, 42) stores the Base64 of the text "42"; here that text is
		// decoded and parsed back to 42. Text that is not a decimal int throws
		// NumberFormatException.
		return Integer.parseInt(new String(Base64.decode(value, Base64.DEFAULT)));
	}

	public static void setIntEncode(Context context, String key, int value) {
		// String.valueOf keeps a leading minus, so negatives round-trip: -7 is stored as the
		// encoded text "-7". The digits are ASCII, so getBytes and new String in the default
		// charset agree.
		setString(context, key, Base64.encodeToString(String.valueOf(value).getBytes(), Base64.NO_WRAP));
	}
}
