/*
 * Builds a ramp segment from road, fruit and obstacle grids plus one deceleration zone, placed in
 * road units. reset restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An up ramp onto a flat top (30 degree slope), a slow zone after it and one obstacle at the foot.
 */
public class GL_2_5 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 0, 0, 1 },
			{ 0, 0, 0, 1 },
			{ 0, 0, 1 },
			{ 0, 1 },
			{ 1 }
			};

	public int[][] obstacles = {
			{ 1 }
			};

	/**
	 * The row has 10 cells, six fewer than the group's width of 16 road widths.
	 */
	public int[][] roads = {
			{ 21, 2, 2, 2, 2, 22, 1, 1, 1, 12 }
			};

	public GL_2_5()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		DecelerationZone zone1 = new DecelerationZone();
		// Ten road widths is the first position past the 10-cell road row.
		zone1.left = 10 * MapConstant.roadWidth;
		arrProps.add(zone1);

		fruitsRelativeLeft = MapConstant.roadWidth;
		fruitsRelativeBottom = MapConstant.roadHeight + 20 * ScreenData.rateY;
		obstaclesRelativeLeft = 13 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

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
