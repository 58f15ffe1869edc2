/*
 * Holds one shared looping MediaPlayer for the background track, plus a needPlay switch tied to a
 * preference. init builds the player once, and play starts it only while needPlay is true. release
 * frees the player and nulls the reference so a later init can rebuild it.
 */
package com.solbelor.xrushpaid.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.telbevia.game.runningevil.R;

public class BgMusic {
	private static MediaPlayer _player = null;

	public static boolean needPlay = true;

	public static void init(Context context) {
		try {
			if (_player == null) {
				// If create returns null, setLooping throws into the catch and _player stays null,
				// so play and pause do nothing.
				_player = MediaPlayer.create(context, R.raw.bg1);
				_player.setLooping(true);
				_player.setVolume(0.7f, 0.7f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reread on every init, even when the player already exists, defaulting to true if nothing
		// is stored.
		needPlay = DefaultPreferenceUtil.getBoolean(context, MapConstant.PREF_MUSIC, true);
	}

	public static boolean isPlaying() {
		return (_player != null && _player.isPlaying());
	}

	public static void pause() {
		try {
			if (_player != null && _player.isPlaying()) {
				_player.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public static void play() {
		try {
			if (needPlay) {
				if (_player != null) {
					_player.start();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public static void release() {
		if (_player != null) {
			_player.stop();
			_player.release();
			_player = null;
		}
	}

	public static void saveSetting(Context context) {
		DefaultPreferenceUtil.setBoolean(context, MapConstant.PREF_MUSIC, needPlay);
	}
}
