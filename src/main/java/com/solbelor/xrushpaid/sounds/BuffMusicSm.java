/*
 * Keeps a shared looping MediaPlayer for the caoren resource, created once by init and gated on
 * the sound-effects switch EffectMusic.needPlay rather than the music one.
 */
package com.solbelor.xrushpaid.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.telbevia.game.runningevil.R;

public class BuffMusicSm {
	private static MediaPlayer _player = null;

	public static void init(Context context) {
		try {
			if (_player == null) {
				// If create fails and returns null, setLooping throws into the catch and _player
				// stays null, so play and pause quietly do nothing.
				_player = MediaPlayer.create(context, R.raw.caoren);
				_player.setLooping(true);
				_player.setVolume(3.0f, 3.0f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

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
			if (EffectMusic.needPlay) {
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

}
