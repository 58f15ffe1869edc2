/*
 * Runs a game session through the engine's controller lifecycle. preLoad prepares the loading
 * screen. longLoadResources scales the constants, initialises assets, sound, map and UI while
 * raising Loading.rate, and then sets isInited. Until that flag is set, update does nothing, draw
 * shows only the loading screen and touches are ignored. After that, update advances gameplay
 * unless Dino.GAME_PAUSE is set, and touches pass through NewGames, the UI and the shop before
 * they reach PropBar and the dino. The new-record banner and particles are driven by shared static
 * flags, a frame counter and an alpha value.
 */
package com.solbelor.xrushpaid.controller;

import android.content.Context;

import com.solbelor.glengine.framework.activity.Controller;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.ui.FTouchEvent;
import com.solbelor.glengine.ui.FUIManager;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.achivement.AchievementShow;
import com.solbelor.xrushpaid.constant.ConstantInitializer;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.effect.Dust;
import com.solbelor.xrushpaid.effect.NewRecordParticleEngine;
import com.solbelor.xrushpaid.effect.StarList;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.map.TopMapManager;
import com.solbelor.xrushpaid.map.background.Background;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.sounds.BgMusic;
import com.solbelor.xrushpaid.sounds.BuffMusicChiTie;
import com.solbelor.xrushpaid.sounds.BuffMusicDZ;
import com.solbelor.xrushpaid.sounds.BuffMusicDun;
import com.solbelor.xrushpaid.sounds.BuffMusicFire;
import com.solbelor.xrushpaid.sounds.BuffMusicSm;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.ui.GameUI;
import com.solbelor.xrushpaid.ui.Loading;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.NewGames;
import com.solbelor.xrushpaid.ui.Profile;
import com.solbelor.xrushpaid.ui.PropBar;
import com.solbelor.xrushpaid.ui.RecordIndicator;
import com.solbelor.xrushpaid.ui.ShopIndicator;
import com.solbelor.xrushpaid.util.XRushGameBoxUtil;

public class GameController extends Controller {

	// ║─────────────────────────────────────────────────────╗
	// 1:初始化数据
	private boolean _isHandleByUI = false;

	/**
	 * Set true only at the end of longLoadResources; update, draw and onTouchEvent each check it
	 * first.
	 */
	public static boolean isInited = false;

	public static boolean newRecordParticle = false;
	public static int newRecordParticleTimer = 0;
	/**
	 * With the timer reset to 0, particles start on the 10th unpaused update and stop once the
	 * count passes 80, which is the 81st.
	 */
	public static int NEW_RECORD_COUNT_START = 10;
	public static int NEW_RECORD_COUNT_END = 80;
	public static boolean isNewRecordDraw = false;
	public static boolean isNewRecordAlpha = false;
	public static float new_record_alpha = 1f;

	/**
	 * Called once per unpaused update. The fade branch subtracts 0.012 per call, so starting from
	 * 1 it reaches the 0.02 cutoff after about 82 calls, then hides the banner and puts alpha back
	 * to 1.
	 */
	public static void recordParticleUpdate() {
		if (newRecordParticle) {
			newRecordParticleTimer++;
			if (newRecordParticleTimer == NEW_RECORD_COUNT_START) {
				NewRecordParticleEngine.getInstance().start(
						427 * ScreenData.rateX, 240 * ScreenData.rateY);
			}
			if (newRecordParticleTimer > NEW_RECORD_COUNT_END) {
				newRecordParticle = false;
				newRecordParticleTimer = 0;
				NewRecordParticleEngine.getInstance().end();
			}
		}
		if (isNewRecordAlpha) {
			new_record_alpha -= 0.012f;
			if(new_record_alpha <= 0.02){
				isNewRecordDraw = false;
				new_record_alpha = 1f;
			}
		}
	}

	/**
	 * Stops the particle sequence, hides the banner and halts the animation update in update(),
	 * all at once.
	 */
	public static void clearNewRecordEffect() {
		newRecordParticle = false;
		isNewRecordDraw = false;
		MapConstant.newRecordUpdateTag = false;
		NewRecordParticleEngine.getInstance().end();
	}

	/**
	 * Restarts the whole effect from frame 0, with the banner shown at full alpha and the fade
	 * turned off.
	 */
	public static void resetNewRecordEffect() {
		isNewRecordAlpha = false;
		newRecordParticle = true;
		isNewRecordDraw = true;
		new_record_alpha = 1f;
		newRecordParticleTimer = 0;
	}

	/**
	 * Replays only the particles; isNewRecordDraw and the alpha stay as they are, so the banner
	 * shows only if it was already showing.
	 */
	public static void resetRampageEffect() {
		isNewRecordAlpha = false;
		newRecordParticle = true;
		newRecordParticleTimer = 0;
	}

	// ║─────────────────────────────────────────────────────╗
	// 2:预初始化
	@Override
	public void preLoad(FGL fgl, Context context) {
		// Loads the loading-screen textures first, so Loading.draw has something to show while
		// longLoadResources runs.
		Loading.loadTextures(fgl.getGL(), context);
		Loading.init();
	}

	@Override
	public void init() {
	}

	// ║─────────────────────────────────────────────────────╗
	// 3:初始化
	@Override
	protected void longLoadResources(Context context) {
		// Runs first, so every MapConstant value is already scaled before the subsystems below are
		// initialised.
		ConstantInitializer.init();

		// ------------ 加载全局信息 --------------
		AchievementManager.loadAchivement(context);
		// ------------- 加载--------------------
		Loading.rate = 0.1f;
		XRushResources.init(context);
		RecordIndicator.init();
		MapManager.init();
		TopMapManager.init();

		Loading.rate = 0.85f;
		Background.init();
		BgMusic.init(context);
		EffectMusic.init(context);
		BuffMusicChiTie.init(context);
		BuffMusicSm.init(context);
		BuffMusicFire.init(context);
		BuffMusicDun.init(context);
		BuffMusicDZ.init(context);

		Loading.rate = 0.9f;
		GameUI.init();

		Dust.init();
		PropBar.init();

		Profile.initCoords();

		
				BgMusic.play();
				Loading.rate = 0.95f;
				// Requests garbage collection twenty times before the bar is marked full.
				for (int i = 0; i < 20; i++) {
					System.gc();
				}
				// -------------结束加载--------------
				Loading.rate = 1f;
				isInited = true;

		// - 根据是否是新用户 来判断是否需要展示免费广告
		if (!Profile.isNew) {
			XRushGameBoxUtil.xrush.showAds();
		}
	}

	// ║─────────────────────────────────────────────────────╗
	// 4:更新
	@Override
	protected void update() {

		if (isInited) {
			// While paused, the dino, map, background and record effect stay frozen, but the
			// achievement popup and the game UI still update.
			if (!Dino.GAME_PAUSE) {

				// ------------- RecordIndicatoe ----------------
				if(MapConstant.newRecordUpdateTag){
					XRushResources.recordAnimation.update();
				}
				NewRecordParticleEngine.getInstance().update(0, 0);

				AchievementManager.check();
				Dino.getInstance().update();
				Background.update();
				MapManager.update();
				recordParticleUpdate();
			}
			AchievementShow.getInstance().update();
			GameUI.update();
		}
	}

	// ║─────────────────────────────────────────────────────╗
	// 5:渲染
	@Override
	protected void draw(FGL fgl) {
		if (isInited) {

			Loading.recyle();

			Background.draw(fgl);
			RecordIndicator.draw(fgl);
			PropBar.draw(fgl);

			MapManager.draw(fgl);

			StarList.draw(fgl);

			Dust.draw(fgl);
			Dino.getInstance().draw(fgl);
			AchievementShow.getInstance().draw(fgl);

			NewGames.draw(fgl);
			GameUI.draw(fgl);
			Profile.draw(fgl);
			
			// The particles and the record banner are drawn last and are skipped while the game is
			// paused.
			if (!Dino.GAME_PAUSE) {
				NewRecordParticleEngine.getInstance().draw(fgl, new_record_alpha);
				drawRecord(fgl);
			}

		} else {
			Loading.draw(fgl);
		}

	}

	public void drawRecord(FGL fgl) {
		if (isNewRecordDraw) {
			// save and restore keep the banner's alpha from carrying over into later draws.
			fgl.save();
			fgl.setAlpha(new_record_alpha);
			XRushResources.recordAnimation.draw(fgl);
			fgl.restore();
		}
	}

	// ║─────────────────────────────────────────────────────╗
	// 6:触屏事件
	@Override
	protected boolean onTouchEvent(FTouchEvent event) {
		if (isInited && event != null) {
			
			// A touch taken by NewGames goes no further. Otherwise it reaches PropBar and the dino
			// only if the UI manager and ShopIndicator both decline it and the coin shop is
			// hidden.
			if(!NewGames.click(event.getX(), event.getY())){
				_isHandleByUI = FUIManager.dispatchEvent(event);
				if (!_isHandleByUI && !ShopIndicator.click(event.getX(), event.getY()) && !Menus.shopCoins.isVisible()) {
					PropBar.click(event.getX(), event.getY());
					Dino.getInstance().onTouchEvent(event);
				}
			}
			
		}
		// Returns false every time, whichever path the touch took.
		return false;
	}

}
