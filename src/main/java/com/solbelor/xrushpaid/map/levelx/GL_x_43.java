/*
 * Builds a three-row fruit wave 20 scaled units above the base and two EnemyDinoFly props placed
 * in fruit units. No obstacles or roads are used.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A low fruit line under two flying enemies.
 */
public class GL_x_43 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1 },
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 },
			{ 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1 }
			};

	public GL_x_43()
	{
		arrFruits = Utils.fruitCreater(fruits);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// The first flyer is at 9 fruit widths and 5 fruit heights, the second at 17 and 6.
		fly1.left = 9 * MapConstant.fruitWidth;
		fly1.bottom = 5 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 17 * MapConstant.fruitWidth;
		fly2.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		fruitsRelativeLeft = 0;
		// A small scaled lift of 20 units times rateY.
		fruitsRelativeBottom = 20 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 20 fruit widths: three past the second flyer, and wider than the 16-cell widest fruit
		// row.
		width = 20 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
