/*
 * Loads the game's source images once and cuts them into the shared static textures, two bitmap
 * fonts and one animated sprite that other screens draw from. init runs a fixed sequence:
 * initBitmaps decodes every source image into private FBitmap fields, then initRoadFruitObstacle,
 * initDino1_6, initUi1_3, initBgs and initNewRecord each slice rectangles of those bitmaps into
 * the public Texture2D fields and arrays, so none of them may run before initBitmaps. Loading.rate
 * is raised in steps from 0.15 to 0.8 along the way. Some background art is loaded only when
 * CpuInfo.cpuSpeed passes fixed thresholds, and the slicing steps test those bitmaps for null to
 * follow the same choice.
 */
package com.solbelor.xrushpaid.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.spritetext.FFont;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.glengine.sprite.listener.FrameListener;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.ui.Loading;
import com.solbelor.xrushpaid.ui.NewGames;
import com.solbelor.xrushpaid.util.CpuInfo;
import com.telbevia.game.runningevil.R;

/**
 * A static-only holder: every field belongs to the class, so one set of textures is shared by all
 * screens, and calling init again reassigns each field.
 */
public class XRushResources {
	/**
	 * Key under which initNewRecord registers the record frame sequence on recordAnimation; code
	 * that plays that sequence has to use the same value.
	 */
	public static final int ACTION_SHOW = 0;

	// //////////////////////XRUSH/////////////////////////////
	public static FFont fontAcv;
	/**
	 * Cut from _bg6 in initUi1_3, from the band between y 36 and 105, just below the row of
	 * fontAcv glyphs (y 0 to 38) on the same bitmap.
	 */
	public static Texture2D achievementShowBg;
	public static Texture2D achievement;
	public static Bitmap _achivementBg;
	public static BitmapDrawable _achivementBgDrawable;
	public static Bitmap _cup;
	public static Bitmap _emptyCup;

	// ///////////////////GameMainMenu/////////////////////////
	public static Texture2D gameBox;
	/**
	 * bgMusicOn, effectMusicOn and musicOff are three 60-by-60 cells stacked in one column of _ui1
	 * (x 421 to 481, tops at 0, 61 and 122).
	 */
	public static Texture2D bgMusicOn;
	public static Texture2D effectMusicOn;
	public static Texture2D musicOff;
	public static Texture2D exit;

	// ///////////////////GameHelp/////////////////////////
	public static Texture2D help;
	public static Texture2D pageHelp;

	// /////////////////////GameShop///////////////////////////
	public static Texture2D pageShop;
	public static Texture2D pageShopCoins;
	public static Texture2D pageShopProps;
	public static Texture2D coinShop;
	public static Texture2D propsShop;
	public static Texture2D coin;
	/**
	 * Both boards are 365 wide and 112 high but come from different bitmaps: index 0 from _ui1 and
	 * index 1 from _ui7, so initUi1_3 needs _ui7 loaded as well.
	 */
	public static Texture2D[] shop_board = new Texture2D[2];
	/**
	 * Three 110-wide cells side by side on _ui2 (x 0, 110, 220), all from y 378 to 502.
	 */
	public static Texture2D[] shop_bird_big = new Texture2D[3];

	// ////////////////////GameRun///////////////////////
	public static FFont font;
	public static Texture2D pause;
	public static Texture2D fruitNum;
	/**
	 * Set in initDino1_6 from the bottom strip of _dino5, not with the other run-screen textures
	 * in initUi1_3.
	 */
	public static Texture2D powerBar;
	/**
	 * spI_x1 to spI_x6 all come from _ui2: x1 alone on the first row, x2 and x3 on the second, x4
	 * and x5 on the third, x6 on the fourth.
	 */
	public static Texture2D spI_x1;
	public static Texture2D spI_x2;
	public static Texture2D spI_x3;
	public static Texture2D spI_x4;
	public static Texture2D spI_x5;
	public static Texture2D spI_x6;
	public static Texture2D rampageShow;
	public static Texture2D nextLevel;
	public static Texture2D runScores;

	// ////////////////////NewRecord///////////////////////
	public static Texture2D record;
	/**
	 * Built once in initNewRecord; its position is computed at that moment from ScreenData.rateX
	 * and rateY, so a later change to those rates does not move it.
	 */
	public static AnimatedSprite recordAnimation;

	// ////////////////////GamePause///////////////////////
	public static Texture2D resume;
	public static Texture2D replay;
	public static Texture2D play;

	// ////////////////////GameResults///////////////////////
	public static Texture2D[] stars = new Texture2D[3];
	public static Texture2D scoreBoard;

	// ////////////////////Star///////////////////////
	public static Texture2D start1;
	public static Texture2D start2;
	public static Texture2D start3;
	public static Texture2D start4;

	// ////////////////////ALl/////////////////
	public static Texture2D[] numbers;
	public static Texture2D close;
	public static Texture2D prop_fire;
	public static Texture2D prop_fly;
	public static Texture2D prop_magnet;
	public static Texture2D prop_dun;

	// //////////////////Enemy/////////////////////
	public static Texture2D obstacle;
	public static Texture2D obstacle2;
	public static Texture2D obstacle3;
	public static Texture2D obstacle4;

	// //////////////////Decoration/////////////////////
	public static Texture2D logo;
	public static Texture2D levelTexture;

	// //////////////////BackGround/////////////////////
	public static Texture2D ground1;
	public static Texture2D ground2;
	public static Texture2D ground3;
	public static Texture2D ground4;

	// //////////////////ROAD3/////////////////////
	public static Texture2D road;
	public static Texture2D road2;
	public static Texture2D road3;
	public static Texture2D road4;
	public static Texture2D road_l;
	public static Texture2D road_l2;
	public static Texture2D road_l3;
	public static Texture2D road_l4;
	public static Texture2D road_r;
	public static Texture2D road_r2;
	public static Texture2D road_r3;

	public static Texture2D road_r4;

	/**
	 * Each set has six 30-degree and six 45-degree pieces: a base piece plus an _l and an _r
	 * variant, for both the left-leaning and right-leaning forms.
	 */
	public static Texture2D road_30_l_l;

	public static Texture2D road_30_l;

	public static Texture2D road_30_l_r;

	public static Texture2D road_30_r_l;

	public static Texture2D road_30_r;

	public static Texture2D road_30_r_r;

	public static Texture2D road_45_l_l;

	public static Texture2D road_45_l;

	public static Texture2D road_45_l_r;

	public static Texture2D road_45_r_l;
	public static Texture2D road_45_r;
	public static Texture2D road_45_r_r;

	public static Texture2D road_30_l_l2;
	public static Texture2D road_30_l2;
	public static Texture2D road_30_l_r2;
	public static Texture2D road_30_r_l2;
	public static Texture2D road_30_r2;
	public static Texture2D road_30_r_r2;

	public static Texture2D road_45_l_l2;
	public static Texture2D road_45_l2;
	public static Texture2D road_45_l_r2;
	public static Texture2D road_45_r_l2;
	public static Texture2D road_45_r2;
	public static Texture2D road_45_r_r2;

	public static Texture2D road_30_l_l3;
	public static Texture2D road_30_l3;
	public static Texture2D road_30_l_r3;
	public static Texture2D road_30_r_l3;
	public static Texture2D road_30_r3;
	public static Texture2D road_30_r_r3;

	public static Texture2D road_45_l_l3;
	public static Texture2D road_45_l3;
	public static Texture2D road_45_l_r3;
	public static Texture2D road_45_r_l3;
	public static Texture2D road_45_r3;
	public static Texture2D road_45_r_r3;

	public static Texture2D road_30_l_l4;
	public static Texture2D road_30_l4;
	public static Texture2D road_30_l_r4;
	public static Texture2D road_30_r_l4;
	public static Texture2D road_30_r4;
	public static Texture2D road_30_r_r4;

	public static Texture2D road_45_l_l4;
	public static Texture2D road_45_l4;
	public static Texture2D road_45_l_r4;
	public static Texture2D road_45_r_l4;
	public static Texture2D road_45_r4;
	public static Texture2D road_45_r_r4;

	// //////////////////ROAD3/////////////////////
	public static Texture2D[] roads_horizontal = new Texture2D[4];
	public static Texture2D[] roads_horizontal_r = new Texture2D[4];
	public static Texture2D[] roads_horizontal_l = new Texture2D[4];

	public static Texture2D[] roads_left30 = new Texture2D[4];

	public static Texture2D[] roads_left30_l = new Texture2D[4];

	public static Texture2D[] roads_left30_r = new Texture2D[4];

	public static Texture2D[] roads_right30 = new Texture2D[4];

	public static Texture2D[] roads_right30_l = new Texture2D[4];

	public static Texture2D[] roads_right30_r = new Texture2D[4];

	public static Texture2D[] roads_left45 = new Texture2D[4];

	public static Texture2D[] roads_left45_l = new Texture2D[4];

	public static Texture2D[] roads_left45_r = new Texture2D[4];

	public static Texture2D[] roads_right45 = new Texture2D[4];

	public static Texture2D[] roads_right45_l = new Texture2D[4];

	public static Texture2D[] roads_right45_r = new Texture2D[4];

	// //////////////Obstacles////////////////
	public static Texture2D[] obstacles = new Texture2D[4];

	// ////////////////RunFruits////////////////////
	public static Texture2D[] fruits = new Texture2D[8];

	// //////////////////Dino/////////////////////////
	public static Texture2D[] dinoRun = new Texture2D[5];
	/**
	 * Five 81-wide frames on _dino1 with 2-unit gaps, starting at x 0, 85, 168, 251 and 334 (the
	 * first is 83 wide).
	 */
	public static Texture2D[] dinoRunVeryHungry = new Texture2D[5];
	/**
	 * Four 121-wide frames on the _dino1 row from y 276 to 371, each starting where the previous
	 * one ended.
	 */
	public static Texture2D[] die = new Texture2D[4];
	/**
	 * Two 99-wide frames on the _dino1 row at y 373, followed on the same row by the three
	 * flyRunHungry frames.
	 */
	public static Texture2D[] flyEat = new Texture2D[2];
	public static Texture2D[] flyRunHungry = new Texture2D[3];

	public static Texture2D[] flyFireRun = new Texture2D[4];

	public static Texture2D[] dinoLandDunEat = new Texture2D[3];
	/**
	 * A one-element array holding a single frame, so animation code can treat it like the
	 * multi-frame arrays.
	 */
	public static Texture2D[] dinoInjured = new Texture2D[1];
	public static Texture2D[] dinoLandDunRun = new Texture2D[3];

	public static Texture2D[] dinoFlyDunRun = new Texture2D[4];
	public static Texture2D[] dinoFly = new Texture2D[2];

	public static Texture2D[] dinoEat = new Texture2D[2];

	public static Texture2D[] supermanRun = new Texture2D[3];
	public static Texture2D[] supermanEat = new Texture2D[3];
	public static Texture2D[] flyMagnetRun = new Texture2D[2];
	public static Texture2D[] landMagnetEat = new Texture2D[3];
	public static Texture2D[] enemyFly = new Texture2D[2];
	public static Texture2D[] flyMagnetEat = new Texture2D[2];
	/**
	 * Its only frame is reused as mushroomUp[0], so both arrays hold the same Texture2D object.
	 */
	public static Texture2D[] mushroomDown = new Texture2D[1];
	public static Texture2D[] mushroomUp = new Texture2D[3];
	/**
	 * Nine 150-by-116 cells forming a three-by-three grid at the top of _dino4.
	 */
	public static Texture2D[] stand = new Texture2D[9];
	/**
	 * The first three frames come from the bottom row of _dino4 and the remaining six from the top
	 * two rows of _dino5.
	 */
	public static Texture2D[] dance = new Texture2D[9];
	public static Texture2D[] enemyLand = new Texture2D[3];
	public static Texture2D[] landFireRun = new Texture2D[6];
	public static Texture2D[] landMagnetRun = new Texture2D[5];

	public static Texture2D[] shop_bird_small = new Texture2D[3];
	public static Texture2D[] tapjoy = new Texture2D[6];
	/**
	 * Filled in the order 1, 2, 3, 0; index 0 is a full 512-wide strip, while the other three are
	 * 233 wide.
	 */
	public static Texture2D[] decelerationZone = new Texture2D[4];

	// /////////////////////XRush Background//////////////////////////////////
	private static FBitmap _xrushBg1;
	private static FBitmap _xrushBg2;
	private static FBitmap _xrushBg3;
	private static FBitmap _xrushBg4;
	/**
	 * Three 108-by-40 cells side by side at the top of _ui4.
	 */
	public static Texture2D[] effectShadi = new Texture2D[3];

	/**
	 * The one source for fruits, all four obstacles and every road tile.
	 */
	private static FBitmap _road_fruit_obstacle;

	/**
	 * Loaded only when CpuInfo.cpuSpeed is at least 550000, together with _bg4, _bg5, _bg7 and
	 * _bg8; initBgs and initUi1_3 test this field alone for null on behalf of that whole group.
	 */
	private static FBitmap _bg3;

	private static FBitmap _bg4;

	private static FBitmap _bg5;

	/**
	 * Always loaded, whatever the CPU speed, because fontAcv and achievementShowBg are cut from it
	 * outside any null check.
	 */
	private static FBitmap _bg6;

	private static FBitmap _bg7;

	private static FBitmap _bg8;

	/**
	 * Loaded only when CpuInfo.cpuSpeed is above 700000, together with _bg10 to _bg14; its null
	 * check stands for all six bitmaps.
	 */
	private static FBitmap _bg9;

	private static FBitmap _bg10;

	private static FBitmap _bg11;
	private static FBitmap _bg12;

	private static FBitmap _bg13;

	private static FBitmap _bg14;

	/**
	 * Stays null unless the _bg3 group was loaded; starLayer3_1 and the cloudLayer2_1 and
	 * cloudLayer4_1 elements follow the same rule.
	 */
	public static Texture2D starLayer1_1;
	public static Texture2D starLayer3_1;
	/**
	 * Elements stay null unless the _bg9 group was loaded, as do those of cloudLayer2_2,
	 * starLayer3_2 and cloudLayer4_2.
	 */
	public static Texture2D[] starLayer1_2 = new Texture2D[3];
	public static Texture2D[] cloudLayer2_1 = new Texture2D[5];
	public static Texture2D[] cloudLayer2_2 = new Texture2D[8];
	public static Texture2D[] starLayer3_2 = new Texture2D[2];
	public static Texture2D[] cloudLayer4_1 = new Texture2D[7];
	public static Texture2D[] cloudLayer4_2 = new Texture2D[8];

	public static Texture2D[] lv1_layer1 = new Texture2D[3];
	public static Texture2D[] lv1_layer2 = new Texture2D[3];
	public static Texture2D[] lv2_layer1 = new Texture2D[3];
	public static Texture2D[] lv2_layer2 = new Texture2D[3];
	public static Texture2D[] lv3_layer1 = new Texture2D[3];
	public static Texture2D[] lv3_layer2 = new Texture2D[3];
	public static Texture2D[] lv4_layer1 = new Texture2D[3];
	public static Texture2D[] lv4_layer2 = new Texture2D[3];

	/**
	 * Each level has two layers of two textures. initBgs fills the layer1 arrays only when _bg3 is
	 * loaded and the layer2 arrays only when _bg9 is also loaded; otherwise their elements stay
	 * null.
	 */
	public static Texture2D[] lv1_layer1_test = new Texture2D[2];
	public static Texture2D[] lv1_layer2_test = new Texture2D[2];
	public static Texture2D[] lv2_layer1_test = new Texture2D[2];
	public static Texture2D[] lv2_layer2_test = new Texture2D[2];
	public static Texture2D[] lv3_layer1_test = new Texture2D[2];
	public static Texture2D[] lv3_layer2_test = new Texture2D[2];
	public static Texture2D[] lv4_layer1_test = new Texture2D[2];
	public static Texture2D[] lv4_layer2_test = new Texture2D[2];
	/**
	 * Always filled by initBgs from the four xrush jpg backgrounds, so it is the one background
	 * set present on every device.
	 */
	public static Texture2D[] layer3 = new Texture2D[4];

	/**
	 * _dino1 to _dino6 are the sheets that initDino1_6 cuts into character and enemy animation
	 * frames.
	 */
	private static FBitmap _dino1;

	private static FBitmap _dino2;

	private static FBitmap _dino3;

	private static FBitmap _dino4;

	private static FBitmap _dino5;

	private static FBitmap _dino6;

	/**
	 * _ui1 to _ui4 feed initUi1_3: buttons, font glyphs, boards, props, the logo and the ground
	 * strips.
	 */
	private static FBitmap _ui1;

	private static FBitmap _ui2;

	private static FBitmap _ui3;

	private static FBitmap _ui4;

	/**
	 * This method initializes all resources used in the game.
	 * 
	 * @param context
	 *            Context of the current activity.
	 */
	public static void init(Context context) {
		// initBitmaps has to come first, since every later step cuts textures from the FBitmap
		// fields it fills; run earlier, those steps would be handed null bitmaps.
		initBitmaps(context);

		// //////////////ROAD5///Obstacle//////////////
		initRoadFruitObstacle();
		// Besides the animation frames, this step also sets powerBar and the shop_bird_small
		// cells.
		initDino1_6();

		// Loading.rate only rises across init: initBitmaps leaves it at 0.58, then it moves to
		// 0.65, 0.7 and finally 0.8.
		Loading.rate = 0.65f;

		// initUi1_3 also builds both fonts and the star and cloud pieces, reading the same
		// CPU-dependent bitmaps as initBgs.
		initUi1_3();
		initBgs();
		Loading.rate = 0.7f;
		// Reads _record, which initBitmaps loads last of all.
		initNewRecord();

		// NewGames.initResources runs last; an OutOfMemoryError it throws is caught and dropped,
		// so init still sets 0.8 and returns normally even when those resources did not load.
		try {
			NewGames.initResources(context);
		} catch (OutOfMemoryError e) {
		}

		Loading.rate = 0.8f;

	}

	/**
	 * Cuts the four always-present 854-by-480 backgrounds into layer3, then the two-layer level
	 * backgrounds from whichever CPU-dependent bitmaps initBitmaps loaded.
	 */
	private static final void initBgs() {

		layer3[0] = TextureFactory
				.createTexture(_xrushBg1, 0f, 0f, 854f, 480f);
		layer3[1] = TextureFactory
				.createTexture(_xrushBg2, 0f, 0f, 854f, 480f);
		layer3[2] = TextureFactory
				.createTexture(_xrushBg3, 0f, 0f, 854f, 480f);
		layer3[3] = TextureFactory
				.createTexture(_xrushBg4, 0f, 0f, 854f, 480f);

		// The layered backgrounds are only loaded on faster CPUs
		if (_bg3 != null) {
			// Half-width cuts share one bitmap between two levels: _bg4 gives its left half (x 0
			// to 427) to level 1 and its right half (427 to 854) to level 2; _bg7 is split the
			// same way between levels 3 and 4.
			lv1_layer1_test[0] = TextureFactory.createTexture(_bg3, 0f, 0f,
					854f, 512f);
			lv1_layer1_test[1] = TextureFactory.createTexture(_bg4, 0f, 0f,
					427f, 512f);
			lv2_layer1_test[0] = TextureFactory.createTexture(_bg4, 427f, 0f,
					854f, 512f);
			lv2_layer1_test[1] = TextureFactory.createTexture(_bg5, 0f, 0f,
					854f, 512f);
			// For levels 3 and 4 the cut starts lower in the bitmap, so these textures are shorter
			// than the full 512-high cuts: starting at 240 on _bg6 leaves 512 − 240 = 272 rows.
			lv3_layer1_test[0] = TextureFactory.createTexture(_bg6, 0f, 240f,
					854f, 512f);
			lv3_layer1_test[1] = TextureFactory.createTexture(_bg7, 0f, 160f,
					427f, 512f);
			lv4_layer1_test[0] = TextureFactory.createTexture(_bg7, 427f, 160f,
					854f, 512f);
			lv4_layer1_test[1] = TextureFactory.createTexture(_bg8, 0f, 0f,
					854f, 512f);

			// The second tier can only exist together with the first, since any speed above 700000
			// also passes the 550000 test, so nesting this check skips no case.
			if (_bg9 != null) {
				lv1_layer2_test[0] = TextureFactory.createTexture(_bg9, 0f, 0f,
						854f, 512f);
				// _bg10 and _bg13 are split in halves between two levels exactly like _bg4 and
				// _bg7 in the first layer.
				lv1_layer2_test[1] = TextureFactory.createTexture(_bg10, 0f,
						0f, 427f, 512f);
				lv2_layer2_test[0] = TextureFactory.createTexture(_bg10, 427f,
						0f, 854f, 512f);
				lv2_layer2_test[1] = TextureFactory.createTexture(_bg11, 0f, 0f,
						854f, 512f);
				// Level 3 and 4 second-layer cuts also start lower (200, 170 and 230), so each is
				// 512 minus that start high.
				lv3_layer2_test[0] = TextureFactory.createTexture(_bg12, 0f,
						200f, 854f, 512f);
				lv3_layer2_test[1] = TextureFactory.createTexture(_bg13, 0f,
						170f, 427f, 512f);
				lv4_layer2_test[0] = TextureFactory.createTexture(_bg13, 427f,
						170f, 854f, 512f);
				lv4_layer2_test[1] = TextureFactory.createTexture(_bg14, 0f,
						230f, 854f, 512f);

			}
		}
	}

	/**
	 * Decodes every source image through the FBitmapManager singleton, some from assets by file
	 * name and some from drawable resources by id, and raises Loading.rate between groups. It also
	 * fills fields declared further down the class, such as _ui6, _ui7, _ui8, _rampage and
	 * _record.
	 */
	private static final void initBitmaps(Context context) {

		_road_fruit_obstacle = FBitmapManager.getInstance()
				.loadBitmapFromAsset(context, "road.png");

		_dino1 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"dino1.png");
		_dino2 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"dino2.png");
		Loading.rate = 0.15f;

		_dino3 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"dino3.png");
		_dino4 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"dino4.png");
		_dino5 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"dino5.png");
		Loading.rate = 0.2f;

		// _dino6 comes from a drawable resource id rather than an asset file, like most of the UI
		// sheets that follow.
		_dino6 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.dino6);

		_ui1 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui1);
		_ui2 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui2);
		Loading.rate = 0.25f;

		_ui3 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui3);

		_ui4 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"ui4.png");

		_ui6 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui6);

		Loading.rate = 0.3f;

		_ui7 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui7);

		_ui8 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui8);

		_ui8_1 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui8_1);

		_ui8_2 = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.ui8_2);

		_levelTitle = FBitmapManager.getInstance().loadBitmpFromDrawable(
				context, R.drawable.level_title);

		_rampage = FBitmapManager.getInstance().loadBitmpFromDrawable(context,
				R.drawable.rampage);

		_showScores = FBitmapManager.getInstance().loadBitmpFromDrawable(
				context, R.drawable.score_1);

		_xrushBg1 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"xrushbg1.jpg");
		_xrushBg2 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"xrushbg2.jpg");

		Loading.rate = 0.35f;

		_xrushBg3 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"xrushbg3.jpg");
		_xrushBg4 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"xrushbg4.jpg");

		// Two CPU tiers: at 550000 or more, bg3, bg4, bg5, bg7 and bg8 load; above 700000, bg9 to
		// bg14 load before them as well; below 550000 all of these stay null. For example, 600000
		// loads only the first group and 800000 loads both.
		if (CpuInfo.cpuSpeed >= 550000) {

			if (CpuInfo.cpuSpeed > 700000) {

				_bg9 = FBitmapManager.getInstance().loadBitmapFromAsset(
						context, "bg9.png");

				_bg10 = FBitmapManager.getInstance().loadBitmapFromAsset(
						context, "bg10.png");

				// The 0.4 and 0.45 steps happen only on the fastest tier; on the middle tier
				// progress goes from 0.35 to 0.5, and on the slowest from 0.35 straight to 0.58.
				Loading.rate = 0.4f;

				_bg11 = FBitmapManager.getInstance().loadBitmapFromAsset(
						context, "bg11.png");

				_bg12 = FBitmapManager.getInstance().loadBitmapFromAsset(
						context, "bg12.png");

				_bg13 = FBitmapManager.getInstance().loadBitmapFromAsset(
						context, "bg13.png");

				Loading.rate = 0.45f;

				_bg14 = FBitmapManager.getInstance().loadBitmapFromAsset(
						context, "bg14.png");

			}

			// Loaded after the fastest-tier group, so on every device that passes the 550000 test
			// this group ends up present.
			_bg3 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
					"bg3.png");

			_bg4 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
					"bg4.png");

			Loading.rate = 0.5f;

			_bg5 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
					"bg5.png");

			_bg7 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
					"bg7.png");
			_bg8 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
					"bg8.png");
			Loading.rate = 0.55f;
		}
		// Outside both CPU checks because the achievement font and its background are cut from
		// this bitmap on every device.
		_bg6 = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"bg6.png");

		// The source for the new-record animation frames and the start textures used by
		// initNewRecord.
		_record = FBitmapManager.getInstance().loadBitmapFromAsset(context,
				"record.png");

		Loading.rate = 0.58f;

	}

	/**
	 * Slices _dino1 to _dino6 into frame arrays; most rows are strips of equal-width frames, each
	 * starting where the last one ended. For example, dinoRun frame i spans x 87·i to 87·(i+1), so
	 * frame 4 covers 348 to 435, all 95 high.
	 */
	private static final void initDino1_6() {
		// dino1
		dinoRun[0] = TextureFactory.createTexture(_dino1, 0f, 0f, 87f, 95f);
		dinoRun[1] = TextureFactory.createTexture(_dino1, 87f, 0f, 174f, 95f);
		dinoRun[2] = TextureFactory.createTexture(_dino1, 174f, 0f, 261f, 95f);
		dinoRun[3] = TextureFactory.createTexture(_dino1, 261f, 0f, 348f, 95f);
		dinoRun[4] = TextureFactory.createTexture(_dino1, 348f, 0f, 435f, 95f);

		dinoRunVeryHungry[0] = TextureFactory.createTexture(_dino1, 0, 191,
				83f, 274f);
		dinoRunVeryHungry[1] = TextureFactory.createTexture(_dino1, 85f, 191,
				166, 274);
		dinoRunVeryHungry[2] = TextureFactory.createTexture(_dino1, 168f, 191,
				249, 274);
		dinoRunVeryHungry[3] = TextureFactory.createTexture(_dino1, 251f, 191,
				332, 274);
		dinoRunVeryHungry[4] = TextureFactory.createTexture(_dino1, 334f, 191,
				415, 274);
		die[0] = TextureFactory.createTexture(_dino1, 0, 276, 121f, 371f);
		die[1] = TextureFactory.createTexture(_dino1, 121, 276, 242f, 371f);
		die[2] = TextureFactory.createTexture(_dino1, 242, 276, 363f, 371f);
		die[3] = TextureFactory.createTexture(_dino1, 363, 276, 484f, 371f);

		// flyEat+flyRunHungry
		flyEat[0] = TextureFactory.createTexture(_dino1, 0, 373, 99f, 468f);
		flyEat[1] = TextureFactory.createTexture(_dino1, 99, 373, 198f, 468f);

		// Shares the y 373 row with flyEat but ends at 453, so these three 92-wide frames are 80
		// high instead of 95.
		flyRunHungry[0] = TextureFactory.createTexture(_dino1, 200, 373, 292f,
				453f);
		flyRunHungry[1] = TextureFactory.createTexture(_dino1, 292, 373, 384f,
				453f);
		flyRunHungry[2] = TextureFactory.createTexture(_dino1, 384, 373, 476f,
				453f);

		// dino2
		flyFireRun[0] = TextureFactory.createTexture(_dino2, 0f, 0f, 117f, 88f);
		// Four 117-wide frames across the top of _dino2, from x 0 to 468, all 88 high.
		flyFireRun[1] = TextureFactory

		.createTexture(_dino2, 117f, 0f, 234f, 88f);
		flyFireRun[2] = TextureFactory

		.createTexture(_dino2, 234f, 0f, 351f, 88f);
		flyFireRun[3] = TextureFactory

		.createTexture(_dino2, 351f, 0f, 468f, 88f);

		dinoLandDunEat[0] = TextureFactory.createTexture(_dino2, 0f, 90f,
				103f, 210f);
		dinoLandDunEat[1] = TextureFactory.createTexture(_dino2, 103f, 90f,
				206f, 210f);
		dinoLandDunEat[2] = TextureFactory.createTexture(_dino2, 206f, 90f,
				309f, 210f);

		// Sits on the same row as dinoLandDunEat, directly to the right of its third frame (x 309
		// onward).
		dinoInjured[0] = TextureFactory.createTexture(_dino2, 309f, 90f, 404f,
				179f);

		dinoLandDunRun[0] = TextureFactory.createTexture(_dino2, 0f, 210f,
				98f, 316f);

		dinoLandDunRun[1] = TextureFactory.createTexture(_dino2, 98f, 210f,
				196f, 316f);
		dinoLandDunRun[2] = TextureFactory.createTexture(_dino2, 196f, 210f,
				294f, 316f);

		dinoEat[0] = TextureFactory.createTexture(_dino2, 293f, 210f, 380f,
				312f);
		dinoEat[1] = TextureFactory.createTexture(_dino2, 380f, 210f, 467f,
				312f);

		// Four 89-wide frames on the _dino2 row from y 316 to 436; the flyMagnetRun and dinoFly
		// frames share the row below it.
		dinoFlyDunRun[0] = TextureFactory.createTexture(_dino2, 0, 316f, 89f,
				436f);
		dinoFlyDunRun[1] = TextureFactory.createTexture(_dino2, 89f, 316f,
				178f, 436f);
		dinoFlyDunRun[2] = TextureFactory.createTexture(_dino2, 178f, 316f,
				267f, 436f);
		dinoFlyDunRun[3] = TextureFactory.createTexture(_dino2, 267f, 316f,
				356f, 436f);
		flyMagnetRun[0] = TextureFactory.createTexture(_dino2, 0f, 436f, 118f,
				511f);
		flyMagnetRun[1] = TextureFactory.createTexture(_dino2, 118f, 436f,
				236f, 511f);
		dinoFly[0] = TextureFactory.createTexture(_dino2, 237f, 436f, 327f,
				511f);
		dinoFly[1] = TextureFactory.createTexture(_dino2, 327f, 436f, 417f,
				511f);

		supermanRun[0] = TextureFactory
				.createTexture(_dino3, 0f, 0f, 121f, 88f);
		supermanRun[1] = TextureFactory
				.createTexture(_dino3, 121f, 0f, 242f, 88f);
		supermanRun[2] = TextureFactory
				.createTexture(_dino3, 242f, 0f, 363f, 88f);

		// Three 138-wide frames on the second row of _dino3; landMagnetEat and enemyFly share the
		// third row.
		supermanEat[0] = TextureFactory.createTexture(_dino3, 0f, 89f, 138f,
				196f);
		supermanEat[1] = TextureFactory.createTexture(_dino3, 138f, 89f, 276f,
				196f);
		supermanEat[2] = TextureFactory.createTexture(_dino3, 276f, 89f, 414f,
				196f);
		landMagnetEat[0] = TextureFactory.createTexture(_dino3, 0f, 196f,
				105f, 297f);
		landMagnetEat[1] = TextureFactory.createTexture(_dino3, 105f, 196f,
				210f, 297f);
		landMagnetEat[2] = TextureFactory.createTexture(_dino3, 210f, 196f,
				315f, 297f);
		enemyFly[0] = TextureFactory.createTexture(_dino3, 315f, 196f, 402f,
				276f);
		enemyFly[1] = TextureFactory.createTexture(_dino3, 402f, 196f, 489f,
				276f);
		flyMagnetEat[0] = TextureFactory.createTexture(_dino3, 0f, 297f, 122f,
				404f);
		flyMagnetEat[1] = TextureFactory.createTexture(_dino3, 122f, 297f,
				244f, 390f);
		mushroomDown[0] = TextureFactory.createTexture(_dino3, 0f, 404f, 80f,
				484f);
		// Shares the mushroomDown frame object instead of cutting the same region a second time.
		mushroomUp[0] = mushroomDown[0];
		mushroomUp[1] = TextureFactory.createTexture(_dino3, 80f, 404f, 160f,
				484f);
		mushroomUp[2] = TextureFactory.createTexture(_dino3, 160f, 404f, 240f,
				484f);

		// Cell (row r, column c) spans x 150c to 150(c+1) and y 116r to 116(r+1); stand[4] is row
		// 1, column 1, so x 150 to 300 and y 116 to 232.
		stand[0] = TextureFactory.createTexture(_dino4, 0, 0f, 150f, 116f);
		stand[1] = TextureFactory.createTexture(_dino4, 150f, 0, 300f, 116f);
		stand[2] = TextureFactory.createTexture(_dino4, 300f, 0, 450f, 116f);
		stand[3] = TextureFactory.createTexture(_dino4, 0, 116f, 150f, 232f);
		stand[4] = TextureFactory.createTexture(_dino4, 150f, 116f, 300f, 232f);
		stand[5] = TextureFactory.createTexture(_dino4, 300f, 116f, 450f, 232f);
		stand[6] = TextureFactory.createTexture(_dino4, 0, 232f, 150f, 348f);
		stand[7] = TextureFactory.createTexture(_dino4, 150f, 232f, 300f, 348f);
		stand[8] = TextureFactory.createTexture(_dino4, 300f, 232f, 450f, 348f);

		// dance continues the same 150-by-116 grid: three cells on _dino4's fourth row, then six
		// on _dino5's first two rows.
		dance[0] = TextureFactory.createTexture(_dino4, 0, 348f, 150f, 464f);
		dance[1] = TextureFactory.createTexture(_dino4, 150f, 348f, 300f, 464f);
		dance[2] = TextureFactory.createTexture(_dino4, 300f, 348f, 450f, 464f);
		dance[3] = TextureFactory.createTexture(_dino5, 0, 0f, 150f, 116f);
		dance[4] = TextureFactory.createTexture(_dino5, 150f, 0, 300f, 116f);
		dance[5] = TextureFactory.createTexture(_dino5, 300f, 0, 450f, 116f);
		dance[6] = TextureFactory.createTexture(_dino5, 0, 116f, 150f, 232f);
		dance[7] = TextureFactory.createTexture(_dino5, 150f, 116f, 300f, 232f);

		dance[8] = TextureFactory.createTexture(_dino5, 300f, 116f, 450f, 232f);

		// Three 191-wide frames; the first two sit one above the other at x 0 and the third sits
		// to the right of the second.
		enemyLand[0] = TextureFactory.createTexture(_dino5, 0f, 232f, 191f,
				319f);
		enemyLand[1] = TextureFactory.createTexture(_dino5, 0f, 320f, 191f,
				406f);
		enemyLand[2] = TextureFactory.createTexture(_dino5, 191f, 319f, 382f,
				406f);
		// A 313-by-52 strip along the bottom of _dino5.
		powerBar = TextureFactory.createTexture(_dino5, 0, 408, 313f, 460f);

		// Four 116-wide frames on the first row of _dino6, then two more on the second row
		// starting at y 98.
		landFireRun[0] = TextureFactory
				.createTexture(_dino6, 0f, 0f, 116f, 96f);
		landFireRun[1] = TextureFactory
				.createTexture(_dino6, 116f, 0f, 232f, 96f);
		landFireRun[2] = TextureFactory.createTexture(_dino6, 232f, 0f, 348f,
				96f);

		landFireRun[3] = TextureFactory.createTexture(_dino6, 348f, 0f, 464f,
				96f);

		landFireRun[4] = TextureFactory

		.createTexture(_dino6, 0f, 98f, 116f, 194f);
		landFireRun[5] = TextureFactory

		.createTexture(_dino6, 116f, 98f, 232f, 194f);
		// Two 120-wide frames at the end of _dino6's second row, then three on the third row
		// starting at y 196.
		landMagnetRun[0] = TextureFactory.createTexture(_dino6, 232f, 98f,
				352f, 193f);
		landMagnetRun[1] = TextureFactory.createTexture(_dino6, 352f, 98f,
				472f, 193f);
		landMagnetRun[2] = TextureFactory.createTexture(_dino6, 0, 196f, 120f,
				291f);
		landMagnetRun[3] = TextureFactory.createTexture(_dino6, 120f, 196f,
				240f, 291f);
		landMagnetRun[4] = TextureFactory.createTexture(_dino6, 240f, 196f,
				360f, 291f);
		// Three 145-by-55 cells side by side on _dino6.
		shop_bird_small[0] = TextureFactory.createTexture(_dino6, 0, 293f,
				145f, 348f);
		shop_bird_small[1] = TextureFactory.createTexture(_dino6, 145f, 293f,
				290f, 348f);
		shop_bird_small[2] = TextureFactory.createTexture(_dino6, 290f, 293f,
				435f, 348f);
		tapjoy[0] = TextureFactory.createTexture(_dino6, 2, 456f, 210f, 479f);
		tapjoy[1] = TextureFactory.createTexture(_dino6, 2, 431f, 210f, 454f);
		tapjoy[2] = TextureFactory.createTexture(_dino6, 2, 406f, 210f, 429f);
		tapjoy[3] = TextureFactory.createTexture(_dino6, 2, 381f, 210f, 404f);
		tapjoy[4] = TextureFactory.createTexture(_dino6, 212f, 356f, 420f,
				379f);
		tapjoy[5] = TextureFactory.createTexture(_dino6, 2, 356f, 210f, 379f);

	}

	private static FBitmap _record;

	/**
	 * Builds recordAnimation from nine regions of _record, each shown for the matching entry of
	 * the duration array, then cuts start1 to start4 from the same bitmap.
	 */
	private static final void initNewRecord() {

		// The first four regions are small pieces; the last five are 508-wide, 71-high strips
		// stacked upward from y 285 to y 1.
		Texture2D[] frames = new Texture2D[] {

				TextureFactory.createTexture(_record, 461f, 356f, 509f, 428f),

				TextureFactory.createTexture(_record, 369f, 356f, 470f, 427f),

				TextureFactory.createTexture(_record, 1f, 427f, 178f, 498f),

				TextureFactory.createTexture(_record, 1f, 356f, 268f, 427f),

				TextureFactory.createTexture(_record, 1f, 285f, 509f, 356f),

				TextureFactory.createTexture(_record, 1f, 214f, 509f, 285f),

				TextureFactory.createTexture(_record, 1f, 143f, 509f, 214f),

				TextureFactory.createTexture(_record, 1f, 72f, 509f, 143f),

				TextureFactory.createTexture(_record, 1f, 1f, 509f, 72f)

				};

		// One duration per frame, nine each: eight frames of 4 and a final frame of 5, 37 in
		// total.
		FrameSequence seq = new FrameSequence(frames, new int[] { 4, 4, 4, 4,
				4, 4, 4, 4, 5 });

		seq.setFrameLisenter(new FrameListener() {

			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {

				// When the sequence ends, the listener clears MapConstant.newRecordUpdateTag and
				// sets GameController.isNewRecordAlpha; this is the one place where this class
				// writes game state.
				MapConstant.newRecordUpdateTag = false;
				GameController.isNewRecordAlpha = true;

			}
		});

		// The sequence is stored under ACTION_SHOW, the key callers use to play it.
		recordAnimation = new AnimatedSprite();
		recordAnimation.addAction(ACTION_SHOW, seq);
		// Scales a fixed point by the screen ratios; for example, rateX 1.5 and rateY 1.0 place
		// the sprite at 253.5, 205.
		recordAnimation.moveTo(169 * ScreenData.rateX, 205 * ScreenData.rateY);
		start1 = TextureFactory.createTexture(_record, 421f, 239f, 469f, 285f);
		start2 = TextureFactory.createTexture(_record, 346f, 300f, 395f, 348f);
		start3 = TextureFactory.createTexture(_record, 400f, 301f, 446f, 347f);
		start4 = TextureFactory.createTexture(_record, 454f, 292f, 501f, 337f);

	}

	private static FBitmap _levelTitle;

	private static FBitmap _showScores;

	/**
	 * Cuts fruits, the four obstacles and every road tile from _road_fruit_obstacle, then copies
	 * them into the set-indexed arrays.
	 */
	private static final void initRoadFruitObstacle() {
		fruits[0] = TextureFactory.createTexture(_road_fruit_obstacle, 466,
				422f, 508f, 465f);
		fruits[1] = TextureFactory.createTexture(_road_fruit_obstacle, 424,
				422f, 466f, 465f);
		fruits[2] = TextureFactory.createTexture(_road_fruit_obstacle, 431,
				353f, 479f, 393f);

		fruits[3] = TextureFactory.createTexture(_road_fruit_obstacle, 382f,
				466f, 424f, 509f);
		fruits[4] = TextureFactory.createTexture(_road_fruit_obstacle, 424f,
				466f, 465f, 509f);

		// obstacle............
		obstacle = TextureFactory.createTexture(_road_fruit_obstacle, 431f, 0f,
				500f, 64f);

		// Set 1 horizontal pieces are stacked in the x 384 to 429 column: road_l at top 0, road at
		// 47 and road_r at 94, each 45 high with 2-unit gaps; sets 2 and 3 continue down the same
		// column.
		road_l = TextureFactory.createTexture(_road_fruit_obstacle, 384f, 0f,
				429f, 45f);

		road = TextureFactory.createTexture(_road_fruit_obstacle, 384, 47f,
				429f, 92f);
		road_r = TextureFactory.createTexture(_road_fruit_obstacle, 384f, 94f,
				429f, 139f);
		// Angled pieces form a grid of 62-by-62 cells on a 64 pitch. Columns 0, 64 and 128 hold
		// sets 1 and 3, columns 192, 256 and 320 hold sets 2 and 4. Rows run 30-left, 30-right,
		// 45-left, 45-right, first for sets 1 and 2 (tops 0 to 192), then for sets 3 and 4 (tops
		// 256 to 448).
		road_30_l_l = TextureFactory.createTexture(_road_fruit_obstacle, 0f, 0f,
				62f, 62f);

		road_30_l = TextureFactory.createTexture(_road_fruit_obstacle, 64f, 0f,
				126f, 62f);

		road_30_l_r = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				0f, 190f, 62f);

		road_30_r_l = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				64f, 62f, 126f);

		road_30_r = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				64f, 126f, 126f);

		road_30_r_r = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				64f, 190f, 126f);

		road_45_l_l = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				128f, 62f, 190f);

		road_45_l = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				128f, 126f, 190f);

		road_45_l_r = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				128f, 190f, 190f);

		road_45_r_l = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				192f, 62f, 254f);

		road_45_r = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				192f, 126f, 254f);

		road_45_r_r = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				192f, 190f, 254f);

		// obstacle2............
		obstacle2 = TextureFactory.createTexture(_road_fruit_obstacle, 431f,
				64f, 498f, 126f);

		road_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 384f,
				141f, 429f, 186f);

		road2 = TextureFactory.createTexture(_road_fruit_obstacle, 384, 188f,
				429f, 233f);
		road_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 384f,
				235f, 429f, 280f);
		road_30_l_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				0f, 254f, 62f);

		road_30_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				0f, 318f, 62f);

		road_30_l_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				0f, 382f, 62f);

		road_30_r_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				64f, 254f, 126f);

		road_30_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				64f, 318f, 126f);

		road_30_r_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				64f, 382f, 126f);

		road_45_l_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				128f, 254f, 190f);

		road_45_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				128f, 318f, 190f);

		road_45_l_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				128f, 382f, 190f);

		road_45_r_l2 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				192f, 254f, 254f);

		road_45_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				192f, 318f, 254f);

		road_45_r_r2 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				192f, 382f, 254f);

		obstacle3 = TextureFactory.createTexture(_road_fruit_obstacle, 431f,
				128f, 498f, 190f);

		road_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 384f,
				282f, 429f, 327f);

		road3 = TextureFactory.createTexture(_road_fruit_obstacle, 384, 329f,
				429f, 372f);
		road_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 384f,
				375f, 429f, 419f);
		road_30_l_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				256f, 62f, 318f);

		road_30_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				256f, 126f, 318f);

		road_30_l_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				256f, 190f, 318f);

		road_30_r_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				320f, 62f, 382f);

		road_30_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				320f, 126f, 382f);

		road_30_r_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				320f, 190f, 382f);

		road_45_l_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				384f, 62f, 446f);

		road_45_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				384f, 126f, 446f);

		road_45_l_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				384f, 190f, 446f);

		road_45_r_l3 = TextureFactory.createTexture(_road_fruit_obstacle, 0f,
				448f, 62f, 510f);

		road_45_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 64f,
				448f, 126f, 510f);

		road_45_r_r3 = TextureFactory.createTexture(_road_fruit_obstacle, 128f,
				448f, 190f, 510f);

		obstacle4 = TextureFactory.createTexture(_road_fruit_obstacle, 431f,
				192f, 498f, 254f);

		// Set 4 horizontal pieces lie outside the 384 column: road_l4 and road4 sit in the x 431
		// to 476 column, and road_r4 sits in the bottom-right corner at 466 to 511.
		road_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 431f,
				256f, 476f, 301f);

		road4 = TextureFactory.createTexture(_road_fruit_obstacle, 431, 303f,
				476f, 348f);
		road_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 466f,
				466f, 511f, 511f);
		road_30_l_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				256f, 254f, 318f);

		road_30_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				256f, 318f, 318f);

		road_30_l_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				256f, 382f, 318f);

		road_30_r_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				320f, 254f, 382f);

		road_30_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				320f, 318f, 382f);

		road_30_r_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				320f, 382f, 382f);

		road_45_l_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				384f, 254f, 446f);

		road_45_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				384f, 318f, 446f);

		road_45_l_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				384f, 382f, 446f);

		road_45_r_l4 = TextureFactory.createTexture(_road_fruit_obstacle, 192f,
				448f, 254f, 510f);

		road_45_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 256f,
				448f, 318f, 510f);

		road_45_r_r4 = TextureFactory.createTexture(_road_fruit_obstacle, 320f,
				448f, 382f, 510f);

		// ///////Arrays.......}
		roads_horizontal[0] = road4;
		// Set 4 goes into slot 0 ahead of sets 1 to 3 here and in every array below, so a set
		// number n from 1 to 3 reads slot n and set 4 reads slot 0.
		roads_horizontal[1] = road;
		roads_horizontal[2] = road2;
		roads_horizontal[3] = road3;
		roads_horizontal_l[0] = road_l4;

		roads_horizontal_l[1] = road_l;
		roads_horizontal_l[2] = road_l2;
		roads_horizontal_l[3] = road_l3;
		roads_horizontal_r[0] = road_r4;

		roads_horizontal_r[1] = road_r;

		roads_horizontal_r[2] = road_r2;
		roads_horizontal_r[3] = road_r3;
		roads_left30[0] = road_30_l4;
		roads_left30[1] = road_30_l;
		roads_left30[2] = road_30_l2;

		roads_left30[3] = road_30_l3;
		roads_left30_l[0] = road_30_l_l4;
		roads_left30_l[1] = road_30_l_l;
		roads_left30_l[2] = road_30_l_l2;

		roads_left30_l[3] = road_30_l_l3;
		roads_left30_r[0] = road_30_l_r4;
		roads_left30_r[1] = road_30_l_r;
		roads_left30_r[2] = road_30_l_r2;

		roads_left30_r[3] = road_30_l_r3;
		roads_right30[0] = road_30_r4;
		roads_right30[1] = road_30_r;
		roads_right30[2] = road_30_r2;

		roads_right30[3] = road_30_r3;
		roads_right30_l[0] = road_30_r_l4;
		roads_right30_l[1] = road_30_r_l;
		roads_right30_l[2] = road_30_r_l2;

		roads_right30_l[3] = road_30_r_l3;
		roads_right30_r[0] = road_30_r_r4;
		roads_right30_r[1] = road_30_r_r;
		roads_right30_r[2] = road_30_r_r2;

		roads_right30_r[3] = road_30_r_r3;
		roads_left45[0] = road_45_l4;
		roads_left45[1] = road_45_l;
		roads_left45[2] = road_45_l2;

		roads_left45[3] = road_45_l3;
		roads_left45_l[0] = road_45_l_l4;
		roads_left45_l[1] = road_45_l_l;
		roads_left45_l[2] = road_45_l_l2;

		roads_left45_l[3] = road_45_l_l3;
		roads_left45_r[0] = road_45_l_r4;
		roads_left45_r[1] = road_45_l_r;
		roads_left45_r[2] = road_45_l_r2;

		roads_left45_r[3] = road_45_l_r3;
		roads_right45[0] = road_45_r4;
		roads_right45[1] = road_45_r;
		roads_right45[2] = road_45_r2;

		roads_right45[3] = road_45_r3;
		roads_right45_l[0] = road_45_r_l4;
		roads_right45_l[1] = road_45_r_l;
		roads_right45_l[2] = road_45_r_l2;

		roads_right45_l[3] = road_45_r_l3;
		roads_right45_r[0] = road_45_r_r4;
		roads_right45_r[1] = road_45_r_r;
		roads_right45_r[2] = road_45_r_r2;

		roads_right45_r[3] = road_45_r_r3;

		// obstacles uses the same slot order as the road arrays, so one index picks an obstacle
		// and road tiles from the same set.
		obstacles[0] = obstacle4;

		obstacles[1] = obstacle;
		obstacles[2] = obstacle2;
		obstacles[3] = obstacle3;

	}

	private static FBitmap _ui8;
	private static FBitmap _ui8_1;
	private static FBitmap _ui8_2;

	private static FBitmap _ui6;
	private static FBitmap _ui7;
	private static FBitmap _rampage;

	/**
	 * Cuts menu, shop, run-screen, pause and result textures from the UI bitmaps and builds both
	 * fonts; the star and cloud pieces are cut only when the CPU-dependent background bitmaps were
	 * loaded.
	 */
	private static final void initUi1_3() {

		achievement = TextureFactory.createTexture(_ui1, 0, 74f, 272f, 162f);
		gameBox = TextureFactory.createTexture(_ui1, 0, 163, 272f, 251f);
		bgMusicOn = TextureFactory.createTexture(_ui1, 421f, 0, 481f, 60f);
		effectMusicOn = TextureFactory
				.createTexture(_ui1, 421f, 61f, 481f, 121f);
		musicOff = TextureFactory.createTexture(_ui1, 421f, 122f, 481f, 182f);
		exit = TextureFactory.createTexture(_ui1, 274f, 74f, 419f, 211f);

		// The three shorter zone strips fill slots 1 to 3 first, and slot 0 receives the full
		// 512-wide strip from the row below them.
		decelerationZone[1] = TextureFactory.createTexture(_ui1, 279f, 256f,
				512f, 302f);
		decelerationZone[2] = TextureFactory.createTexture(_ui1, 0f, 290f,
				233f, 336f);
		decelerationZone[3] = TextureFactory.createTexture(_ui1, 279f, 305f,
				512f, 351f);
		decelerationZone[0] = TextureFactory.createTexture(_ui1, 0, 339f, 512f,
				385f);

		shop_board[0] = TextureFactory
				.createTexture(_ui1, 0f, 400f, 365f, 512f);

		// Comes from _ui7 like coin and scoreBoard, so this step reads a bitmap beyond _ui1 to
		// _ui4.
		shop_board[1] = TextureFactory.createTexture(_ui7, 582, 0, 947f, 112f);
		pause = TextureFactory.createTexture(_ui1, 365, 370, 421f, 426f);

		coin = TextureFactory.createTexture(_ui7, 602f, 127f, 698f, 209f);

		fruitNum = TextureFactory.createTexture(_ui1, 435f, 364f, 512f, 424f);

		// Cut from _levelTitle, starting 85 units in from its left edge.
		levelTexture = TextureFactory.createTexture(_levelTitle, 85, 0, 715f,
				443f);

		help = TextureFactory.createTexture(_ui1, 367f, 426f, 512f, 512f);

		// The float array holds four numbers per character of the string, in the same order as
		// createTexture's region: 'B' is 32, 0, 64, 35 and '0' is 0, 252, 28, 286. A to M fill the
		// first 35-high row, N to Z the second, and the digits a 28-wide column below them.
		font = new FFont(
				_ui1,
				"ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",
				new float[] { 0f, 0f, 32f, 35f, 32f, 0f, 64f, 35f, 64f, 0f,
						96f, 35f, 96f, 0f, 128f, 35f, 128f, 0f, 160f, 35f,
						160f, 0f, 192f, 35f, 192f, 0f, 224f, 35f, 224f, 0f,
						256f, 35f, 256f, 0f, 288f, 35f, 288f, 0f, 320f, 35f,
						320f, 0f, 352f, 35f, 352f, 0f, 384f, 35f, 384f, 0f,
						416f, 35f, 0f, 35f, 32f, 70f, 32f, 35f, 64f, 70f, 64f,
						35f, 96f, 70f, 96f, 35f, 128f, 70f, 128f, 35f, 160f,
						70f, 160f, 35f, 192f, 70f, 192f, 35f, 224f, 70f, 224f,
						35f, 256f, 70f, 256f, 35f, 288f, 70f, 288f, 35f, 320f,
						70f, 320f, 35f, 352f, 70f, 352f, 35f, 384f, 70f, 384f,
						35f, 416f, 70f, 0f, 252f, 28f, 286f, 28f, 252f, 56f,
						286f, 56f, 252f, 84f, 286f, 84f, 252f, 112f, 286f,
						112f, 252f, 140f, 286f, 140f, 252f, 168f, 286f, 168f,
						252f, 196f, 286f, 196f, 252f, 224f, 286f, 224f, 252f,
						252f, 286f, 252f, 252f, 280f, 286f,

				});

		spI_x1 = TextureFactory.createTexture(_ui2, 0f, 0f, 207f, 86f);
		spI_x2 = TextureFactory.createTexture(_ui2, 0f, 88f, 217f, 178f);
		spI_x3 = TextureFactory.createTexture(_ui2, 216f, 88f, 430f, 178f);
		spI_x4 = TextureFactory.createTexture(_ui2, 0f, 180f, 226f, 270f);
		spI_x5 = TextureFactory.createTexture(_ui2, 228f, 180f, 454f, 270f);
		spI_x6 = TextureFactory.createTexture(_ui2, 0f, 272f, 226f, 362f);
		// A texture from _ui2, separate from the _record bitmap used by initNewRecord despite the
		// similar name.
		record = TextureFactory.createTexture(_ui2, 230f, 282f, 480, 362f);

		// rampageShow and nextLevel share the _rampage row from y 168 to 260, at x 252 and 573.
		rampageShow = TextureFactory.createTexture(_rampage, 252f, 168f, 500f,
				260f);
		// The only texture taken from _showScores.
		runScores = TextureFactory
				.createTexture(_showScores, 165f, 299f, 237f, 330f);

		nextLevel = TextureFactory.createTexture(_rampage, 573f, 168f, 815f,
				260f);

		shop_bird_big[0] = TextureFactory.createTexture(_ui2, 0f, 378f, 110f,
				502f);
		shop_bird_big[1] = TextureFactory
				.createTexture(_ui2, 110f, 378f, 220f, 502f);

		shop_bird_big[2] = TextureFactory
				.createTexture(_ui2, 220f, 378f, 330f, 502f);

		// resume, play and replay are three large buttons on _ui3; replay runs to the bitmap's
		// bottom-right corner at 512, 512.
		resume = TextureFactory.createTexture(_ui3, 0, 0f, 283f, 193f);
		play = TextureFactory.createTexture(_ui3, 285f, 0, 479f, 168f);

		replay = TextureFactory.createTexture(_ui3, 275f, 214f, 512f, 512f);

		// The four prop icons are 73-wide cells stacked in _ui3's left column, each about 70 high.
		prop_fire = TextureFactory.createTexture(_ui3, 0f, 195f, 73f, 265f);
		prop_magnet = TextureFactory.createTexture(_ui3, 0, 266f, 73f, 336f);
		prop_fly = TextureFactory.createTexture(_ui3, 0f, 336f, 73f, 406f);

		prop_dun = TextureFactory.createTexture(_ui3, 0f, 407f, 73f, 477f);
		// stars.....
		stars[0] = TextureFactory.createTexture(_ui3, 86f, 197f, 186f, 297f);
		stars[1] = TextureFactory.createTexture(_ui3, 86f, 297f, 168f, 397f);
		stars[2] = TextureFactory.createTexture(_ui3, 86f, 397f, 168f, 497f);
		close = TextureFactory.createTexture(_ui3, 188f, 197f, 274f, 285f);

		effectShadi[0] = TextureFactory
				.createTexture(_ui4, 0, 0, 108f, 40f);
		effectShadi[1] = TextureFactory.createTexture(_ui4, 108f, 0, 216f, 40f);
		effectShadi[2] = TextureFactory
				.createTexture(_ui4, 216f, 0, 324f, 40f);

		// A 732-by-146 banner on _ui4 between the effectShadi row and the ground strips.
		logo = TextureFactory.createTexture(_ui4, 0, 42f, 732f, 188f);
		ground1 = TextureFactory.createTexture(_ui4, 0, 190f, 854f, 265f);
		ground2 = TextureFactory.createTexture(_ui4, 0, 267f, 854f, 342f);
		ground3 = TextureFactory.createTexture(_ui4, 0, 344f, 854f, 419f);
		ground4 = TextureFactory.createTexture(_ui4, 0, 421f, 854f, 496f);

		// Full-screen 854-by-480 pages, each cut whole from its own bitmap (_ui6, _ui8, _ui8_1,
		// _ui8_2).
		pageHelp = TextureFactory.createTexture(_ui6, 0, 0f, 854f, 480f);
		scoreBoard = TextureFactory.createTexture(_ui7, 0, 0f, 582f, 478f);

		pageShop = TextureFactory.createTexture(_ui8, 0f, 0f, 854f, 480f);
		pageShopCoins = TextureFactory
				.createTexture(_ui8_1, 0f, 0f, 854f, 480f);
		pageShopProps = TextureFactory.createTexture(_ui8_2, 0f, 0f, 854f,
				480f);

		// Twenty-seven entries, one per character of the string, space included; the glyph cells
		// are spaced unevenly along x, and five (g, j, p, q, y) reach down to 38 instead of 34.
		fontAcv = new FFont(

				_bg6,
				"abcdefghijklmnopqrstuvwxyz ",
				new float[] { 4f, 0f, 31f, 34f, 35f, 0f, 62f, 34f, 67f, 0f,
						94f, 34f, 99f, 0f, 126f, 34f, 129f, 0f, 156f, 34f,
						158f, 0f, 185f, 34f, 187f, 0f, 214f, 38f, 220, 0f,
						247f, 34f, 249f, 0f, 276f, 34f, 282f, 0f, 309f, 38f,
						312f, 0f, 339f, 34f, 340f, 0f, 367f, 34f, 370f, 0f,
						397f, 34f, 405f, 0f, 432f, 34f, 439f, 0f, 466f, 34f,
						471f, 0f, 498f, 38f, 505f, 0f, 532f, 38f, 536f, 0f,
						563f, 34f, 565f, 0f, 592f, 34f, 594f, 0f, 621f, 34f,
						622f, 0f, 649f, 34f, 658f, 0f, 685f, 34f, 692f, 0f,
						719f, 34f, 724f, 0f, 751f, 34f, 757f, 0f, 784f, 38f,
						788f, 0f, 815f, 34f, 818f, 0f, 845f, 34f,

				});

		// Taken from below the fontAcv glyph row, so _bg6 serves both the font and this background
		// on every device.
		achievementShowBg = TextureFactory.createTexture(_bg6, 0f, 36f, 701f,
				105f);

		// The star and cloud pieces come from the right-hand margin of the background bitmaps (x
		// 857 and beyond), past the 0 to 854 band that initBgs uses for the level textures.
		if (_bg3 != null) {
			starLayer1_1 = TextureFactory.createTexture(_bg3, 865, 474f,
					900f, 509f);
			cloudLayer2_1[0] = TextureFactory.createTexture(_bg5, 857f, 108f,
					1002f, 179f);

			cloudLayer2_1[1] = TextureFactory.createTexture(_bg5, 857f, 208f,
					1011f, 285f);

			cloudLayer2_1[2] = TextureFactory.createTexture(_bg5, 857f, 318f,
					1005f, 370f);

			cloudLayer2_1[3] = TextureFactory.createTexture(_bg5, 857f, 398f,
					991, 442f);

			cloudLayer2_1[4] = TextureFactory.createTexture(_bg5, 857, 457f,
					939f, 502f);

			// Although _bg6 is loaded on every device, this texture sits inside the _bg3 check and
			// stays null on the slowest tier.
			starLayer3_1 = TextureFactory.createTexture(_bg6, 873f, 476f,
					899f, 502f);

			cloudLayer4_1[0] = TextureFactory.createTexture(_bg7, 869, 59f,
					1023f, 126f);

			cloudLayer4_1[1] = TextureFactory.createTexture(_bg7, 890f, 128f,
					1022f, 183f);

			cloudLayer4_1[2] = TextureFactory.createTexture(_bg7, 898f, 191f,
					970f, 228f);

			cloudLayer4_1[3] = TextureFactory.createTexture(_bg7, 869f, 258f,
					1016f, 319f);

			cloudLayer4_1[4] = TextureFactory.createTexture(_bg7, 869f, 335f,
					1024f, 389f);

			cloudLayer4_1[5] = TextureFactory.createTexture(_bg7, 861f, 393f,
					946f, 428f);

			cloudLayer4_1[6] = TextureFactory
					.createTexture(_bg7, 930f, 456f, 1011f, 501f);

			// Second-tier pieces come from _bg9, _bg11, _bg12 and _bg14, all loaded only above
			// 700000.
			if (_bg9 != null) {
				starLayer1_2[0] = TextureFactory.createTexture(_bg9, 865f,
						454f, 891f, 480f);

				starLayer1_2[1] = TextureFactory.createTexture(_bg9, 899f,
						450f, 928f, 477f);

				starLayer1_2[2] = TextureFactory.createTexture(_bg9, 939f,
						452f, 965f, 476f);

				cloudLayer2_2[0] = TextureFactory.createTexture(_bg11, 862f,
						0f, 1024f, 79f);

				cloudLayer2_2[1] = TextureFactory.createTexture(_bg11, 862f,
						79f, 1012f, 157f);

				cloudLayer2_2[2] = TextureFactory.createTexture(_bg11, 889f,
						158f, 991f, 189f);

				cloudLayer2_2[3] = TextureFactory.createTexture(_bg11, 900f,
						192f, 1011f, 234f);

				cloudLayer2_2[4] = TextureFactory.createTexture(_bg11, 871f,
						238f, 959f, 286f);

				cloudLayer2_2[5] = TextureFactory.createTexture(_bg11, 871f,
						298f, 971f, 340f);

				cloudLayer2_2[6] = TextureFactory.createTexture(_bg11, 862f,
						353f, 987f, 415f);

				cloudLayer2_2[7] = TextureFactory.createTexture(_bg11, 862f,
						421f, 986f, 488f);

				starLayer3_2[0] = TextureFactory.createTexture(_bg12, 865f,
						478f, 886f, 498f);

				starLayer3_2[1] = TextureFactory.createTexture(_bg12, 895f,
						472f, 920f, 496f);

				// The cloudLayer4_2 slots are not in top-to-bottom order on _bg14; slot 3, for
				// example, lies higher than slots 0 to 2.
				cloudLayer4_2[0] = TextureFactory.createTexture(_bg14, 872f,
						282f, 929f, 308f);

				cloudLayer4_2[1] = TextureFactory.createTexture(_bg14, 869,
						330f, 934f, 358f);

				cloudLayer4_2[2] = TextureFactory.createTexture(_bg14, 877f,
						370f, 934f, 396f);

				cloudLayer4_2[3] = TextureFactory.createTexture(_bg14, 877,
						42f, 933f, 70f);

				cloudLayer4_2[4] = TextureFactory.createTexture(_bg14, 946f,
						270f, 1007f, 299f);

				cloudLayer4_2[5] = TextureFactory.createTexture(_bg14, 952f,
						315f, 1000f, 348f);

				cloudLayer4_2[6] = TextureFactory.createTexture(_bg14, 938f,
						360f, 1006f, 392f);
				cloudLayer4_2[7] = TextureFactory.createTexture(_bg14, 935f,
						426f, 1006f, 463f);

			}

		}

	}

}
