/*
 * Defines a map group: one row of 14 fruit cells, with 0s at column 4 and at columns 7 and 8, set
 * 60·rateY up. A superman prop is placed at column 7, over the start of the two-cell gap, and 2
 * fruit heights up. The group is 16 fruit widths wide.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropSuperMan;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A broken fruit row with a superman prop above it.
 */
public class GL_1_3 extends MapGroup
{
    public int[][] fruits = {
            {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1}
    };

    public GL_1_3()
    {
        arrFruits = Utils.fruitCreater(fruits);

        PropSuperMan prop1 = new PropSuperMan();
        // Measured in fruit cells from the props' origin, which is not set in this class.
        prop1.left = MapConstant.fruitWidth * 7;
        prop1.bottom = MapConstant.fruitHeight * 2;
        arrProps.add(prop1);

        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = ScreenData.rateY * 60f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.fruitWidth * 16;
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
