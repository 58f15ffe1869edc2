/*
 * Builds one map segment from a fruit grid and one row of road codes, converted by Utils, plus a
 * DecelerationZone and an EnemyDinoLand. Positions are counted in road widths and heights. reset
 * restores the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An up ramp onto a flat top (45 degree slope), a slow zone after it and a land enemy.
 */
public class GL_3_4 extends MapGroup
{
	/**
	 * Each row holds a single set cell, one column further right than the row after it, forming a
	 * diagonal.
	 */
	public int[][] fruits = {
			{ 0, 0, 0, 0, 1 },
			{ 0, 0, 0, 1 },
			{ 0, 0, 1 },
			{ 0, 1 },
			{ 1 }
			};

	/**
	 * Eleven road codes; the group width of 23 road widths reaches well past them, to the enemy.
	 */
	public int[][] roads = {
			{ 41, 4, 4, 4, 42, 1, 1, 1, 1, 1, 12 }
			};

	public GL_3_4()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		DecelerationZone zone1 = new DecelerationZone();
		// 10 road widths is the position of index 10, the road row's last cell.
		zone1.left = 10 * MapConstant.roadWidth;
		arrProps.add(zone1);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 15 * MapConstant.roadWidth;
		enemy1.bottom = 0;
		// Bounds of -1 and 3 road widths around a left of 15 give a span 4 road widths wide.
		enemy1.setBoundary(-MapConstant.roadWidth, 3 * MapConstant.roadWidth);
		arrProps.add(enemy1);

		fruitsRelativeLeft = MapConstant.roadWidth;
		// The fruits sit one road height plus 20 * rateY up and start one road width in.
		fruitsRelativeBottom = MapConstant.roadHeight + 20 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 23 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
