/*
 * Builds one map segment from fruit and obstacle grids, converted by Utils, plus four EnemyDinoFly
 * props placed at multiples of the fruit size. The fruit layer is lifted by a rateY-scaled amount.
 * reset puts the group back at 0, 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A low fruit line under four flying enemies with two obstacles.
 */
public class GL_x_13 extends MapGroup
{
	/**
	 * Rows of 14, 13 and 12 cells with set cells staggered between the rows.
	 */
	public int[][] fruits = {
			{ 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 },
			{ 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1 }
			};

	/**
	 * Two set cells five columns apart, shifted 4 fruit widths in.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 1 }
			};

	public GL_x_13()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		// Lefts of 4, 8, 11 and 15 fruit widths, with the first two at 4 fruit heights and the
		// last two at 6.
		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 4 * MapConstant.fruitWidth;
		fly1.bottom = 4 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 8 * MapConstant.fruitWidth;
		fly2.bottom = 4 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		EnemyDinoFly fly3 = new EnemyDinoFly();
		fly3.left = 11 * MapConstant.fruitWidth;
		fly3.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly3);

		EnemyDinoFly fly4 = new EnemyDinoFly();
		fly4.left = 15 * MapConstant.fruitWidth;
		fly4.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly4);

		fruitsRelativeLeft = 0;
		// 40 is scaled by ScreenData.rateY, unlike the grid-based offsets.
		fruitsRelativeBottom = 40 * ScreenData.rateY;
		obstaclesRelativeLeft = 4 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 18 fruit widths covers the 14-cell fruit row and the last flyer at 15.
		width = 18 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
