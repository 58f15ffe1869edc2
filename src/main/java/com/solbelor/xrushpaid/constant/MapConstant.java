/*
 * Holds game-wide tuning values as mutable static fields: sprite and road sizes, offsets, speeds,
 * jump heights, UI coordinates and level tables. Fields given a value at their declaration keep
 * that value. init fills the rest by multiplying a base size by ScreenData.rateX for horizontal
 * values or ScreenData.rateY for vertical ones, so until it runs those fields hold Java's default
 * zero. GameController reads newRecordUpdateTag every frame and clears it together with the
 * new-record effect.
 */
package com.solbelor.xrushpaid.constant;

import com.solbelor.glengine.screendata.ScreenData;

public class MapConstant {
	// ║─────────────────────────────────────────────────────╗
	// 1:跑图
	public static float MAP_OFFSET;

	public static int DINO_LEFT;

	public static int FULL_POWER = 500;

	public static float FACTOR_NORMAL = 1.4f;

	public static float topLine;

	public static float bottomLine;

	public static float fruitWidth;

	public static float fruitHeight;

	public static float fruitOffset;

	public static float propWidth;

	public static float propHeight;

	public static float obstacleWidth;

	public static float obstacleHeight;

	public static float roadWidth;

	public static float roadHeight;

	public static float roadWidthL;

	public static float roadHeightL;

	public static float roadWidthL45;

	public static float roadHeightL45;

	/**
	 * The P and N pairs both shift x negatively and differ in the sign of their y shift; the 45
	 * variants use 31 on both axes, half of the 62-unit size of the L road pieces.
	 */
	public static float xOffsetP;
	public static float yOffsetP;
	public static float xOffsetN;
	public static float yOffsetN;

	
	public static float xOffsetP45;
	public static float yOffsetP45;
	public static float xOffsetN45;
	public static float yOffsetN45;

	

	// map generation
	public static int[] bonus = { 10, 20, 30, 40, 50, 60, 70, 80, 90, 100,
			110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230,
			240, 250, 260, 270, 280, 290, 300, 310, 320, 330, 340, 350, 360,
			370, 380, 390, 400, 410, 420, 430, 440, 450, 460, 470, 480, 490,
			500 };

	/**
	 * Fifty entries from 2000 to 100000 in steps of 2000, the same length as bonus; index i holds
	 * 2000*(i+1), so index 4 gives 10000 here and 50 in bonus.
	 */
	public static int[] scores = { 2000, 4000, 6000, 8000, 10000, 12000,
			14000, 16000, 18000, 20000, 22000, 24000, 26000, 28000, 30000,
			32000, 34000, 36000, 38000, 40000, 42000, 44000, 46000, 48000,
			50000, 52000, 54000, 56000, 58000, 60000, 62000, 64000, 66000,
			68000, 70000, 72000, 74000, 76000, 78000, 80000, 82000, 84000,
			86000, 88000, 90000, 92000, 94000, 96000, 98000, 100000 };

	public static int FRUIT_LV1;
	public static int FRUIT_LV2;
	public static int FRUIT_LV3;
	public static int FRUIT_LV4;
	public static int FRUIT_LV5;
	public static int FRUIT_LV6;

	public static int MAX_PROP_NUM = 99;

	// ║─────────────────────────────────────────────────────╗
	// 1:个人信息数据
	public static String PREF_SOUND = "sound";
	public static String PREF_MUSIC = "music";

	public static float SPEED_ENEMY_LAND;
	public static float SPEED_ENEMY_FLY;

	public static float MagnetScope;
	public static float MagnetSpeed;

	public static int HalfScreenWidth;
	public static int HalfScreenHeight;

	public static float COLLISION_W;
	public static float COLLISION_H;

	// ║─────────────────────────────────────────────────────╗
	// 2:开始界面UI坐标
	public static float SCORE_LEFT;
	public static float SCORE_BOTTOM;
	public static float FRUIT_NUM_LEFT;

	// ║─────────────────────────────────────────────────────╗
	// 3:Menu界面UI坐标
	public static float LEVEL_NUM_LEFT;
	public static float BNUS_LEVEL_LEFT;
	public static float SCORES_LEVEL_LEFT;
	public static float LEVEL_BUTTOM;
	public static float LEVEL_DISTANCE_X;
	public static float LEVEL_DISTANCE_Y;

	// ║─────────────────────────────────────────────────────╗
	// 4:Favorites界面UI坐标
	public static float SCORE_LEFT_NAME;

	public static int DIATANCE_PROP = 80;

	public static float CAT_OFFSET_W;
	public static float CAT_OFFSET_H;

	public static float OBSTACLE_OFFSET_W;
	public static float OBSTACLE_OFFSET_H;

	// ║─────────────────────────────────────────────────────╗
	// 6:show power界面UI坐标

	public static float GOAL_LEVEL_LEFT;
	public static float CURRENT_LEVEL_LEFT;
	public static float REWARD_LEVEL_LEFT;

	// ║─────────────────────────────────────────────────────╗
	// 7:恐龙数据

	public static int SPEED_DINO_LV1;
	public static int SPEED_DINO_LV2;
	public static int SPEED_DINO_LV3;
	public static int SPEED_DINO_LV4;
	public static int SPEED_DINO_LV5;
	public static int SPEED_DINO_LV6;
	public static int SPEED_DINO_SM;
	public static int SPEED_DINO_FIRE;

	public static int jumpHeight;
	public static int jumpSmHeight;
	public static int bounceHeight;
	public static int injuredHeight;

	public static int fallSpeed;
	public static int incrementY;

	/**
	 * GameController advances the record animation while this is true, and clearNewRecordEffect
	 * sets it back to false.
	 */
	public static boolean newRecordUpdateTag = false;

	// Values depend on ScreenData, so they are computed once the screen size is known
	public static void init() {
		// With rateX 1.5 this gives MAP_OFFSET 150 and DINO_LEFT 225; int fields drop any
		// fraction, so rateX 1.33 turns 199.5 into a DINO_LEFT of 199.
		MAP_OFFSET = 100 * ScreenData.rateX;
		DINO_LEFT = (int) (150 * ScreenData.rateX);
		// With rateY 1, topLine is 1480 and bottomLine is 68.
		topLine = 1480 * ScreenData.rateY;
		bottomLine = 68 * ScreenData.rateY;
		fruitWidth = 42 * ScreenData.rateX;
		fruitHeight = 43 * ScreenData.rateY;
		fruitOffset = 5 * ScreenData.rateX;
		propWidth = 68 * ScreenData.rateX;
		propHeight = 68 * ScreenData.rateY;
		obstacleWidth = 67 * ScreenData.rateX;
		obstacleHeight = 62 * ScreenData.rateY;
		roadWidth = 44 * ScreenData.rateX;
		roadHeight = 45 * ScreenData.rateY;
		roadWidthL = 62 * ScreenData.rateX;
		roadHeightL = 62 * ScreenData.rateY;
		roadWidthL45 = 62 * ScreenData.rateX;
		roadHeightL45 = 62 * ScreenData.rateY;
		xOffsetP = -23 * ScreenData.rateX;
		yOffsetP = 22 * ScreenData.rateY;
		xOffsetN = -24 * ScreenData.rateX;
		yOffsetN = -22 * ScreenData.rateY;
		xOffsetP45 = -31 * ScreenData.rateX;
		yOffsetP45 = 31 * ScreenData.rateY;
		xOffsetN45 = -31 * ScreenData.rateX;
		yOffsetN45 = -31 * ScreenData.rateY;

		// These ascending counts (0, 25, 50, 100, 200, 400) are the same on every screen size,
		// since they are not scaled.
		FRUIT_LV1 = 0;
		FRUIT_LV2 = 25;
		FRUIT_LV3 = 50;
		FRUIT_LV4 = 100;
		FRUIT_LV5 = 200;
		FRUIT_LV6 = 400;

		SPEED_ENEMY_LAND = 2 * ScreenData.rateX;
		SPEED_ENEMY_FLY = 3 * ScreenData.rateX;

		// Holds the square of half the screen height rather than a length; a 480-pixel-high screen
		// gives 240 squared = 57600.
		MagnetScope = (float) Math
				.pow((ScreenData.screenHeight / 2f), 2);
		// The value is cut to an int before it is stored in the float field, so rateX 0.7 gives
		// 16.8, stored as 16.
		MagnetSpeed = (int) (24 * ScreenData.rateX);

		// These are integer halves, so an odd width such as 855 gives 427.
		HalfScreenWidth = (int) (ScreenData.screenWidth / 2f);
		HalfScreenHeight = (int) (ScreenData.screenHeight / 2f);

		COLLISION_W = 50 * ScreenData.rateX;
		COLLISION_H = 50 * ScreenData.rateY;

		SCORE_LEFT = 100 * ScreenData.rateX;
		SCORE_BOTTOM = 10 * ScreenData.rateY;
		FRUIT_NUM_LEFT = 650 * ScreenData.rateX;

		LEVEL_NUM_LEFT = 200 * ScreenData.rateX;
		BNUS_LEVEL_LEFT = 740 * ScreenData.rateX;
		SCORES_LEVEL_LEFT = 400 * ScreenData.rateX;
		LEVEL_BUTTOM = 446 * ScreenData.rateY;
		LEVEL_DISTANCE_X = 100 * ScreenData.rateX;
		LEVEL_DISTANCE_Y = 40 * ScreenData.rateY;

		SCORE_LEFT_NAME = 30 * ScreenData.rateX;

		CAT_OFFSET_W = 15 * ScreenData.rateX;
		CAT_OFFSET_H = 30 * ScreenData.rateY;

		OBSTACLE_OFFSET_W = 8 * ScreenData.rateX;
		OBSTACLE_OFFSET_H = 6 * ScreenData.rateY;

		// Base speeds rise from 14 at LV1 to 32 for FIRE and are truncated after scaling; with
		// rateX 1.5, LV1 is 21 and FIRE is 48.
		SPEED_DINO_LV1 = (int) (14 * ScreenData.rateX);
		SPEED_DINO_LV2 = (int) (17 * ScreenData.rateX);
		SPEED_DINO_LV3 = (int) (19 * ScreenData.rateX);
		SPEED_DINO_LV4 = (int) (21 * ScreenData.rateX);
		SPEED_DINO_LV5 = (int) (23 * ScreenData.rateX);
		SPEED_DINO_LV6 = (int) (25 * ScreenData.rateX);
		SPEED_DINO_SM = (int) (26 * ScreenData.rateX);
		SPEED_DINO_FIRE = (int) (32 * ScreenData.rateX);

		jumpHeight = (int) (18 * ScreenData.rateY);
		jumpSmHeight = (int) (30 * ScreenData.rateY);
		bounceHeight = (int) (40 * ScreenData.rateY);
		injuredHeight = (int) (14 * ScreenData.rateY);

		// This value is negative, opposite in sign to the jump heights; the cast truncates toward
		// zero, so rateY 0.95 gives -28.5, stored as -28.
		fallSpeed = (int) (-30 * ScreenData.rateY);
		// Truncation makes this 0 when rateY is below 0.5, and 1 when rateY is from 0.5 up to, but
		// not including, 1.
		incrementY = (int) (2.0 * ScreenData.rateY);
	}
}
