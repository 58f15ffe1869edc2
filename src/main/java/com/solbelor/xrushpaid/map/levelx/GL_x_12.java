/*
 * Builds a segment of one 10-fruit row at ground level, a 5-row obstacle column 7 fruit widths in,
 * and a PropSuperMan above that column. The prop's offset is derived from the obstacle offset, so
 * moving the column moves the prop too.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropSuperMan;
import com.solbelor.xrushpaid.util.Utils;

public class GL_x_12 extends MapGroup
{
	public int[][] fruits = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } };

	/**
	 * Only the first and last of the five rows hold an obstacle; the three between are empty.
	 */
	public int[][] obstacles = { 
			{ 1 },
			{ 0 },
			{ 0 },
			{ 0 },
			{ 1 }
			};

	public GL_x_12()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);
	
		PropSuperMan p = new PropSuperMan();
		arrProps.add(p);
		
		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 0;
		obstaclesRelativeLeft = MapConstant.fruitWidth * 7;
		obstaclesRelativeBottom = ScreenData.rateY * 80;
		propsRelativeLeft = obstaclesRelativeLeft;
		// Obstacle base + obstacle height + one fruit height puts the prop one fruit height clear
		// above a single obstacle.
		propsRelativeBottom = obstaclesRelativeBottom + MapConstant.obstacleHeight + MapConstant.fruitHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		width = MapConstant.fruitWidth * 10;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		
		groupLeft = 0;
		groupBottom = 0;
	}
}
