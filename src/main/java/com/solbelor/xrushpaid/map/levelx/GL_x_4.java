package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.PropSuperMan;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An obstacle gate (blocks above and below a 2-high gap) with a fruit row through it, a superman
 * prop in the first and only gate and a flying enemy after it.
 */
public class GL_x_4 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1 },
			{ 0 },
			{ 0 },
			{ 1 }
			};

	public GL_x_4()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		PropSuperMan prop1 = new PropSuperMan();
		prop1.left = 0;
		arrProps.add(prop1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 7 * MapConstant.fruitWidth;
		fly1.bottom = 5 * MapConstant.obstacleHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 90 * ScreenData.rateY + MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 5 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 80 * ScreenData.rateY;
		propsRelativeLeft = 5 * MapConstant.fruitWidth;
		propsRelativeBottom = 80 * ScreenData.rateY + MapConstant.obstacleHeight + MapConstant.fruitHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 15 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
