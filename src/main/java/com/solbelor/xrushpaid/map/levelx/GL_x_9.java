/*
 * Builds one map group: Utils turns the fruit, obstacle and road grids into objects, and each kind
 * gets its own offset inside the group. reset calls the base reset and then puts the group back at
 * its origin.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two roads 3 obstacle heights up with fruits on top and obstacles below.
 */
public class GL_x_9 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 1 }
			};

	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 12, 0, 0, 11, 1, 1, 1, 1, 1, 12 }
			};

	public GL_x_9()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		fruitsRelativeLeft = 2 * MapConstant.roadWidth;
		// The road is raised three obstacle heights, so this puts the fruits one road height above
		// the road's base.
		fruitsRelativeBottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		obstaclesRelativeLeft = 2 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 3 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 15 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
