/*
 * Builds a group from a five-row fruit V and two props, a Mushroom and an EnemyDinoFly. Each prop
 * is placed in fruit-size units, and the fruit grid sits at the group origin.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.Mushroom;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A fruit V with a mushroom in front and a flying enemy.
 */
public class GL_x_26 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 0, 0, 0, 0, 0, 0, 0, 1 },
			{ 0, 1, 0, 0, 0, 0, 0, 1 },
			{ 0, 0, 1, 0, 0, 0, 1 },
			{ 0, 0, 0, 1, 0, 1 },
			{ 0, 0, 0, 0, 1 }
			};

	public GL_x_26()
	{
		arrFruits = Utils.fruitCreater(fruits);

		Mushroom mushroom1 = new Mushroom();
		// The negative left puts the mushroom one fruit width before the fruit grid, which starts
		// at 0.
		mushroom1.left = -MapConstant.fruitWidth;
		mushroom1.bottom = 0;
		arrProps.add(mushroom1);

		EnemyDinoFly fly1 = new EnemyDinoFly();
		// At 9 fruit widths, the flyer sits just past the nine cells of the first fruit row, 7
		// fruit heights up.
		fly1.left = 9 * MapConstant.fruitWidth;
		fly1.bottom = 7 * MapConstant.fruitHeight;
		arrProps.add(fly1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 12 fruit widths reaches 3 widths beyond the flyer's left edge.
		width = 12 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		// Runs after the base reset so the zero origin below is what stays.
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
