/*
 * Runs the end-of-run profile through a save and a later read, then checks the rating and sign-up
 * prompts that a high score brings up, using the shared Play test host. Each test boots a fresh
 * Play, and the Score and Profile statics are set by hand before each save.
 */
package com.solbelor.xrushpaid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbelor.xrushpaid.Play;
import com.solbelor.xrushpaid.score.Score;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile a run ends with: saved, read back at the next start, and the prompts it brings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
	/**
	 * Booted anew before every test; its host gives access to the dialogs and button presses.
	 */
	private Play play;

	@Before
	public void boot() {
		play = Play.boot();
	}

	@Test
	public void savedProfileIsReadBackAndFruitTurnsIntoCoins() {
		// With 47 fruits the first save ends with 404 coins, and the second save, with no fruit
		// and a lower score, must leave both the coins and the record as they were.
		Score.fruitNum = 47;
		Score.score = 800;
		Profile.count2 = 3;
		Profile.saveProfile();
		assertEquals(404, Profile.coin);
		Score.fruitNum = 0;
		Score.score = 700;
		Profile.saveProfile();

		// The statics are zeroed first, so the values read next can only come from what
		// saveProfile stored.
		Profile.coin = 0;
		Profile.record = 0;
		Profile.count2 = 0;
		Profile.getProfile(play.game());
		assertEquals(404, Profile.coin);
		assertEquals("a lower score keeps the record", 800, Profile.record);
		assertEquals(3, Profile.count2);
		assertNull("no prompt below the sign-up score", play.host.showingDialog());
	}

	@Test
	public void aHighScoreAsksForARatingBeforeTheSignUp() {
		// One above rateRule is enough to show the rating prompt, which must appear before any
		// sign-up prompt.
		Score.score = Profile.rateRule + 1;
		Profile.saveProfile();
		// Runs the queued work so the prompt is actually shown and logged before the log is read.
		play.host.idle(0);
		String log = play.log.toString();
		assertTrue(log.contains("Enjoying the game?"));
		assertFalse(log.contains("Sign up to keep"));
		play.host.button("positive");
		assertTrue(play.log.toString().contains("leaves the game for Intent { act=android.intent.action.VIEW dat=market:"));
		assertTrue(Profile.isRated);
	}

	@Test
	public void signingUpIsSavedForTheNextStart() {
		Score.score = Profile.signRule + 1;
		Profile.saveProfile();
		play.host.idle(0);
		assertTrue(play.log.toString().contains("[dialog] \"Sign up\" \"Sign up to keep your records and coins.\""));
		play.host.button("positive");
		// Cleared by hand, so a true value after getProfile proves that the sign-up was written to
		// storage.
		Profile.isSigned = false;
		Profile.getProfile(play.game());
		assertTrue(Profile.isSigned);
	}
}
