/*
 * Raises a six-cell road by two obstacle heights and puts a seven-fruit row on its top surface.
 * Two obstacles sit on the ground below, and a PropFire is placed higher up. The fruit and fire
 * heights both come from obstacleHeight, so they follow the road if that constant changes.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropFire;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A road 2 obstacle heights up with fruits on top and obstacles below, a fire prop over the far
 * end.
 */
public class GL_x_31 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1, 1 }
			};

	public int[][] roads = {
			{ 11, 1, 1, 1, 1, 12 }
			};

	public GL_x_31()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
		arrRoads = Utils.roadCreater(roads);

		PropFire prop1 = new PropFire();
		// Same left as the fruit row, 2 road widths.
		prop1.left = 2 * MapConstant.roadWidth;
		// Four obstacle heights is twice the road's base height.
		prop1.bottom = 4 * MapConstant.obstacleHeight;
		arrProps.add(prop1);

		fruitsRelativeLeft = 2 * MapConstant.roadWidth;
		// The road base (2 obstacle heights) plus one road height puts the fruits on the road's
		// upper edge.
		fruitsRelativeBottom = 2 * MapConstant.obstacleHeight + MapConstant.roadHeight;
		// At 3 road widths, the obstacles fall under road cells 0 to 5.
		obstaclesRelativeLeft = 3 * MapConstant.roadWidth;
		obstaclesRelativeBottom = 0;
		roadsRelativeLeft = 0;
		roadsRelativeBottom = 2 * MapConstant.obstacleHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 10 road widths: the six-cell road plus four more.
		width = 10 * MapConstant.roadWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
