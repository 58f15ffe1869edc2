/*
 * Builds a map group with a ring of fruits on top of a four-obstacle column, a magnet centered
 * inside the ring, and a mushroom just to the left. Props are positioned from the fruit and
 * obstacle dimensions, so the magnet's bottom has to use the same obstacles.length lift that the
 * fruits get. reset calls MapGroup.reset and then starts the group 20 * rateX to the right, not at
 * zero.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.Mushroom;
import com.solbelor.xrushpaid.props.PropMagnet;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_2 extends MapGroup
{


    public int[][] fruits = {
            {0, 0, 1, 1, 1, 0, 0},
            {0, 1, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, 0, 1},
            {1, 0, 0, 0, 0, 0, 1},
            {0, 1, 0, 0, 0, 1, 0},
            {0, 0, 1, 1, 1, 0, 0}
    };
    /**
     * Four one-cell rows form a single column; the row count also sets how far the fruits and the
     * magnet are lifted.
     */
    public int[][] obstacles = {
            {1},
            {1},
            {1},
            {1}
    };


    public GL_1_2()
    {


        arrFruits = Utils.fruitCreater(fruits);

        PropMagnet prop = new PropMagnet();
        // Centers the prop across seven fruit cells; with fruitWidth 10, fruitOffset 2 and
        // propWidth 20, left is (84 - 20) / 2 = 32.
        prop.left = ((MapConstant.fruitWidth + MapConstant.fruitOffset) * 7 - MapConstant.propWidth) / 2;
        // Centers the magnet vertically across six rows, then adds the same obstacles.length *
        // obstacleHeight lift that fruitsRelativeBottom gets, so it stays in the middle of the
        // ring.
        prop.bottom = ((MapConstant.fruitHeight + MapConstant.fruitOffset) * 6 - MapConstant.propHeight) / 2 +
                obstacles.length * MapConstant.obstacleHeight;
        arrProps.add(prop);


        Mushroom pro1 = new Mushroom();
        // Placed one fruit width to the left of the group's origin, at ground level.
        pro1.left = -MapConstant.fruitWidth;
        pro1.bottom = 0f;
        arrProps.add(pro1);


        arrObstacles = Utils.obstacleCreater(obstacles);


        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = MapConstant.obstacleHeight * obstacles.length;


        propsRelativeLeft = fruitsRelativeLeft;
        propsRelativeBottom = 0;


        // Centers the obstacle column under the seven-column fruit ring, using the same cell width
        // as the magnet.
        obstaclesRelativeLeft = ((MapConstant.fruitWidth + MapConstant.fruitOffset) * 7 - MapConstant.obstacleWidth) / 2;
        obstaclesRelativeBottom = 0f;


        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;

        width = MapConstant.fruitWidth * 7;

    }

    @Override
    public void reset()
    {
        super.reset();
        // The constructor sets groupLeft to zero, but reset shifts the group 20 * rateX to the
        // right.
        groupLeft = 20 * ScreenData.rateX;
        groupBottom = 0f;
    }
}
