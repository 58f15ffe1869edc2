/*
 * Defines a map group: a road row of 6 cells raised 3 obstacle heights, a row of 8 fruits resting
 * on it, and two obstacles on the ground 3 road widths in. The fruits start 2 road widths in. A
 * superman prop is placed 2 road widths in and 5 obstacle heights up, above the fruit row. The
 * group is 11 road widths wide.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropSuperMan;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A road 3 obstacle heights up with fruits on top and obstacles below, a superman prop over the
 * far end.
 */
public class GL_1_23 extends MapGroup
{
    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1}
    };

    public int[][] obstacles = {
            {1, 1}
    };

    public int[][] roads = {
            {11, 1, 1, 1, 1, 12}
    };

    public GL_1_23()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrObstacles = Utils.obstacleCreater(obstacles);
        arrRoads = Utils.roadCreater(roads);

        PropSuperMan prop1 = new PropSuperMan();
        prop1.left = MapConstant.roadWidth * 2;
        prop1.bottom = MapConstant.obstacleHeight * 5;
        arrProps.add(prop1);

        fruitsRelativeLeft = MapConstant.roadWidth * 2;
        // The road's base plus one road height puts the fruits on top of the road.
        fruitsRelativeBottom = MapConstant.obstacleHeight * 3 + MapConstant.roadHeight;
        obstaclesRelativeLeft = MapConstant.roadWidth * 3;
        obstaclesRelativeBottom = 0f;
        roadsRelativeLeft = 0f;
        roadsRelativeBottom = MapConstant.obstacleHeight * 3;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.roadWidth * 11;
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
