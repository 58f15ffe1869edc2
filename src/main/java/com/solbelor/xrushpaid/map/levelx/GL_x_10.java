/*
 * Builds a segment 22 fruit widths wide: a row of 20 fruits over a row of obstacles, plus two
 * DecelerationZone props placed one after the other. Obstacles sit 80×rateY above the group base,
 * and fruits sit one obstacle height above that.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_10 extends MapGroup
{
	public int[][] fruits = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, } };

	/**
	 * Ten cells; columns 0–1 and 8–9 are filled, leaving six empty between the pairs.
	 */
	public int[][] obstacles = { 
			{ 1, 1, 0, 0, 0, 0, 0, 0, 1, 1 }, 
			};

	public int[][] roads = {
			};

	public GL_x_10()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);
		arrObstacles = Utils.obstacleCreater(obstacles);
		
		DecelerationZone z = new DecelerationZone();
		z.left = 0;
		arrProps.add(z);
		
		DecelerationZone z2 = new DecelerationZone();
		// Starts the second zone where the first ends plus one obstacle width, so the two zones
		// never overlap.
		z2.left = z.width + MapConstant.obstacleWidth;
		arrProps.add(z2);
		
		fruitsRelativeLeft = 0;
		// Equals obstaclesRelativeBottom + obstacleHeight, so the fruit row rests exactly on top
		// of the obstacle row.
		fruitsRelativeBottom = MapConstant.obstacleHeight + ScreenData.rateY*80;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = ScreenData.rateY * 80;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = MapConstant.fruitWidth * 22;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		groupLeft = 0;
		groupBottom = 0;
	}
}
