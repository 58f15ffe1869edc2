/*
 * Builds one map segment from a six-row fruit grid converted by Utils, with one Mushroom ahead of
 * it. reset returns the group to 0, 0.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.Mushroom;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A fruit X with a mushroom in front.
 */
public class GL_x_17 extends MapGroup
{
	/**
	 * The set cells follow both diagonals of a 6 by 6 area and meet in columns 2 and 3 of the
	 * middle rows.
	 */
	public int[][] fruits = {
			{ 1, 0, 0, 0, 0, 1 },
			{ 0, 1, 0, 0, 1 },
			{ 0, 0, 1, 1 },
			{ 0, 0, 1, 1 },
			{ 0, 1, 0, 0, 1 },
			{ 1, 0, 0, 0, 0, 1 }
			};

	public GL_x_17()
	{
		arrFruits = Utils.fruitCreater(fruits);

		Mushroom mushroom1 = new Mushroom();
		// The negative left puts the mushroom one fruit width before the fruits, which start at 0.
		mushroom1.left = -MapConstant.fruitWidth;
		mushroom1.bottom = 0;
		arrProps.add(mushroom1);

		fruitsRelativeLeft = 0;
		fruitsRelativeBottom = 0;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 7 fruit widths, one more than the 6 columns of the widest rows.
		width = 7 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
