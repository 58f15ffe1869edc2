/*
 * Places a five-row fruit diamond 30 scaled units above the group base, with a PropFire and an
 * EnemyDinoFly positioned in fruit units.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.PropFire;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A filled fruit diamond with a fire prop above it and a flying enemy.
 */
public class GL_x_36 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 1 },
			{ 0, 1, 1, 1 },
			{ 1, 1, 1, 1, 1 },
			{ 0, 1, 1, 1 },
			{ 0, 0, 1 }
			};

	public GL_x_36()
	{
		arrFruits = Utils.fruitCreater(fruits);

		PropFire prop1 = new PropFire();
		// Column 2 is the diamond's centre column: each fruit row has a 1 at index 2. The fire
		// sits 6 fruit heights up.
		prop1.left = 2 * MapConstant.fruitWidth;
		prop1.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(prop1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// The flyer is at 5 fruit widths, just past the 5-cell widest row, and one fruit height
		// above the fire.
		fly1.left = 5 * MapConstant.fruitWidth;
		fly1.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 0;
		// 30 units times rateY; the props' bottoms are plain fruit heights and do not include this
		// offset.
		fruitsRelativeBottom = 30 * ScreenData.rateY;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 8 fruit widths spans 3 beyond the flyer's left.
		width = 8 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
