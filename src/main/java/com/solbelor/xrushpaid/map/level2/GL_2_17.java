/*
 * Builds a wavy fruit path under four flying enemies, with two obstacles and a shield prop, all
 * spaced in fruit units. reset moves the origin 20 scaled units right rather than to zero.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.PropDun;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A low fruit line under four flying enemies with two obstacles, a shield first.
 */
public class GL_2_17 extends MapGroup
{
	/**
	 * The three rows hold 15, 16 and 12 cells, all within the 20-fruit-width group width.
	 */
	public int[][] fruits = {
			{ 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1 },
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 },
			{ 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 1 }
			};

	public GL_2_17()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		PropDun prop1 = new PropDun();
		// A negative left puts the shield two fruit widths before the group's left edge.
		prop1.left = -2 * MapConstant.fruitWidth;
		prop1.bottom = MapConstant.fruitHeight;
		arrProps.add(prop1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// Flying enemies sit at 5, 9, 13 and 17 fruit widths, at heights of 4, 6, 5 and 6 fruit
		// heights.
		fly1.left = 5 * MapConstant.fruitWidth;
		fly1.bottom = 4 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 9 * MapConstant.fruitWidth;
		fly2.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		EnemyDinoFly fly3 = new EnemyDinoFly();
		fly3.left = 13 * MapConstant.fruitWidth;
		fly3.bottom = 5 * MapConstant.fruitHeight;
		arrProps.add(fly3);

		EnemyDinoFly fly4 = new EnemyDinoFly();
		fly4.left = 17 * MapConstant.fruitWidth;
		fly4.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly4);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 40 * ScreenData.rateY;
		obstaclesRelativeLeft = 4 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 20 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		// The constructor's value is 0, so this shift only takes effect after reset.
		groupLeft = 20 * ScreenData.rateX;
		groupBottom = 0;
	}
}
