/*
 * Builds a three-row fruit wave 40 scaled units up, two ground obstacles at cells 0 and 5 of one
 * row, and two EnemyDinoFly props at different heights. reset() sets groupLeft to 10 scaled units
 * rather than the constructor's 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A low fruit line under two flying enemies with two obstacles.
 */
public class GL_x_33 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1 },
			{ 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 1 }
			};

	public GL_x_33()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// The first flyer is at 8 fruit widths and 6 fruit heights. The second is at 16 widths and
		// only 3 heights, lower than the first.
		fly1.left = 8 * MapConstant.fruitWidth;
		fly1.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 16 * MapConstant.fruitWidth;
		fly2.bottom = 3 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 40 * ScreenData.rateY;
		// The obstacle row starts 5 fruit widths in.
		obstaclesRelativeLeft = 5 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 19 fruit widths: three past the second flyer's left.
		width = 19 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		// Set after super.reset(), so the group is left 10 * rateX from the origin after a reset.
		groupLeft = 10 * ScreenData.rateX;
		groupBottom = 0;
	}
}
