/*
 * Places a 28-fruit row 4 obstacle heights up and a DecelerationZone at the group's left edge.
 * Below the fruits are three obstacle rows of 17, 20 and 20 cells, whose filled cells share
 * indices and form columns of one to three blocks.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Six obstacle columns up to 3 high under a fruit row, a slow zone at the start.
 */
public class GL_x_32 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1 }
			};

	public GL_x_32()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		DecelerationZone zone1 = new DecelerationZone();
		zone1.left = 0;
		arrProps.add(zone1);

		fruitsRelativeLeft = 0;
		// Four obstacle heights is one above the three-row obstacle grid, so the fruit row passes
		// over the tallest columns.
		fruitsRelativeBottom = 4 * MapConstant.obstacleHeight;
		// Obstacles start 2 fruit widths in, while the zone starts at 0.
		obstaclesRelativeLeft = 2 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// Width is counted in obstacle widths (22), while the obstacle offset uses fruit widths,
		// so changing either constant shifts the two differently.
		width = 22 * MapConstant.obstacleWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
