/*
 * A map item whose contact effect depends on the dino's current buff. Normally it injures the
 * dino, but under BUFF_DUN it is hidden instead, with a sound, a star effect and a step of an
 * achievement counter.
 */
package com.solbelor.xrushpaid.map.items;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.effect.StarList;
import com.solbelor.xrushpaid.map.MapItem;
import com.solbelor.xrushpaid.sounds.EffectMusic;

public class Obstacle extends MapItem
{

	public Obstacle(Texture2D texture)
	{
		super(texture);
	}

	@Override
	public void draw(FGL fgl, float mapLeft, float mapBottom)
	{
		super.draw(fgl, mapLeft, mapBottom);
	}

	@Override
	public void effect()
	{
		// buff 3: the dino smashes through obstacles instead of being hurt
		if (Dino.getInstance().buff != Dino.BUFF_DUN)
		{
			// Injury is left entirely to Dino.beInjured, and the obstacle stays visible.
			Dino.getInstance().beInjured();
		} else
		{
			isVisible = false;

			EffectMusic.play(EffectMusic.ZHUANGJI);
			StarList.addStar();
			AchievementManager.serialCounter++;
		}
	}

}
