/*
 * Builds a raised road over obstacle columns, with fruits and a patrolling land enemy on the road
 * surface and a fire prop near the end. reset moves the origin 10 scaled units right instead of to
 * zero.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.props.PropFire;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two roads 3 obstacle heights up with fruits on top and obstacles below, a land enemy patrolling
 * the first road and a fire prop over the far end.
 */
public class GL_2_6 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 0, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 0, 0, 1, 0, 1, 0, 1 },
			{ 0, 0, 1, 0, 1, 0, 1 }
			};

	/**
	 * The row has 20 cells, matching the width of 20 road widths.
	 */
	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 1, 1, 12, 0, 0, 11, 1, 1, 1, 1, 1, 1, 31, 3, 32 }
			};

	public GL_2_6()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 4 * MapConstant.roadWidth;
		// This equals roadsRelativeBottom plus roadHeight, so the enemy starts on the road top,
		// level with fruitsRelativeBottom.
		enemy1.bottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		enemy1.setBoundary(-3 * MapConstant.roadWidth, 2 * MapConstant.roadWidth);
		arrProps.add(enemy1);

		PropFire prop1 = new PropFire();
		// The fire prop is at 16 road widths and 5 obstacle heights, two obstacle heights above
		// the road's base.
		prop1.left = 16 * MapConstant.roadWidth;
		prop1.bottom = 5 * MapConstant.obstacleHeight;
		arrProps.add(prop1);

		fruitsRelativeLeft = MapConstant.roadWidth;
		fruitsRelativeBottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		obstaclesRelativeLeft = MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 3 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 20 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		// The constructor sets 0, so this shift applies only after reset.
		groupLeft = 10 * ScreenData.rateX;
		groupBottom = 0;
	}
}
