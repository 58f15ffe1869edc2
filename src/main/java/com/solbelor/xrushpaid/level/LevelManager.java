/*
 * Builds the sequence of map indices for a level by drawing at random from a pool for that level,
 * without repeating either of the two previous entries. Every generator writes into and returns
 * the same shared currentLevel array, so each call overwrites the last result. Before drawing,
 * levels 2 to 4 and the catch-all pool replace entries that match MapManager.currentMapList.
 * getLevel dispatches on the level number.
 */
package com.solbelor.xrushpaid.level;

import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.map.MapManager;

import java.util.Random;

public class LevelManager {
	public static final int count = 4;
	private static final int[] LEVEL1={1,2,3,4,5,6,7,8,61,10,11,12,13,23,15,16,17,18,19,45,50,42,30,33,49,48,41,46,44,20};
	private static final int[] LEVEL2={1,3,5,7,9,11,13,15,17,19,21,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41};
	private static final int[] LEVEL3= {24,26,28,30,32,34,36,38,40,42,43,44,45,46,47,48,49,50,51,52,61,62,63,64,65,66,67,68,69,70};
	private static final int[] LEVEL4={26,27,30,31,34,35,38,40,42,43,44,55,46,47,48,49,51,61,63,65,67,69,71,72,73,74,75,76,77,78};
	/**
	 * Holds 1 to 99, filled by the static block below.
	 */
	private static int[] LEVEL5 = new int[99];
	/**
	 * Its length of 20 sets how many maps each generated level contains.
	 */
	public static int[] currentLevel = new int[20];
	private static Random random = new Random();

	static {
		for (int j = 1; j < 100; j++) {
			LEVEL5[j - 1] = j;
		}
	}

	/**
	 * Replaces each pool entry that matches an index in currentMapList with the entry mirrored
	 * from the other end of the array. This changes the static pool for all later calls. For
	 * example, in a 30-entry pool a match at j=2 takes the value at index 27.
	 */
	public static final void deleteCurrentMapListItem(int[] level) {
		for (int i = 0; i < MapManager.currentMapList.size(); i++) {
			for (int j = 0; j < level.length; j++) {
				if (level[j] == MapManager.currentMapList.get(i).index) {

					level[j] = level[level.length - 1 - j];
				}

			}
		}
	}

	public static final int[] getAll() {
		deleteCurrentMapListItem(LEVEL5);
		for (int i = 0; i < currentLevel.length; i++) {
			// nextInt(99) covers all 99 indices of LEVEL5.
			int pick = random.nextInt(99);
			// From the third entry on, a pick equal to either of the two preceding values is
			// redrawn. The second entry is checked only against the first, and the first entry is
			// unrestricted.
			if ((i - 2) >= 0) {
				while (LEVEL5[pick] == currentLevel[i - 1]
						|| LEVEL5[pick] == currentLevel[i - 2]) {
					pick = random.nextInt(99);
				}
			} else if ((i - 1) >= 0) {
				while (LEVEL5[pick] == currentLevel[i - 1]) {
					pick = random.nextInt(99);
				}
			}
			currentLevel[i] = LEVEL5[pick];
		}
		return currentLevel;
	}

	/**
	 * Levels 1, 2 and 4 leave AchievementManager.level untouched. Any other value, including 0 or
	 * a negative number, goes to getAll and sets the level to 5.
	 */
	public static final int[] getLevel(int level) {
		if (level == 1) {
			return getLevel1();
		} else if (level == 2) {
			return getLevel2();
		} else if (level == 3) {
			AchievementManager.level = 3;
			return getLevel3();
		} else if (level == 4) {
			return getLevel4();

		} else {
			AchievementManager.level = 5;
			return getAll();
		}
	}

	public static final int[] getLevel1() {

		for (int i = 0; i < currentLevel.length; i++) {
			int pick = random.nextInt(30);
			if ((i - 2) >= 0) {
				while (LEVEL1[pick] == currentLevel[i - 1]
						|| LEVEL1[pick] == currentLevel[i - 2]) {
					pick = random.nextInt(30);
				}
			} else if ((i - 1) >= 0) {
				while (LEVEL1[pick] == currentLevel[i - 1]) {
					pick = random.nextInt(30);
				}
			}
			currentLevel[i] = LEVEL1[pick];

		}

		// After the loop, the first entry is always overwritten with 14, whatever was picked.
		currentLevel[0] = 14;
		return currentLevel;

	}

	public static final int[] getLevel2() {
		deleteCurrentMapListItem(LEVEL2);
		for (int i = 0; i < currentLevel.length; i++) {
			int pick = random.nextInt(30);

			if ((i - 2) >= 0) {
				while (LEVEL2[pick] == currentLevel[i - 1]
						|| LEVEL2[pick] == currentLevel[i - 2]) {
					pick = random.nextInt(30);
				}
			} else if ((i - 1) >= 0) {
				while (LEVEL2[pick] == currentLevel[i - 1]) {
					pick = random.nextInt(30);
				}
			}

			currentLevel[i] = LEVEL2[pick];

		}

		return currentLevel;
	}

	public static final int[] getLevel3() {
		deleteCurrentMapListItem(LEVEL3);
		for (int i = 0; i < currentLevel.length; i++) { 
			int pick = random.nextInt(30);
			if ((i - 2) >= 0) {
				
				while (LEVEL3[pick] == currentLevel[i - 1]
						|| LEVEL3[pick] == currentLevel[i - 2]) {
					pick = random.nextInt(30);
				}
			} else if ((i - 1) >= 0) { 
				while ( LEVEL3[pick] == currentLevel[i - 1]) {
					pick = random.nextInt(30);
				}
			}
			currentLevel[i] = LEVEL3[pick];
		}
		return currentLevel;
	}

	public static final int[] getLevel4() {
		deleteCurrentMapListItem(LEVEL4);
		for (int i = 0; i < currentLevel.length; i++) {
			int pick = random.nextInt(30);
			
			if ((i - 2) >= 0) {
				
				while (LEVEL4[pick] == currentLevel[i - 1]
						|| LEVEL4[pick] == currentLevel[i - 2]) {
					pick = random.nextInt(30);
				}
			} else if ((i - 1) >= 0) {
				while (LEVEL4[pick] == currentLevel[i - 1]) {
					pick = random.nextInt(30);
				}
			}

			currentLevel[i] = LEVEL4[pick];
		}
		return currentLevel;
	}

	/**
	 * Replaces currentLevel with a new fixed 20-entry array instead of filling the existing one.
	 */
	public static final int[]getTest(){
		currentLevel=new int[]{14,50,42,30,33,49,48,41,46,44,14,13,14,15,16,17,18,19,20,14};
		return currentLevel;
	}

}
