/*
 * Builds two raised road segments in one row: cells 0 to 5 and 10 to 16, with four empty cells
 * between. Obstacles stand on the ground at cells 2, 5 and 8, a split fruit row runs along the
 * road top, and one EnemyDinoLand stands on the first segment. The enemy and fruit heights are
 * both the road base plus one road height, so they stay level with the road surface together.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two roads 2 obstacle heights up with fruits on top and obstacles below, a land enemy patrolling
 * the first road.
 */
public class GL_x_41 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 0, 1, 1 }
			};

	public int[][] obstacles = {
			{ 0, 0, 1, 0, 0, 1, 0, 0, 1 }
			};

	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 12, 0, 0, 0, 0, 11, 1, 1, 1, 1, 1, 12 }
			};

	public GL_x_41()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 3 * MapConstant.roadWidth;
		// The same height as fruitsRelativeBottom: the 2-obstacle road base plus one road height.
		enemy1.bottom = 2 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		// The left at 3 road widths lies within the first segment's cells 0 to 5; bounds are -2
		// and +1 road widths.
		enemy1.setBoundary(-2 * MapConstant.roadWidth, MapConstant.roadWidth);
		arrProps.add(enemy1);

		// Fruits start one road width in; the 0 at index 2 leaves a gap in the row.
		fruitsRelativeLeft = MapConstant.roadWidth;
		fruitsRelativeBottom = 2 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		obstaclesRelativeLeft = 2 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		// Two obstacle heights lifts both segments together, since they share one row.
		roadsRelativeBottom = 2 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 17 road widths equals the road row's 17 cells.
		width = 17 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
