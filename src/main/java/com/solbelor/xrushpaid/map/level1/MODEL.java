/*
 * Wires a map group whose fruit, road and obstacle grids are all empty, with each layer offset it
 * sets and the width at zero. It follows the constructor order of the level's other groups: Utils
 * conversion of the grids, then layer offsets, group position and width. reset calls
 * MapGroup.reset and then puts the group back at the origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

public class MODEL extends MapGroup {

    public int[][] fruits = {

    };

    public int[][] obstacles = {

    };

    public int[][] roads = {

    };

    public MODEL()
    {

        arrFruits = Utils.fruitCreater(fruits);

        arrRoads = Utils.roadCreater(roads);

        arrObstacles = Utils.obstacleCreater(obstacles);

        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = 0f;

        obstaclesRelativeLeft = 0f;
        obstaclesRelativeBottom = 0f;

        roadsRelativeLeft = 0f;
        roadsRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;

        width = 0f;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
