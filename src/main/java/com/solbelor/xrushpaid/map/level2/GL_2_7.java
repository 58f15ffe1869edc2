/*
 * Builds a segment of obstacle columns under a two-row fruit zigzag. reset restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Four obstacle columns up to 3 high under a low fruit zigzag.
 */
public class GL_2_7 extends MapGroup
{
	/**
	 * The rows alternate cells, so each column holds one fruit in exactly one of the two rows.
	 */
	public int[][] fruits = {
			{ 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1 },
			{ 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1 }
			};

	/**
	 * The rows hold blocks at column 4, then at 0, 4 and 8, then at 0, 4, 8 and 12. Column 4 is
	 * the only one filled in all three rows.
	 */
	public int[][] obstacles = {
			{ 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1 }
			};

	public GL_2_7()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 4 * MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 2 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 15 * MapConstant.obstacleWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
