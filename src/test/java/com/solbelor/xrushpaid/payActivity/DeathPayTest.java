package com.solbelor.xrushpaid.payActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.glengine.ui.FView;
import com.solbelor.xrushpaid.XRush;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.ui.Menus;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import welteVan.billingDemo.Billing;

/** The death pay screen, opened by the game when the dino runs out of power. */
@RunWith(RobolectricTestRunner.class)
public class DeathPayTest {
	private Host host;

	@Before
	public void runUntilDeath() {
		host = new Host(System.out);
		host.start();
		// Loading runs on its own thread: wait for it in real time, frame after frame.
		for (long end = System.currentTimeMillis() + 120000; !GameController.isInited && System.currentTimeMillis() < end;) {
			host.frames(1);
		}
		// The game keeps its screens across launches: leave any run as the pause menu's exit does.
		Menus.replayExit();
		Menus.gameExit();
		FView play = ReflectionHelpers.getStaticField(Menus.class, "_play");
		host.tap(play.getLeft() + play.getWidth() / 2, Host.HEIGHT - play.getBottom() - play.getHeight() / 2);
		host.tap(Host.WIDTH - 60, 60);
		for (int i = 0; i < 20000 && !(host.top() instanceof DeathPay); i++) {
			host.frames(1);
		}
		assertTrue(host.top() instanceof DeathPay);
		assertTrue(Dino.getInstance().isDied);
	}

	@Test
	public void reviveIsRefusedUnpaidAndLetsTheRunGoOnWhenPaid() {
		host.click("buy");
		host.frames(10);
		assertTrue(host.top() instanceof DeathPay);
		assertTrue(Dino.getInstance().isDied);

		Billing.payLatestOrder();
		host.frames(10);
		assertTrue(host.top() instanceof XRush);
		int score = Score.score;
		host.frames(30);
		assertFalse(Dino.getInstance().isDied);
		assertTrue(Dino.getInstance().speedX > 0);
		assertTrue(Score.score > score);
		assertFalse(Menus.replay.isVisible());
	}

	@Test
	public void closingOffersThePropGiftThenTheScoreBoard() {
		host.click("close");
		assertTrue(host.top() instanceof BuyPropGift);
		host.click("close_prop");
		host.frames(1);
		assertTrue(host.top() instanceof XRush);
		assertTrue(Menus.replay.isVisible());
		assertTrue(Dino.GAME_PAUSE);
	}
}
