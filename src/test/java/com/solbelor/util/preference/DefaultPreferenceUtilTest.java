/*
 * Checks that DefaultPreferenceUtil reads and writes ints, booleans and strings in the default
 * shared preferences, and that missing keys return the given default. setIntEncode and
 * getIntDecode must round-trip values, including zero and negatives, while storing something other
 * than the plain decimal text.
 */
package com.solbelor.util.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultPreferenceUtilTest {

	@Test
	public void valuesRoundTripAndMissingKeysGiveTheDefault() {
		Context context = RuntimeEnvironment.getApplication();
		// Nothing has been stored yet, so each getter returns its default.
		assertEquals(3000, DefaultPreferenceUtil.getInt(context, "rate_rule", 3000));
		assertEquals(400, DefaultPreferenceUtil.getIntDecode(context, "coin", 400));
		assertEquals("ELI", DefaultPreferenceUtil.getString(context, "name", "ELI"));

		DefaultPreferenceUtil.setInt(context, "rate_rule", 6000);
		DefaultPreferenceUtil.setBoolean(context, "music", false);
		DefaultPreferenceUtil.setString(context, "name", "DINO");
		assertEquals(6000, DefaultPreferenceUtil.getInt(context, "rate_rule", 3000));
		assertFalse(DefaultPreferenceUtil.getBoolean(context, "music", true));
		assertEquals("DINO", DefaultPreferenceUtil.getString(context, "name", "ELI"));

		// Zero, a large positive and a negative value each have to survive encoding and decoding.
		for (int value : new int[] { 0, 1234567, -500 }) {
			DefaultPreferenceUtil.setIntEncode(context, "coin", value);
			assertEquals(value, DefaultPreferenceUtil.getIntDecode(context, "coin", 400));
		}
		// The raw string under "coin" is read past the util to check that -500 was not stored as
		// plain text.
		String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("coin", null);
		assertNotEquals("stored encoded", "-500", stored);
	}
}
