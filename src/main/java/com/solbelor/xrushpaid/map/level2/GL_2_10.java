/*
 * Lays out a gate segment: the fruit and obstacle grids become objects through Utils, and a magnet
 * and a flying enemy go into arrProps. The props layer shares the obstacle layer's left offset, so
 * prop positions line up with the obstacle columns. reset only restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.PropMagnet;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Three obstacle gates (blocks above and below a 2-high gap) with a fruit row through them, a
 * magnet in the first gate and a flying enemy over the last one.
 */
public class GL_2_10 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	/**
	 * The two one-cell zero rows leave two empty rows between the block rows. All blocks sit in
	 * columns 0, 6 and 12.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 },
			{ 0 },
			{ 0 },
			{ 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 }
			};

	public GL_2_10()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		PropMagnet prop1 = new PropMagnet();
		prop1.left = 0;
		arrProps.add(prop1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 27 * MapConstant.fruitWidth;
		fly1.bottom = 5 * MapConstant.obstacleHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 0;
		// Fruits sit one obstacle height plus 10 scaled units above the obstacle base of 100
		// scaled units.
		fruitsRelativeBottom = 110 * ScreenData.rateY + MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 3 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 100 * ScreenData.rateY;
		propsRelativeLeft = 3 * MapConstant.fruitWidth;
		propsRelativeBottom = 100 * ScreenData.rateY + MapConstant.obstacleHeight + MapConstant.fruitHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 33 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
