package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

/**
 * The fruit matrix MapManager appends between two levels. The same instance is reused for every
 * level change, so reset() must bring groupLeft back to 0.
 */
public class GL_1_6 extends MapGroup
{
    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
    };

    public GL_1_6()
    {
        arrFruits = Utils.fruitCreater(fruits);
        // Not counted in a level's TOTAL_INDEX: it only separates two levels.
        isFruitMatrix = true;

        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = ScreenData.rateY * 60f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
        width = MapConstant.fruitWidth * 14;
    }

    @Override
    public void reset()
    {
        super.reset();
        // MapManager adds its placement to groupLeft, so it must start from 0 again.
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
