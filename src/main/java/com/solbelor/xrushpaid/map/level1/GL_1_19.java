/*
 * Builds a map group with a one-row road raised above a single obstacle, and a short fruit row
 * resting on that road. The constructor converts the fruit, road and obstacle grids through Utils
 * and stacks the layers through their relative offsets. reset calls MapGroup.reset and returns the
 * group to the origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_19 extends MapGroup
{


    public int[][] fruits = {
            {1, 0, 1, 1}
    };
    public int[][] obstacles = {
            {1}
    };

    public int[][] roads = {
            {11, 1, 1, 1, 1, 1, 1, 12},
    };


    public GL_1_19()
    {


        arrFruits = Utils.fruitCreater(fruits);

        arrRoads = Utils.roadCreater(roads);


        fruitsRelativeLeft = 2 * MapConstant.roadWidth;
        // The fruits start at the roads' base (three obstacle heights) plus one road height, so
        // they sit on top of the road.
        fruitsRelativeBottom = 3 * MapConstant.obstacleHeight + MapConstant.roadHeight;

        arrObstacles = Utils.obstacleCreater(obstacles);

        // Four road widths in, which puts the obstacle inside the eight-road span set as the
        // width.
        obstaclesRelativeLeft = 4 * MapConstant.roadWidth;
        obstaclesRelativeBottom = 0f;


        roadsRelativeLeft = 0f;
        roadsRelativeBottom = MapConstant.obstacleHeight * 3;


        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;

        width = MapConstant.roadWidth * 8;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
