/*
 * Keeps a shared looping MediaPlayer for the sand resource that init builds once and play starts
 * only while EffectMusic.needPlay is true. release frees it and nulls it so init can rebuild it.
 */
package com.solbelor.xrushpaid.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.telbevia.game.runningevil.R;

public class BuffMusicDZ {
	private static MediaPlayer _player = null;

	public static void init(Context context) {
		try {
			if (_player == null) {
				_player = MediaPlayer.create(context, R.raw.sand);
				// With no setVolume call here, playback keeps the player's default volume.
				_player.setLooping(true);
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
