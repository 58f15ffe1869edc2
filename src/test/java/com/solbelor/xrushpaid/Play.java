package com.solbelor.xrushpaid;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.payActivity.BuyPropGift;
import com.solbelor.xrushpaid.payActivity.DeathPay;
import com.solbelor.xrushpaid.sounds.BgMusic;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.ui.Loading;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.NewGames;
import com.solbelor.xrushpaid.ui.Profile;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The game on its host for the tests: boots from the launcher to the main menu. The game loads
 * once per process and keeps its state in statics, so a later boot brings it back to the main menu
 * the way leaving a run does. Points are given like the game's layout: from the bottom left.
 */
public class Play {
	/** Loading progress on each frame of the process's one load. */
	public static final List<Float> loadingRates = new ArrayList<Float>();

	public final ByteArrayOutputStream log = new ByteArrayOutputStream();
	public final Host host = new Host(new PrintStream(log, true));
	public long bootMillis;

	public static Play boot() {
		Play play = new Play();
		// Read back as the default when no record is saved.
		Profile.record = 500;
		long start = SystemClock.uptimeMillis();
		play.host.start();
		play.bootMillis = SystemClock.uptimeMillis() - start;
		boolean firstLoad = !GameController.isInited;
		play.until(() -> {
			if (firstLoad && !GameController.isInited) {
				loadingRates.add(Loading.rate);
			}
			return GameController.isInited;
		}, 200000);
		play.host.frames(2);
		if (!firstLoad) {
			BgMusic.needPlay = true;
			EffectMusic.needPlay = true;
			BgMusic.play();
			Menus.replayExit();
			Menus.shopExit();
			Menus.gameExit();
			Menus.pageHelp.setVisible(false);
			NewGames.hide();
			Profile.reset();
		}
		return play;
	}

	public XRush game() {
		return (XRush) host.top();
	}

	public Activity top() {
		return host.top();
	}

	public void tap(float x, float y) {
		host.tap(x, Host.HEIGHT - y);
	}

	public void frames(int n) {
		host.frames(n);
	}

	/** Play on the main menu, then the first tap on the screen. */
	public void startRun() {
		tap(417, 206);
		tap(427, 150);
		assertTrue(!Dino.GAME_START && MapManager.isVisible);
	}

	/** Runs frames (or lets time pass while a game view is not showing) until the condition holds. */
	public void until(BooleanSupplier condition, int limit) {
		for (int i = 0; i < limit && !condition.getAsBoolean(); i++) {
			if (host.top() instanceof XRush) {
				host.frames(1);
			} else {
				host.idle(Host.FRAME_MILLIS);
			}
		}
		assertTrue("not reached in " + limit + " frames", condition.getAsBoolean());
	}

	/** Keeps the dino out of power (fruit on the way would feed it) until it dies and DeathPay opens. */
	public void dieSoon() {
		until(() -> {
			if (!Dino.getInstance().isDied) {
				Dino.getInstance()._power = 0;
			}
			return top() instanceof DeathPay;
		}, 3000);
	}

	/** Closes DeathPay and the prop gift it leads to, then plays on to the score board. */
	public void closePayScreens() {
		host.click("close");
		assertTrue(top() instanceof BuyPropGift);
		host.click("close_prop");
		until(() -> Menus.replay.isVisible(), 600);
	}
}
