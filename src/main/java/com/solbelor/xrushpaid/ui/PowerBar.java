/*
 * Draws a power gauge centred at the bottom of the screen: a coloured rectangle whose width
 * follows the dino's powerRate, under a bar texture. init must run before update or draw, since
 * both use the rectangle and paint it creates.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.object.fgl.GLPaint;
import com.solbelor.glengine.object.shape.Rectangle;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;

public class PowerBar {
	public static boolean isVisible = false;
	private static Texture2D _barBg;
	private static GLPaint paint;
	private static float _w, _h;
	private static float _currentRate = 1;
	private static Rectangle _r;
	private static float _left_bg, _bottom_bg;
	private static float _left_r, _bottom_r;
	
	private static boolean _isJump;
	
	
	/**
	 * Sets a one-shot flag that the next update clears, forcing that frame's colour to red.
	 */
	public static void doJump(){
		_isJump = true;
	}

	public static void draw(FGL fgl) {
		if (isVisible) {
			// The rectangle is drawn first so the bar texture overlays it.
			fgl.drawRectangle(_r, _left_r, _bottom_r, paint);
			fgl.drawTexture(_barBg, _left_bg, _bottom_bg);
		}
	}

	public static void init() {
		_barBg = XRushResources.powerBar;
		
		_w = 261 * ScreenData.rateX;
		_h = 30 * ScreenData.rateY;
		
		_r = new Rectangle(_w, _h);
		_left_bg = (ScreenData.screenWidth - _barBg.getWidth()) / 2f;
		_bottom_bg = 0;
		
		// The fill sits inset 44 by 10 scaled units from the texture's lower-left corner.
		_left_r = _left_bg + 44 * ScreenData.rateX;
		_bottom_r = _bottom_bg + 10 * ScreenData.rateY;
		
		paint = new GLPaint();
		paint.setRGB(0, 255, 0);
		_isJump = false;
	}

	public static void update() {
		
		if (Dino.getInstance().powerRate != _currentRate) {
			_currentRate = Dino.getInstance().powerRate;
			// Width scales with the rate, so 0.5 gives 130.5 times rateX; the rectangle is resized
			// only when the rate changes.
			_r.set(_currentRate * _w, _h);
		}

		// At 0.7 and above the bar is green, from 0.3 it is yellow, and below that it is red.
		if (Dino.getInstance().powerRate >= 0.7) {
			paint.setRGB(0, 255, 0);
		} else if (Dino.getInstance().powerRate >= 0.3) {
			paint.setRGB(255, 255, 0);
		} else {
			paint.setRGB(255, 0, 0);
		}
		if(_isJump){
			paint.setRGB(255, 0, 0);
			_isJump = false;
		}
		
	}
}
