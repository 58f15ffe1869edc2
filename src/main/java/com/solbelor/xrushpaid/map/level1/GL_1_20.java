/*
 * Defines a map group: obstacles at columns 0, 4 and 7, offset 2 fruit widths, under one row of 11
 * fruits. Width is measured in obstacle widths, 10 of them, while the fruit row is measured in
 * fruit widths.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Three single obstacles under a fruit row.
 */
public class GL_1_20 extends MapGroup
{
    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
    };

    public int[][] obstacles = {
            {1, 0, 0, 0, 1, 0, 0, 1}
    };

    public GL_1_20()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrObstacles = Utils.obstacleCreater(obstacles);

        fruitsRelativeLeft = 0f;
        // Two obstacle heights up, so the fruits clear the single-height obstacles by one full
        // obstacle height.
        fruitsRelativeBottom = MapConstant.obstacleHeight * 2;
        obstaclesRelativeLeft = MapConstant.fruitWidth * 2;
        obstaclesRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.obstacleWidth * 10;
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
