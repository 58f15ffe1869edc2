/*
 * Defines a map group of five fruit rows of 3, 4, 5, 4 and 3 cells. Counting the leading zeros,
 * the 1s sit in columns 2; 1 and 3; 0 and 4; 1 and 3; and 2. The fruits start 15·rateY up. The
 * group is 6 fruit widths wide, one more than the 5 columns.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A fruit diamond.
 */
public class GL_1_12 extends MapGroup
{
    public int[][] fruits = {
            {0, 0, 1},
            {0, 1, 0, 1},
            {1, 0, 0, 0, 1},
            {0, 1, 0, 1},
            {0, 0, 1}
    };

    public GL_1_12()
    {
        arrFruits = Utils.fruitCreater(fruits);

        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = ScreenData.rateY * 15f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.fruitWidth * 6;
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
