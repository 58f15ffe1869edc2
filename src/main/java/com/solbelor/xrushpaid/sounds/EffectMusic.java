/*
 * Loads the short sound effects into one SoundPool and plays them by the index constants declared
 * here, all gated on a needPlay switch kept in preferences. init must run first, because it stores
 * the context, builds the pool and the lookup map, and loads each resource. Several helpers
 * throttle by wall-clock time so that rapid triggers do not stack the same sound.
 */
package com.solbelor.xrushpaid.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.telbevia.game.runningevil.R;

import java.util.HashMap;

public class EffectMusic {
	private static Context _context;

    public static boolean needPlay = true;

	private static SoundPool _soundPool;
	/**
	 * Maps each index constant to the sound id that SoundPool.load returned; play needs this
	 * lookup because the pool knows only its own ids.
	 */
	private static HashMap<Integer, Integer> _soundPoolMap;
	/**
	 * Current STREAM_MUSIC volume read from AudioManager, used as the play volume by the int-loop
	 * overload and refreshed by setVolume.
	 */
	private static int _streamVolume;

	public static int SAND = 0;
	public static int JUMP = 1;
	public static int INJURED = 2;
	public static int TANTIAO = 3;
	public static int ZHUANGJI = 4;
	public static int EAT1 = 5;
	public static int EAT2 = 6;
	public static int EAT3 = 7;
	public static int SPEEDUP = 8;
	public static int DIE = 9;
	public static int DIE_SOON = 10;
	public static int BEE = 11;
	public static int CAT = 12;
	public static int RECORD = 13;
	public static int CLICKBTN = 14;
	public static int SCORE = 15;

	private static long lastEatTime;
	private static int eatIndex;

	private static long lastBeeTime;
	private static long lastCatTime;
	private static long lastScoreTime;

	public static void init(Context context) {
		try {
			// The context doubles as a loaded-once flag, so repeat calls skip reloading but still
			// reread needPlay below.
			if (_context == null) {
				_context = context;

				initSounds();

				loadSfx(R.raw.sand, SAND);
				loadSfx(R.raw.jump, JUMP);
				loadSfx(R.raw.injured, INJURED);
				loadSfx(R.raw.tantiao, TANTIAO);
				loadSfx(R.raw.zhuangji, ZHUANGJI);
				loadSfx(R.raw.eat1, EAT1);
				loadSfx(R.raw.eat2, EAT2);
				loadSfx(R.raw.eat3, EAT3);
				loadSfx(R.raw.speedup, SPEEDUP);
				loadSfx(R.raw.die, DIE);
				loadSfx(R.raw.die_soon, DIE_SOON);
				loadSfx(R.raw.mifeng, BEE);
				loadSfx(R.raw.mao, CAT);
				loadSfx(R.raw.record, RECORD);
				loadSfx(R.raw.click, CLICKBTN);
				loadSfx(R.raw.score, SCORE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		needPlay = DefaultPreferenceUtil.getBoolean(context, MapConstant.PREF_SOUND, true);
	}

	private static void initSounds() {
		_soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
		_soundPoolMap = new HashMap<Integer, Integer>();

		AudioManager mgr = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
		_streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private static void loadSfx(int raw, int index) {
		// The index is also passed as the load priority argument.
		_soundPoolMap.put(index, _soundPool.load(_context, raw, index));
	}

	public static void pause(int id) {
		_soundPool.pause(id);
	}

	public static void play(int index) {
		// The literal 0 is an int, so this call resolves to the private play(int, int) with no
		// extra loops at the stream volume, not to the float-volume overload.
		play(index, 0);
	}

	public static void play(int index, float volume) {
		if (needPlay) {
			if (_soundPool != null) {
				try {
					// An index missing from the map makes get return null, and unboxing that null
					// throws into the catch.
					_soundPool.play(_soundPoolMap.get(index), volume, volume, 1, 0, 1f);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void play(int index, int loop) {
		if (needPlay) {
			if (_soundPool != null) {
				try {
					_soundPool.play(_soundPoolMap.get(index), _streamVolume, _streamVolume, 1, loop, 1f);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void playBee() {
		long curTime = System.currentTimeMillis();
		// Plays at most once per second; because lastBeeTime starts at 0, the first call always
		// plays.
		if ((curTime - lastBeeTime) >= 1000) {
			lastBeeTime = curTime;
			play(BEE);
		}
	}

	public static void playCat() {
		long curTime = System.currentTimeMillis();
		if ((curTime - lastCatTime) >= 1000) {
			lastCatTime = curTime;
			play(CAT);
		}
	}

	public static void playEat() {
		long curTime = System.currentTimeMillis();
		if ((curTime - lastEatTime) >= 30) {
			lastEatTime = curTime;
			// Cycles through the three eat sounds: for example, eatIndex 4 gives 4 % 3 = 1, so
			// EAT2 plays at 0.3 volume.
			switch (eatIndex % 3) {
			case 0:
				play(EAT1, 0.3f);
				break;
			case 1:
				play(EAT2, 0.3f);
				break;
			case 2:
				play(EAT3, 0.3f);
				break;
			}
			eatIndex++;
		}
	}

	public static void playLoop(int index) {
		// A SoundPool loop count of 1 plays the sound once more after the first pass, so it sounds
		// twice in all.
		play(index, 1);
	}

	public static void playScore() {
		long curTime = System.currentTimeMillis();
		if ((curTime - lastScoreTime) >= 80) {
			lastScoreTime = curTime;
			play(SCORE);
		}
	}

	public static void saveSetting(Context context) {
		DefaultPreferenceUtil.setBoolean(context, MapConstant.PREF_SOUND, needPlay);
	}

	public static void setVolume() {
		if (_context != null) {
			AudioManager mgr = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
			_streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
	}
}
