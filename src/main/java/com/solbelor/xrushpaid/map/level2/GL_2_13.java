/*
 * Builds a stepped road block from four road rows, a fruit diagonal above it and one flying enemy,
 * all placed in road units. reset restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A pyramid of 4 road rows with fruit stairs above and a flying enemy past the top.
 */
public class GL_2_13 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 0, 0, 0, 1 },
			{ 0, 0, 0, 0, 1 },
			{ 0, 0, 0, 1 },
			{ 0, 0, 1 },
			{ 0, 1 },
			{ 1 }
			};

	/**
	 * Rows grow by one cell each and all end at column 15. The widest has 16 cells, which is the
	 * group width.
	 */
	public int[][] roads = {
			{ 0, 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_2_13()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 14 * MapConstant.roadWidth;
		fly1.bottom = 8 * MapConstant.roadHeight;
		arrProps.add(fly1);

		// Three road widths is where the shortest road row begins, so the first fruit lines up
		// with it. The fruits start 4 road heights plus 20 scaled units up, above all four rows.
		fruitsRelativeLeft = 3 * MapConstant.roadWidth;
		fruitsRelativeBottom = 4 * MapConstant.roadHeight + 20 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 16 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
