/*
 * Builds one map segment with fruit, obstacle and road grids converted by Utils, plus one
 * EnemyDinoLand on top of the road layer. The road layer is lifted 3 obstacle heights, and the
 * fruits and the enemy share its top as their bottom. reset returns the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two roads 3 obstacle heights up with fruits on top and obstacles below, a land enemy patrolling
 * the first road.
 */
public class GL_3_5 extends MapGroup
{
	/**
	 * Only the first three of the five cells are set.
	 */
	public int[][] fruits = {
			{ 1, 1, 1, 0, 0 }
			};

	/**
	 * Two identical rows, set at columns 0, 1, 7 and 13.
	 */
	public int[][] obstacles = {
			{ 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 },
			{ 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 }
			};

	/**
	 * 25 codes, where columns 10 to 13 are 0 and split the row into two runs. The group width is
	 * also 25 road widths.
	 */
	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 12, 0, 0, 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 31, 3, 32 }
			};

	public GL_3_5()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 5 * MapConstant.roadWidth;
		// The road layer's bottom (3 obstacle heights) plus one road height, the same height the
		// fruits use.
		enemy1.bottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		// A span of 7 road widths, from -4 to +3.
		enemy1.setBoundary(-4 * MapConstant.roadWidth, 3 * MapConstant.roadWidth);
		arrProps.add(enemy1);

		fruitsRelativeLeft = MapConstant.roadWidth;
		fruitsRelativeBottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		obstaclesRelativeLeft = 3 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		// The road layer rises 3 obstacle heights, while the obstacles start at the bottom, 3 road
		// widths in.
		roadsRelativeBottom = 3 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 25 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
