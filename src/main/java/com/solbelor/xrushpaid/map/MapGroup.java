/*
 * Holds one segment of the scrolling map: four lists of fruits, props, roads and obstacles, each
 * list placed by its own offset inside the group, plus the group's own position and width. When
 * needDraw is set, each draw call draws every item at the group position plus its list offset and
 * then tests it against the single Dino instance, so the bounds used for collision are the ones
 * that draw just wrote. A group made by the copy constructor shares the same item lists, and reset
 * restores the visibility and textures of those shared items.
 */
package com.solbelor.xrushpaid.map;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.items.Fruit;
import com.solbelor.xrushpaid.map.items.Obstacle;
import com.solbelor.xrushpaid.map.items.Prop;
import com.solbelor.xrushpaid.map.items.Road;
import com.solbelor.xrushpaid.props.DecelerationZone;
import com.solbelor.xrushpaid.props.EnemyDinoLand;
import com.solbelor.xrushpaid.util.Utils;

import java.util.ArrayList;

public class MapGroup {
    public ArrayList<Fruit> arrFruits;
    public ArrayList<Prop> arrProps;
    public ArrayList<Road> arrRoads;
    public ArrayList<Obstacle> arrObstacles;

    /**
     * These offsets are added to groupLeft/groupBottom for the whole fruit list; each list below
     * has its own pair, so a list can be shifted without touching its items.
     */
    public float fruitsRelativeLeft;
    public float fruitsRelativeBottom;

    public float propsRelativeLeft;
    public float propsRelativeBottom;

    public float roadsRelativeLeft;
    public float roadsRelativeBottom;

    public float obstaclesRelativeLeft;
    public float obstaclesRelativeBottom;

    public float groupLeft;
    public float groupBottom;
    public float groupBottomInit;
    public float width;

    /**
     * Gates all drawing and collision in draw; it is false by default and cleared by the copy
     * constructor, so a new group does nothing until it is set.
     */
    public boolean needDraw = false;
    public boolean isFruitMatrix = false;

    public int index;

    public MapGroup() {
        arrFruits = new ArrayList<Fruit>();
        arrProps = new ArrayList<Prop>();
        arrRoads = new ArrayList<Road>();
        arrObstacles = new ArrayList<Obstacle>();
    }

    /**
     * Copies references to the four lists, not the items, so the new group and the source move the
     * same item objects; needDraw starts false whatever the source had.
     */
    public MapGroup(MapGroup mapGroup) {
        arrFruits = mapGroup.arrFruits;
        arrProps = mapGroup.arrProps;
        arrRoads = mapGroup.arrRoads;
        arrObstacles = mapGroup.arrObstacles;

        fruitsRelativeLeft = mapGroup.fruitsRelativeLeft;
        fruitsRelativeBottom = mapGroup.fruitsRelativeBottom;

        propsRelativeLeft = mapGroup.propsRelativeLeft;
        propsRelativeBottom = mapGroup.propsRelativeBottom;

        roadsRelativeLeft = mapGroup.roadsRelativeLeft;
        roadsRelativeBottom = mapGroup.roadsRelativeBottom;

        obstaclesRelativeLeft = mapGroup.obstaclesRelativeLeft;
        obstaclesRelativeBottom = mapGroup.obstaclesRelativeBottom;

        groupLeft = mapGroup.groupLeft;
        groupBottom = mapGroup.groupBottom;
        groupBottomInit = mapGroup.groupBottomInit;

        width = mapGroup.width;

        index = mapGroup.index;

        needDraw = false;

        // When the source is not being drawn, the shared items are made visible with fresh
        // textures; a source still drawn keeps its items as they are, since resetting them would
        // also change that source.
        if (!mapGroup.needDraw) {
            reset();
        }

    }

    /**
     * Fruits go through their own reset and get a new texture; props, obstacles and roads are made
     * visible again. Props also lose their sprite offset, only deceleration zones get a new prop
     * texture, and roads pick theirs by their type.
     */
    private void resetItems() {

        int len = arrFruits.size();
        Fruit f;
        for (int i = 0; i < len; i++) {
            f = arrFruits.get(i);
            f.reset();

            f.texture = Utils.getFruitTexture();
        }

        len = arrProps.size();
        Prop p;
        for (int i = 0; i < len; i++) {
            p = arrProps.get(i);
            p.isVisible = true;
            p.incrementalX = 0;

            if (p instanceof DecelerationZone) {
                p.texture = Utils.getDzTexture();
            }
        }

        len = arrObstacles.size();
        Obstacle obs;
        for (int i = 0; i < len; i++) {
            obs = arrObstacles.get(i);
            obs.isVisible = true;
            obs.texture = Utils.getObstacleTexture();
        }

        len = arrRoads.size();
        Road r;
        for (int i = 0; i < len; i++) {
            r = arrRoads.get(i);
            r.isVisible = true;
            r.texture = Utils.getRoadTexture(r.type);
        }
    }

    /**
     * Lists are handled in the order fruits, obstacles, roads, props; each item is drawn before
     * its collision test because draw is what writes its map bounds for this frame.
     */
    public void draw(FGL fgl) {
        if (needDraw) {

            int len = arrFruits.size();
            Fruit fruit;

            for (int i = 0; i < len; i++) {
                fruit = arrFruits.get(i);

                fruit.draw(fgl, groupLeft + fruitsRelativeLeft, groupBottom + fruitsRelativeBottom);
                fruit.collisionWithDino(Dino.getInstance());

                // magnet
                if (fruit.isVisible) {
                    if (Dino.getInstance().buff == Dino.BUFF_MAGNET) {//IS MAGNET
                        double dis2 = Utils.getDistance2(fruit.mapLeft, fruit.mapBottom);

                        if (dis2 < MapConstant.MagnetScope) {
                            float s = (float) Math.sqrt(dis2);

                            fruit.left += Utils.getSpeedX(fruit.mapLeft, s);
                            fruit.bottom += Utils.getSpeedY(fruit.mapBottom, s);
                        }
                    }
                }
            }

            len = arrObstacles.size();
            Obstacle obs;
            for (int i = 0; i < len; i++) {
                obs = arrObstacles.get(i);
                obs.draw(fgl, groupLeft + obstaclesRelativeLeft, groupBottom + obstaclesRelativeBottom);
                obs.collisionWithDinoObstacle(Dino.getInstance());
            }

            len = arrRoads.size();
            Road road;
            for (int i = 0; i < len; i++) {
                road = arrRoads.get(i);
                road.draw(fgl, groupLeft + roadsRelativeLeft, groupBottom + roadsRelativeBottom);
                road.collisionWithDinoRoad(Dino.getInstance());
            }

            len = arrProps.size();
            Prop prop;
            for (int i = 0; i < len; i++) {
                prop = arrProps.get(i);
                prop.draw(fgl, groupLeft + propsRelativeLeft, groupBottom + propsRelativeBottom);

                // Deceleration zones test their map bounds against Dino as a sprite, enemy land
                // uses its sprite box with the cat offsets, and any other prop uses the default
                // test.
                if (prop instanceof DecelerationZone) {
                    prop.collisionWithDinoRoad(Dino.getInstance());
                } else if (prop instanceof EnemyDinoLand) {
                    prop.collisionWithDinoEnemyLand(Dino.getInstance());
                } else {
                    prop.collisionWithDino(Dino.getInstance());
                }
            }
        }
    }

    public void reset() {
        resetItems();
    }
}
