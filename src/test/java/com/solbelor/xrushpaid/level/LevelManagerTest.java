package com.solbelor.xrushpaid.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelManagerTest {
	/**
	 * Each level's 20 groups never repeat a group within three slots and name only groups 1 to
	 * 99 (0 is the separator); level 1 always opens with the arrow, group 14.
	 */
	@Test
	public void levelsNeverRepeatAGroupWithinThreeSlots() {
		for (int level = 1; level <= 5; level++) {
			for (int run = 0; run < 200; run++) {
				int[] maps = LevelManager.getLevel(level);
				assertEquals(20, maps.length);
				for (int i = 0; i < maps.length; i++) {
					assertTrue("level " + level + ": " + maps[i], maps[i] >= 1 && maps[i] <= 99);
					if (i >= 1) {
						assertNotEquals(maps[i - 1], maps[i]);
					}
					if (i >= 2) {
						assertNotEquals(maps[i - 2], maps[i]);
					}
				}
				if (level == 1) {
					assertEquals(14, maps[0]);
				}
			}
		}
	}
}
