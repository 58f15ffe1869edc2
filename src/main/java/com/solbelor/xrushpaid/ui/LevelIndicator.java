/*
 * Shows the next-level banner, which show resets to full opacity and draw then fades out by
 * itself.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.resources.XRushResources;

public class LevelIndicator {
	private static boolean _isShow = false;
	private static Texture2D levelShow;
	private static float _left = 0;
	private static float _bottomOffset = 0;
	private static float _alpha = 1;

	public static void draw(FGL fgl) {
		if (_isShow & levelShow != null) {
			// The banner fades by 0.02 per draw, so it vanishes after about 50 draws, and its
			// first visible frame is already at 0.98.
			_alpha -= 0.02f;
			if (_alpha <= 0f) {
				_isShow = false;
			} else {
				fgl.save();
				fgl.setAlpha(_alpha);
				fgl.drawTexture(levelShow, 400f * ScreenData.rateX, 200f * ScreenData.rateY);
				fgl.restore();
			}
		}
	}

	public static void init() {
		_left = MapConstant.DINO_LEFT + 300 * ScreenData.rateX;
		_bottomOffset = 50 * ScreenData.rateY;
	}

	public static void show() {
		// Calling show again during a fade restarts the fade from full opacity.
		levelShow = XRushResources.nextLevel;
		_alpha = 1f;
		_isShow = true;
	}
}
