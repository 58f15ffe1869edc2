/*
 * Drives the whole game through Play, with taps given from the bottom left, raw touches, key
 * events and frame steps, and asserts on the game's static state, its saved preferences and the
 * host log. The game loads once per process and keeps its state in statics, so each test starts
 * from Play.boot's return to the main menu and sets fields such as Profile.record, the dino's
 * power or achievement counters directly before acting. Runs that end in death go through
 * Play.dieSoon and Play.closePayScreens, which lead from DeathPay and the prop gift to the score
 * board, where replay and close are tapped.
 */
package com.solbelor.xrushpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.achivement.AchievementShow;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.level.LevelManager;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.map.background.Background;
import com.solbelor.xrushpaid.payActivity.DeathPay;
import com.solbelor.xrushpaid.payActivity.GameService;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.sounds.BgMusic;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.PowerBar;
import com.solbelor.xrushpaid.ui.Profile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1-13: the game from the launcher, played on its host through taps, keys and frames. */
@RunWith(RobolectricTestRunner.class)
public class XRushJobsTest {

	@Test
	public void splashFadesInThenOpensTheGame() {
		Play play = Play.boot();
		// The host log names each activity as it opens, so comparing indexes checks that the
		// splash opened before the game; bootMillis covers the whole host start, so a 2 s fade
		// shows as at least 2000 ms.
		String log = play.log.toString();
		assertTrue(log.indexOf("[activity] MMQiangPlash") >= 0);
		assertTrue(log.indexOf("[activity] XRush") > log.indexOf("[activity] MMQiangPlash"));
		assertTrue(log.contains("MMQiangPlash closed"));
		assertTrue("the logo fades in for 2 s", play.bootMillis >= 2000);
		assertTrue(play.top() instanceof XRush);
	}

	@Test
	public void firstTapStartsTheRunAndHoldingJumpsAgain() {
		Play play = Play.boot();
		// The first tap on Play shows the map and hides the menu, but GAME_START stays set until
		// the next touch starts the run.
		play.tap(417, 206);
		assertTrue(MapManager.isVisible && Dino.GAME_START && !Menus.menu.isVisible());
		MapGroup first = MapManager.currentMapList.get(0);
		float left = first.groupLeft;
		Dino dino = Dino.getInstance();

		// A down with no up yet: the first frame both starts the run and jumps, and the touch
		// stays held until the up below.
		play.host.down(427, 330);
		play.frames(1);
		assertFalse(Dino.GAME_START);
		assertTrue(dino.speedY > 0);
		boolean again = false;
		// A new jump is read as speedY climbing from below back to exactly MapConstant.jumpHeight;
		// 40 frames bound the search.
		for (int i = 0; i < 40 && !again; i++) {
			float last = dino.speedY;
			play.frames(1);
			again = last < MapConstant.jumpHeight && dino.speedY == MapConstant.jumpHeight;
		}
		play.host.up(427, 330);
		assertTrue("a held touch jumps again", again);
		// A smaller groupLeft on the first group shows the map scrolled left during the run.
		assertTrue(first.groupLeft < left);
	}

	@Test
	public void eatingFruitScoresAndFeedsPower() {
		Play play = Play.boot();
		play.startRun();
		Dino dino = Dino.getInstance();
		boolean eaten = false;
		for (int i = 0; i < 300 && !eaten; i++) {
			// Power and fruit count are read before each step, so a rise in fruitNum is matched
			// with a power rise in that same step.
			float power = dino._power;
			int fruit = Score.fruitNum;
			// Every fifteenth step (i = 0, 15, 30 and so on) is a tap, a jump, instead of a plain
			// frame, so the dino meets fruit at different heights.
			if (i % 15 == 0) {
				play.tap(427, 150);
			} else {
				play.frames(1);
			}
			if (Score.fruitNum > fruit) {
				eaten = true;
				assertTrue(dino._power > power);
			}
		}
		assertTrue(eaten);
		assertTrue(Score.score > 0);
	}

	@Test
	public void propBarUsesASavedPropOnlyWhileAnyIsLeft() {
		Play play = Play.boot();
		// Two props of the KEY_COUNT3 kind are saved, encoded, before the run starts, so the prop
		// bar has them to offer.
		DefaultPreferenceUtil.setIntEncode(play.game(), Profile.KEY_COUNT3, 2);
		play.startRun();
		play.frames(2);
		// This slot uses one of them: the dino gets BUFF_DUN and the stored count falls from 2 to
		// 1.
		play.tap(786, 415);
		assertEquals(Dino.BUFF_DUN, Dino.getInstance().buff);
		assertEquals(1, DefaultPreferenceUtil.getIntDecode(play.game(), Profile.KEY_COUNT3, -1));

		// The slot at (706, 415) reads KEY_COUNT2, which is 0, so the tap changes nothing and the
		// buff stays BUFF_DUN.
		play.tap(706, 415);
		assertEquals("no magnet left", Dino.BUFF_DUN, Dino.getInstance().buff);
		assertEquals(0, DefaultPreferenceUtil.getIntDecode(play.game(), Profile.KEY_COUNT2, -1));
	}

	@Test
	public void hudShowsPowerScoreAndNewRecord() {
		Play play = Play.boot();
		play.startRun();
		// The record is lowered after the run starts, so a score above 20 breaks it.
		Profile.record = 20;
		assertTrue(Score.isVisible && PowerBar.isVisible);
		play.until(() -> Score.score > 20, 300);
		// One more frame after the score passes 20 lets the game set isNewRecordDraw.
		play.frames(1);
		assertTrue(Score.isBreakRecord && GameController.isNewRecordDraw);
		assertTrue(Dino.getInstance().powerRate < 1);
	}

	@Test
	public void twentyGroupsLeadToTheNextLevel() {
		Play play = Play.boot();
		play.startRun();
		// Setting the index to one short of TOTAL_INDEX brings the level change within a few
		// groups instead of a full level.
		MapManager.currentIndex = MapManager.TOTAL_INDEX - 1;
		play.until(() -> {
			// Power is refilled on every frame so the dino cannot die before level 2 begins.
			Dino.getInstance()._power = MapConstant.FULL_POWER;
			return MapManager.currentLevel == 2;
		}, 600);
		List<MapGroup> list = MapManager.currentMapList;
		assertTrue(list.contains(MapManager.gl1_6));
		// The newest 20 groups follow LevelManager.currentLevel in order; with a list of 25,
		// entries 5 to 24 are checked against slots 0 to 19.
		for (int i = 0; i < 20; i++) {
			assertEquals(LevelManager.currentLevel[i], list.get(list.size() - 20 + i).index);
		}
		// The ground image is held in a private static field, read by reflection.
		assertEquals(XRushResources.ground2, ReflectionHelpers.getStaticField(Background.class, "_currentGround"));
	}

	@Test
	public void pauseResumeAndExitSavingTheRecord() {
		Play play = Play.boot();
		play.startRun();
		// A record of 1 lets the score of this run be saved as the new record on exit.
		Profile.record = 1;
		play.frames(10);
		// The pause button sits near the top left; the score is read after the pause and must not
		// change over the next 10 frames.
		play.tap(28, 452);
		int score = Score.score;
		play.frames(10);
		assertTrue(Dino.GAME_PAUSE && Menus.resume.isVisible());
		assertEquals(score, Score.score);

		// Resume from the pause menu; the run is then paused again twice, by leaving the game and
		// by the back key.
		play.tap(420, 305);
		assertFalse(Dino.GAME_PAUSE || Menus.resume.isVisible());
		play.host.away();
		assertTrue("leaving the game pauses the run", Dino.GAME_PAUSE && Menus.resume.isVisible());
		play.tap(420, 305);
		play.host.back();
		assertTrue("the back key pauses the run", Dino.GAME_PAUSE);

		score = Score.score;
		// Exit from the pause menu goes back to the main menu and stores the run's score under
		// "record".
		play.tap(413, 121);
		assertTrue(Menus.menu.isVisible() && !MapManager.isVisible);
		assertEquals(score, DefaultPreferenceUtil.getIntDecode(play.game(), "record", -1));
	}

	@Test
	public void musicTogglesAreSavedAcrossARestart() {
		Play play = Play.boot();
		assertTrue(BgMusic.isPlaying());
		// The two taps switch off the background music and the sound effects, clearing both
		// needPlay flags.
		play.tap(70, 53);
		play.tap(70, 125);
		assertFalse(BgMusic.isPlaying() || BgMusic.needPlay || EffectMusic.needPlay);

		play.host.away();
		assertFalse(BgMusic.isPlaying());
		// The flags are forced on before init runs again; reading false afterwards shows the
		// switches were saved and init reads them back over the values in memory.
		BgMusic.needPlay = true;
		EffectMusic.needPlay = true;
		BgMusic.init(play.game());
		EffectMusic.init(play.game());
		assertFalse(BgMusic.needPlay || EffectMusic.needPlay);
	}

	@Test
	public void musicLoopsOnTheMenuWithASteadyQueue() {
		Play play = Play.boot();
		// The main looper's queue size is read through Robolectric's paused queue shadow; over 750
		// menu frames it may grow by at most 8 messages, so the looping music does not pile up
		// posted messages.
		ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
		int before = queue.internalGetSize();
		play.host.frames(750);
		assertTrue(BgMusic.isPlaying());
		assertTrue(queue.internalGetSize() <= before + 8);
	}

	@Test
	public void helpPageOpensAndCloses() {
		Play play = Play.boot();
		play.tap(95, 247);
		assertTrue(Menus.pageHelp.isVisible());
		// While help is showing, a tap on Play leaves the main menu up.
		play.tap(417, 206);
		assertTrue("play waits behind the help page", Menus.menu.isVisible());
		play.tap(392, 45);
		assertFalse(Menus.pageHelp.isVisible());
	}

	@Test
	public void achievementPopsUpIsSavedAndTheButtonOpensGameService() {
		Play play = Play.boot();
		AchievementManager.resetAchivement(play.game());
		// The counter starts at 1000 so the death below brings up the top loser popup; power 1
		// makes that death come soon.
		AchievementManager.toploserCounter = 1000;
		Dino.getInstance()._power = 1;
		play.startRun();
		play.dieSoon();
		play.closePayScreens();
		// Replay on the score board, then the first tap starts the new run during which the popup
		// shows.
		play.tap(744, 149);
		play.tap(427, 150);
		AchievementShow popup = AchievementShow.getInstance();
		// The popup's shown flag and title are private fields, read by reflection.
		play.until(() -> (Boolean) ReflectionHelpers.getField(popup, "_isShow")
				&& "top loser".equals(ReflectionHelpers.getField(popup, "_title")), 100);

		play.host.away();
		// Leaving the game saves the achievement as a plain int, read with getInt rather than the
		// decoding getter.
		assertEquals(0, DefaultPreferenceUtil.getInt(play.game(), AchievementManager.KEY_TOPLOSER, -1));
		// The achievement button opens GameService, and "close_service" returns to the game.
		play.tap(715, 184);
		assertTrue(play.top() instanceof GameService);
		play.host.click("close_service");
		assertTrue(play.top() instanceof XRush);
	}

	@Test
	public void deathGivesBonusOnceThenBoardProfileAndRatePrompt() {
		Play play = Play.boot();
		play.startRun();
		Profile.record = 1;
		// A rate rule of 0 lets the rate prompt show at the end of this run.
		Profile.rateRule = 0;
		play.frames(20);
		int coin = Profile.coin;
		play.dieSoon();
		// Death on level 1 adds bonus[0] at once.
		assertEquals(coin + MapConstant.bonus[0], Profile.coin);
		play.host.click("buy");
		play.host.idle(100);
		assertTrue("an unpaid revive stays on DeathPay", play.top() instanceof DeathPay);

		// Fruit is counted before the board: closing adds fruit / 10 coins, so 25 fruits add 2,
		// and bonus[0] is not added again.
		int fruit = Score.fruitNum;
		play.closePayScreens();
		play.frames(30);
		assertTrue(play.top() instanceof XRush);
		assertEquals(coin + MapConstant.bonus[0] + fruit / 10, Profile.coin);
		assertEquals(Profile.coin, DefaultPreferenceUtil.getIntDecode(play.game(), "coin", -1));
		assertEquals(Score.score, DefaultPreferenceUtil.getIntDecode(play.game(), "record", -1));

		assertTrue(play.host.showingDialog() != null && play.log.toString().contains("Enjoying the game?"));
		// Declining the prompt stores 3000 under "rate_rule".
		play.host.button("negative");
		assertEquals(3000, DefaultPreferenceUtil.getInt(play.game(), "rate_rule", -1));
	}

	@Test
	public void replayAndCloseFromTheScoreBoard() {
		Play play = Play.boot();
		play.startRun();
		play.dieSoon();
		play.closePayScreens();
		// Replay resets the score to 0 and shows the map, with GAME_START set until the first tap.
		play.tap(744, 149);
		assertFalse(Menus.replay.isVisible());
		assertTrue(Dino.GAME_START && Score.score == 0 && MapManager.isVisible);

		play.tap(427, 150);
		play.dieSoon();
		play.closePayScreens();
		// Close on the score board returns to the main menu and hides the board.
		play.tap(789, 418);
		assertTrue(Menus.menu.isVisible() && !MapManager.isVisible && !Menus.replay.isVisible());
	}
}
