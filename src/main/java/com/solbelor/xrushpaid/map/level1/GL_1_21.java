/*
 * Defines a map group: a mushroom prop at the group's origin, a 2×2 obstacle block 4 fruit widths
 * in, and a five-row fruit diamond. The 1s of the diamond fall in columns 0 to 4, and the diamond
 * is offset 1 fruit width. The group is 8 fruit widths wide. It matches GL_1_7 except for the
 * fruit shape, the wall width and the reset position.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.Mushroom;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A mushroom in front of an obstacle wall 2 high, a fruit diamond over the wall.
 */
public class GL_1_21 extends MapGroup
{
    public int[][] fruits = {
            {0, 0, 1},
            {0, 1, 0, 1},
            {1, 0, 0, 0, 1},
            {0, 1, 0, 1},
            {0, 0, 1}
    };

    public int[][] obstacles = {
            {1, 1},
            {1, 1}
    };

    public GL_1_21()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrObstacles = Utils.obstacleCreater(obstacles);

        Mushroom mushroom1 = new Mushroom();
        mushroom1.left = 0f;
        mushroom1.bottom = 0f;
        arrProps.add(mushroom1);

        fruitsRelativeLeft = MapConstant.fruitWidth;
        // Three obstacle heights: one full obstacle height above the top of the two-high block.
        fruitsRelativeBottom = MapConstant.obstacleHeight * 3;
        obstaclesRelativeLeft = MapConstant.fruitWidth * 4;
        obstaclesRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.fruitWidth * 8;
    }

    /**
     * super.reset first, then back to the constructor's start.
     */
    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
