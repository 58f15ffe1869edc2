/*
 * Runs the shop prompt: an animated board with two birds that opens the shop when tapped. When the
 * prompt is hidden, draw shows the coin total instead, as long as the menu's shop-coins element is
 * visible. init must run before draw or click to build and place the sprites.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.sounds.EffectMusic;

public class ShopIndicator
{
	private static AnimatedSprite _birdBig = new AnimatedSprite();
	private static AnimatedSprite _birdSmall = new AnimatedSprite();
	private static AnimatedSprite _board = new AnimatedSprite();
	private static AnimatedSprite _tapjoy = new AnimatedSprite();
	private static boolean _isShow = false;
	private static float coinX;
	private static float coinY;

	/**
	 * Returns true when a tap on the board or either bird was handled, so the caller can treat the
	 * tap as consumed.
	 */
	public static boolean click(float x, float y)
	{
		if (_isShow)
		{
			if (_board.contains(x, y) || _birdBig.contains(x, y) || _birdSmall.contains(x, y))
			{
				EffectMusic.play(EffectMusic.CLICKBTN);
				// The prompt hides itself after opening the shop; show must be called again to
				// bring it back.
				Menus.ShopIn();
				hide();
				return true;
			}
		}
		return false;
	}

	public static void draw(FGL fgl)
	{
		// Sprites advance their animation only while shown, so a hidden prompt keeps its frames.
		if (_isShow)
		{
			_board.update();
			_birdBig.update();
			_birdSmall.update();
			_board.draw(fgl);
			_birdBig.draw(fgl);
			_birdSmall.draw(fgl);
		}
		else if (Menus.shopCoins.isVisible())
		{
			fgl.drawText(String.valueOf(Profile.coin), coinX, coinY, XRushResources.font);
		}
	}

	public static void hide()
	{
		_isShow = false;
	}

	public static void init()
	{
		_isShow = false;
		// The board is placed first because both birds are positioned from its left and bottom
		// edges.
		_board.addAction(0, new FrameSequence(XRushResources.shop_board, new int[]
		{ 8, 8 }));
		_board.setAction(0);
		_board.moveTo(200 * ScreenData.rateX, 280 * ScreenData.rateY);

		_birdBig.addAction(0, new FrameSequence(XRushResources.shop_bird_big, new int[]
		{ 20, 5, 5 }));
		_birdBig.setAction(0);
		_birdBig.moveTo(_board.left() + 200 * ScreenData.rateX, _board.bottom() + 69 * ScreenData.rateY);

		_birdSmall.addAction(0, new FrameSequence(XRushResources.shop_bird_small, new int[]
		{ 5, 5, 5 }));
		_birdSmall.setAction(0);
		_birdSmall.moveTo(_board.left() + 49 * ScreenData.rateX, _board.bottom() + 89 * ScreenData.rateY);

		_tapjoy.addAction(0, new FrameSequence(XRushResources.tapjoy, new int[]
		{ 3, 3, 3, 3, 3, 3 }));
		_tapjoy.setAction(0);
		_tapjoy.moveTo(508 * ScreenData.rateX, 134 * ScreenData.rateY);
		// The coin total is drawn at a fixed spot scaled to the screen.
		coinX = 650 * ScreenData.rateX;
		coinY = 420 * ScreenData.rateY;
	}

	public static void show()
	{
		_isShow = true;
	}

}
