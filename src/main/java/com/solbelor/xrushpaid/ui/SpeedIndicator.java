/*
 * Shows a fading speed-level badge above the dinosaur, chosen by show from Dino speedLv among six
 * levels. Each draw lowers the alpha by 0.02, so the badge fades over about 50 frames. Its height
 * tracks the dinosaur's top every frame, while its x stays 50*rateX left of DINO_LEFT.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;

public class SpeedIndicator
{
	private static Texture2D _indicator;
	private static boolean _isShow = false;
	private static float _left = 0;
	private static float _bottomOffset = 0;
	private static float _alpha = 1;

	public static void draw(FGL fgl)
	{
		// Nothing is drawn until show has chosen a badge at least once.
		if (_isShow && _indicator != null)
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
				fgl.drawTexture(_indicator, _left, Dino.getInstance().top() + _bottomOffset);
				fgl.restore();
			}
		}
	}

	public static void init()
	{
		_left = MapConstant.DINO_LEFT - 50 * ScreenData.rateX;
		_bottomOffset = 20 * ScreenData.rateY;
	}

	public static void show()
	{
		// If speedLv matches none of the six levels, the badge from the previous call is kept;
		// before any match it stays null and nothing appears.
		if (Dino.getInstance().speedLv == MapConstant.SPEED_DINO_LV1)
		{
			_indicator = XRushResources.spI_x1;
		}
		else if (Dino.getInstance().speedLv == MapConstant.SPEED_DINO_LV2)
		{
			_indicator = XRushResources.spI_x2;
		}
		else if (Dino.getInstance().speedLv == MapConstant.SPEED_DINO_LV3)
		{
			_indicator = XRushResources.spI_x3;
		}
		else if (Dino.getInstance().speedLv == MapConstant.SPEED_DINO_LV4)
		{
			_indicator = XRushResources.spI_x4;
		}
		else if (Dino.getInstance().speedLv == MapConstant.SPEED_DINO_LV5)
		{
			_indicator = XRushResources.spI_x5;
		}
		else if (Dino.getInstance().speedLv == MapConstant.SPEED_DINO_LV6)
		{
			_indicator = XRushResources.spI_x6;
		}
		// Each call restarts the fade from full opacity, even while an earlier badge is still
		// fading.
		_alpha = 1;
		_isShow = true;
	}
}
