/*
 * Builds a segment 13 road widths wide: two road rows with four empty rows between them, a fruit
 * block with a small cap, obstacle pillars, a magnet and two land dinos. The constructor raises
 * the group to 200×rateY, and reset() puts it at the base.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.props.PropMagnet;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_3 extends MapGroup
{
	/**
	 * Eight rows by seven columns: a three-fruit cap, three blank rows, then three full rows.
	 */
	public int[][] fruits = { 
			{ 0, 0, 0, 1, 0, 0, 0 }, 
			{ 0, 0, 1, 0, 1, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0 }, 
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 1, 1, 1, 1 }, 
			{ 1, 1, 1, 1, 1, 1, 1 } 
			};

	/**
	 * Three rows of 8 cells with only the ends filled, forming two 3-high pillars.
	 */
	public int[][] obstacles = { 
			{ 1, 0, 0, 0, 0, 0, 0, 1 }, 
			{ 1, 0, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 0, 0, 0, 1 } 
			};

	/**
	 * Two 12-cell rows with codes 11 and 12 at their ends, and four single-0 rows between them.
	 */
	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }, 
			{ 0 },
			{ 0 }, 
			{ 0 }, 
			{ 0 }, 
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_x_3()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		
		PropMagnet p = new PropMagnet();
		// Both coordinates are negative, so the magnet starts below and to the left of the group
		// origin.
		p.left = -100 * ScreenData.rateX;
		p.bottom = -100 * ScreenData.rateY;
		arrProps.add(p);
		
		arrRoads = Utils.roadCreater(roads);
		
		EnemyDinoLand e = new EnemyDinoLand();
		e.setBoundary(0, 0);
		// −200×rateY is the opposite of the 200×rateY given to groupBottom and groupBottomInit
		// below. e2 copies this value.
		e.bottom = -200 * ScreenData.rateY;
		arrProps.add(e);
		
		EnemyDinoLand e2 = new EnemyDinoLand();
		e2.left = MapConstant.roadWidth * 7;
		e2.bottom = e.bottom;
		// The range is ±2 road widths around a start at 7 road widths.
		e2.setBoundary(-2 * MapConstant.roadWidth, 2 * MapConstant.roadWidth);
		arrProps.add(e2);
		

		fruitsRelativeLeft = 80 * ScreenData.rateX;
		fruitsRelativeBottom = MapConstant.roadHeight;
		obstaclesRelativeLeft = 0;
		// Obstacles share the fruits' base, one road height up, so the pillars rise from the same
		// level as the fruit block.
		obstaclesRelativeBottom = fruitsRelativeBottom;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		// The chained assignment gives groupBottom and groupBottomInit the same value.
		groupBottom = groupBottomInit = 200 * ScreenData.rateY;
		width = MapConstant.roadWidth * 13;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		groupLeft = 0;
		groupBottom = 0;
	}
}
