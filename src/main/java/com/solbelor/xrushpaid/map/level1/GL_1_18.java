/*
 * Defines a map group of two road rows of 11 cells, built by Utils.roadCreater. The first two
 * cells of the first row are 0. The fruit rows start 2 road widths in. The group is 12 road widths
 * wide.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A climb of 2 road rows with a fruit arc above.
 */
public class GL_1_18 extends MapGroup
{
    public int[][] fruits = {
            {0, 0, 0, 1, 1, 1},
            {0, 0, 1, 0, 0, 0, 1},
            {0, 1, 0, 0, 0, 0, 0, 1},
            {1, 0, 0, 0, 0, 0, 0, 0, 1}
    };

    public int[][] roads = {
            {0, 0, 11, 1, 1, 1, 1, 1, 1, 1, 12},
            {11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12}
    };

    public GL_1_18()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrRoads = Utils.roadCreater(roads);

        fruitsRelativeLeft = MapConstant.roadWidth * 2;
        // Two road heights clear both road rows, and another 40·rateY lifts the fruits off them.
        fruitsRelativeBottom = MapConstant.roadHeight * 2 + ScreenData.rateY * 40f;
        roadsRelativeLeft = 0f;
        roadsRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.roadWidth * 12;
    }

    /**
     * Unlike the constructor's 0, a reset starts the group 40·rateX further right.
     */
    @Override
    public void reset()
    {
        super.reset();
        groupLeft = ScreenData.rateX * 40f;
        groupBottom = 0f;
    }
}
