/*
 * Builds a segment from fruit and obstacle grids plus four hand-placed enemies added to arrProps.
 * The constructor fixes the layer offsets and the width, and reset puts the group origin back at
 * zero after the superclass reset.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Obstacle walls 1 high at both ends, two land enemies patrolling between them and two flying
 * enemies under a raised fruit row.
 */
public class GL_2_1 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 }
			};

	public GL_2_1()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		// Land enemies start 6 road widths apart, at 5 and 11. Each gets a boundary pair of -2 and
		// +2 road widths.
		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 5 * MapConstant.roadWidth;
		enemy1.bottom = 0;
		enemy1.setBoundary(-2 * MapConstant.roadWidth, 2 * MapConstant.roadWidth);
		arrProps.add(enemy1);

		EnemyDinoLand enemy2 = new EnemyDinoLand();
		enemy2.left = 11 * MapConstant.roadWidth;
		enemy2.bottom = 0;
		enemy2.setBoundary(-2 * MapConstant.roadWidth, 2 * MapConstant.roadWidth);
		arrProps.add(enemy2);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// Flying enemies are placed in fruit units, not road units. At 7 fruit heights they sit 2
		// fruit heights above the fruit row's base of 5 fruit heights.
		fly1.left = 7 * MapConstant.fruitWidth;
		fly1.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 12 * MapConstant.fruitWidth;
		fly2.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 5 * MapConstant.fruitHeight;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 18 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
