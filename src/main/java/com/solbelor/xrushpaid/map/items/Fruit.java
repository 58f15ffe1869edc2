/*
 * A collectible map item that disappears when the dino eats it and that reset can put back at its
 * starting place.
 */
package com.solbelor.xrushpaid.map.items;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.MapItem;

public class Fruit extends MapItem
{
	public float initLeft;
	public float intBottom;

	public Fruit(Texture2D texture)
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
		if (Dino.getInstance().doEat())
		{
			isVisible = false;
		}
	}

	/**
	 * initLeft and intBottom must be set beforehand, otherwise reset moves the fruit to zero.
	 */
	public void reset()
	{
		isVisible = true;
		left = initLeft;
		bottom = intBottom;
	}

}
