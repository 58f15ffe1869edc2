/*
 * Defines a map group made of a two-row fruit grid, a single obstacle row and an empty road grid,
 * plus a magnet and two deceleration zones. The constructor converts each grid into its array
 * through Utils, adds the props, sets where each layer sits inside the group, and sets the group's
 * total width. reset calls MapGroup.reset and then puts groupLeft and groupBottom back to zero.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.PropMagnet;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_11 extends MapGroup
{

    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
    };
    public int[][] obstacles = {
            {1, 1, 0, 0, 0, 0, 0, 0, 1, 1}
    };

    public int[][] roads = {};


    public GL_1_11()
    {

        arrFruits = Utils.fruitCreater(fruits);

        arrRoads = Utils.roadCreater(roads);

        arrObstacles = Utils.obstacleCreater(obstacles);

        PropMagnet prop1 = new PropMagnet();
        prop1.left = MapConstant.fruitWidth;
        prop1.bottom = ScreenData.rateY * 10f;
        arrProps.add(prop1);

        DecelerationZone prop2 = new DecelerationZone();
        prop2.left = 0f;
        arrProps.add(prop2);

        DecelerationZone prop3 = new DecelerationZone();
        // The second zone starts one obstacle width past the end of the first zone, which begins
        // at zero.
        prop3.left = prop2.width + MapConstant.obstacleWidth;
        arrProps.add(prop3);


        fruitsRelativeLeft = 0f;
        // The fruits sit exactly one obstacle height above the obstacle layer's base, which is
        // itself raised by 80 * rateY.
        fruitsRelativeBottom = MapConstant.obstacleHeight + ScreenData.rateY * 80f;

        obstaclesRelativeLeft = 0f;
        obstaclesRelativeBottom = ScreenData.rateY * 80f;

        roadsRelativeLeft = 0f;
        roadsRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;


        width = MapConstant.fruitWidth * 22;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
