/*
 * Builds one map segment like a raised obstacle row with fruits above it, plus a DecelerationZone
 * and an EnemyDinoFly. Utils converts the grids and the constructor sets the offsets. reset then
 * places the group at a non-zero left.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A slow zone under a raised obstacle row with fruits above and a flying enemy.
 */
public class GL_3_9 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	/**
	 * Two identical rows set at columns 0 and 3.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 1 },
			{ 1, 0, 0, 1 }
			};

	public GL_3_9()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		DecelerationZone zone1 = new DecelerationZone();
		zone1.left = 0;
		arrProps.add(zone1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 8 * MapConstant.fruitWidth;
		// 8 fruit widths puts the flyer just past the 8-cell fruit row, 3 fruit widths before the
		// width of 11.
		fly1.bottom = 6 * MapConstant.obstacleHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 0;
		// The obstacle bottom plus 2 obstacle heights, one per obstacle row.
		fruitsRelativeBottom = 80 * ScreenData.rateY + 2 * MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 0;
		obstaclesRelativeBottom = 80 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 11 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		// groupLeft becomes 40 * ScreenData.rateX here but 0 in the constructor, so a reset group
		// starts at a larger left than a new one.
		groupLeft = 40 * ScreenData.rateX;
		groupBottom = 0;
	}
}
