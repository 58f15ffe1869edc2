/*
 * Checks Dino's power rules on a game booted before each test: doEat, beInjured and doJump are
 * called directly on the singleton and move _power by exact amounts, which buffs change. Runs
 * driven through Play check that a dino with no power dies only on landing and earns its level
 * bonus just once.
 */
package com.solbelor.xrushpaid.dino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solbelor.xrushpaid.Play;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.ui.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Power and death: eating, injuries and jumps move the power; an empty dino dies on land. */
@RunWith(RobolectricTestRunner.class)
public class DinoRulesTest {
	private Play play;
	private Dino dino;

	@Before
	public void boot() {
		play = Play.boot();
		dino = Dino.getInstance();
	}

	@Test
	public void eatingHealsMoreTheHungrierTheDino() {
		// From 25 the gain is 30 and from 400 only 11, so the hungrier dino heals more; from 495
		// the gain is capped at full power, which starts BUFF_DUN.
		dino._power = 25;
		assertTrue(dino.doEat());
		assertEquals("treat plus a double treat below 10%", 55, dino._power, 0.01f);
		dino._power = 400;
		dino.doEat();
		assertEquals("treat plus a tenth at 80%", 411, dino._power, 0.01f);
		dino._power = 495;
		dino.doEat();
		assertEquals(MapConstant.FULL_POWER, dino._power, 0f);
		assertEquals("full power starts a rampage", Dino.BUFF_DUN, dino.buff);
	}

	@Test
	public void injuriesCostPowerUnlessShieldedOrAlreadyHurt() {
		// From the power the boot leaves, one injury costs 30 and sets BUFF_INJURED; while that
		// buff lasts, eating is refused and a second injury costs nothing.
		dino.beInjured();
		assertEquals(470, dino._power, 0.01f);
		assertEquals(Dino.BUFF_INJURED, dino.buff);
		assertFalse("no food while hurt", dino.doEat());
		dino.beInjured();
		assertEquals(470, dino._power, 0.01f);

		// BUFF_DUN also shields from injury.
		dino.startBuff(Dino.BUFF_DUN);
		dino.beInjured();
		assertEquals(470, dino._power, 0.01f);
	}

	@Test
	public void jumpsCostPowerExceptOnFire() {
		// A jump costs 2, and nothing under BUFF_FIRE.
		dino.doJump();
		assertEquals(498, dino._power, 0.01f);
		dino.startBuff(Dino.BUFF_FIRE);
		dino._power = 300;
		dino.doJump();
		assertEquals(300, dino._power, 0f);
	}

	@Test
	public void anEmptyDinoDiesOnLandAndEarnsTheLevelBonusOnce() {
		play.startRun();
		Score.levelNum = 3;
		int coin = Profile.coin;
		dino._power = 0;
		play.frames(1);
		// One frame after power hits 0 the dino is in the air and still alive: death waits for
		// landing.
		assertTrue(!dino.isOnLand && !dino.isDied);

		play.dieSoon();
		// Level 3 earns the first three bonus entries, 10 + 20 + 30 = 60 coins.
		assertEquals(coin + 10 + 20 + 30, Profile.coin);
		// Started activities are cleared so the extra updates below can be checked to start no
		// second DeathPay and add no coins.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// the GL thread may draw a few more frames before the game pauses
		for (int i = 0; i < 5; i++) {
			dino.update();
		}
		assertEquals(coin + 60, Profile.coin);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void pastTheBonusTableOnlyItsLastEntryIsEarned() {
		play.startRun();
		// A level past the bonus table earns only the table's last entry.
		Score.levelNum = MapConstant.bonus.length + 1;
		int coin = Profile.coin;
		play.dieSoon();
		assertEquals(coin + MapConstant.bonus[MapConstant.bonus.length - 1], Profile.coin);
	}
}
