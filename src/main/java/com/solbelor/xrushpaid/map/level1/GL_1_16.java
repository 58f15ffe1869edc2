/*
 * Builds a map group with a ten-fruit row, a four-row obstacle grid and a superman prop placed
 * over the obstacles. The constructor converts the grids through Utils and then anchors the prop's
 * offsets to the obstacles' offsets. Because of this, moving the obstacles also moves the prop.
 * reset calls MapGroup.reset and returns the group to the origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.PropSuperMan;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_16 extends MapGroup
{


    public int[][] fruits = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
    };
    public int[][] obstacles = {
            {1},
            {0},
            {0},
            {1}
    };


    public GL_1_16()
    {


        arrFruits = Utils.fruitCreater(fruits);

        arrObstacles = Utils.obstacleCreater(obstacles);

        PropSuperMan prop1 = new PropSuperMan();
        // left and bottom are not assigned here; the props offsets set below are the only
        // placement this constructor gives the prop.
        arrProps.add(prop1);


        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = 0f;

        obstaclesRelativeLeft = MapConstant.fruitWidth * 7;
        obstaclesRelativeBottom = ScreenData.rateY * 100f;


        propsRelativeLeft = obstaclesRelativeLeft;
        // The prop lines up with the obstacles and sits one obstacle height plus one fruit height
        // above their base.
        propsRelativeBottom = obstaclesRelativeBottom + MapConstant.obstacleHeight + MapConstant.fruitHeight;


        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;

        width = MapConstant.fruitWidth * 10;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
