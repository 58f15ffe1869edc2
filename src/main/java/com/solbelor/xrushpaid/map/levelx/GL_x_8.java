/*
 * Builds one map group: Utils turns a fruit grid and a road row into objects, a slow zone and a
 * flying enemy are added as props, and the fruits and the roads get offsets in the group. reset
 * calls the base reset and then puts the group back at its origin.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An up ramp onto a flat top (30 degree slope), a slow zone after it and a flying enemy.
 */
public class GL_x_8 extends MapGroup
{
	/**
	 * Each row holds a single fruit, at columns 0 to 5, so the six fruits step one column per row.
	 */
	public int[][] fruits = {
			{ 0, 0, 0, 0, 0, 1 },
			{ 0, 0, 0, 0, 1 },
			{ 0, 0, 0, 1 },
			{ 0, 0, 1 },
			{ 0, 1 },
			{ 1 }
			};

	public int[][] roads = {
			{ 21, 2, 2, 22, 1, 1, 1, 12 }
			};

	public GL_x_8()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrRoads = Utils.roadCreater(roads);

		DecelerationZone zone1 = new DecelerationZone();
		// Eight road widths is where the eight-cell road row ends.
		zone1.left = 8 * MapConstant.roadWidth;
		arrProps.add(zone1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 7 * MapConstant.roadWidth;
		fly1.bottom = 6 * MapConstant.roadHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = MapConstant.roadWidth;
		fruitsRelativeBottom = MapConstant.roadHeight + 40 * ScreenData.rateY;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 14 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
