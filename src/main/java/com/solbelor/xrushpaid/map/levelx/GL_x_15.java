/*
 * Builds a segment 20 road widths wide: a road row raised three obstacle heights, a fruit row on
 * top of it, and a 5-cell obstacle row at ground level. Each layer's offsets are set in the
 * constructor, and reset() returns the group to the origin.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_15 extends MapGroup
{
	public int[][] fruits = { { 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 1 } };

	public int[][] obstacles = { 
			{ 1, 0, 0, 0, 1 }, 
			};

	/**
	 * 18 cells; columns 8 and 9 are 0, splitting the road into two runs of equal length.
	 */
	public int[][] roads = {
			{ 11, 1, 1, 1 , 1, 1, 1, 12, 0, 0, 11, 1, 1, 1, 1, 1, 1, 12 }, 
			};

	public GL_x_15()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);
		fruitsRelativeLeft = 2 * MapConstant.roadWidth;
		// Road base (3 obstacle heights) plus one road height, so the fruits sit directly on the
		// road surface.
		fruitsRelativeBottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		
		arrObstacles = Utils.obstacleCreater(obstacles);

		// The obstacle row starts 4 road widths in and sits under the raised road.
		obstaclesRelativeLeft = 4 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 3 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = MapConstant.roadWidth * 20;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		groupLeft = 0;
		groupBottom = 0;
	}
}
