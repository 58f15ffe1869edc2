/*
 * Builds one map segment from fruit, obstacle and road grids converted by Utils, plus a
 * DecelerationZone and an EnemyDinoFly. All offsets are in road widths and heights except the
 * rateY-scaled fruit lift. reset restores the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An up ramp onto a flat top (45 degree slope), a slow zone after it, a flying enemy and one
 * obstacle at the foot.
 */
public class GL_3_7 extends MapGroup
{
	/**
	 * A diagonal in which each row's single set cell is one column left of the row above's.
	 */
	public int[][] fruits = {
			{ 0, 0, 0, 1 },
			{ 0, 0, 1 },
			{ 0, 1 },
			{ 1 }
			};

	public int[][] obstacles = {
			{ 1 }
			};

	/**
	 * Thirteen road codes, laid from the group's left with no offset.
	 */
	public int[][] roads = {
			{ 41, 4, 4, 4, 4, 42, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_3_7()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		DecelerationZone zone1 = new DecelerationZone();
		// 12 road widths is index 12, the last code in the road row.
		zone1.left = 12 * MapConstant.roadWidth;
		arrProps.add(zone1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 11 * MapConstant.roadWidth;
		fly1.bottom = 6 * MapConstant.roadHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = MapConstant.roadWidth;
		// One road height plus 40 * rateY up, starting one road width in.
		fruitsRelativeBottom = MapConstant.roadHeight + 40 * ScreenData.rateY;
		// At 15 road widths the obstacle is past the 13-cell road row and 3 road widths short of
		// the group's width of 18.
		obstaclesRelativeLeft = 15 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 18 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		// Set after super.reset(), so the group ends at 0, 0.
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
