/*
 * Builds and drives the game's menus on one FViewRoot: the main menu, the pause overlay, the
 * game-over score board, the help page and a two-tab shop panel. All widgets are static fields
 * created once by init(). Click handlers use the XRush activity stored by init(XRush) to launch
 * activities and start SMS payments. Screens switch by toggling widget visibility, the Score and
 * PowerBar isVisible flags and ShopIndicator, while Dino.GAME_PAUSE and the buff music tracks are
 * paused or resumed alongside. Purchase success callbacks move to the UI thread and add to
 * counters that are read from and written back to encoded preferences through Profile.
 */
package com.solbelor.xrushpaid.ui;

import android.content.Intent;

import welteVan.billingDemo.SmsPayFactory;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.ui.FImage;
import com.solbelor.glengine.ui.FPanel;
import com.solbelor.glengine.ui.FTouchEvent;
import com.solbelor.glengine.ui.FUIManager;
import com.solbelor.glengine.ui.FViewRoot;
import com.solbelor.glengine.ui.listener.FOnClickListener;
import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.XRush;
import com.solbelor.xrushpaid.achivement.Achievement;
import com.solbelor.xrushpaid.achivement.AchievementListener;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.achivement.AchievementShow;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.map.background.Background;
import com.solbelor.xrushpaid.payActivity.BuyCoinGift;
import com.solbelor.xrushpaid.payActivity.BuyPropGift;
import com.solbelor.xrushpaid.payActivity.FirstBuyCoin;
import com.solbelor.xrushpaid.payActivity.GameService;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.sounds.BgMusic;
import com.solbelor.xrushpaid.sounds.BuffMusicChiTie;
import com.solbelor.xrushpaid.sounds.BuffMusicDZ;
import com.solbelor.xrushpaid.sounds.BuffMusicDun;
import com.solbelor.xrushpaid.sounds.BuffMusicFire;
import com.solbelor.xrushpaid.sounds.BuffMusicSm;
import com.solbelor.xrushpaid.sounds.EffectMusic;

/**
 * Every member is static, so the process holds a single set of menus, and the widgets stay null
 * until init() runs.
 */
public class Menus {

	/**
	 * Installed into FUIManager by init(), and every menu widget or panel is added to it, so it
	 * must exist before any init helper runs.
	 */
	private static FViewRoot _root;
	/**
	 * Used to start SMS payments, launch shop and service activities and post purchase results to
	 * the UI thread; it is null until init(XRush) is called.
	 */
	private static XRush _activity;

	private static FImage _scoreBoard;
	public static FImage replay, resume;
	private static FImage _play, _logo, _help, _pauseBtn, _exit;
	private static FImage _btnExit;
	private static FImage _achievement;
	private static FImage _close, _coin;

	/**
	 * Each Off image is added at the same position as its On image, and its visibility is the
	 * toggle state that the music click handlers read and flip.
	 */
	private static FImage _bgMusicOn, _effectMusicOn;
	private static FImage _bgMusicOff, _effectMusicOff;

	/**
	 * While this page is visible, the play, music toggle, resume and exit handlers ignore taps.
	 */
	public static FImage pageHelp;

	/**
	 * Full-screen panel shared by the main menu and the pause overlay; pauseIn hides the logo and
	 * play button on it, and gameExit shows them again.
	 */
	public static FPanel menu;

	private static FImage _pageShopCoins, _pageShopProps;
	private static FImage _coinsShop, _propsShop;
	private static FImage coin0, coin1, coin2, coin3;
	private static FImage payShop, coinBigGiftBag, propBigGiftBag, tapjoy;
	private static FImage tapjoyText, firstCoin, firstProp;

	/**
	 * Four pairs, one per prop: the foreverBuy image pays by SMS to add MAX_PROP_NUM to a stored
	 * count, and the plain one calls PropBar.buy with index 0 to 3 in the order fly, fire, magnet,
	 * dun.
	 */
	private static FImage _foreverBuyPropFly, _propFly, _foreverBuyPropFire,
			_propFire, _foreverBuyPropMagnet, _propMagnet, _foreverBuyPropDun,
			_propDun;

	/**
	 * Despite its name, this panel holds both the coin tab and the prop tab; ShopIn shows it and
	 * shopExit hides it.
	 */
	public static FPanel shopCoins;
	private static FImage closeShop;

	/**
	 * The tab handlers keep isCoinShop and isPropShop opposite, and enterCoinShop and
	 * enterPropShop attach listeners only when the pair matches their own tab.
	 */
	private static boolean isCoinShop; // 默认进入金币商店
	private static boolean isPropShop;

	/**
	 * Shows the shop and hides the score and power HUD, but unlike shopExit it does not touch
	 * ShopIndicator.
	 */
	public static void ShopIn() {
		shopCoins.setVisible(true);
		PowerBar.isVisible = false;
		Score.isVisible = false;

	}

	/**
	 * coinBigGiftBag and firstCoin sit at the same positions and sizes as propBigGiftBag and
	 * firstProp, so the coin buttons are made both invisible and unclickable when the prop tab
	 * opens.
	 */
	private static void closeCoinShopBuyButton() {
		coin0.setClickable(false);
		coin1.setClickable(false);
		coin2.setClickable(false);
		coin3.setClickable(false);
		coinBigGiftBag.setClickable(false);
		firstCoin.setClickable(false);

		coin0.setVisible(false);
		coin1.setVisible(false);
		coin2.setVisible(false);
		coin3.setVisible(false);
		coinBigGiftBag.setVisible(false);
		firstCoin.setVisible(false);
	}

	/**
	 * Mirror of closeCoinShopBuyButton, called when the coin tab opens so that prop buttons hidden
	 * behind the coin page cannot take its taps.
	 */
	private static void closePropShopBuyButton() {
		_foreverBuyPropFly.setClickable(false);
		_propFly.setClickable(false);
		_foreverBuyPropFire.setClickable(false);
		_propFire.setClickable(false);
		_foreverBuyPropMagnet.setClickable(false);
		_propMagnet.setClickable(false);
		_foreverBuyPropDun.setClickable(false);
		_propDun.setClickable(false);
		propBigGiftBag.setClickable(false);
		firstProp.setClickable(false);

		_foreverBuyPropFly.setVisible(false);
		_propFly.setVisible(false);
		_foreverBuyPropFire.setVisible(false);
		_propFire.setVisible(false);
		_foreverBuyPropMagnet.setVisible(false);
		_propMagnet.setVisible(false);
		_foreverBuyPropDun.setVisible(false);
		_propDun.setVisible(false);
		propBigGiftBag.setVisible(false);
		firstProp.setVisible(false);
	}

	/**
	 * Same pause sequence as the pause button handler, but with no click sound, no shop visibility
	 * check and no NewGames.showPause call.
	 */
	public static void doPause() {
		pauseIn();
		Dino.GAME_PAUSE = true;
		// 分开关
		BuffMusicChiTie.pause();
		BuffMusicDun.pause();
		BuffMusicSm.pause();
		BuffMusicFire.pause();
		BuffMusicDZ.pause();
	}

	// 进入金币商店
	private static void enterCoinShop() {
		// This runs from initShop, where the flags start as coin tab, and again from the coin tab
		// handler after it has set the flags, so the listeners below are attached each time that
		// tab is chosen.
		if (isCoinShop && !isPropShop) {
			coin0.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 1; on success the credit is applied inside runOnUiThread, so the
					// Profile fields and preferences change on the UI thread; the other three
					// callbacks are left empty.
					SmsPayFactory.getInstance().pay(_activity, 1,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											// Reads the stored count, falling back to
											// Profile.buyCoinCount, then adds one and writes it
											// back; firstCoin checks this count, so any coin pack
											// bought here ends the first-purchase offer.
											Profile.buyCoinCount = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount) + 1;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount);

											// Credits coins on top of the stored balance rather
											// than the in-memory one; this pack adds 1000, so a
											// stored 250 becomes 1250.
											Profile.coin = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"coin",
															Profile.coin) + 1000 * 1;

											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"coin", Profile.coin);

										}

									});
								}

								// Failure, info and cancel are ignored, so Profile and preferences
								// stay unchanged unless the purchase succeeds.
								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);
				}
			});

			coin1.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 2; success bumps first_buy_coin and credits 1000*3+600 = 3600
					// coins.
					SmsPayFactory.getInstance().pay(_activity, 2,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Profile.buyCoinCount = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount) + 1;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount);

											Profile.coin = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"coin",
															Profile.coin) + 1000 * 3 + 600;

											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"coin", Profile.coin);
										}
									});
								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);
				}
			});

			coin2.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 3; success bumps first_buy_coin and credits 1000*7+1400 = 8400
					// coins.
					SmsPayFactory.getInstance().pay(_activity, 3,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Profile.buyCoinCount = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount) + 1;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount);

											Profile.coin = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"coin",
															Profile.coin) + 1000 * 7 + 1400;

											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"coin", Profile.coin);
										}
									});
								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}

							}, true);
				}
			});

			coin3.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 4; success bumps first_buy_coin and credits 1000*16 = 16000 coins.
					SmsPayFactory.getInstance().pay(_activity, 4,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Profile.buyCoinCount = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount) + 1;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"first_buy_coin",
															Profile.buyCoinCount);

											Profile.coin = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"coin",
															Profile.coin) + 1000 * 16;

											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"coin", Profile.coin);
										}
									});
								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);
				}
			});

			// Opens FirstBuyCoin only while the stored first_buy_coin is below 1; for example,
			// after one coin0 purchase the stored value is 1 and the tap does nothing.
			firstCoin.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					if (DefaultPreferenceUtil.getIntDecode(
							Profile.getProfileContext(),
							"first_buy_coin", Profile.buyCoinCount) < 1) {
						Intent intent = new Intent(_activity,
								FirstBuyCoin.class);
						_activity.startActivity(intent);
					}
				}
			});
		}
	}

	// 进入道具商店
	private static void enterPropShop() {
		// Listeners are attached only after the props tab handler has set isPropShop true and
		// isCoinShop false.
		if (isPropShop && !isCoinShop) {
			// Unlike coinBigGiftBag, this opens BuyPropGift with no stored-count check.
			propBigGiftBag.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					Intent intent = new Intent();
					intent.setClass(_activity, BuyPropGift.class);
					_activity.startActivity(intent);
				}
			});

			_foreverBuyPropFly.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// All four forever-buy buttons use pay code 7; they differ only in the
					// preference key, count0 to count3, that receives MAX_PROP_NUM on success.
					SmsPayFactory.getInstance().pay(_activity, 7,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {

									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											// Adds MAX_PROP_NUM to the stored count0, falling back
											// to Profile.count0, and then persists the sum.
											Profile.count0 = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"count0",
															Profile.count0)
													+ MapConstant.MAX_PROP_NUM;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"count0",
															Profile.count0);
										}
									});

								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);
				}
			});

			// Buys prop index 0 through PropBar; when buy returns true, the shop panel is set
			// visible and the HUD hidden, the same as ShopIn.
			_propFly.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					if (PropBar.buy(0)) {
						shopCoins.setVisible(true);
						PowerBar.isVisible = false;
						Score.isVisible = false;
					}
				}
			});

			_foreverBuyPropFire.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 7 again; success adds MAX_PROP_NUM to count1.
					SmsPayFactory.getInstance().pay(_activity, 7,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Profile.count1 = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"count1",
															Profile.count1)
													+ MapConstant.MAX_PROP_NUM;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"count1",
															Profile.count1);

										}
									});

								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);

				}
			});

			// Prop index 1; the same re-show of the shop panel on a true result.
			_propFire.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					if (PropBar.buy(1)) {
						shopCoins.setVisible(true);
						PowerBar.isVisible = false;
						Score.isVisible = false;
					}
				}
			});

			_foreverBuyPropMagnet.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 7; success adds MAX_PROP_NUM to count2.
					SmsPayFactory.getInstance().pay(_activity, 7,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Profile.count2 = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"count2",
															Profile.count2)
													+ MapConstant.MAX_PROP_NUM;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"count2",
															Profile.count2);

										}
									});

								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);

				}
			});

			// Prop index 2; the same re-show of the shop panel on a true result.
			_propMagnet.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					if (PropBar.buy(2)) {
						shopCoins.setVisible(true);
						PowerBar.isVisible = false;
						Score.isVisible = false;
					}
				}
			});

			_foreverBuyPropDun.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					// Pay code 7; success adds MAX_PROP_NUM to count3.
					SmsPayFactory.getInstance().pay(_activity, 7,
							new SmsPayFactory.SmsPurchaseListener() {

								@Override
								public void onPurchaseSucceed() {
									_activity.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Profile.count3 = DefaultPreferenceUtil
													.getIntDecode(
															Profile
																	.getProfileContext(),
															"count3",
															Profile.count3)
													+ MapConstant.MAX_PROP_NUM;
											DefaultPreferenceUtil
													.setIntEncode(
															Profile
																	.getProfileContext(),
															"count3",
															Profile.count3);

										}
									});

								}

								@Override
								public void onPurchaseFailed(String errorMsg) {

								}

								@Override
								public void onPurchaseInfo(String Info) {

								}

								@Override
								public void onPurchaseCanceld() {

								}
							}, true);

				}
			});

			// Prop index 3; the same re-show of the shop panel on a true result.
			_propDun.setOnClickListener(new FOnClickListener() {

				@Override
				public void onClick(FTouchEvent event) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					if (PropBar.buy(3)) {
						shopCoins.setVisible(true);
						PowerBar.isVisible = false;
						Score.isVisible = false;
					}
				}
			});
		}
	}

	/**
	 * Returns to the main menu. It resets the dino, map, background and score, hides the pause
	 * overlay and HUD, and shows the menu with its logo and play button. It neither saves nor
	 * resets Profile: the exit handler saves the record first, and the close handler resets
	 * Profile afterwards.
	 */
	public static void gameExit() {
		Dino.getInstance().reset();
		MapManager.reset();
		Background.reset();
		Score.reset();
		_pauseBtn.setVisible(false);
		resume.setVisible(false);
		_exit.setVisible(false);
		_coin.setVisible(false);
		MapManager.isVisible = false;
		ShopIndicator.hide();
		Score.isVisible = false;
		PowerBar.isVisible = false;

		menu.setVisible(true);
		_logo.setVisible(true);
		_play.setVisible(true);

		// The music flags may have changed while playing, so the Off overlays are synced again
		// from needPlay.
		_bgMusicOff.setVisible(!BgMusic.needPlay);
		_effectMusicOff.setVisible(!EffectMusic.needPlay);
	}

	/**
	 * Only switches visibility to gameplay and resets nothing, so the play handler relies on state
	 * left fresh by gameExit or by startup.
	 */
	private static void gameIn() {
		_pauseBtn.setVisible(true);
		MapManager.isVisible = true;
		ShopIndicator.show();
		Score.isVisible = true;
		PowerBar.isVisible = true;
		menu.setVisible(false);
	}

	public static FViewRoot getViewRoot() {
		return _root;
	}

	public static XRush getXRushActivity() {
		return _activity;
	}

	/**
	 * root must come first because every helper adds to it, and handlers reach fields set by other
	 * helpers (the pause handler reads shopCoins from initShop), so no click should arrive before
	 * this returns.
	 */
	public static final void init() {
		_root = new FViewRoot();
		FUIManager.setRoot(_root);
		initPauseMenu();
		initReplay();
		initMainMenu();
		initHelp();

		initShop();
	}

	/**
	 * Stores the activity and then sets it again through setActivity; it does not depend on init()
	 * and can run before or after it.
	 */
	public static final void init(XRush activity) {
		_activity = activity;
		setActivity(activity);
	}

	/**
	 * initHelp reads Profile.isNew, so on a first run the help page and its close area are shown
	 * at startup.
	 */
	private static void initHelp() {
		pageHelp = new FImage(XRushResources.pageHelp);
		// It has no image, only a size scaled by rateX and rateY, so it acts as a touch area
		// placed over part of pageHelp.
		_btnExit = new FImage(null, 95 * ScreenData.rateX, 90 * ScreenData.rateY);
		_btnExit.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				EffectMusic.play(EffectMusic.CLICKBTN);
				pageHelp.setVisible(false);
				_btnExit.setVisible(false);
			}
		});

		_root.addChild(pageHelp, 0, 0);
		_root.addChild(_btnExit, 345 * ScreenData.rateX, 0);

		pageHelp.setVisible(Profile.isNew);
		_btnExit.setVisible(Profile.isNew);
	}

	private static final void initMainMenu() {
		menu = new FPanel(null, ScreenData.screenWidth, ScreenData.screenHeight);

		_logo = new FImage(XRushResources.logo);
		_play = new FImage(XRushResources.play);
		_achievement = new FImage(XRushResources.achievement);
		_help = new FImage(XRushResources.help);
		_bgMusicOn = new FImage(XRushResources.bgMusicOn);
		_effectMusicOn = new FImage(XRushResources.effectMusicOn);

		_bgMusicOff = new FImage(XRushResources.musicOff);
		_effectMusicOff = new FImage(XRushResources.musicOff);

		// The Off overlays start in line with the current needPlay flags, which shows the saved on
		// or off state.
		_bgMusicOff.setVisible(!BgMusic.needPlay);
		_effectMusicOff.setVisible(!EffectMusic.needPlay);

		// Ignored while help is visible; each press installs a fresh achievement listener, which
		// shows finished achievements, and resets AchievementShow before entering gameplay.
		_play.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				if (!pageHelp.isVisible()) {
					EffectMusic.play(EffectMusic.CLICKBTN);

					// 设置成就回调监听
					AchievementManager
							.setAchievementListener(new AchievementListener() {

								@Override
								public void onFinish(Achievement achievement) {
									AchievementShow.getInstance().show(achievement);
								}
							});

					// 重置成就
					AchievementShow.getInstance().reset();
					gameIn();
					NewGames.hide();

					// If the effect Off overlay is hidden, effects are turned back on in case
					// needPlay was cleared elsewhere.
					if (!_effectMusicOff.isVisible()) {
						EffectMusic.needPlay = true;
					}
				}
			}
		});

		// No help-page check here, so this can open GameService even while help is showing.
		_achievement.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				Intent intent = new Intent(_activity, GameService.class);
				_activity.startActivity(intent);
			}
		});

		_help.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				EffectMusic.play(EffectMusic.CLICKBTN);
				pageHelp.setVisible(true);
				_btnExit.setVisible(true);
			}
		});

		// The On image receives the tap and the Off overlay's visibility gives the state: hidden
		// means music is on, so a tap turns it off and pauses BgMusic, and a second tap restarts
		// it.
		_bgMusicOn.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				if (!pageHelp.isVisible()) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					if (_bgMusicOff.isVisible()) {
						_bgMusicOff.setVisible(false);
						BgMusic.needPlay = true;
						BgMusic.play();
					} else {
						_bgMusicOff.setVisible(true);
						BgMusic.needPlay = false;
						BgMusic.pause();
					}
				}
			}
		});

		// Only flips EffectMusic.needPlay; nothing needs to stop because effects are played on
		// demand.
		_effectMusicOn.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				if (!pageHelp.isVisible()) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					if (_effectMusicOff.isVisible()) {
						_effectMusicOff.setVisible(false);
						EffectMusic.needPlay = true;
					} else {
						_effectMusicOff.setVisible(true);
						EffectMusic.needPlay = false;
					}
				}
			}
		});

		// Positions are design coordinates multiplied by ScreenData.rateX and rateY; for example,
		// x 320 at rateX 1.5 lands at 480.
		menu.addChild(_logo, 47 * ScreenData.rateX, 315 * ScreenData.rateY);
		menu.addChild(_play, 320 * ScreenData.rateX, 122 * ScreenData.rateY);
		menu.addChild(_achievement, 579 * ScreenData.rateX,
				140 * ScreenData.rateY);
		menu.addChild(_help, 23 * ScreenData.rateX, 204 * ScreenData.rateY);

		menu.addChild(_bgMusicOn, 40 * ScreenData.rateX, 23 * ScreenData.rateY);
		menu.addChild(_bgMusicOff, 40 * ScreenData.rateX, 23
				* ScreenData.rateY);

		menu.addChild(_effectMusicOn, 40 * ScreenData.rateX, 95
				* ScreenData.rateY);
		menu.addChild(_effectMusicOff, 40 * ScreenData.rateX, 95
				* ScreenData.rateY);

		_root.addChild(menu);
	}

	/**
	 * Builds the pause button and the pause overlay's resume, exit and coin images, all hidden
	 * until gameIn or pauseIn shows them.
	 */
	private static final void initPauseMenu() {
		_pauseBtn = new FImage(XRushResources.pause);
		resume = new FImage(XRushResources.resume);
		_exit = new FImage(XRushResources.exit);
		_coin = new FImage(XRushResources.coin);

		_pauseBtn.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				// Pausing is blocked while the shop panel is open.
				if (!shopCoins.isVisible()) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					pauseIn();
					Dino.GAME_PAUSE = true;
					NewGames.showPause();
					// 分开关
					BuffMusicChiTie.pause();
					BuffMusicDun.pause();
					BuffMusicSm.pause();
					BuffMusicFire.pause();
					BuffMusicDZ.pause();
				}
			}
		});

		resume.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				// Resuming clears GAME_PAUSE and restarts only the buff track that matches Dino's
				// current buff; any other buff value restarts nothing.
				if (!pageHelp.isVisible()) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					pauseExit();
					Dino.GAME_PAUSE = false;
					NewGames.hide();

					switch (Dino.getInstance().buff) {
					case Dino.BUFF_MAGNET:
						BuffMusicChiTie.play();
						break;
					case Dino.BUFF_FIRE:
						BuffMusicFire.play();
						break;
					case Dino.BUFF_DUN:
						BuffMusicDun.play();
						break;
					case Dino.BUFF_SUPERMAN:
						BuffMusicSm.play();
						break;

					default:
						break;
					}
				}
			}
		});

		// Profile.saveRecord runs before gameExit resets the dino, map and score, then all five
		// buff tracks are paused.
		_exit.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				if (!pageHelp.isVisible()) {
					EffectMusic.play(EffectMusic.CLICKBTN);
					Profile.saveRecord();
					gameExit();
					NewGames.showPlay();
					// 分开关
					BuffMusicChiTie.pause();
					BuffMusicDun.pause();
					BuffMusicSm.pause();
					BuffMusicFire.pause();
					BuffMusicDZ.pause();
				}

			}
		});

		// The pause button is pinned to the bottom-left corner: its y is the screen height minus
		// the unscaled height of the pause bitmap.
		_pauseBtn.setRelativePosition(0, ScreenData.screenHeight
				- XRushResources.pause.getHeight());
		resume.setRelativePosition(279 * ScreenData.rateX, 209
				* ScreenData.rateY);
		_exit.setRelativePosition(341 * ScreenData.rateX, 53 * ScreenData.rateY);
		_coin.setRelativePosition(100 * ScreenData.rateX, 380 * ScreenData.rateY);

		_pauseBtn.setVisible(false);
		resume.setVisible(false);
		_exit.setVisible(false);
		_coin.setVisible(false);

		_root.addChild(_pauseBtn);
		_root.addChild(resume);
		_root.addChild(_exit);
		_root.addChild(_coin);
	}

	/**
	 * Builds the game-over score board with replay and close buttons, all hidden; replayIn shows
	 * them and replayExit hides them.
	 */
	private static final void initReplay() {
		_scoreBoard = new FImage(XRushResources.scoreBoard);
		replay = new FImage(XRushResources.replay);
		_close = new FImage(XRushResources.close);

		_scoreBoard.setVisible(false);
		replay.setVisible(false);
		_close.setVisible(false);

		// Restarts without returning to the menu: it hides the board, restores the HUD and resets
		// the dino, map, background, Profile and score.
		replay.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				EffectMusic.play(EffectMusic.CLICKBTN);
				replayExit();

				_pauseBtn.setVisible(true);
				Score.isVisible = true;
				PowerBar.isVisible = true;
				ShopIndicator.show();

				Dino.getInstance().reset();
				MapManager.reset();
				Background.reset();
				Profile.reset();
				Score.reset();
				NewGames.hide();
			}
		});

		// Goes back to the main menu through gameExit, hides the board and resets Profile.
		_close.setOnClickListener(new FOnClickListener() {
			@Override
			public void onClick(FTouchEvent event) {
				EffectMusic.play(EffectMusic.CLICKBTN);
				gameExit();
				replayExit();
				Profile.reset();
				NewGames.showPlay();
			}

		});

		_scoreBoard.setRelativePosition(137 * ScreenData.rateX, 0);
		replay.setRelativePosition(626 * ScreenData.rateX, 0);
		_close.setRelativePosition(746 * ScreenData.rateX, 374 * ScreenData.rateY);

		_root.addChild(_scoreBoard);
		_root.addChild(replay);
		_root.addChild(_close);
	}

	/**
	 * Builds one panel that holds both shop tabs, with transparent-sized hit areas laid over the
	 * tab page images.
	 */
	private static void initShop() {
		// initShop
		shopCoins = new FPanel(null, ScreenData.screenWidth,
				ScreenData.screenHeight);

		_pageShopCoins = new FImage(XRushResources.pageShopCoins);
		_pageShopProps = new FImage(XRushResources.pageShopProps);

		// The shop starts on the coin tab, so only the props page is hidden here.
		isCoinShop = true;
		isPropShop = false;

		_pageShopProps.setVisible(isPropShop);

		_coinsShop = new FImage(null, 210 * ScreenData.rateX, 60
				* ScreenData.rateY);

		// Order matters: the flags are set before enterCoinShop, which checks them, and the coin
		// buttons are enabled before the prop buttons are disabled.
		_coinsShop.setOnClickListener(new FOnClickListener() {

			@Override
			public void onClick(FTouchEvent event) {
				isCoinShop = true;
				isPropShop = false;
				_pageShopProps.setVisible(isPropShop);
				_pageShopCoins.setVisible(isCoinShop);
				resumeCoinShopBuyButton();
				closePropShopBuyButton();
				enterCoinShop();
			}
		});

		coin0 = new FImage(null, 98 * ScreenData.rateX, 40 * ScreenData.rateY);
		coin1 = new FImage(null, 98 * ScreenData.rateX, 40 * ScreenData.rateY);
		coin2 = new FImage(null, 98 * ScreenData.rateX, 40 * ScreenData.rateY);
		coin3 = new FImage(null, 98 * ScreenData.rateX, 40 * ScreenData.rateY);

		firstCoin = new FImage(null, 82 * ScreenData.rateX, 123 * ScreenData.rateY);

		coinBigGiftBag = new FImage(null, 130 * ScreenData.rateX,
				148 * ScreenData.rateY);

		coinBigGiftBag.setOnClickListener(new FOnClickListener() {

			@Override
			public void onClick(FTouchEvent event) {
				// Opens BuyCoinGift only while the stored coin_big_gift count is below 1; nothing
				// in this class raises that count.
				int tmpBuyGiftCount = DefaultPreferenceUtil.getIntDecode(
						Profile.getProfileContext(), "coin_big_gift",
						Profile.buyGiftCount);

				if (tmpBuyGiftCount < 1) {
					Intent intent = new Intent();
					intent.setClass(_activity, BuyCoinGift.class);
					_activity.startActivity(intent);
				}
			}
		});

		// A hit area near the bottom-right that closes the shop through shopExit.
		closeShop = new FImage(null, 74 * ScreenData.rateX, 74 * ScreenData.rateY);

		closeShop.setOnClickListener(new FOnClickListener() {

			@Override
			public void onClick(FTouchEvent event) {
				EffectMusic.play(EffectMusic.CLICKBTN);
				shopExit();
			}
		});

		// The four coin packs share y 218 and are spread across the width at x 92, 285, 475 and
		// 671, before scaling.
		shopCoins.addChild(coin0, 92 * ScreenData.rateX, 218 * ScreenData.rateY);
		shopCoins
				.addChild(coin1, 285 * ScreenData.rateX, 218 * ScreenData.rateY);
		shopCoins
				.addChild(coin2, 475 * ScreenData.rateX, 218 * ScreenData.rateY);
		shopCoins
				.addChild(coin3, 671 * ScreenData.rateX, 218 * ScreenData.rateY);
		shopCoins.addChild(firstCoin, 298 * ScreenData.rateX, 40 * ScreenData.rateY);

		shopCoins.addChild(_pageShopCoins, 0, 0);
		shopCoins.addChild(_coinsShop, 23 * ScreenData.rateX, 402 * ScreenData.rateY);
		shopCoins.addChild(closeShop, 780 * ScreenData.rateX, 370 * ScreenData.rateY);
		shopCoins.addChild(coinBigGiftBag, 60 * ScreenData.rateX, 48 * ScreenData.rateY);

		// Props Shop.

		_propsShop = new FImage(null, 210 * ScreenData.rateX, 60 * ScreenData.rateY);

		// The flags are set first because enterPropShop checks them; its listeners are attached
		// only once this tab has been chosen.
		_propsShop.setOnClickListener(new FOnClickListener() {

			@Override
			public void onClick(FTouchEvent event) {
				isCoinShop = false;
				isPropShop = true;
				_pageShopProps.setVisible(isPropShop);
				_pageShopCoins.setVisible(isCoinShop);
				resumePropShopBuyButton();
				closeCoinShopBuyButton();

				// 在此进行记录
				Profile.propGiftEntry = 10000;
				// Stores the fixed value 10000 under enter_prop on every visit, so repeated visits
				// write the same value and no count is kept.
				DefaultPreferenceUtil.setIntEncode(
						Profile.getProfileContext(),
						"enter_prop", Profile.propGiftEntry);

				enterPropShop();
			}
		});

		// Each forever-buy image is placed 92 units left of its plain partner, so the pairs sit at
		// x 48/140, 240/332, 432/524 and 630/722.
		_foreverBuyPropFly = new FImage(null, 92 * ScreenData.rateX, 70
				* ScreenData.rateY);
		_propFly = new FImage(null, 92 * ScreenData.rateX, 70 * ScreenData.rateY);
		_foreverBuyPropFire = new FImage(null, 92 * ScreenData.rateX, 70
				* ScreenData.rateY);
		_propFire = new FImage(null, 92 * ScreenData.rateX, 70 * ScreenData.rateY);
		_foreverBuyPropMagnet = new FImage(null, 92 * ScreenData.rateX, 70
				* ScreenData.rateY);
		_propMagnet = new FImage(null, 92 * ScreenData.rateX, 70 * ScreenData.rateY);
		_foreverBuyPropDun = new FImage(null, 92 * ScreenData.rateX, 70 * ScreenData.rateY);
		_propDun = new FImage(null, 92 * ScreenData.rateX, 70 * ScreenData.rateY);

		propBigGiftBag = new FImage(null, 130 * ScreenData.rateX,
				148 * ScreenData.rateY);

		firstProp = new FImage(null, 82 * ScreenData.rateX, 123 * ScreenData.rateY);

		shopCoins.addChild(_foreverBuyPropFly, 48 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_propFly, 140 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_foreverBuyPropFire, 240 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_propFire, 332 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_foreverBuyPropMagnet, 432 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_propMagnet, 524 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_foreverBuyPropDun, 630 * ScreenData.rateX,
				200 * ScreenData.rateY);
		shopCoins.addChild(_propDun, 722 * ScreenData.rateX,
				200 * ScreenData.rateY);

		
		shopCoins.addChild(propBigGiftBag, 60 * ScreenData.rateX,
				48 * ScreenData.rateY);
		
		shopCoins.addChild(firstProp, 298 * ScreenData.rateX, 40 * ScreenData.rateY);

		
		shopCoins.addChild(_pageShopProps, 0, 0);
		shopCoins.addChild(_propsShop, 279 * ScreenData.rateX,
				402 * ScreenData.rateY);

		// add main panel into _root
		shopCoins.setVisible(false);
		// The panel is added hidden, and ShopIn makes it visible.
		_root.addChild(shopCoins);
		// Attaches the coin tab listeners now, since the flags start on the coin tab.
		enterCoinShop();
	}

	/**
	 * ShopIndicator reappears only if the run has not scored yet: resuming at score 0 shows it,
	 * and resuming at 120 hides it.
	 */
	private static void pauseExit() {
		if (Score.score == 0) {
			ShopIndicator.show();
		} else {
			ShopIndicator.hide();
		}

		Score.isVisible = true;
		PowerBar.isVisible = true;
		_pauseBtn.setVisible(true);
		resume.setVisible(false);
		_exit.setVisible(false);
		_coin.setVisible(false);
		menu.setVisible(false);
	}

	/**
	 * Reuses the main menu panel as the pause overlay, hiding the logo and play button and showing
	 * resume, exit and coin, then syncs the music overlays from needPlay.
	 */
	private static void pauseIn() {
		ShopIndicator.hide();
		
		Score.isVisible = false;
		PowerBar.isVisible = false;
		menu.setVisible(true);

		_logo.setVisible(false);
		_play.setVisible(false);
		_pauseBtn.setVisible(false);
		resume.setVisible(true);
		_exit.setVisible(true);
		_coin.setVisible(true);

		_bgMusicOff.setVisible(!BgMusic.needPlay);
		_effectMusicOff.setVisible(!EffectMusic.needPlay);
	}

	/**
	 * Hides only the score board widgets; callers restore the HUD or the menu themselves.
	 */
	public static final void replayExit() {
		_scoreBoard.setVisible(false);
		replay.setVisible(false);
		_close.setVisible(false);
	}

	/**
	 * Shows the score board and hides the pause button and HUD; it does not pause the game or
	 * change the map.
	 */
	public static final void replayIn() {
		_pauseBtn.setVisible(false);
		Score.isVisible = false;
		PowerBar.isVisible = false;
		_scoreBoard.setVisible(true);
		replay.setVisible(true);
		_close.setVisible(true);
	}

	/**
	 * Mirror of closeCoinShopBuyButton: it makes the coin tab buttons visible and clickable again.
	 */
	private static void resumeCoinShopBuyButton() {
		coin0.setClickable(true);
		coin1.setClickable(true);
		coin2.setClickable(true);
		coin3.setClickable(true);
		coinBigGiftBag.setClickable(true);
		firstCoin.setClickable(true);

		coin0.setVisible(true);
		coin1.setVisible(true);
		coin2.setVisible(true);
		coin3.setVisible(true);
		coinBigGiftBag.setVisible(true);
		firstCoin.setVisible(true);
	}

	/**
	 * Mirror of closePropShopBuyButton, called when the props tab opens.
	 */
	private static void resumePropShopBuyButton() {
		_foreverBuyPropFly.setClickable(true);
		_propFly.setClickable(true);
		_foreverBuyPropFire.setClickable(true);
		_propFire.setClickable(true);
		_foreverBuyPropMagnet.setClickable(true);
		_propMagnet.setClickable(true);
		_foreverBuyPropDun.setClickable(true);
		_propDun.setClickable(true);
		propBigGiftBag.setClickable(true);
		firstProp.setClickable(true);

		_foreverBuyPropFly.setVisible(true);
		_propFly.setVisible(true);
		_foreverBuyPropFire.setVisible(true);
		_propFire.setVisible(true);
		_foreverBuyPropMagnet.setVisible(true);
		_propMagnet.setVisible(true);
		_foreverBuyPropDun.setVisible(true);
		_propDun.setVisible(true);

		propBigGiftBag.setVisible(true);
		firstProp.setVisible(true);

	}

	private static void setActivity(XRush activity) {
		_activity = activity;
	}

	/**
	 * Hides the shop, restores the score and power HUD and shows ShopIndicator, whatever the
	 * current score.
	 */
	public static void shopExit() {
		shopCoins.setVisible(false);
		PowerBar.isVisible = true;
		Score.isVisible = true;
		ShopIndicator.show();

	}
}
