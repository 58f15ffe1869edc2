/*
 * Builds a gate from a five-cell obstacle column with an empty three-cell middle, a nine-fruit row
 * and one PropDun. The obstacle column is lifted 100 scaled units. The fruit and prop heights are
 * both derived from that base, so all three offsets must move together.
 */
package com.solbelor.xrushpaid.map.levelx;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropDun;
import com.solbelor.xrushpaid.util.Utils;

/**
 * An obstacle gate (blocks above and below a 3-high gap) with a fruit row through it, a shield in
 * the first and only gate.
 */
public class GL_x_37 extends MapGroup
{
	public int[][] fruits = {
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1 }
			};

	public int[][] obstacles = {
			{ 1 },
			{ 0 },
			{ 0 },
			{ 0 },
			{ 1 }
			};

	public GL_x_37()
	{
		arrFruits = Utils.fruitCreater(fruits);
		arrObstacles = Utils.obstacleCreater(obstacles);

		PropDun prop1 = new PropDun();
		prop1.left = 0;
		arrProps.add(prop1);

		fruitsRelativeLeft = 0;
		// 110 scaled units plus one obstacle height: 10 above the obstacle base plus one block.
		fruitsRelativeBottom = 110 * ScreenData.rateY + MapConstant.obstacleHeight;
		// At 5 fruit widths, the column stands near the middle of the nine-fruit row.
		obstaclesRelativeLeft = 5 * MapConstant.fruitWidth;
		obstaclesRelativeBottom = 100 * ScreenData.rateY;
		// Same left as the obstacle column; the height below is the 100-unit base plus one
		// obstacle and one fruit height.
		propsRelativeLeft = 5 * MapConstant.fruitWidth;
		propsRelativeBottom = 100 * ScreenData.rateY + MapConstant.obstacleHeight + MapConstant.fruitHeight;

		groupLeft = 0;
		groupBottom = 0;
		groupBottomInit = 0;
		// 11 fruit widths: the nine-fruit row plus two.
		width = 11 * MapConstant.fruitWidth;
	}

	@Override
	public void reset()
	{
		super.reset();
		groupLeft = 0;
		groupBottom = 0;
	}
}
