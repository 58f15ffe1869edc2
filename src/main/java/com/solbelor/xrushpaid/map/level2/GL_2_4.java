/*
 * Builds a stack of three road rows with a V of fruits above, a flying enemy and a patrolling land
 * enemy. Positions are in road units, and reset restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A stack of 3 road rows with a fruit V above, a flying enemy past the top and a land enemy behind
 * it.
 */
public class GL_2_4 extends MapGroup
{
	/**
	 * The V spans 9 columns, with its point in column 4 of the last row.
	 */
	public int[][] fruits = {
			{ 1, 0, 0, 0, 0, 0, 0, 0, 1 },
			{ 0, 1, 0, 0, 0, 0, 0, 1 },
			{ 0, 0, 1, 0, 0, 0, 1 },
			{ 0, 0, 0, 1, 0, 1 },
			{ 0, 0, 0, 0, 1 }
			};

	/**
	 * All rows start at column 0 and hold 8, 10 and 12 cells.
	 */
	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 12 },
			{ 11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12 }
			};

	public GL_2_4()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 9 * MapConstant.roadWidth;
		fly1.bottom = 7 * MapConstant.roadHeight;
		arrProps.add(fly1);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		// At 14 road widths the enemy starts two cells past the 12-cell longest road row.
		enemy1.left = 14 * MapConstant.roadWidth;
		enemy1.bottom = 0;
		enemy1.setBoundary(-2 * MapConstant.roadWidth, 2 * MapConstant.roadWidth);
		arrProps.add(enemy1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 3 * MapConstant.roadHeight + 20 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 21 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
