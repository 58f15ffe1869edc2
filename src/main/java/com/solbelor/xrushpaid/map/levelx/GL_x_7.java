/*
 * Builds a segment 9 fruit widths wide: a 4-row fruit arch at the group base and one flying dino
 * placed just past the arch. The obstacle and road grids are empty and are never passed to the
 * Utils creators.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_7 extends MapGroup
{
	/**
	 * Four rows by seven columns tracing an arch: three at the top, then pairs moving outward.
	 */
	public int[][] fruits = { { 0, 0, 1, 1, 1, 0, 0 },
			{ 0, 1, 0, 0, 0, 1, 0 }, { 1, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 0, 0, 1 }};

	public int[][] obstacles = {};

	public int[][] roads = {};

	public GL_x_7()
	{
		// Must come before the dino below, since e.left is read from width; moved later, it would
		// read the earlier value.
		width = 9* MapConstant.fruitWidth;
		arrFruits = Utils.fruitCreater(fruits);
		
		EnemyDinoFly e = new EnemyDinoFly();
		e.left = width;
		// 5 fruit heights, one row above the 4-row arch.
		e.bottom = MapConstant.fruitHeight * 5;
		arrProps.add(e);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		groupLeft = 0;
		groupBottom = 0;
	}
}
