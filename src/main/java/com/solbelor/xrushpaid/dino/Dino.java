/*
 * Drives the player sprite of a runner game as a single shared instance. Each update() moves it
 * vertically, or hands the vertical motion to Background.move once it reaches half screen height.
 * It then picks an animation from the buff, whether it is on land or in the air, and its eat or
 * run status, ages the timed buff, and recomputes power drain and horizontal speed. Power drains
 * every update, rises in doEat, and falls on jumps and beInjured. Reaching zero power while on
 * land marks the death, pays out coins and opens DeathPay; the end of the death animation brings
 * up game over. Callers report road heights through the collision methods, and touches arrive
 * through onTouchEvent.
 */
package com.solbelor.xrushpaid.dino;

import android.content.Intent;
import android.view.MotionEvent;

import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.glengine.ui.FTouchEvent;
import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.effect.StarList;
import com.solbelor.xrushpaid.map.background.Background;
import com.solbelor.xrushpaid.payActivity.DeathPay;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.sounds.BuffMusicChiTie;
import com.solbelor.xrushpaid.sounds.BuffMusicDZ;
import com.solbelor.xrushpaid.sounds.BuffMusicDun;
import com.solbelor.xrushpaid.sounds.BuffMusicFire;
import com.solbelor.xrushpaid.sounds.BuffMusicSm;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.NewGames;
import com.solbelor.xrushpaid.ui.PowerBar;
import com.solbelor.xrushpaid.ui.Profile;
import com.solbelor.xrushpaid.ui.PropBar;
import com.solbelor.xrushpaid.ui.RampageIndicator;
import com.solbelor.xrushpaid.ui.ShopIndicator;
import com.solbelor.xrushpaid.ui.SpeedIndicator;
import com.solbelor.xrushpaid.util.XRushGameBoxUtil;

/**
 * Only getInstance creates the object, because the constructor is private, so every caller shares
 * one sprite and its state.
 */
public class Dino extends AnimatedSprite
{
	/**
	 * _status becomes STATUS_EAT in doEat and returns to STATUS_RUN in update once an eat
	 * animation finishes.
	 */
	public final static int STATUS_RUN = 10;
	public final static int STATUS_EAT = 11;

	/**
	 * Every eat action id ends in the digit 1 and no other action id does, because update detects
	 * eat animations with getCurrentAction() % 10 == 1; new ids must keep that rule.
	 */
	private static final int ACTION_LAND_RUN = 10;
	private static final int ACTION_FLY_RUN = 20;

	private static final int ACTION_LAND_EAT = 11;
	private static final int ACTION_FLY_EAT = 21;

	private static final int ACTION_LAND_DUN_RUN = 30;
	private static final int ACTION_LAND_DUN_EAT = 31;
	private static final int ACTION_FLY_DUN_RUN = 90;

	private static final int ACTION_LAND_MAGNET_RUN = 40;
	private static final int ACTION_LAND_MAGNET_EAT = 41;
	private static final int ACTION_FLY_MAGNET_RUN = 50;
	private static final int ACTION_FLY_MAGNET_EAT = 51;

	private static final int ACTION_LAND_FIRE_RUN = 60;
	private static final int ACTION_FLY_FIRE_RUN = 70;

	private static final int ACTION_SUPERMAN_RUN = 80;
	private static final int ACTION_SUPERMAN_EAT = 81;

	private static final int ACTION_LAND_RUN_HUNGRY = 110;
	private static final int ACTION_FLY_RUN_HUNGRY = 120;

	private static final int ACTION_INJURED = 100;
	private static final int ACTION_DIED = 1000;
	private static final int ACTION_STAND = 2000;
	private static final int ACTION_DANCE = 3000;

	/**
	 * _buffTimer grows by 100 per update, so this limit lasts 50 updates after startBuff; the
	 * injured buff uses 800 instead, which is 8 updates.
	 */
	public static final long BUFF_TIME_LIMIT = 5000;

	public static final int BUFF_NONE = 0;
	public static final int BUFF_MAGNET = 1;
	public static final int BUFF_FIRE = 2;
	public static final int BUFF_DUN = 3;
	public static final int BUFF_SUPERMAN = 4;
	public static final int BUFF_INJURED = 5;

	public int buff = BUFF_NONE;
	/**
	 * Reset to 0 by startBuff and doEat, raised in update only while a buff is active, and
	 * compared with BUFF_TIME_LIMIT in currentPlayerRampage.
	 */
	private long _buffTimer = 0;

	private int _status = STATUS_RUN;

	/**
	 * Static flags read by other classes: GAME_START holds the idle stand or dance state until the
	 * first touch, and GAME_PAUSE is set once the death animation ends.
	 */
	public static boolean GAME_PAUSE = false;
	public static boolean GAME_START = true;

	public static long startTimer = 0; // time spent standing before the dance starts
	/**
	 * Counts dance sequence ends; the dance stops and the idle timer restarts at the end that
	 * finds it equal to 2, so the dance runs through three times.
	 */
	public static int danceCount = 0;
	public static boolean DANCING = false;

	/**
	 * Collision box rebuilt by setCollisionRect at the end of every update, after all movement for
	 * that update.
	 */
	public float cTop;
	public float cBottom;
	public float cLeft;
	public float cRight;

	/**
	 * Fruit eaten since the last reset or injury; calSpeed maps it to speedLv, so beInjured
	 * zeroing it drops the speed tier.
	 */
	private int _fruitNum;
	public int speedLv;
	public float speedX;
	public float speedY;
	/**
	 * Ceiling height recorded by the collision methods when a road lies too far from the dino to
	 * snap to; update stops upward speed at this line.
	 */
	public float topLine;
	/**
	 * Last flat road height snapped to, so a snap happens once per height change rather than on
	 * every call.
	 */
	private float _roadY;
	public boolean isOnLand = false;
	public boolean isOnRoad = false;
	public boolean isDied = false;
	public boolean isSlope;
	/**
	 * True between touch down and up; checkContinuousJumping only chains jumps while it holds.
	 */
	private boolean _keyDown = false;

	/**
	 * Incremented by each jump and reset to 0 on touch up, which caps how many jumps one press can
	 * give.
	 */
	private int _jumpCount = 0;

	/**
	 * Set when power is full after eating, or by resetRampage; currentPlayerRampage consumes it to
	 * start the shield buff.
	 */
	private static boolean isInvincible = false;

	private FrameSequence _landRunSequence = new FrameSequence(
			XRushResources.dinoRun, new int[] { 2, 2, 2, 2, 2 });
	private FrameSequence _flyRunSequence = new FrameSequence(
			XRushResources.dinoFly, new int[] { 2, 2 });

	private FrameSequence _normalEatSequence = new FrameSequence(
			XRushResources.dinoEat, new int[] { 1, 1 });
	private FrameSequence _flyEatSequence = new FrameSequence(
			XRushResources.flyEat, new int[] { 1, 1 });

	private FrameSequence _landDunRunSequence = new FrameSequence(
			XRushResources.dinoLandDunRun, new int[] { 2, 2, 2 });
	private FrameSequence _landDunEatSequence = new FrameSequence(
			XRushResources.dinoLandDunEat, new int[] { 2, 2, 2 });

	private FrameSequence _flyDunRunSequence = new FrameSequence(
			XRushResources.dinoFlyDunRun, new int[] { 2, 2, 2, 2 });
	private FrameSequence _injuredSequence = new FrameSequence(
			XRushResources.dinoInjured, new int[] { 2 });

	private FrameSequence _landMagnetRunSequence = new FrameSequence(
			XRushResources.landMagnetRun, new int[] { 3, 3, 3, 3, 3 });
	private FrameSequence _landMagnetEatSequence = new FrameSequence(
			XRushResources.landMagnetEat, new int[] { 1, 1, 1 });

	private FrameSequence _flyMagnetEatSequence = new FrameSequence(
			XRushResources.flyMagnetEat, new int[] { 1, 1 });
	private FrameSequence _flyMagnetRunSequence = new FrameSequence(
			XRushResources.flyMagnetRun, new int[] { 5, 5 });

	private FrameSequence _landFireRunSequence = new FrameSequence(
			XRushResources.landFireRun, new int[] { 2, 2, 2, 2, 2, 2 });
	private FrameSequence _flyFireSequence = new FrameSequence(
			XRushResources.flyFireRun, new int[] { 2, 2, 2, 2 });

	private FrameSequence _supermanRunSequence = new FrameSequence(
			XRushResources.supermanRun, new int[] { 2, 2, 2 });
	private FrameSequence _supermanEatSequence = new FrameSequence(
			XRushResources.supermanEat, new int[] { 2, 2, 2 });
	private FrameSequence _dieSequence = new FrameSequence(XRushResources.die,
			new int[] { 3, 3, 3, 1 });

	private FrameSequence _landRunHungrySequence = new FrameSequence(
			XRushResources.dinoRunVeryHungry, new int[] { 4, 4, 4, 4, 4 });

	private FrameSequence _flyRunHungrySequence = new FrameSequence(
			XRushResources.flyRunHungry, new int[] { 2, 2, 2 });

	private FrameSequence _standSequence = new FrameSequence(
			XRushResources.stand, new int[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 });

	private FrameSequence _danceSequence = new FrameSequence(
			XRushResources.dance, new int[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 });

	/**
	 * _power lies between 0 and MapConstant.FULL_POWER except for small overshoots; powerRate is
	 * its fraction of full, which calSpeed and update use for the hungry bands.
	 */
	public float _power;
	private float _factor;
	private float _treat;
	private float _damage;
	private float _jumpCost;
	public float powerRate;

	/**
	 * Makes the DIE_SOON sound play once each time power falls below 30%, not on every update.
	 */
	private static boolean _isDieSoon = false;

	private static final int ROTATE_ANGLE = 30;
	private int _angle;
	private static boolean isContinue = false;
	private static Dino dino = null;

	/**
	 * Registers every frame sequence under its action id so that setAction can switch between them
	 * by number.
	 */
	private Dino()
	{
		addAction(ACTION_LAND_RUN, _landRunSequence);
		addAction(ACTION_FLY_RUN, _flyRunSequence);
		addAction(ACTION_LAND_EAT, _normalEatSequence);
		addAction(ACTION_FLY_EAT, _flyEatSequence);
		addAction(ACTION_LAND_DUN_RUN, _landDunRunSequence);
		addAction(ACTION_LAND_DUN_EAT, _landDunEatSequence);
		addAction(ACTION_FLY_DUN_RUN, _flyDunRunSequence);
		addAction(ACTION_INJURED, _injuredSequence);

		addAction(ACTION_LAND_MAGNET_RUN, _landMagnetRunSequence);
		addAction(ACTION_LAND_MAGNET_EAT, _landMagnetEatSequence);
		addAction(ACTION_FLY_MAGNET_RUN, _flyMagnetRunSequence);
		addAction(ACTION_FLY_MAGNET_EAT, _flyMagnetEatSequence);

		addAction(ACTION_LAND_FIRE_RUN, _landFireRunSequence);
		addAction(ACTION_FLY_FIRE_RUN, _flyFireSequence);

		addAction(ACTION_SUPERMAN_RUN, _supermanRunSequence);
		addAction(ACTION_SUPERMAN_EAT, _supermanEatSequence);

		addAction(ACTION_DIED, _dieSequence);

		addAction(ACTION_LAND_RUN_HUNGRY, _landRunHungrySequence);
		addAction(ACTION_FLY_RUN_HUNGRY, _flyRunHungrySequence);

		addAction(ACTION_STAND, _standSequence);
		addAction(ACTION_DANCE, _danceSequence);

		setAction(ACTION_LAND_RUN);

		moveTo(MapConstant.DINO_LEFT, MapConstant.bottomLine);

		_power = MapConstant.FULL_POWER;
		_factor = MapConstant.FACTOR_NORMAL;
		// These costs are fixed fractions of full power, because _power is full at this point: a
		// fruit gives 2%, an injury takes 6% and a paid jump takes 0.4%.
		_treat = _power * 0.02f;
		_damage = _power * 0.06f;
		_jumpCost = _power * 0.004f;
		powerRate = 1f;
		isInvincible = false;
	}

	/**
	 * Picks speedLv from the highest fruit threshold reached; below FRUIT_LV1 it keeps its old
	 * value. The buff then sets the drain factor and base speed, and the drain is applied. The
	 * remaining power scales speed, except for fire and superman, which keep their own speed.
	 */
	private void calSpeed()
	{

		if (!isDied && !GAME_START)
		{
			float oldSpeedLv = speedLv;
			if (_fruitNum >= MapConstant.FRUIT_LV6)
			{
				speedLv = MapConstant.SPEED_DINO_LV6;
			}
			else if (_fruitNum >= MapConstant.FRUIT_LV5)
			{
				speedLv = MapConstant.SPEED_DINO_LV5;
			}
			else if (_fruitNum >= MapConstant.FRUIT_LV4)
			{
				speedLv = MapConstant.SPEED_DINO_LV4;
			}
			else if (_fruitNum >= MapConstant.FRUIT_LV3)
			{
				speedLv = MapConstant.SPEED_DINO_LV3;
			}
			else if (_fruitNum >= MapConstant.FRUIT_LV2)
			{
				speedLv = MapConstant.SPEED_DINO_LV2;
			}
			else if (_fruitNum >= MapConstant.FRUIT_LV1)
			{
				speedLv = MapConstant.SPEED_DINO_LV1;
			}

			// Fires on any change of level, not only a rise.
			if (speedLv != oldSpeedLv)
			{
				SpeedIndicator.show();
				EffectMusic.play(EffectMusic.SPEEDUP);
			}

			switch (buff)
			{
			case BUFF_NONE:
				_factor = MapConstant.FACTOR_NORMAL;
				speedX = speedLv;
				break;
			case BUFF_MAGNET:
				_factor = MapConstant.FACTOR_NORMAL;
				speedX = speedLv;
				break;

			case BUFF_FIRE:
				_factor = 0;
				speedX = MapConstant.SPEED_DINO_FIRE;
				break;
			// Uses the absolute value 90, not a fraction of full power: below it the shield stops
			// power from draining.
			case BUFF_DUN:
				if (_power < 90)
					_factor = 0;
				else
					_factor = MapConstant.FACTOR_NORMAL;

				speedX = speedLv;
				break;
			case BUFF_SUPERMAN:
				_factor = 0;
				speedX = MapConstant.SPEED_DINO_SM;
				break;
			case BUFF_INJURED:
				_factor = MapConstant.FACTOR_NORMAL;
				speedX = speedLv;
				break;
			}

			// Power can go negative here; checkDiedNew clamps it to 0 on the next update.
			_power -= _factor;
			powerRate = _power / MapConstant.FULL_POWER;

			// fire and superman keep their own speed regardless of power
			if ((buff == BUFF_FIRE) || (buff == BUFF_SUPERMAN))
			{

			}
			else if (powerRate < 0.3)
			{
				if (!_isDieSoon)
				{
					_isDieSoon = true;
					EffectMusic.play(EffectMusic.DIE_SOON);
				}
				// speedLv is an int, so the shift halves it and drops the remainder, for example 7
				// becomes 3.
				speedX = speedLv >> 1;
			}
			else if (powerRate < 0.7)
			{
				_isDieSoon = false;
				// Worked example: with speedLv 10 and powerRate 0.5, speedX becomes 7.
				speedX = speedLv * 0.7f;
			}
			else
			{
				_isDieSoon = false;
				speedX = speedLv;
			}
		}

	}

	/**
	 * While the touch is held, a normal dino makes its second jump as soon as upward speed after
	 * the first has decayed to 3 or less. A superman dino calls doJumpSM every update until
	 * _jumpCount reaches 10, which is nine boosts after the first jump; if that first jump failed,
	 * the count stays 0 and nothing chains.
	 */
	private void checkContinuousJumping()
	{
		if (_keyDown)
		{
			if (buff != BUFF_SUPERMAN)
			{
				if ((_jumpCount == 1))
				{
					if (speedY <= 3.0f)
					{
						doJump2();
					}
				}
			}
			else
			{
				if ((_jumpCount > 0) && (_jumpCount < 10))
				{
					doJumpSM();
				}
			}
		}
	}

	/**
	 * Death needs power at or below 0 while on land and outside the injured buff, so a dino in the
	 * air hangs at 0 power until it lands. diesNow keeps the payout and the activity launch to the
	 * one update on which isDied becomes true.
	 */
	private void checkDiedNew()
	{
		boolean diesNow = false;
		if ((!isDied) && (buff != BUFF_INJURED))
		{
			if (_power <= 0)
			{
				_power = 0;
				if (isOnLand)
				{
					speedX = 0;
					isDied = true;
					diesNow = true;

					EffectMusic.play(EffectMusic.DIE);
					BuffMusicDZ.pause();
					BuffMusicChiTie.pause();
					BuffMusicDun.pause();
					BuffMusicSm.pause();
					BuffMusicFire.pause();
					buff = BUFF_NONE;
					AchievementManager.toploserCounter = Score.fruitNum;
				}
			}
		}

		if(diesNow)
		{
			// reward coins for the levels reached, then open the death pay screen
			int coin = DefaultPreferenceUtil.getIntDecode(
					Profile.getProfileContext(), "coin",
					Profile.coin);
			int number = Score.levelNum;
			// Worked example: with bonus {a, b, c}, reaching level 2 adds a + b, while reaching
			// level 5 adds only c, the last entry.
			if (number <= MapConstant.bonus.length)
			{
				for (int i = 0; i < number; i++)
				{
					coin += MapConstant.bonus[i];
				}
			}
			else
			{
				coin += MapConstant.bonus[MapConstant.bonus.length - 1];
			}
			Profile.coin = coin;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(),
					"coin", Profile.coin);

			Intent intent = new Intent();
			intent.setClass(Menus.getXRushActivity(), DeathPay.class);
			Menus.getXRushActivity().startActivity(intent);
		}
	}

	/**
	 * Runs after each fruit and in resetRampage. An invincible dino with no buff and an unexpired
	 * timer gets the shield; any other invincible case just clears the flag. Otherwise an expired
	 * timer clears the buff, and an active buff is restarted, which resets _buffTimer to 0, so
	 * every fruit eaten extends the current buff.
	 */
	private void currentPlayerRampage()
	{
		if (isInvincible)
		{
			if (buff == BUFF_NONE)
			{
				if (_buffTimer < BUFF_TIME_LIMIT)
				{
					startBuff(BUFF_DUN);
					RampageIndicator.show();
					EffectMusic.playLoop(EffectMusic.RECORD);
					GameController.resetRampageEffect();
				}
				else
				{
					isInvincible = false;
				}
			}
			else
			{
				isInvincible = false;
			}
		}
		else
		{
			if (_buffTimer >= BUFF_TIME_LIMIT)
			{
				startBuff(BUFF_NONE);
			}
			else
			{
				switch (buff)
				{
				case Dino.BUFF_NONE:
					startBuff(Dino.BUFF_NONE);
					break;
				case Dino.BUFF_DUN:
					startBuff(Dino.BUFF_DUN);
					break;
				case Dino.BUFF_MAGNET:
					startBuff(Dino.BUFF_MAGNET);
					break;
				case Dino.BUFF_FIRE:
					startBuff(Dino.BUFF_FIRE);
					break;
				case Dino.BUFF_SUPERMAN:
					startBuff(Dino.BUFF_SUPERMAN);
					break;
				}
			}
		}
	}

	/**
	 * Caps jumps per press: a normal dino may jump while the count is below 2, a superman dino
	 * while it is below 5.
	 */
	private void doJump2()
	{
		if (buff != BUFF_SUPERMAN)
		{
			if (_jumpCount < 2)
			{
				doJump();
			}
		}
		else
		{
			if (_jumpCount < 5)
			{
				doJump();
			}
		}
	}

	/**
	 * Creates the sprite on the first call; every later call returns the same object.
	 */
	public static Dino getInstance()
	{
		if (dino == null)
			dino = new Dino();
		return dino;
	}

	/**
	 * Being above bottomLine without standing on a road means the dino is airborne, so the update
	 * gravity branch takes over.
	 */
	private void leaveFromRoad()
	{
		if ((!isDied) && (bottom() > MapConstant.bottomLine))
		{
			if (isOnRoad == false)
			{
				isOnLand = false;
			}
		}
	}

	/**
	 * Shrinks the sprite box to the collision size, centred. For example, width 100 and
	 * COLLISION_W 60 give dx = 20, which trims 20 from each side.
	 */
	private void setCollisionRect()
	{
		float dx = (width() - MapConstant.COLLISION_W) / 2;
		float dy = (height() - MapConstant.COLLISION_H) / 2;
		cLeft = left() + dx;
		cRight = right() - dx;
		cTop = top() - dy;
		cBottom = bottom() + dy;
	}

	/**
	 * Tilts the superman dino while it is airborne or on a road: -30 while rising and 0 when
	 * vertical speed is zero. While falling it gains one degree per update up to 30, so a full
	 * tilt takes about 30 updates of falling.
	 */
	private void sumperManRotate()
	{
		if ((buff == BUFF_SUPERMAN) && ((!isOnLand) || (isOnRoad)))
		{
			if (speedY > 0)
			{
				setRotate(-ROTATE_ANGLE);
			}
			else if (speedY == 0)
			{
				setRotate(0);
				_angle = 0;
			}
			else
			{
				if (_angle + 1 < ROTATE_ANGLE)
					_angle++;
				else
					_angle = ROTATE_ANGLE;
				setRotate(_angle);
			}
		}
		else
		{
			setRotate(0);
		}
	}

	/**
	 * Ignored when the dino is dead, already injured, shielded or out of power. Otherwise it
	 * knocks the dino upward, starts the 8-update injured buff, zeroes the fruit count and the
	 * combo, and removes 6% of full power, clamped at 0.
	 */
	public void beInjured()
	{
		if ((!isDied) && (buff != Dino.BUFF_INJURED) && (buff != BUFF_DUN)
				&& (!(_power <= 0)))
		{
			isOnLand = false;
			speedY = MapConstant.injuredHeight;

			startBuff(Dino.BUFF_INJURED);
			_fruitNum = 0;
			_power -= _damage;
			
	        if(_power <=0)
	        {
	            _power=0;
	        }

			BuffMusicChiTie.pause();
			BuffMusicDun.pause();
			BuffMusicSm.pause();
			BuffMusicFire.pause();
			EffectMusic.play(EffectMusic.INJURED);

			AchievementManager.combo = 0;
			AchievementManager.masoCounter++;
		}
	}

	/**
	 * y is the road surface height. If the dino's bottom is past y, now or after subtracting
	 * speedY, it is on the road and a fall stops there. Otherwise a road less than one sprite
	 * height away is snapped to, but only when the dino is already grounded. A road any farther
	 * away becomes the topLine ceiling.
	 */
	public void collisionWithRoad(float y, boolean isSlope)
	{
		if (!isDied)
		{
			this.isSlope = isSlope;
			if ((bottom() > y) || (bottom() - speedY > y))
			{
				isOnRoad = true;
				if (speedY < 0)
				{
					speedY = 0;
					isOnLand = true;
				}
			}
			else
			{
				if (((y - bottom() < height()) && (isOnRoad || isOnLand)))
				{
					isOnRoad = true;
					if (speedY < 0)
					{
						speedY = 0;
						isOnLand = true;
					}
					if (isSlope)
					{
						// Worked example: with speedX 10 the dino, or the background once the dino
						// is above half screen, shifts by 5.78 on each call.
						float sy = 0.578f * speedX;
						if (bottom() >= MapConstant.HalfScreenHeight)
						{
							Background.move(sy);
						}
						else
						{
							move(0.0f, sy);
						}
					}
					else
					{
						// _roadY remembers the last road height so the snap happens once per height
						// change, not on every call.
						if (_roadY != y)
						{
							_roadY = y;
							if (bottom() >= MapConstant.HalfScreenHeight)
							{
								Background.move(y - bottom());
							}
							else
							{
								moveTo(left(), y);
							}
						}
					}
				}
				else
				{
					topLine = y;
				}

				// On a slope the sprite leans -20 unless the road was just recorded as the
				// ceiling.
				if (this.isSlope)
				{
					if (topLine == y)
					{
						getInstance().setRotate(0);
					}
					else
					{
						getInstance().setRotate(-20);
					}
				}
			}
		}
	}
	
	/**
	 * With snapFromAir false this behaves like collisionWithRoad. Because && binds tighter than
	 * ||, the snap condition reads as near and grounded, or near and snapFromAir.
	 */
	public void collisionWithRoadNew(float y, boolean isSlope, boolean snapFromAir)
	{
		if (!isDied)
		{
			this.isSlope = isSlope;
			if ((bottom() > y) || (bottom() - speedY > y))
			{
				isOnRoad = true;
				if (speedY < 0)
				{
					speedY = 0;
					isOnLand = true;
				}
			}
			else
			{
				// Same as collisionWithRoad, except snapFromAir lets the snap happen even when the dino is
				// neither on a road nor on land.
				if (((y - bottom() < height()) && (isOnRoad || isOnLand)) || (y - bottom() < height()) && snapFromAir)
				{
					isOnRoad = true;
					if (speedY < 0)
					{
						speedY = 0;
						isOnLand = true;
					}
					if (isSlope)
					{
						float sy = 0.578f * speedX;
						if (bottom() >= MapConstant.HalfScreenHeight)
						{
							Background.move(sy);
						}
						else
						{
							move(0.0f, sy);
						}
					}
					else
					{
						if (_roadY != y)
						{
							_roadY = y;
							if (bottom() >= MapConstant.HalfScreenHeight)
							{
								Background.move(y - bottom());
							}
							else
							{
								moveTo(left(), y);
							}
						}
					}
				}
				else
				{
					topLine = y;
				}

				if (this.isSlope)
				{
					if (topLine == y)
					{
						getInstance().setRotate(0);
					}
					else
					{
						getInstance().setRotate(-20);
					}
				}
			}
		}
	}

	/**
	 * Launches the dino whatever its power or jump count, and returns false only when it is dead.
	 */
	public boolean doBounce()
	{
		boolean result = false;
		if (!isDied)
		{
			isOnLand = false;
			speedY = MapConstant.bounceHeight;
			EffectMusic.play(EffectMusic.TANTIAO);
			result = true;
		}
		return result;
	}

	/**
	 * Returns false, changing nothing, while injured or dead. Power first gains 2% of full, then a
	 * bonus chosen by the new power level. Worked example: at 55%, adding 2% gives 57%, which
	 * falls in the 0.5 band and adds 0.75 × 2% = 1.5%, ending at 58.5%.
	 */
	public boolean doEat()
	{
		boolean result;
		if ((buff != Dino.BUFF_INJURED) && (!isDied))
		{
			_status = STATUS_EAT;
			_power += _treat;
			_fruitNum++;
			Score.fruitNum++;
			// extra healing shrinks as power fills up
			if (_power >= MapConstant.FULL_POWER)
			{
				// Full power clamps, arms invincibility and zeroes the timer, so the following
				// currentPlayerRampage call starts the shield when no buff is active.
				_power = MapConstant.FULL_POWER;
				isInvincible = true;
				_buffTimer = 0;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.9)
			{
				_power += _treat * 0.05;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.8)
			{
				_power += _treat * 0.10;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.7)
			{
				_power += _treat * 0.25;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.6)
			{
				_power += _treat * 0.50;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.5)
			{
				_power += _treat * 0.75;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.4)
			{
				_power += _treat * 1.0;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.3)
			{
				_power += _treat * 1.0;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.2)
			{
				_power += _treat * 1.2;
			}
			else if (_power >= MapConstant.FULL_POWER * 0.1)
			{
				_power += _treat * 1.5;
			}
			else if (_power >= 0)
			{
				_power += _treat * 2.0;
			}

			// Must run after the power update, because it reads the invincible flag and the timer
			// set just above.
			currentPlayerRampage();

			StarList.addStar();
			EffectMusic.playEat();
			AchievementManager.combo++;
			AchievementManager.greedyCounter++;
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}

	/**
	 * Needs power strictly above the jump cost. Fire and superman jumps are free, and so are
	 * shield jumps below 90 power; only paid jumps drive PowerBar and the jump sound, but every
	 * successful jump raises _jumpCount.
	 */
	public void doJump()
	{
		if ((!(_power - _jumpCost <= 0)))
		{
			isOnLand = false;
			speedY = MapConstant.jumpHeight;
			_jumpCount++;

			if ((buff != BUFF_FIRE) && (buff != BUFF_SUPERMAN))
			{
				if (buff != BUFF_DUN)
				{
					_power -= _jumpCost;
					PowerBar.doJump();
					EffectMusic.play(EffectMusic.JUMP);
				}
				else if ((buff == BUFF_DUN) && (_power >= 90))
				{
					_power -= _jumpCost;
					PowerBar.doJump();
					EffectMusic.play(EffectMusic.JUMP);
				}
			}

		}
	}

	/**
	 * Has no power check or cost, which lets checkContinuousJumping chain superman boosts on a
	 * held touch.
	 */
	public void doJumpSM()
	{
		isOnLand = false;
		speedY = MapConstant.jumpSmHeight;
		_jumpCount++;

	}

	/**
	 * Takes one unit of power per call, unlike the fractional costs elsewhere.
	 */
	public void doSlowDown()
	{
		if (!isDied)
		{
			_power -= 1;
		}
	}

	/**
	 * The first touch of a run starts the game and jumps in the same event. Releasing resets
	 * _jumpCount, so the next press can jump again.
	 */
	public void onTouchEvent(FTouchEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			if (GAME_START)
			{
				startGame();
			}
			_keyDown = true;
			doJump2();
		}
			break;
		case MotionEvent.ACTION_UP:
		{
			_keyDown = false;
			_jumpCount = 0;
		}
			break;
		}
	}

	/**
	 * Restores a fresh run on the ground at the current x position and puts the game back into its
	 * idle start state.
	 */
	public void reset()
	{
		buff = BUFF_NONE;
		_buffTimer = 0;
		isInvincible = false;
		_status = STATUS_RUN;
		isOnLand = true;
		isOnRoad = false;
		isDied = false;
		moveTo(left(), MapConstant.bottomLine);
		_fruitNum = 0;
		speedLv = 0;
		speedX = 0f;
		_power = MapConstant.FULL_POWER;
		_factor = MapConstant.FACTOR_NORMAL;
		powerRate = 1f;
		GAME_PAUSE = false;
		GAME_START = true;

		AchievementManager.combo = 0;
		AchievementManager.masoCounter = 0;
		AchievementManager.serialCounter = 0;
		AchievementManager.bonusesCounter = 0;
	}

	/**
	 * isDied must be cleared before currentPlayerRampage, because startBuff refuses to start
	 * anything on a dead dino.
	 */
	public void resetRampage()
	{
		isDied = false;
		_power = MapConstant.FULL_POWER;
		isInvincible = true;
		_buffTimer = 0;
		currentPlayerRampage();
	}

	/**
	 * Returns false when dead. Otherwise it always zeroes the timer, so restarting the same buff
	 * extends it. Magnet, fire, shield and superman each play their own track and pause the
	 * others, while BUFF_NONE and BUFF_INJURED leave the music alone.
	 */
	public boolean startBuff(int newBuff)
	{
		boolean result;
		if (!isDied)
		{
			_buffTimer = 0;
			buff = newBuff;
			switch (buff)
			{
			case Dino.BUFF_MAGNET:
				BuffMusicChiTie.play();
				BuffMusicDun.pause();
				BuffMusicFire.pause();
				BuffMusicSm.pause();
				break;
			case Dino.BUFF_FIRE:
				_power = MapConstant.FULL_POWER;
				BuffMusicChiTie.pause();
				BuffMusicDun.pause();
				BuffMusicSm.pause();
				BuffMusicFire.play();

				break;
			case Dino.BUFF_DUN:
				BuffMusicChiTie.pause();
				BuffMusicFire.pause();
				BuffMusicSm.pause();
				BuffMusicDun.play();
				break;
			case Dino.BUFF_SUPERMAN:
				BuffMusicChiTie.pause();
				BuffMusicDun.pause();
				BuffMusicFire.pause();
				BuffMusicSm.play();

				break;
			}
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}

	/**
	 * Leaves the idle stand and dance state and sets the starting speed, which calSpeed can then
	 * adjust because GAME_START is now false.
	 */
	public void startGame()
	{
		speedLv = MapConstant.SPEED_DINO_LV1;
		speedX = speedLv;
		GAME_START = false;
		DANCING = false;
		startTimer = 0;
		danceCount = 0;
		ShopIndicator.hide();
	}

	/**
	 * Order matters: vertical motion and the action choice come first, then animation endings and
	 * buff expiry. Jump chaining, death and speed come after, and the collision box is rebuilt
	 * last so that it matches the final position.
	 */
	@Override
	public void update()
	{
		super.update();
		leaveFromRoad();
		int action = 0;
		if (isOnLand)
		{
			AchievementManager.skyaceCounter = 0f;
			if (GAME_START)
			{
				// stand before the game starts, dancing now and then
				if (startTimer >= 6000)
				{
					DANCING = true;
					if ((getCurrentAction() == ACTION_DANCE) && isSequenceEnd())
					{
						if (danceCount == 2)
						{
							danceCount = 0;
							startTimer = 0;
							DANCING = false;
						}
						else
						{
							danceCount++;
						}
					}
				}
				else
				{
					startTimer += 40;
				}

				if (!DANCING)
				{
					action = ACTION_STAND;
				}
				else
				{
					action = ACTION_DANCE;
				}
			}
			else
			{
				switch (buff)
				{
				case BUFF_NONE:
					PropBar._isContinue = true;
					if (_status == Dino.STATUS_RUN)
					{
						// Below 30% power the hungry run plays; the 0.3 to 0.7 band and the top
						// band both use the normal run.
						if (powerRate < 0.3)
						{
							action = ACTION_LAND_RUN_HUNGRY;
							if (_status == Dino.STATUS_RUN)
							{
								action = ACTION_LAND_RUN_HUNGRY;
							}

						}
						else if (powerRate < 0.7)
						{
							action = ACTION_LAND_RUN;
						}
						else
						{
							action = ACTION_LAND_RUN;
						}
					}
					else
					{
						action = ACTION_LAND_EAT;
					}
					break;
				case Dino.BUFF_MAGNET:
					if (_status == Dino.STATUS_RUN)
					{
						action = ACTION_LAND_MAGNET_RUN;
					}
					else
					{
						action = ACTION_LAND_MAGNET_EAT;
					}
					break;
				case Dino.BUFF_DUN:
					if (_status == Dino.STATUS_RUN)
						action = ACTION_LAND_DUN_RUN;
					else
						action = ACTION_LAND_DUN_EAT;
					break;
				case Dino.BUFF_FIRE:
					action = ACTION_LAND_FIRE_RUN;
					break;
				case Dino.BUFF_SUPERMAN:
					if (_status == Dino.STATUS_RUN)
					{
						action = ACTION_SUPERMAN_RUN;
					}
					else
					{
						action = ACTION_SUPERMAN_EAT;
					}
					break;
				case Dino.BUFF_INJURED:
					action = ACTION_INJURED;
					break;
				}
				// Death only happens on land, so only the land branch has to override the action
				// with the death animation.
				if (isDied)
				{
					action = ACTION_DIED;
				}
			}
			if (getCurrentAction() != action)
			{
				setAction(action);
			}
		}
		else
		{
			switch (buff)
			{
			case BUFF_NONE:
				PropBar._isContinue = true;
				if (_status == Dino.STATUS_RUN)
				{
					if (powerRate < 0.3)
					{
						action = ACTION_FLY_RUN_HUNGRY;
						if (_status == Dino.STATUS_RUN)
						{
							action = ACTION_FLY_RUN_HUNGRY;
						}

					}
					else
					{
						action = ACTION_FLY_RUN;
					}
				}
				else
				{
					action = ACTION_FLY_EAT;
				}
				break;
			case Dino.BUFF_MAGNET:
				if (_status == Dino.STATUS_RUN)
				{
					action = ACTION_FLY_MAGNET_RUN;
				}
				else
				{
					action = ACTION_FLY_MAGNET_EAT;
				}
				break;
			case Dino.BUFF_DUN:
				if (_status == Dino.STATUS_RUN)
				{
					action = ACTION_FLY_DUN_RUN;
				}
				else
				{
					action = ACTION_LAND_DUN_EAT;
				}
				break;
			case Dino.BUFF_FIRE:
				action = ACTION_FLY_FIRE_RUN;
				break;
			case Dino.BUFF_SUPERMAN:
				if (_status == Dino.STATUS_RUN)
				{
					action = ACTION_SUPERMAN_RUN;
				}
				else
				{
					action = ACTION_SUPERMAN_EAT;
				}
				break;
			case Dino.BUFF_INJURED:
				action = ACTION_INJURED;
			}
			if (getCurrentAction() != action)
			{
				setAction(action);
			}

			// above half screen the background scrolls instead of the dino
			if (bottom() >= MapConstant.HalfScreenHeight)
			{
				// Pins the dino at half screen height and applies speedY to the background, with
				// the same gravity and fall-speed floor as below.
				moveTo(left(), MapConstant.HalfScreenHeight);
				// When the ceiling is the map top, the background offset decides when rising
				// stops; any other ceiling is checked against the sprite's own top.
				if (topLine == MapConstant.topLine)
				{
					if ((Background.sy >= topLine) && (speedY > 0))
					{
						speedY = 0;
					}
				}
				else
				{
					if ((top() + speedY > topLine) && (speedY > 0))
					{
						speedY = 0;
					}
				}

				Background.move(speedY);
				speedY -= MapConstant.incrementY;
				if (speedY < MapConstant.fallSpeed)
				{
					speedY = MapConstant.fallSpeed;
				}
			}

			// With the background offset at or below 0, the dino moves itself; reaching bottomLine
			// lands it there and stops its fall.
			if (Background.sy <= 0)
			{
				if ((top() + speedY > topLine) && (speedY > 0) && (!isSlope))
				{
					speedY = 0;
				}

				if (bottom() <= MapConstant.bottomLine)
				{
					moveTo(left(), MapConstant.bottomLine);
					if (speedY < 0)
					{
						speedY = 0;
					}
					isOnLand = true;
				}

				move(0, speedY);
				// Gravity lowers speedY by incrementY per update, but never below fallSpeed.
				speedY -= MapConstant.incrementY;
				if (speedY < MapConstant.fallSpeed)
				{
					speedY = MapConstant.fallSpeed;
				}

			}

		}

		// eat animations end in 1; go back to running once they finish
		if (((getCurrentAction() % 10) == 1) && isSequenceEnd())
		{
			_status = STATUS_RUN;
		}

		// The end of the death animation pauses the game, saves the profile and brings up the
		// replay and game over screens.
		if ((getCurrentAction() == ACTION_DIED) && isSequenceEnd())
		{
			GAME_PAUSE = true;

			Menus.replayIn();
			Profile.saveProfile();
			
			XRushGameBoxUtil.xrush.showAds();
			 
			NewGames.showGameOver();

		}

		// Assigning BUFF_NONE directly leaves _buffTimer unchanged; the next startBuff zeroes it.
		// Only the ending buff's own music is paused.
		if (buff != BUFF_NONE)
		{
			_buffTimer += 100;
		}
		long limit;
		limit = (buff == Dino.BUFF_INJURED ? 800 : BUFF_TIME_LIMIT);

		if ((buff != BUFF_NONE) && (_buffTimer >= limit))
		{
			if (buff == Dino.BUFF_MAGNET)
			{
				BuffMusicChiTie.pause();
			}
			else if (buff == Dino.BUFF_DUN)
			{
				BuffMusicDun.pause();
			}
			else if (buff == Dino.BUFF_FIRE)
			{
				BuffMusicFire.pause();
			}
			else if (buff == Dino.BUFF_SUPERMAN)
			{
				BuffMusicSm.pause();
			}
			buff = BUFF_NONE;
		}

		// checkDiedNew runs before calSpeed, so a dino that dies on this update keeps speedX at 0,
		// because calSpeed skips dead dinos.
		checkContinuousJumping();
		sumperManRotate();
		checkDiedNew();
		calSpeed();
		setCollisionRect();
	}
}
