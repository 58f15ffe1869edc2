/*
 * Builds three stacked road rows of 12, 13 and 14 cells with a five-row fruit diamond over them.
 * The fruit offset is computed from road height and a scaled gap.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A pyramid of 3 road rows with a filled fruit diamond above.
 */
public class GL_x_35 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 1 },
			{ 0, 1, 1, 1 },
			{ 1, 1, 1, 1, 1 },
			{ 0, 1, 1, 1 },
			{ 0, 0, 1 }
			};

	public int[][] roads = {
			{ 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_x_35()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		// Two road widths matches the two leading zeros of the first road row.
		fruitsRelativeLeft = 2 * MapConstant.roadWidth;
		// Three road heights, one per road row, plus a gap of 40 units multiplied by rateY.
		fruitsRelativeBottom = 3 * MapConstant.roadHeight + 40 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// Equals the 14 cells of the longest road row.
		width = 14 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		// The base reset goes first so the zero origin below is final.
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
