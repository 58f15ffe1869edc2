/*
 * Shows a fading rampage banner above the dinosaur. show picks the banner only when Dino power is
 * full at that moment. Each draw lowers the alpha by 0.02, so the banner fades out over about 50
 * frames while it follows the dinosaur's current top.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;

public class RampageIndicator
{
	private static Texture2D rampageShow;
	private static boolean _isShow = false;
	private static float _left = 0;
	private static float _bottomOffset = 0;
	private static float _alpha = 1;

	public static void draw(FGL fgl)
	{
		// When power was not full, rampageShow is null and nothing is drawn, even though _isShow
		// stays true.
		if (_isShow && rampageShow != null)
		{
			_alpha -= 0.02f;
			if (_alpha <= 0)
			{
				_isShow = false;
			}
			else
			{
				fgl.save();
				fgl.setAlpha(_alpha);
				fgl.drawTexture(rampageShow, _left, Dino.getInstance().top() + _bottomOffset);
				fgl.restore();
			}
		}
	}

	public static void init()
	{
		_left = MapConstant.DINO_LEFT + 150 * ScreenData.rateX;
		_bottomOffset = 20 * ScreenData.rateY;
	}

	public static void show()
	{
		// The decision is taken once, at show time; later power changes do not alter the banner.
		if (Dino.getInstance()._power >= MapConstant.FULL_POWER)
		{
			rampageShow = XRushResources.rampageShow;
		}
		else
		{
			rampageShow = null;
		}
		_alpha = 1;
		_isShow = true;
	}
}
