/*
 * Builds a 7-wide ring of fruits resting on a 4-high obstacle column, with a magnet in the ring's
 * centre, a mushroom just left of the group and two flying dinos. Props use propsRelativeBottom 0,
 * so their bottom values count from the group base and add the column height by hand.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.Mushroom;
import com.solbelor.xrushpaid.props.PropMagnet;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_2 extends MapGroup
{
	/**
	 * Six rows by seven columns; only the outline cells are set, leaving the centre empty for the
	 * magnet.
	 */
	public int[][] fruits = { { 0, 0, 1, 1, 1, 0, 0 }, { 0, 1, 0, 0, 0, 1, 0 },
			{ 1, 0, 0, 0, 0, 0, 1 }, { 1, 0, 0, 0, 0, 0, 1 },
			{ 0, 1, 0, 0, 0, 1, 0 }, { 0, 0, 1, 1, 1, 0, 0 }, };

	public int[][] obstacles = { { 1 }, { 1 }, { 1 }, { 1 } };

	public GL_x_2()
	{
		arrFruits = Utils.fruitCreater(fruits);
		
		PropMagnet p = new PropMagnet();
		// Centres the prop in the ring's span, which counts fruitOffset spacing: ((fruitWidth +
		// fruitOffset)×7 − propWidth)/2.
		p.left = ((MapConstant.fruitWidth + MapConstant.fruitOffset) * 7 - MapConstant.propWidth) / 2;
		// Centre of the 6-row ring plus the column height (4 obstacle heights), since props are
		// offset from the group base.
		p.bottom = ((MapConstant.fruitHeight + MapConstant.fruitOffset) * 6 - MapConstant.propHeight) / 2 + MapConstant.obstacleHeight * obstacles.length ;
		arrProps.add(p);
		
		Mushroom m = new Mushroom();
		// A negative left places the mushroom one fruit width before the group starts.
		m.left = -MapConstant.fruitWidth;
		m.bottom = 0;
		arrProps.add(m);
		
		EnemyDinoFly f1 = new EnemyDinoFly();
		f1.left = 0;
		// 4 obstacle heights, level with the bottom of the ring.
		f1.bottom=MapConstant.obstacleHeight*4;
		arrProps.add(f1);
		
		EnemyDinoFly f2 = new EnemyDinoFly();
		f2.left = MapConstant.fruitWidth*7;
		f2.bottom=MapConstant.obstacleHeight*9;
		arrProps.add(f2);
		
		arrObstacles = Utils.obstacleCreater(obstacles);

		fruitsRelativeLeft = 0;
		// Lifts the ring by the full obstacle column; obstacles.length is 4 here.
		fruitsRelativeBottom = MapConstant.obstacleHeight * obstacles.length;
		propsRelativeLeft = fruitsRelativeLeft;
		propsRelativeBottom = 0;
		// Uses the same formula as the magnet, so the column lines up under the ring's centre.
		obstaclesRelativeLeft = ((MapConstant.fruitWidth + MapConstant.fruitOffset) * 7 - MapConstant.obstacleWidth) / 2;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = MapConstant.fruitWidth * 7;
	}

	@Override
	public void reset()
	{
		super.reset();
		
		// Shifts the group 20×rateX right on reset, while the constructor leaves it at 0.
		groupLeft = 20 * ScreenData.rateX;
		groupBottom = 0;
	}
}
