/*
 * Draws a record marker in the world that scrolls left by the dinosaur's horizontal speed, except
 * while the game is paused. reset places it at DINO_LEFT + record*10, so a record of 50 starts 500
 * units right of the dinosaur. init must run before draw because it loads the texture.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;

public class RecordIndicator
{
	private static float _left;
	private static float _bottom;
	private static float _textOffsetX;
	private static float _textOffsetY;
	private static Texture2D _record;

	public static void draw(FGL fgl)
	{
		if (!Dino.GAME_PAUSE)
		{
			_left -= Dino.getInstance().speedX;
		}

		// The marker is skipped while fully off either screen edge; its position still updates.
		if (_left + _record.getWidth() < 0 || _left > ScreenData.screenWidth)
		{
			return;
		}
		fgl.drawTexture(_record, _left, _bottom);

		fgl.drawText(Profile.recordName, _left + _textOffsetX, _bottom + _textOffsetY, XRushResources.font);

	}

	public static void init()
	{
		// reset runs first, so init also repositions the marker.
		reset();
		_textOffsetX = 80 * ScreenData.rateX;
		_textOffsetY = 10 * ScreenData.rateY;
		_record = XRushResources.record;
	}

	public static void reset()
	{
		_left = (MapConstant.DINO_LEFT + Profile.record * 10);
		_bottom = 350 * ScreenData.rateY;
	}
}
