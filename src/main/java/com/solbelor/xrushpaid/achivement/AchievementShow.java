/*
 * A single banner that announces a finished achievement. show() sets the title and restarts the
 * animation, update() advances it by one frame, and draw() renders it at the current alpha while
 * it is visible. update() must run each frame for the banner to fade in, hold, fade out and hide.
 */
package com.solbelor.xrushpaid.achivement;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class AchievementShow
{
	private static AchievementShow INSTANCE;
	private boolean                _isShow       = false;
	private float 			       _alphaCounter = 0f;
	private int                    _showCounter  = 0;
	private int                    _counter      = 0;
	private String 				   _title;
	private final static float     ALPHA_TIME    = 1.0f;
	private final static int       SHOW_TIMER    = 50;
	/**
	 * Positions are scaled once, when the single instance is built.
	 */
	private float                  INIT_X        = 65 * ScreenData.rateX;
	private float                  INIT_Y        = 412 * ScreenData.rateY;
	
	private float                  TEXT_INIT_X   = 148 * ScreenData.rateX;
	private float                  TEXT_INIT_Y   = 427 * ScreenData.rateY;
	
	public static AchievementShow getInstance()
	{
		synchronized (AchievementShow.class)
		{
			if(INSTANCE == null)
			{
				INSTANCE = new AchievementShow();
			}
			
			return INSTANCE;
		}
	}
	
	public void draw( FGL fgl )
	{
		if(_isShow)
		{
			fgl.save();
			fgl.setAlpha( _alphaCounter );	

			fgl.drawTexture(XRushResources.achievementShowBg, INIT_X, INIT_Y);	
			fgl.drawText(_title, TEXT_INIT_X, TEXT_INIT_Y, XRushResources.fontAcv);            

			fgl.restore();
		}	
	}
	
	public void reset()
	{
		_showCounter = 0;
		_counter = 0;
		_alphaCounter = 0f;
		_isShow = false;
	}
	
	public void show(Achievement achievement)
	{
		_isShow = true;
		_title = achievement.title.toLowerCase();
		_alphaCounter = 0f;
		_showCounter = 0;
		_counter = 0;
		
		// Centers the text within a 20-character width, at 27 units per two missing characters,
		// using integer division. A 10-character title gives 5*27+150 = 285, scaled by rateX.
		int titleLength = 20 - (_title == null ? 0 : _title.length());
		TEXT_INIT_X = (titleLength / 2 * 27 + 150) * ScreenData.rateX;
	}
	
	public void update()
	{
		if( _isShow )
		{
			// In phase 0, alpha rises by 0.02 per update, taking about 50 updates to reach 1.0.
			// Phase 1 holds for SHOW_TIMER updates, phase 2 fades out, and phase 3 hides the
			// banner.
			if(_showCounter == 0 )
			{
				if(_alphaCounter < ALPHA_TIME)
				{
					_alphaCounter += 0.02f;
				}
				else
				{
					_showCounter ++;
				}
			}
			else if(_showCounter == 1)
			{
				_counter ++;
				if(_counter >= SHOW_TIMER)
				{
					_counter = 0;
					_showCounter ++;
				}
			}
			else if( _showCounter == 2 )
			{
				if(_alphaCounter > 0f)
				{
					_alphaCounter -= 0.02f;
				}
				else
				{
					_showCounter ++;
				}
			}
		}	
		
		if( _showCounter == 3 )
		{
			_isShow = false;
			_showCounter = 0;
		}
	}
}
