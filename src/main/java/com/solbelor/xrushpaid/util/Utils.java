/*
 * Decodes and scales bitmaps, measures how far a point is from the dino's centre for magnet pull,
 * and builds map items from int grids. In each grid, row 0 is the top and the last row sits at
 * bottom 0; columns go left to right from left 0. Fruits get a random texture from the shared
 * static Random. Obstacle, road and zone textures are picked by the current level modulo 4.
 */
package com.solbelor.xrushpaid.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.map.items.Fruit;
import com.solbelor.xrushpaid.map.items.Obstacle;
import com.solbelor.xrushpaid.map.items.Road;
import com.solbelor.xrushpaid.props.EnemyDinoFly;
import com.solbelor.xrushpaid.resources.XRushResources;

import java.util.ArrayList;
import java.util.Random;

public class Utils
{
    public static void logEli(final String msg)
    {

    }

    /**
     * Returns the given bitmap unchanged when it is non-null and not recycled; otherwise it
     * decodes the resource and scales it by the two factors. Example: a 200x100 resource with
     * factors 0.5 and 1.5 gives 100x150; the int casts drop any fraction.
     */
    public static Bitmap decodeScaleBitmap(Bitmap bitmap,
            final int resourceId, final Resources resources,
            final float factorWidth, final float factorHeight)
    {
        if (bitmap == null || bitmap.isRecycled())
        {
            final Bitmap decoded = BitmapFactory.decodeResource(resources,
                    resourceId);
            int scaleWidth = (int) (decoded.getWidth() * factorWidth);
            int scaleHeight = (int) (decoded.getHeight() * factorHeight);
            // With both factors exactly 1 the decoded bitmap is returned as is, with no scaling
            // step.
            if (factorWidth != 1.0f || factorHeight != 1.0f)
            {

                bitmap = Bitmap
                        .createScaledBitmap(decoded, scaleWidth, scaleHeight, true);
                // Frees the full-size decoded bitmap once the scaled one has been made from it.
                decoded.recycle();
            }
            else
            {
                return decoded;
            }
        }
        return bitmap;
    }

    /**
     * Returns the squared distance, with no square root, so any threshold compared with it must be
     * squared as well. Example: point (3,4) with the dino centre at (0,0) gives 25.
     */
    public static double getDistance2(final float aX, final float aY)
    {
        float bX = Dino.getInstance().getCenterX();
        float bY = Dino.getInstance().getCenterY();
        return Math.pow(aX - bX, 2) + Math.pow(aY - bY, 2);
    }

    /**
     * X part of a step toward the dino's centre, with length MagnetSpeed when distance is the true
     * (not squared) distance. Example: dx 30 and distance 50 give 0.6 times MagnetSpeed. A
     * distance of 0 gives an infinite or NaN result under float division.
     */
    public static float getSpeedX(final float aX, final float distance)
    {
        return (Dino.getInstance().getCenterX() - aX) / distance
                * MapConstant.MagnetSpeed;
    }

    public static float getSpeedY(final float aY, final float distance)
    {
        return (Dino.getInstance().getCenterY() - aY) / distance
                * MapConstant.MagnetSpeed;
    }

    /********* map creater ****************************/

    private static Random _random = new Random();

    /**************** fruit *******************/

    public static ArrayList<Fruit> fruitCreater(final int[][] arr)
    {
        // Each nonzero cell becomes one fruit; zero cells leave a gap of the same size.
        final ArrayList<Fruit> fruits = new ArrayList<Fruit>();

        for (int j = 0; j < arr.length; j++)
        {

            float left = 0;
            // Rows stack upward from the last one. Example: with 3 rows, row 0 sits at
            // 2*(fruitHeight+fruitOffset) and row 2 at 0.
            float bottom = (arr.length - 1 - j) * MapConstant.fruitHeight
                    + (arr.length - 1 - j) * MapConstant.fruitOffset;

            for (int i = 0; i < arr[j].length; i++)
            {
                if (arr[j][i] != 0)
                {
                    final Fruit aFruit = new Fruit(getFruitTexture());
                    // The starting position is kept in initLeft/intBottom beside the current
                    // left/bottom; both pairs start at the cell's position.
                    aFruit.initLeft = left;
                    aFruit.intBottom = bottom;
                    aFruit.left = left;
                    aFruit.bottom = bottom;

                    fruits.add(aFruit);
                }
                // Advances for empty cells too, so column i always sits at
                // i*(fruitWidth+fruitOffset).
                left += MapConstant.fruitWidth + MapConstant.fruitOffset;

            }
        }

        return fruits;
    }

    public static Texture2D getFruitTexture()
    {
        // Picks index 0 to 4 uniformly, so the fruits array needs at least five entries.
        return XRushResources.fruits[_random.nextInt(5)];
    }

    /*********************** obstacle ******************************/

    public static ArrayList<Obstacle> obstacleCreater(final int[][] arr)
    {
        // Same grid walk as for fruits, but with no offset between cells, and every obstacle uses
        // the single XRushResources.obstacle texture.
        final ArrayList<Obstacle> obstacles = new ArrayList<Obstacle>();

        for (int j = 0; j < arr.length; j++)
        {
            float left = 0;
            // Example: with 4 rows, row 1 sits at 2*obstacleHeight.
            float bottom = (arr.length - 1 - j) * MapConstant.obstacleHeight;

            for (int i = 0; i < arr[j].length; i++)
            {
                if (arr[j][i] != 0)
                {
                    final Obstacle aObstacle = new Obstacle(
                            XRushResources.obstacle);
                    aObstacle.left = left;
                    aObstacle.bottom = bottom;

                    obstacles.add(aObstacle);
                }

                left += MapConstant.obstacleWidth;
            }
        }
        return obstacles;
    }

    public static Texture2D getObstacleTexture()
    {
        // The level cycles through four texture sets; level 5 uses index 1.
        int mapId = MapManager.currentLevel % 4;
        return XRushResources.obstacles[mapId];
    }

    /************************** road ********************************/

    public static Texture2D getRoadTexture(final int type)
    {
        // Stays null when type matches no case.
        Texture2D result = null;

        int mapId = MapManager.currentLevel % 4;

        switch (type)
        {
            case Road.TYPE_HORIZONTAL:
                result = XRushResources.roads_horizontal[mapId];
                break;
            case Road.TYPE_LEFT:
                result = XRushResources.roads_left30[mapId];
                break;
            case Road.TYPE_RIGHT:
                result = XRushResources.roads_right30[mapId];
                break;
            case Road.TYPE_LEFT_45:
                result = XRushResources.roads_left45[mapId];
                break;
            case Road.TYPE_RIGHT_45:
                result = XRushResources.roads_right45[mapId];
                break;
            case Road.TYPE_HORIZONTAL_L:
                result = XRushResources.roads_horizontal_l[mapId];
                break;

            case Road.TYPE_HORIZONTAL_R:
                result = XRushResources.roads_horizontal_r[mapId];
                break;

            case Road.TYPE_LEFT_L:
                result = XRushResources.roads_left30_l[mapId];
                break;
            case Road.TYPE_LEFT_R:
                result = XRushResources.roads_left30_r[mapId];
                break;

            case Road.TYPE_RIGHT_L:
                result = XRushResources.roads_right30_l[mapId];
                break;

            case Road.TYPE_RIGHT_R:
                result = XRushResources.roads_right30_r[mapId];
                break;

            case Road.TYPE_LEFT_L_45:
                result = XRushResources.roads_left45_l[mapId];
                break;
            case Road.TYPE_LEFT_R_45:
                result = XRushResources.roads_left45_r[mapId];
                break;
            case Road.TYPE_RIGHT_L_45:
                result = XRushResources.roads_right45_l[mapId];
                break;
            case Road.TYPE_RIGHT_R_45:
                result = XRushResources.roads_right45_r[mapId];
                break;
        }
        return result;
    }

    /**
     * Walks each row with a cursor starting at left 0. Each tile goes at the cursor, and sloped
     * tiles then move the cursor both right and up or down. The vertical shift carries on to the
     * following cells in that row, so a row can form a climbing or falling path.
     */
    public static ArrayList<Road> roadCreater(final int[][] arr)
    {
        ArrayList<Road> roads = new ArrayList<Road>();

        for (int j = 0; j < arr.length; j++)
        {

            float left = 0;
            // The row's base height is chosen from its first cell: LEFT_L or RIGHT_R rows use
            // roadHeightL, LEFT_L_45 or RIGHT_R_45 rows use roadHeightL45, and all others use
            // roadHeight.
            float bottom = (arr.length - 1 - j) * MapConstant.roadHeight;
            if (arr[j][0] == Road.TYPE_LEFT_L || arr[j][0] == Road.TYPE_RIGHT_R)
            {
                bottom = (arr.length - 1 - j) * MapConstant.roadHeightL;
            }

            if (arr[j][0] == Road.TYPE_LEFT_L_45 || arr[j][0] == Road.TYPE_RIGHT_R_45)
            {
                bottom = (arr.length - 1 - j) * MapConstant.roadHeightL45;
            }

            for (int i = 0; i < arr[j].length; i++)
            {
                int type = arr[j][i];
                // Zero cells place nothing, but the cursor still advances below.
                if (type != 0)
                {
                    Road aRoad = null;
                    // Textures here come from the single XRushResources fields, not from the
                    // per-level lookup in getRoadTexture.
                    switch (type)
                    {
                        case Road.TYPE_HORIZONTAL:
                            aRoad = new Road(XRushResources.road, type);
                            break;
                        case Road.TYPE_LEFT:
                            aRoad = new Road(XRushResources.road_30_l, type);
                            break;
                        case Road.TYPE_RIGHT:
                            aRoad = new Road(XRushResources.road_30_r, type);
                            break;
                        case Road.TYPE_LEFT_45:
                            aRoad = new Road(XRushResources.road_45_l, type);
                            break;
                        case Road.TYPE_RIGHT_45:
                            aRoad = new Road(XRushResources.road_45_r, type);
                            break;
                        case Road.TYPE_HORIZONTAL_L:
                            aRoad = new Road(XRushResources.road_l, type);
                            break;

                        case Road.TYPE_HORIZONTAL_R:
                            aRoad = new Road(XRushResources.road_r, type);
                            break;

                        case Road.TYPE_LEFT_L:
                            aRoad = new Road(XRushResources.road_30_l_l,
                                    type);
                            // Resets bottom to the roadHeight base of this row. This drops any
                            // rise from earlier cells and the roadHeightL base set above.
                            bottom = (arr.length - 1 - j)
                                    * MapConstant.roadHeight;
                            break;
                        case Road.TYPE_LEFT_R:
                            aRoad = new Road(XRushResources.road_30_l_r,
                                    type);
                            break;

                        case Road.TYPE_RIGHT_L:
                            // Resets to the roadHeight base only when this cell starts the row or
                            // follows neither RIGHT nor RIGHT_L; after one of those it keeps the
                            // descent built up so far.
                            aRoad = new Road(XRushResources.road_30_r_l,
                                    type);
                            // there are two(or more) consecutive lines that are
                            // right30
                            if (i == 0
                                    || (arr[j][i - 1] != Road.TYPE_RIGHT && arr[j][i - 1] != Road.TYPE_RIGHT_L))
                                bottom = (arr.length - 1 - j)
                                        * MapConstant.roadHeight;
                            break;

                        case Road.TYPE_RIGHT_R:
                            aRoad = new Road(XRushResources.road_30_r_r,
                                    type);
                            break;

                        case Road.TYPE_LEFT_L_45:
                            aRoad = new Road(XRushResources.road_45_l_l,
                                    type);
                            // Same reset as the 30-degree LEFT_L case, using the roadHeight base.
                            bottom = (arr.length - 1 - j)
                                    * MapConstant.roadHeight;
                            break;
                        case Road.TYPE_LEFT_R_45:
                            aRoad = new Road(XRushResources.road_45_l_r,
                                    type);
                            break;
                        case Road.TYPE_RIGHT_L_45:
                            // Resets only at the row start or after a cell that is neither
                            // RIGHT_45 nor RIGHT_L_45; otherwise the 45-degree descent carries on.
                            aRoad = new Road(XRushResources.road_45_r_l,
                                    type);
                            // there are two(or more) consecutive lines that are
                            // right45
                            if (i == 0
                                    || (arr[j][i - 1] != Road.TYPE_RIGHT_45 && arr[j][i - 1] != Road.TYPE_RIGHT_L_45))
                                bottom = (arr.length - 1 - j)
                                        * MapConstant.roadHeight;

                            break;
                        case Road.TYPE_RIGHT_R_45:
                            aRoad = new Road(XRushResources.road_45_r_r,
                                    type);
                            break;
                    }

                    // A nonzero value that matches no case leaves aRoad null, and this assignment
                    // then throws NullPointerException.
                    aRoad.left = left;
                    aRoad.bottom = bottom;
                    roads.add(aRoad);
                }

                // Left 30-degree types move by roadWidthL+xOffsetP and yOffsetP, and right types
                // use the N offsets. The 45-degree types use roadWidthL45 and their own offsets.
                // All other values, zero and horizontal types included, move right by roadWidth
                // only.
                if (type == Road.TYPE_LEFT || type == Road.TYPE_LEFT_L || type == Road.TYPE_LEFT_R)
                {
                    left += MapConstant.roadWidthL + MapConstant.xOffsetP;
                    bottom += MapConstant.yOffsetP;
                }
                else if (type == Road.TYPE_RIGHT || type == Road.TYPE_RIGHT_L || type == Road.TYPE_RIGHT_R)
                {

                    left += MapConstant.roadWidthL + MapConstant.xOffsetN;
                    bottom += MapConstant.yOffsetN;
                }
                else if (type == Road.TYPE_LEFT_45 || type == Road.TYPE_LEFT_L_45 || type == Road.TYPE_LEFT_R_45)
                {
                    left += MapConstant.roadWidthL45 + MapConstant.xOffsetP45;
                    bottom += MapConstant.yOffsetP45;
                }
                else if (type == Road.TYPE_RIGHT_45 || type == Road.TYPE_RIGHT_L_45 || type == Road.TYPE_RIGHT_R_45)
                {
                    left += MapConstant.roadWidthL45 + MapConstant.xOffsetN45;
                    bottom += MapConstant.yOffsetN45;
                }
                else
                {
                    left += MapConstant.roadWidth;
                }

            }
        }

        return roads;
    }

    /******************** special zone *********************************/

    public static Texture2D getDzTexture()
    {
        // Deceleration-zone texture for the current level, cycling through four sets.
        int mapId = MapManager.currentLevel % 4;
        return XRushResources.decelerationZone[mapId];
    }

    /**
     * Reads the grid like fruitCreater: 1 adds a fruit to arrFruits, 2 adds a flying enemy to
     * arrProps, and other values leave a gap.
     */
    public static MapGroup topMapCreater(final int[][] arr)
    {
        MapGroup group = new MapGroup();

        for (int j = 0; j < arr.length; j++)
        {

            float left = 0;
            float bottom = (arr.length - 1 - j) * MapConstant.fruitHeight
                    + (arr.length - 1 - j) * MapConstant.fruitOffset;

            for (int i = 0; i < arr[j].length; i++)
            {

                if (arr[j][i] == 1)
                {
                    final Fruit aFruit = new Fruit(getFruitTexture());
                    aFruit.initLeft = left;
                    aFruit.intBottom = bottom;
                    aFruit.left = left;
                    aFruit.bottom = bottom;

                    group.arrFruits.add(aFruit);
                } 
                else if(arr[j][i]==2)
                {
                    // Only left and bottom are set on the flyer, using the fruit grid spacing.
                    final EnemyDinoFly fly=new EnemyDinoFly();
                    fly.left=left;
                    fly.bottom=bottom;
                    
                    group.arrProps.add(fly);
                }
                // Advances for every cell so enemies and fruits share one column grid.
                left += MapConstant.fruitWidth + MapConstant.fruitOffset;
            }
        }
        return group;
    }
}
