/*
 * Builds a small 7-column fruit cluster with one land dino centred under it. Unlike the
 * constructor, reset() moves the group to 400×rateX, 100×rateY, scaled to the screen.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_1 extends MapGroup
{
	/**
	 * Five rows by seven columns; the last row holds one fruit in the middle column.
	 */
	public int[][] fruits = { { 0, 1, 1, 0, 1, 1, 0 },
			{ 1, 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1, 1, 1, 1 },
			{ 0, 1, 1, 1, 1, 1, 0 }, { 0, 0, 0, 1, 0, 0, 0 } };

	public GL_x_1()
	{
		arrFruits = Utils.fruitCreater(fruits);
		
		EnemyDinoLand e = new EnemyDinoLand();
		// Centres the dino in the 7-fruit group width, e.g. (7×fruitWidth − e.width)/2; it depends
		// on e.width being set at construction.
		e.left = (MapConstant.fruitWidth * 7 - e.width) / 2;
		e.setBoundary(0, 0);
		arrProps.add(e);

		fruitsRelativeLeft = 0;
		// Scaled by ScreenData.rateY, so the gap tracks the screen height.
		fruitsRelativeBottom = 100 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = MapConstant.fruitWidth * 7;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		groupLeft = 400 * ScreenData.rateX;
		groupBottom = 100 * ScreenData.rateY;
	}
}
