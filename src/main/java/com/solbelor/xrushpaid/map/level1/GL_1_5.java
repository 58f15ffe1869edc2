/*
 * Defines a map group: two fruit rows with alternating 1s, so each column holds a fruit in one row
 * only. Two obstacle rows are offset 2 fruit widths: column 0 is filled in both rows, and columns
 * 3 and 8 in the longer row only. The group is 11 obstacle widths wide.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Three obstacle columns up to 2 high under a low fruit zigzag.
 */
public class GL_1_5 extends MapGroup
{
    public int[][] fruits = {
            {0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1},
            {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1}
    };

    public int[][] obstacles = {
            {1},
            {1, 0, 0, 1, 0, 0, 0, 0, 1}
    };

    public GL_1_5()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrObstacles = Utils.obstacleCreater(obstacles);

        fruitsRelativeLeft = 0f;
        // Three obstacle heights: one full obstacle height above the top of the two-high column.
        fruitsRelativeBottom = MapConstant.obstacleHeight * 3;
        obstaclesRelativeLeft = MapConstant.fruitWidth * 2;
        obstaclesRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.obstacleWidth * 11;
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
