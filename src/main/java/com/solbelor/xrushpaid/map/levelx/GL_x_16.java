/*
 * Builds one map segment from three rows of road codes and a fruit grid, converted by Utils, plus
 * one PropFire. The fruit layer is offset to sit above the road rows. reset restores the group to
 * 0, 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropFire;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A climb of 3 road rows with a fruit heart above and a fire prop.
 */
public class GL_x_16 extends MapGroup
{
	/**
	 * Six rows of 6, 7, 7, 6, 5 and 4 cells, whose set cells narrow toward the last row.
	 */
	public int[][] fruits = {
			{ 0, 1, 1, 0, 1, 1 },
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ 0, 1, 1, 1, 1, 1 },
			{ 0, 0, 1, 1, 1 },
			{ 0, 0, 0, 1 }
			};

	/**
	 * The rows begin at columns 4, 2 and 0 after leading zeros, and all end at column 12, so the
	 * width of 13 road widths covers them.
	 */
	public int[][] roads = {
			{ 0, 0, 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_x_16()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		PropFire prop1 = new PropFire();
		prop1.left = 6 * MapConstant.roadWidth;
		// 6 road heights up, above all 3 road rows.
		prop1.bottom = 6 * MapConstant.roadHeight;
		arrProps.add(prop1);

		fruitsRelativeLeft = 4 * MapConstant.roadWidth;
		// 3 road heights, one per road row, plus 40 * rateY; it starts 4 road widths in, where the
		// first road row begins.
		fruitsRelativeBottom = 3 * MapConstant.roadHeight + 40 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 13 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
