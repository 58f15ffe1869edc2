/*
 * Builds a fixed map segment from three cell grids, turning each into objects through Utils, and
 * places each layer relative to the group's origin. reset returns that origin to zero after the
 * superclass reset.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two roads 2 obstacle heights up with fruits on top and obstacles below.
 */
public class GL_1_9 extends MapGroup
{
    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
    };

    public int[][] obstacles = {
            {0, 0, 1, 0, 0, 0, 0, 0, 1}
    };

    /**
     * The row holds 16 cells, matching the width of 16 road widths set in the constructor.
     */
    public int[][] roads = {
            {11, 1, 1, 1, 1, 1, 1, 12, 0, 0, 0, 11, 1, 1, 1, 12}
    };

    public GL_1_9()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrObstacles = Utils.obstacleCreater(obstacles);
        arrRoads = Utils.roadCreater(roads);

        fruitsRelativeLeft = MapConstant.roadWidth * 2;
        // Two obstacle heights plus one road height equals roadsRelativeBottom plus roadHeight, so
        // the fruit row starts exactly at the road's top surface.
        fruitsRelativeBottom = MapConstant.obstacleHeight * 2 + MapConstant.roadHeight;
        obstaclesRelativeLeft = MapConstant.roadWidth;
        obstaclesRelativeBottom = 0f;
        roadsRelativeLeft = 0f;
        roadsRelativeBottom = MapConstant.obstacleHeight * 2;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.roadWidth * 16;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
