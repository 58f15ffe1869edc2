/*
 * Builds a fixed level segment 30 road widths wide, with one long fruit row, three rows of edge
 * obstacles, three land dinos and three flying dinos. The constructor turns the grids into objects
 * through the Utils creators, adds the enemies to arrProps and sets the layer offsets. reset()
 * calls super.reset() and then puts the group back at the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

public class GL_2_11 extends MapGroup
{
	/**
	 * 25 cells: two empty, then 22 fruits, then one empty. The row is raised by
	 * fruitsRelativeBottom, which is 5 fruit heights.
	 */
	public int[][] fruits = { { 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1, 0 } };

	/**
	 * Three rows of 18 cells. Only the first and last column of each row are filled, so there are
	 * two walls 18 cells apart.
	 */
	public int[][] obstacles = { { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 , 0,
			0, 0, 0, 1 }, { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			1 }, { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 } };

	public int[][] roads = {};

	public GL_2_11()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);
		arrObstacles = Utils.obstacleCreater(obstacles);
		
		// The three land dinos stand at 2, 10 and 17 road widths. The first one's setBoundary pair
		// starts at 0, the middle one's is ±5 road widths, and the last one's ends at 0.
		EnemyDinoLand e = new EnemyDinoLand();
		e.left = MapConstant.roadWidth * 2;
		e.setBoundary(0, MapConstant.roadWidth * 5);
		arrProps.add(e);
		
		e = new EnemyDinoLand();
		e.left = MapConstant.roadWidth * 10;
		e.setBoundary(-5 * MapConstant.roadWidth, MapConstant.roadWidth * 5);
		arrProps.add(e);
		
		e = new EnemyDinoLand();
		e.left = MapConstant.roadWidth * 17;
		e.setBoundary(-5 * MapConstant.roadWidth, 0);
		arrProps.add(e);
		
		// All three flyers sit 7 fruit heights up, two fruit heights above the fruit row, at 8, 15
		// and 25 fruit widths.
		EnemyDinoFly f1 = new EnemyDinoFly();
		f1.left = MapConstant.fruitWidth * 8;
		f1.bottom=MapConstant.fruitHeight*7;
		arrProps.add(f1);
		
		EnemyDinoFly f2 = new EnemyDinoFly();
		f2.left = MapConstant.fruitWidth * 15;
		f2.bottom=MapConstant.fruitHeight*7;
		arrProps.add(f2);
		
		EnemyDinoFly f3 = new EnemyDinoFly();
		f3.left = MapConstant.fruitWidth * 25;
		f3.bottom=MapConstant.fruitHeight*7;
		arrProps.add(f3);
		
		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = MapConstant.fruitHeight * 5;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = MapConstant.roadWidth * 30;
	}
	
	@Override
	public void reset()
	{
		// Runs first, so the position set below wins over anything the parent assigns.
		super.reset();
		
		groupLeft = 0;
		groupBottom = 0;
	}
}
