/*
 * Builds a stepped climb from four road rows, a fruit triangle above the top step and one flying
 * enemy, placed in road units. reset restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A climb of 4 road rows with a fruit triangle above and a flying enemy past the top.
 */
public class GL_2_20 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 0, 1 },
			{ 0, 0, 1, 1, 1 },
			{ 0, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 1, 1, 1, 1 }
			};

	/**
	 * Every row ends at column 11. Each row starts two cells further left than the row above, at
	 * 6, 4, 2 and 0.
	 */
	public int[][] roads = {
			{ 0, 0, 0, 0, 0, 0, 11, 1, 1, 1, 1, 12 },
			{ 0, 0, 0, 0, 11, 1, 1, 1, 1, 1, 1, 12 },
			{ 0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_2_20()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 13 * MapConstant.roadWidth;
		fly1.bottom = 8 * MapConstant.roadHeight;
		arrProps.add(fly1);

		// Six road widths is where the top road row begins, so the fruit triangle starts over the
		// highest step.
		fruitsRelativeLeft = 6 * MapConstant.roadWidth;
		fruitsRelativeBottom = 4 * MapConstant.roadHeight + 20 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 15 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
