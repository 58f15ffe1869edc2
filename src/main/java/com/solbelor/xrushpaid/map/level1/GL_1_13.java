/*
 * Builds a map group with a seven-row fruit pattern and a three-row road grid, and no obstacles.
 * The constructor converts both grids through Utils, places the fruits above the roads and sets
 * the width to thirteen road widths. reset calls MapGroup.reset and returns the group to the
 * origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_13 extends MapGroup
{

    public int[][] fruits = {
            {0, 0, 1, 0, 0},
            {0, 1, 1, 1, 1},
            {1, 0, 1, 0, 0},
            {0, 1, 1, 1, 0},
            {0, 0, 1, 0, 1},
            {1, 1, 1, 1, 0},
            {0, 0, 1, 0, 0},
    };

    public int[][] obstacles = new int[][]{};

    public int[][] roads = {
            {0, 0, 11, 1, 1, 1, 1, 1, 1, 12, 0, 0},
            {0, 11, 1, 1, 1, 1, 1, 1, 1, 1, 12, 0},
            {11, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 12},
    };

    public GL_1_13()
    {

        arrFruits = Utils.fruitCreater(fruits);

        arrRoads = Utils.roadCreater(roads);

        // Centers a six-fruit span within thirteen road widths; with roadWidth 10 and fruitWidth
        // 10, left is (130 - 60) / 2 = 35.
        fruitsRelativeLeft = (MapConstant.roadWidth * 13 - 6 * MapConstant.fruitWidth) / 2;
        // Lifts the fruits above three road heights, plus a gap of 100 * rateY.
        fruitsRelativeBottom = MapConstant.roadHeight * 3 + ScreenData.rateY * 100f;

        roadsRelativeLeft = 0f;
        roadsRelativeBottom = 0f;


        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;

        width = MapConstant.roadWidth * 13f;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
