/*
 * Wraps one shared looping MediaPlayer for a buff sound that init creates once and release frees.
 * play is gated by EffectMusic.needPlay, the sound-effects switch rather than the background-music
 * one, so turning effects off also silences this loop.
 */
package com.solbelor.xrushpaid.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.telbevia.game.runningevil.R;

public class BuffMusicChiTie {
    private static MediaPlayer _player = null;

    public static void init(Context context) {
        try {
            if (_player == null) {
                _player = MediaPlayer.create(context, R.raw.chitie);
                _player.setLooping(true);
                _player.setVolume(0.3f, 0.3f);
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

    /**
     * Nulling the reference after release lets init build a new player, and the null check makes a
     * second release call do nothing.
     */
    public static void release() {
        if (_player != null) {
            _player.stop();
            _player.release();
            _player = null;
        }
    }

}
