/*
 * Builds a short segment with a deceleration zone at its start, two blocks raised 100 scaled
 * units, and fruit rows one obstacle height above that raised base. reset restores the origin.
 */
package com.solbelor.xrushpaid.map.level2;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A slow zone under a raised obstacle row with fruits above.
 */
public class GL_2_12 extends MapGroup
{
	/**
	 * The second row skips its first two cells, so it holds two fewer fruits than the first.
	 */
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1 },
			{ 0, 0, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 0, 0, 1 }
			};

	public GL_2_12()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		DecelerationZone zone1 = new DecelerationZone();
		zone1.left = 0;
		arrProps.add(zone1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 100 * ScreenData.rateY + MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 100 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// Width is 9 fruit widths, one more than the 8-cell fruit rows.
		width = 9 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
