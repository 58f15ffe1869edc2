/*
 * Builds one map segment from a two-row fruit grid and a three-row obstacle grid, converted by
 * Utils, plus a DecelerationZone at the origin and one EnemyDinoFly. reset returns the group to 0,
 * 0.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Three obstacle columns up to 3 high under a low fruit zigzag, a slow zone at the start and a
 * flying enemy.
 */
public class GL_3_8 extends MapGroup
{
	/**
	 * Rows of 8 and 9 cells whose set cells alternate columns, odd in the first row and even in
	 * the second.
	 */
	public int[][] fruits = {
			{ 0, 1, 0, 1, 0, 1, 0, 1 },
			{ 1, 0, 1, 0, 1, 0, 1, 0, 1 }
			};

	/**
	 * Rows of 4, 7 and 7 cells. Columns 0 and 3 are set in all three rows, column 6 only in the
	 * last two.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 1 },
			{ 1, 0, 0, 1, 0, 0, 1 },
			{ 1, 0, 0, 1, 0, 0, 1 }
			};

	public GL_3_8()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		DecelerationZone zone1 = new DecelerationZone();
		zone1.left = 0;
		arrProps.add(zone1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 9 * MapConstant.fruitWidth;
		// 6 obstacle heights, 2 above the fruit layer's bottom of 4.
		fly1.bottom = 6 * MapConstant.obstacleHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 4 * MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 2 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// Counted in obstacle widths, while the offsets and the enemy's left use fruit widths.
		width = 9 * MapConstant.obstacleWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
