/*
 * Builds one map segment: a raised single-row obstacle grid with a fruit row above it and two
 * DecelerationZone props. The second zone's position is computed from the first zone's width.
 * reset returns the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two slow zones under a raised obstacle row with fruits above.
 */
public class GL_x_14 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	/**
	 * Set at columns 0, 5 and 7.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 1, 0, 1 }
			};

	public GL_x_14()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		DecelerationZone zone1 = new DecelerationZone();
		zone1.left = 0;
		arrProps.add(zone1);

		DecelerationZone zone2 = new DecelerationZone();
		// Depends on zone1.width as left by the DecelerationZone constructor, and on zone1.left
		// being assigned first. With left 0, zone2 starts at zone1.width plus one obstacle width.
		zone2.left = zone1.left + zone1.width + MapConstant.obstacleWidth;
		arrProps.add(zone2);

		fruitsRelativeLeft = 0;
		// The obstacle bottom plus one obstacle height, matching the single obstacle row.
		fruitsRelativeBottom = 80 * ScreenData.rateY + MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 80 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 14 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
