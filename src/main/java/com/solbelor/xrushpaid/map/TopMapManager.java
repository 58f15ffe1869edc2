/*
 * Keeps a static pool of TopMap objects, one per config, which init fills. getRandom draws random
 * entries until it finds one whose needDraw is false, resets it, and places it to the right of a
 * given left edge. init must run before getRandom, because getRandom indexes the pool directly.
 */
package com.solbelor.xrushpaid.map;

import com.solbelor.xrushpaid.constant.MapConstant;

import java.util.ArrayList;
import java.util.Random;

public class TopMapManager {
    private static ArrayList<TopMap> _topMaps = new ArrayList<TopMap>();
    private static Random random = new Random();

    public static TopMap getRandom(float groupLeft) {
        TopMap topMap;
        while (true) {
            // nextInt(20) yields 0 to 19, which matches the twenty maps init adds; the loop
            // repeats until it hits a map that is not being drawn.
            topMap = _topMaps.get(random.nextInt(20));
            if (!topMap.needDraw) {
                break; // break when not have draw.
            }
        }
        topMap.reset();
        // The offset uses the chosen map's own width: with groupLeft 100 and width 500, the new
        // left is 600 plus MAP_OFFSET.
        topMap.groupLeft = groupLeft + topMap.width + MapConstant.MAP_OFFSET;
        return topMap;
    }

    public static void init() {
        _topMaps.add(new TopMap(TopMapConfigs.tm1));
        _topMaps.add(new TopMap(TopMapConfigs.tm2));
        _topMaps.add(new TopMap(TopMapConfigs.tm3));
        _topMaps.add(new TopMap(TopMapConfigs.tm4));
        _topMaps.add(new TopMap(TopMapConfigs.tm5));
        _topMaps.add(new TopMap(TopMapConfigs.tm6));
        _topMaps.add(new TopMap(TopMapConfigs.tm7));
        _topMaps.add(new TopMap(TopMapConfigs.tm8));
        _topMaps.add(new TopMap(TopMapConfigs.tm9));
        _topMaps.add(new TopMap(TopMapConfigs.tm10));
        _topMaps.add(new TopMap(TopMapConfigs.tm11));
        _topMaps.add(new TopMap(TopMapConfigs.tm12));
        _topMaps.add(new TopMap(TopMapConfigs.tm13));
        _topMaps.add(new TopMap(TopMapConfigs.tm14));
        _topMaps.add(new TopMap(TopMapConfigs.tm15));
        _topMaps.add(new TopMap(TopMapConfigs.tm16));
        _topMaps.add(new TopMap(TopMapConfigs.tm17));
        _topMaps.add(new TopMap(TopMapConfigs.tm18));
        _topMaps.add(new TopMap(TopMapConfigs.tm19));
        _topMaps.add(new TopMap(TopMapConfigs.tm20));
    }
}
