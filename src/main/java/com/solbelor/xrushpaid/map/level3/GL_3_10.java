/*
 * Builds one map segment from fruit and obstacle grids, converted by Utils, plus five EnemyDinoFly
 * props placed at whole multiples of the fruit size. The layers are offset inside a group 18 fruit
 * widths wide. reset restores the group position the constructor sets.
 */
package com.solbelor.xrushpaid.map.level3;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A low fruit line under five flying enemies with two obstacles.
 */
public class GL_3_10 extends MapGroup
{
	/**
	 * The three rows differ in length (11, 14 and 13 cells) and go to Utils.fruitCreater as they
	 * are.
	 */
	public int[][] fruits = {
			{ 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1 },
			{ 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1 }
			};

	/**
	 * Two set cells five columns apart; obstaclesRelativeLeft shifts the whole layer 4 fruit
	 * widths in.
	 */
	public int[][] obstacles = {
			{ 1, 0, 0, 0, 0, 1 }
			};

	public GL_3_10()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		// Enemy lefts step by 3 fruit widths, from 3 to 15, at heights 6, 6, 3, 5 and 5 fruit
		// heights. The last one starts 3 fruit widths before the group's width of 18.
		EnemyDinoFly fly1 = new EnemyDinoFly();
		fly1.left = 3 * MapConstant.fruitWidth;
		fly1.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		EnemyDinoFly fly2 = new EnemyDinoFly();
		fly2.left = 6 * MapConstant.fruitWidth;
		fly2.bottom = 6 * MapConstant.fruitHeight;
		arrProps.add(fly2);

		EnemyDinoFly fly3 = new EnemyDinoFly();
		fly3.left = 9 * MapConstant.fruitWidth;
		fly3.bottom = 3 * MapConstant.fruitHeight;
		arrProps.add(fly3);

		EnemyDinoFly fly4 = new EnemyDinoFly();
		fly4.left = 12 * MapConstant.fruitWidth;
		fly4.bottom = 5 * MapConstant.fruitHeight;
		arrProps.add(fly4);

		EnemyDinoFly fly5 = new EnemyDinoFly();
		fly5.left = 15 * MapConstant.fruitWidth;
		fly5.bottom = 5 * MapConstant.fruitHeight;
		arrProps.add(fly5);

		fruitsRelativeLeft = 0;
		// 20 is scaled by ScreenData.rateY, while the other offsets are multiples of MapConstant
		// sizes.
		fruitsRelativeBottom = 20 * ScreenData.rateY;
		obstaclesRelativeLeft = 4 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = 18 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		// Assigned after super.reset(), so the group always leaves reset at 0, 0.
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
