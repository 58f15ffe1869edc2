/*
 * Raises one road row 2 obstacle heights. The row holds 11, four 1 cells, then 31, four 3 cells
 * and 32. It adds a four-step fruit diagonal, a ground obstacle, a DecelerationZone and an
 * EnemyDinoFly. The fruit offset is derived from the road base so it tracks the road when that
 * base changes.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A raised flat road that slopes down (30 degree slope), a slow zone after it, a flying enemy and
 * one obstacle at the foot.
 */
public class GL_x_40 extends MapGroup
{
	public int[][] fruits = {
			{ 1 },
			{ 0, 1 },
			{ 0, 0, 1 },
			{ 0, 0, 0, 1 }
			};

	public int[][] obstacles = {
			{ 1 }
			};

	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 31, 3, 3, 3, 3, 32 }
			};

	public GL_x_40()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		DecelerationZone zone1 = new DecelerationZone();
		// 11 road widths is just past the road row's 11 cells, indices 0 to 10.
		zone1.left = 11 * MapConstant.roadWidth;
		arrProps.add(zone1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// 10 road widths left, 6 road heights up.
		fly1.left = 10 * MapConstant.roadWidth;
		fly1.bottom = 6 * MapConstant.roadHeight;
		arrProps.add(fly1);

		// 5 road widths is the index of the 31 cell in the road row.
		fruitsRelativeLeft = 5 * MapConstant.roadWidth;
		// 2 obstacle heights (road base) plus 1 road height plus 20 scaled units, minus 3 fruit
		// heights. This shifts the grid base down three fruit rows from the road top plus the gap.
		fruitsRelativeBottom = 2 * MapConstant.obstacleHeight + MapConstant.roadHeight + 20 * ScreenData.rateY - 3 * MapConstant.fruitHeight;
		// On the ground at 14 road widths, past the zone's left.
		obstaclesRelativeLeft = 14 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 2 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 17 road widths: three past the obstacle.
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
