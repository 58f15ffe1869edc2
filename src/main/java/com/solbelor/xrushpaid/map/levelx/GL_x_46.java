/*
 * Places a 13-fruit row 110 scaled units up, an EnemyDinoFly and a ground EnemyDinoLand. No
 * obstacles or roads are used.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A row of fruits with a flying enemy and a land enemy patrolling under it.
 */
public class GL_x_46 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public GL_x_46()
	{
		arrFruits = Utils.fruitCreater(fruits);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// At 13 fruit widths, the flyer sits right after the 13-fruit row ends, 4 fruit heights
		// up.
		fly1.left = 13 * MapConstant.fruitWidth;
		fly1.bottom = 4 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 6 * MapConstant.fruitWidth;
		enemy1.bottom = 0;
		// The land enemy is at 6 fruit widths, with bounds of 4 fruit widths each way.
		enemy1.setBoundary(-4 * MapConstant.fruitWidth, 4 * MapConstant.fruitWidth);
		arrProps.add(enemy1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 110 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 16 fruit widths: three past the flyer's left.
		width = 16 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
