/*
 * Builds one map segment from fruit, obstacle and road grids, converted by Utils, plus a
 * DecelerationZone and an EnemyDinoFly. The road layer is lifted 3 obstacle heights, and the fruit
 * offset is derived from it. reset returns the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A raised flat road that slopes down (45 degree slope), a slow zone after it, a flying enemy and
 * one obstacle at the foot.
 */
public class GL_x_21 extends MapGroup
{
	/**
	 * A diagonal in which each row's single set cell is one column right of the row above's.
	 */
	public int[][] fruits = {
			{ 1 },
			{ 0, 1 },
			{ 0, 0, 1 },
			{ 0, 0, 0, 1 }
			};

	public int[][] obstacles = {
			{ 1 }
			};

	/**
	 * Eleven road codes laid from the group's left.
	 */
	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 1, 1, 51, 5, 5, 52 }
			};

	public GL_x_21()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		DecelerationZone zone1 = new DecelerationZone();
		// 10 road widths is index 10, the last code of the road row.
		zone1.left = 10 * MapConstant.roadWidth;
		arrProps.add(zone1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 9 * MapConstant.roadWidth;
		fly1.bottom = 6 * MapConstant.roadHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 7 * MapConstant.roadWidth;
		// The road layer's bottom (3 obstacle heights) plus one road height plus 40 * rateY, minus
		// 3 fruit heights. The 3 fruit heights match the rows below the first row of the 4-row
		// fruit grid.
		fruitsRelativeBottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight + 40 * ScreenData.rateY - 3 * MapConstant.fruitHeight;
		// 13 road widths, past the 11-cell road row and 3 road widths short of the width of 16.
		obstaclesRelativeLeft = 13 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 3 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 16 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
