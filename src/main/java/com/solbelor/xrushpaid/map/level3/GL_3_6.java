/*
 * Builds one map segment: a long fruit row, two obstacle cells at the ends, an EnemyDinoLand with
 * a wide patrol span, and three EnemyDinoFly props above the fruits. Utils converts the grids.
 * reset puts the group back at 0, 0.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Obstacle walls 1 high at both ends, a land enemy patrolling between them and three flying
 * enemies under a raised fruit row.
 */
public class GL_3_6 extends MapGroup
{
	/**
	 * 22 cells with the first two unset, so the set cells run from column 2 to column 21.
	 */
	public int[][] fruits = {
			{ 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	/**
	 * Set only at columns 0 and 15, with 14 empty cells between them.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 }
			};

	public GL_3_6()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 12 * MapConstant.roadWidth;
		enemy1.bottom = 0;
		// From a left of 12 road widths, bounds of -6 and +6 give a symmetric span 12 road widths
		// wide.
		enemy1.setBoundary(-6 * MapConstant.roadWidth, 6 * MapConstant.roadWidth);
		arrProps.add(enemy1);

		// The flyers sit at 8, 14 and 20 fruit widths, 6 apart, each at 7 fruit heights, 2 above
		// the fruit layer's bottom of 5.
		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 8 * MapConstant.fruitWidth;
		fly1.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 14 * MapConstant.fruitWidth;
		fly2.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		EnemyDinoFly fly3 = new EnemyDinoFly();
		fly3.left = 20 * MapConstant.fruitWidth;
		fly3.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly3);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 5 * MapConstant.fruitHeight;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// The width is counted in road widths while the fruits and flyers use fruit widths, so
		// changing either constant shifts them relative to each other.
		width = 25 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
