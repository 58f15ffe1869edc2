/*
 * Builds three road rows of 9, 11 and 13 cells, all starting at the left edge. Two fruit rows sit
 * 80 scaled units above the road stack, and there is one PropDun.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropDun;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A stack of 3 road rows with two staggered fruit rows above and a shield.
 */
public class GL_x_45 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1 },
			{ 0, 0, 0, 1, 1, 1, 1, 1 }
			};

	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_x_45()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		PropDun prop1 = new PropDun();
		// 6 road widths in and 6 road heights up, twice the three-row road stack's height.
		prop1.left = 6 * MapConstant.roadWidth;
		prop1.bottom = 6 * MapConstant.roadHeight;
		arrProps.add(prop1);

		fruitsRelativeLeft = 0;
		// 3 road heights for the stack plus a gap of 80 units times rateY.
		fruitsRelativeBottom = 3 * MapConstant.roadHeight + 80 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 13 road widths equals the longest road row.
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
