package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropFire;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An obstacle gate (blocks above and below a 2-high gap) with a fruit row through it, a fire prop
 * in the first and only gate.
 */
public class GL_x_18 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1 },
			{ 0 },
			{ 0 },
			{ 1 }
			};

	public GL_x_18()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		PropFire prop1 = new PropFire();
		prop1.left = 0;
		arrProps.add(prop1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 90 * ScreenData.rateY + MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 3 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 80 * ScreenData.rateY;
		propsRelativeLeft = 3 * MapConstant.fruitWidth;
		propsRelativeBottom = 80 * ScreenData.rateY + MapConstant.obstacleHeight + MapConstant.fruitHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 11 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
