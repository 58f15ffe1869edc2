/*
 * Defines a map group: a row of 21 fruits over four obstacle rows, of which only the first and
 * last hold blocks, at columns 0 and 6. Obstacles and props share an x offset of 4 fruit widths,
 * so the fire at left 0 lines up with obstacle column 0. The group is 24 fruit widths wide.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropFire;
import com.solbelor.xrushpaid.util.Utils;

/**
 * Two obstacle gates (blocks above and below a 2-high gap) with a fruit row through them, a fire
 * prop in the first gate.
 */
public class GL_1_10 extends MapGroup
{
    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
    };

    public int[][] obstacles = {
            {1, 0, 0, 0, 0, 0, 1},
            {0},
            {0},
            {1, 0, 0, 0, 0, 0, 1}
    };

    public GL_1_10()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrObstacles = Utils.obstacleCreater(obstacles);

        PropFire prop1 = new PropFire();
        prop1.left = 0f;
        arrProps.add(prop1);

        fruitsRelativeLeft = 0f;
        // 110·rateY plus one obstacle height: 10·rateY above the top of an obstacle resting at
        // obstaclesRelativeBottom (100·rateY).
        fruitsRelativeBottom = ScreenData.rateY * 110f + MapConstant.obstacleHeight;
        obstaclesRelativeLeft = MapConstant.fruitWidth * 4;
        obstaclesRelativeBottom = ScreenData.rateY * 100f;
        propsRelativeLeft = MapConstant.fruitWidth * 4;
        // One fruit height above the top of an obstacle resting at obstaclesRelativeBottom.
        propsRelativeBottom = ScreenData.rateY * 100f + MapConstant.obstacleHeight + MapConstant.fruitHeight;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.fruitWidth * 24;
    }

    /**
     * Back to the constructor's position after super.reset.
     */
    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
