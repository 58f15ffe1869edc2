/*
 * Shows a small animated TV panel with an icon that slides in from the screen height, bounces and
 * settles at one of three preset positions, and hides itself when tapped. initResources must run
 * first to build the sprites and positions. Each show method calls setXY to reset the slide, draw
 * steps the slide once per frame while the panel is visible, and click returns true only when the
 * tap hit the panel.
 */
package com.solbelor.xrushpaid.ui;

import android.content.Context;

import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.ImageSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.xrushpaid.sounds.EffectMusic;

public class NewGames {
    private static boolean _visible;
    private static FBitmap _fBitmapTv;
    private static Texture2D[] _textureTv = new Texture2D[7];
    private static AnimatedSprite _tv;
    private static ImageSprite _icon;

    private static float PLAY_X;
    private static float PLAY_Y;

    private static float PAUSE_X;
    private static float PAUSE_Y;

    private static float GAMEOVER_X;
    private static float GAMEOVER_Y;

    private static float slideSpeed;
    /**
     * Current panel y, moved by the same deltas as both sprites so that it tracks where they are.
     */
    private static float _startY;
    private static float _endY;
    /**
     * Animation step running from 0 to 3, reset to 0 by setXY.
     */
    private static int _phase;
    private static float _upOffset;

    private static float _iconOffsetX;
    private static float _iconOffsetY;

    private static Context _ctx;

    public static boolean click(float x, float y) {
        // While the help page is open or the panel is hidden, taps pass through untouched.
        if (Menus.pageHelp.isVisible() || !_visible) {
            return false;
        }
        if (_icon != null && _tv.contains(x, y)) {
            EffectMusic.play(EffectMusic.CLICKBTN);
            hide();
            return true;
        }
        return false;
    }

    /**
     * Runs once per draw. Phase 0 accelerates toward _endY. Phase 1 rebounds while slowing down.
     * Phase 2 returns to _endY. Once _phase reaches 3, the panel stays still.
     */
    private static void doAnimation() {
        switch (_phase) {
            case 0:
                if (_startY > _endY) {
                    // Speed starts at 1 and grows by 2 each frame, so steps of 3, 5 and 7 give
                    // totals of 3, 8 and 15 after three frames; the last step can overshoot _endY.
                    slideSpeed = slideSpeed + 2;
                    _startY = _startY - slideSpeed;
                    _tv.move(0, -slideSpeed);
                    _icon.move(0, -slideSpeed);
                } else {
                    slideSpeed = 10f;
                    _phase++;
                }
                break;
            case 1:
                // Speed restarts at 10 and drops by 1 each frame: with rateY 1 and no overshoot,
                // steps of 9, 8, 7 and 6 reach _endY + 30 after four frames.
                if (_startY < _endY + _upOffset && slideSpeed > 0) {
                    slideSpeed = slideSpeed - 1;
                    _startY = _startY + slideSpeed;
                    _tv.move(0, slideSpeed);
                    _icon.move(0, slideSpeed);
                } else {
                    slideSpeed = 1f;
                    _phase++;
                }
                break;
            case 2:
                if (_startY > _endY) {
                    // Speed restarts at 1 and grows by 1 each frame until the panel is back at or
                    // past _endY.
                    slideSpeed = slideSpeed + 1;
                    _startY = _startY - slideSpeed;
                    _tv.move(0, -slideSpeed);
                    _icon.move(0, -slideSpeed);
                } else {
                    _phase++;
                }
                break;
        }
    }

    public static void draw(FGL fgl) {
        if (_visible && _icon != null) {
            doAnimation();
            _tv.update();
            _icon.draw(fgl);
            _tv.draw(fgl);
        }
    }

    public static void hide() {
        _visible = false;
    }

    private static void initPositions() {
        PLAY_X = 600 * ScreenData.rateX;
        PLAY_Y = 230 * ScreenData.rateY;

        PAUSE_X = 30 * ScreenData.rateX;
        PAUSE_Y = 300 * ScreenData.rateY;

        GAMEOVER_X = 30 * ScreenData.rateX;
        GAMEOVER_Y = 200 * ScreenData.rateY;
    }

    public static void initResources(Context context) {
        _ctx = context;
        _fBitmapTv = FBitmapManager.getInstance().loadBitmapFromAsset(_ctx, "new_game_tv.png");
        // Seven cells 104 pixels apart, starting at x 2 and each 102 high, are scaled by 1.5; cell
        // 6 spans x 626 to 730.
        for (int i = 0; i < 7; i++) {
            _textureTv[i] = TextureFactory.createScaleTexture(TextureFactory.createTexture(_fBitmapTv, 2 + i * 104, 0, 2 +
                    (i + 1) * 104, 102), 1.5f);
        }
        _icon = new ImageSprite();

        _tv = new AnimatedSprite();
        _tv.addAction(0, new FrameSequence(_textureTv, new int[]{4, 4, 4, 6, 6, 6, 6}));
        _tv.setAction(0);

        // Keeps the icon offset from the TV by 11 in x and 3 in y, in scaled units.
        _upOffset = 30 * ScreenData.rateY;
        _iconOffsetX = 11 * ScreenData.rateX;
        _iconOffsetY = 3 * ScreenData.rateY;

        initPositions();
    }

    /**
     * Requires initResources to have run, since it moves _icon and _tv without a null check.
     */
    public static void setXY(float x, float y) {
        _icon.moveTo(x + _iconOffsetX, ScreenData.screenHeight + _iconOffsetY);
        // Both sprites start at the screen height and slide toward y, while x stays fixed.
        _tv.moveTo(x, ScreenData.screenHeight);

        _startY = ScreenData.screenHeight;
        _endY = y;
        slideSpeed = 1;
        _phase = 0;
    }

    // Left empty: the panel is never made visible here.
    private static void show() {
    }

    public static void showGameOver() {
        NewGames.setXY(GAMEOVER_X, GAMEOVER_Y);
        NewGames.show();
    }

    public static void showPause() {
        NewGames.setXY(PAUSE_X, PAUSE_Y);
        NewGames.show();
    }

    public static void showPlay() {
        NewGames.setXY(PLAY_X, PLAY_Y);
        NewGames.show();
    }
}
