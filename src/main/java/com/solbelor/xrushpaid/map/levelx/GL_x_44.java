/*
 * Lifts a two-row obstacle grid 100 scaled units and places a two-row fruit block two obstacle
 * heights above it. Three DecelerationZone props are chained so each starts one obstacle width
 * after the previous one ends. Each zone reads the previous zone's left and width, so they must be
 * built in this order.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Three slow zones under a raised obstacle row with fruits above.
 */
public class GL_x_44 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
			{ 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 },
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 }
			};

	public GL_x_44()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		DecelerationZone zone1 = new DecelerationZone();
		zone1.left = 0;
		arrProps.add(zone1);

		DecelerationZone zone2 = new DecelerationZone();
		// zone2.left = 0 + zone1.width + obstacleWidth. zone3 repeats the same step from zone2, so
		// resizing the zone shifts both later zones.
		zone2.left = zone1.left + zone1.width + MapConstant.obstacleWidth;
		arrProps.add(zone2);

		DecelerationZone zone3 = new DecelerationZone();
		zone3.left = zone2.left + zone2.width + MapConstant.obstacleWidth;
		arrProps.add(zone3);

		fruitsRelativeLeft = 0;
		// The 100-unit scaled base plus 2 obstacle heights sits on top of the two obstacle rows.
		fruitsRelativeBottom = 100 * ScreenData.rateY + 2 * MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 100 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 21 fruit widths against 18-cell fruit rows.
		width = 21 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
