/*
 * Builds a map group of spaced fruit rows and obstacle rows, with one flying enemy over them and
 * no roads. Width is set first, then the grids are converted through Utils, the enemy is placed
 * from the width, and the layer offsets are fixed. reset calls MapGroup.reset and returns the
 * group to the origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_14 extends MapGroup
{



    /**
     * The single-zero rows leave empty rows between the three patterned fruit rows.
     */
    public int[][] fruits = {
            {1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0},
            {0},
            {0},
            {0},
            {0},
            {0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1},
            {0},
            {0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1}
    };
    public int[][] obstacles = {
            {0, 0, 0, 1, 0, 0, 0, 0},
            {0},
            {0},
            {1, 0, 0, 0, 0, 0, 0, 1},
            {0},
            {0},
            {0, 0, 0, 1, 0, 0, 0, 1}
    };

    public int[][] roads = {};


    public GL_1_14()
    {
        // Width must be assigned first because enemy.left is derived from it; if it were assigned
        // later, the enemy would be placed from whatever width held before.
        width = MapConstant.fruitWidth * 20;

        arrFruits = Utils.fruitCreater(fruits);

        arrObstacles = Utils.obstacleCreater(obstacles);

        EnemyDinoFly enemy = new EnemyDinoFly();
        enemy.left = width / 2;
        enemy.bottom = 4 * MapConstant.obstacleHeight;
        arrProps.add(enemy);


        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = MapConstant.obstacleHeight;

        // Shifts the obstacle grid five fruit widths to the right of the fruits, which start at
        // the group's edge.
        obstaclesRelativeLeft = MapConstant.fruitWidth * 5;
        obstaclesRelativeBottom = 0f;

        groupLeft = 0f;
        groupBottom = 0f;
        groupBottomInit = 0f;
    }

    @Override
    public void reset()
    {
        super.reset();
        groupLeft = 0f;
        groupBottom = 0f;
    }
}
