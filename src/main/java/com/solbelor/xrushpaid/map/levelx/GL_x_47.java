/*
 * Builds one map group: Utils turns the fruit and obstacle grids into objects, a magnet is added
 * as a prop, and fruits, obstacles and props each get their own offset inside the group. reset
 * calls the base reset and then puts the group back at its origin.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropMagnet;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An obstacle gate (blocks above and below a 3-high gap) with a fruit row through it, a magnet in
 * the first and only gate.
 */
public class GL_x_47 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1 },
			{ 0 },
			{ 0 },
			{ 0 },
			{ 1 }
			};

	public GL_x_47()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		PropMagnet prop1 = new PropMagnet();
		prop1.left = 0;
		arrProps.add(prop1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 70 * ScreenData.rateY + MapConstant.obstacleHeight;
		// Four fruit widths in, so the gate stands under the fifth fruit of the row of eleven.
		obstaclesRelativeLeft = 4 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 60 * ScreenData.rateY;
		// This matches the obstacles' left edge, so the magnet sits in the gate column.
		propsRelativeLeft = 4 * MapConstant.fruitWidth;
		propsRelativeBottom = 60 * ScreenData.rateY + MapConstant.obstacleHeight + MapConstant.fruitHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 13 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
