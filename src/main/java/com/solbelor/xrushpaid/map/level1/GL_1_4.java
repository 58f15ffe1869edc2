/*
 * Defines a map group of road rows of 10 and 11 cells, with a four-row fruit triangle above them.
 * The triangle's 1s are centred on column 3 and widen from 1 to 7 cells, and the triangle is
 * offset 1 road width. A shield is placed 5 road widths in and 5 road heights up. The group is 11
 * road widths wide, the length of the longer road row.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropDun;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A pyramid of 2 road rows with a fruit triangle above and a shield.
 */
public class GL_1_4 extends MapGroup
{
    public int[][] fruits = {
            {0, 0, 0, 1},
            {0, 0, 1, 1, 1},
            {0, 1, 1, 1, 1, 1},
            {1, 1, 1, 1, 1, 1, 1}
    };

    public int[][] roads = {
            {0, 11, 1, 1, 1, 1, 1, 1, 1, 12},
            {11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12}
    };

    public GL_1_4()
    {
        arrFruits = Utils.fruitCreater(fruits);
        arrRoads = Utils.roadCreater(roads);

        PropDun prop1 = new PropDun();
        prop1.left = MapConstant.roadWidth * 5;
        prop1.bottom = MapConstant.roadHeight * 5;
        arrProps.add(prop1);

        fruitsRelativeLeft = MapConstant.roadWidth;
        // Two road heights clear both road rows; another 40·rateY lifts the triangle off them.
        fruitsRelativeBottom = MapConstant.roadHeight * 2 + ScreenData.rateY * 40f;
        roadsRelativeLeft = 0f;
        roadsRelativeBottom = 0f;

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
