/*
 * Builds a map group with a thirteen-fruit row just above the base and two flying enemies over it.
 * The constructor converts the fruit grid through Utils and places each enemy at a fixed multiple
 * of fruit size. reset calls MapGroup.reset and returns the group to the origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_22 extends MapGroup
{


    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
    };


    public GL_1_22()
    {

        arrFruits = Utils.fruitCreater(fruits);

        EnemyDinoFly prop1 = new EnemyDinoFly();
        prop1.left = MapConstant.fruitWidth * 4;
        // Both enemies fly three fruit heights up. The second one starts fifteen fruit widths in,
        // the same value the group's width is given.
        prop1.bottom = MapConstant.fruitHeight * 3;
        arrProps.add(prop1);

        EnemyDinoFly prop2 = new EnemyDinoFly();
        prop2.left = MapConstant.fruitWidth * 15;
        prop2.bottom = MapConstant.fruitHeight * 3;
        arrProps.add(prop2);


        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = ScreenData.rateY * 15f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;


        width = MapConstant.fruitWidth * 15;

    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
