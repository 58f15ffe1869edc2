/*
 * Builds a map group with a four-row fruit arch and a ground enemy centered under it. Width is set
 * first so that the enemy can be centered from it and given symmetric bounds. reset calls
 * MapGroup.reset and returns the group to the origin.
 */
package com.solbelor.xrushpaid.map.level1;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

public class GL_1_8 extends MapGroup
{

    public int[][] fruits = {
            {0, 0, 1, 1, 1, 0, 0},
            {0, 1, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, 0, 1},
            {1, 0, 0, 0, 0, 0, 1}
    };

    public int[][] obstacles = {};

    public int[][] roads = {};


    public GL_1_8()
    {
        // Must come before the enemy is placed, because enemy.left reads this width.
        width = MapConstant.fruitWidth * 7;

        arrFruits = Utils.fruitCreater(fruits);

        EnemyDinoLand enemy = new EnemyDinoLand();
        enemy.left = (width - enemy.width) / 2;
        enemy.bottom = 0f;
        // The bounds are minus and plus the enemy's own offset; with width 70 and enemy width 10,
        // left is 30 and the bounds are (-30, 30).
        enemy.setBoundary(-enemy.left, enemy.left);
        arrProps.add(enemy);


        fruitsRelativeLeft = 0f;
        fruitsRelativeBottom = 0f;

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
