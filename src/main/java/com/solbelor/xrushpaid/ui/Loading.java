/*
 * Draws the loading screen, made of a background, a progress bar filled to the fraction in rate, a
 * dinosaur riding the end of the fill, and animated text. loadTextures must first fill the texture
 * arrays using a live GL context; init then builds the sprites and geometry from the screen scale,
 * and draw needs both. recyle releases the textures once, and a later loadTextures allows it
 * again.
 */
package com.solbelor.xrushpaid.ui;

import android.content.Context;

import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.object.fgl.GLPaint;
import com.solbelor.glengine.object.shape.Rectangle;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.xrushpaid.util.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Loading {
	public static FBitmap _ui5;
	private static float _rectH;
	private static Rectangle barRect;
	private static float _rectY;
	private static float _rectX;
	/**
	 * Progress fraction set from outside, expected to run from 0 to 1; the fill width and the
	 * dinosaur's x both scale with it.
	 */
	public static float rate;
	private static AnimatedSprite _dino;

	public static Texture2D[] loadDino = new Texture2D[5];
	private static float barWidth;
	private static float barHeight;

	private static float barY;
	private static float barX;

	public static Texture2D loadBg;
	public static Texture2D loadBar;
	private static GLPaint _paint;

	public static FBitmap _loadBg;

	public static Texture2D loadText[] = new Texture2D[5];
	private static AnimatedSprite _text;
	private static boolean _isRecyled;
	private static GL10 _gl10;

	public static void draw(final FGL fgl) {
		barRect.set(barWidth * rate, _rectH);
		// Updated before drawing so that the dinosaur follows the rate set since the last frame.
		_dino.update();
		_text.update();
		fgl.drawTexture(loadBg, 0, 0);
		_dino.draw(fgl);
		_text.draw(fgl);

		fgl.drawRectangle(barRect, _rectX, _rectY, _paint);
		fgl.drawTexture(loadBar, barX, barY);
	}

	public static void init() {
		rate = 0;
		barX = 40 * ScreenData.rateX;
		barY = 30 * ScreenData.rateY;
		barWidth = 776f * ScreenData.rateX;
		barHeight = 44f * ScreenData.rateY;
		// Insets the fill inside the bar frame: it is 8 scaled units shorter than the bar and
		// shifted 8 along x and 5 along y.
		_rectH = barHeight - 8f * ScreenData.rateY;
		_rectX = barX + 8f * ScreenData.rateX;
		_rectY = barY + 5f * ScreenData.rateY;
		_dino = new AnimatedSprite() {

			@Override
			public void update() {
				super.update();
				// Centres the sprite on the current end of the fill; at rateX 1 and rate 0.5 the
				// fill is 388 wide, so x = barX + 388 - width/2.
				moveTo(barX + barWidth * rate - width() / 2, barY + barHeight);
			}

		};
		_dino.addAction(0, new FrameSequence(loadDino, new int[] { 1, 1, 1, 1, 1 }));
		_dino.setAction(0);
		_dino.moveTo(barX, barY + barHeight);

		_text = new AnimatedSprite();
		// Text frames last 3 ticks each against 1 for the dinosaur, so the text changes three
		// times more slowly.
		_text.addAction(0, new FrameSequence(loadText, new int[] { 3, 3, 3, 3, 3 }));
		_text.setAction(0);
		_text.moveTo(barX, _dino.bottom());

		barRect = new Rectangle(barWidth, _rectH);

		_paint = new GLPaint();
		_paint.setRGB(252, 225, 76);
	}

	public static void loadTextures(GL10 gl, Context context) {
		_gl10 = gl;
		_isRecyled = false;

		_loadBg = FBitmapManager.getInstance().loadBitmapFromAssetDirectToHardWare(gl, context, "load_bg.jpg");
		_ui5 = FBitmapManager.getInstance().loadBitmapFromAssetDirectToHardWare(gl, context, "ui5.png");
		loadBg = TextureFactory.createTexture(_loadBg);
		// Five adjacent cells from the top row of ui5.png form the dinosaur animation; the text
		// frames and the bar come from the rows below.
		loadDino[0] = TextureFactory.createTexture(_ui5, 0, 0, 83, 82);
		loadDino[1] = TextureFactory.createTexture(_ui5, 83, 0, 166, 82);
		loadDino[2] = TextureFactory.createTexture(_ui5, 166, 0, 249, 82);
		loadDino[3] = TextureFactory.createTexture(_ui5, 249, 0, 332, 82);
		loadDino[4] = TextureFactory.createTexture(_ui5, 332, 0, 415, 82);
		loadText[0] = TextureFactory.createTexture(_ui5, 0, 85, 170, 134);
		loadText[1] = TextureFactory.createTexture(_ui5, 170, 85, 340, 134);
		loadText[2] = TextureFactory.createTexture(_ui5, 340, 85, 510, 134);
		loadText[3] = TextureFactory.createTexture(_ui5, 510, 85, 680, 134);
		loadText[4] = TextureFactory.createTexture(_ui5, 680, 85, 850, 134);
		loadBar = TextureFactory.createTexture(_ui5, 0, 136, 776, 182);
	}

	public static void recyle() {
		// The guard stops repeated calls from releasing twice, and loadTextures clears the flag.
		if (!_isRecyled) {
			FBitmapManager.getInstance().relaseTextures(_gl10);
			_isRecyled = true;

			Utils.logEli(">>>>>LOADING PAGE RECYLED<<<<<");
		}
	}
}
