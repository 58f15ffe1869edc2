/*
 * Builds one map segment from a fruit row and an obstacle grid, converted by Utils, with no props.
 * reset returns the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Four obstacle columns up to 2 high under a fruit row.
 */
public class GL_x_11 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	/**
	 * The second row is longer (12 cells) than the first (7). Columns 3 and 6 are set in both
	 * rows, and columns 0 and 11 only in the second.
	 */
	public int[][] obstacles = {
			{ 0, 0, 0, 1, 0, 0, 1 },
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1 }
			};

	public GL_x_11()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		fruitsRelativeLeft = 0;
		// 3 obstacle heights, one above the 2-row obstacle grid.
		fruitsRelativeBottom = 3 * MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 2 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// Counted in obstacle widths, while the obstacles' offset uses fruit widths.
		width = 14 * MapConstant.obstacleWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
