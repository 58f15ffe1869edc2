/*
 * Defines a map group of four fruit rows spanning columns 0 to 8, with the 1s at the row ends and,
 * in the shortest row, columns 3 to 5. Two props are added with positions in fruit cells. The
 * shield sits at column 4, the middle of that span, and row 5, above the four fruit rows. The
 * flying enemy sits at column 9, past the span, and row 6. The group is 12 fruit widths wide.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.props.PropDun;
import com.solbelor.xrushpaid.util.Utils;

/**
 * A fruit arc with a shield above it and a flying enemy.
 */
public class GL_1_17 extends MapGroup
{
    public int[][] fruits = {
            {0, 0, 0, 1, 1, 1},
            {0, 0, 1, 0, 0, 0, 1},
            {0, 1, 0, 0, 0, 0, 0, 1},
            {1, 0, 0, 0, 0, 0, 0, 0, 1}
    };

    public GL_1_17()
    {
        arrFruits = Utils.fruitCreater(fruits);

        PropDun prop1 = new PropDun();
        // propsRelativeLeft and propsRelativeBottom are not set here, so these positions are
        // offsets from MapGroup's own values.
        prop1.left = MapConstant.fruitWidth * 4;
        prop1.bottom = MapConstant.fruitHeight * 5;
        arrProps.add(prop1);

        EnemyDinoFly fly1 = new EnemyDinoFly();
        fly1.left = MapConstant.fruitWidth * 9;
        fly1.bottom = MapConstant.fruitHeight * 6;
        arrProps.add(fly1);

        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = ScreenData.rateY * 15f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.fruitWidth * 12;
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
