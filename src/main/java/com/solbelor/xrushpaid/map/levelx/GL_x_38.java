/*
 * Combines a Mushroom at the origin, a 2-by-4 obstacle block, a plus-shaped five-row fruit grid
 * and an EnemyDinoLand standing behind the block. The fruit grid's height is tied to the block's
 * four rows through obstacleHeight.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.props.Mushroom;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A mushroom in front of an obstacle wall 4 high, a fruit cross over the wall, a land enemy behind
 * the wall.
 */
public class GL_x_38 extends MapGroup
{
	public int[][] fruits = {
			{ 0, 0, 1 },
			{ 0, 0, 1 },
			{ 1, 1, 1, 1, 1 },
			{ 0, 0, 1 },
			{ 0, 0, 1 }
			};

	public int[][] obstacles = {
			{ 1, 1 },
			{ 1, 1 },
			{ 1, 1 },
			{ 1, 1 }
			};

	public GL_x_38()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		Mushroom mushroom1 = new Mushroom();
		mushroom1.left = 0;
		mushroom1.bottom = 0;
		arrProps.add(mushroom1);

		EnemyDinoLand enemy1 = new EnemyDinoLand();
		enemy1.left = 9 * MapConstant.fruitWidth;
		enemy1.bottom = 0;
		// Bounds of 0 and 3 fruit widths; the enemy's left at 9 fruit widths is 5 past the block's
		// left.
		enemy1.setBoundary(0, 3 * MapConstant.fruitWidth);
		arrProps.add(enemy1);

		// One fruit width in puts the cross's centre column (index 2) at 3 fruit widths, just
		// before the block at 4.
		fruitsRelativeLeft = MapConstant.fruitWidth;
		// Five obstacle heights is one more than the four rows of the obstacle block.
		fruitsRelativeBottom = 5 * MapConstant.obstacleHeight;
		obstaclesRelativeLeft = 4 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 17 fruit widths: 8 past the enemy's left.
		width = 17 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
