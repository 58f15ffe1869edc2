/*
 * Fills the given template group, used as the theme 2 layer1 tile, with seven clouds drawn from
 * five textures and two mountain halves, then sets its scaled size and id.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

/**
 * Cloudy.
 */
public class Layer2_1
{
    public static NodeGroup init(NodeGroup nodeGroup)
    {
        Node cloud1 = new Node(XRushResources.cloudLayer2_1[0], 49, 874);
        Node cloud2 = new Node(XRushResources.cloudLayer2_1[0], 271, 836);
        Node cloud3 = new Node(XRushResources.cloudLayer2_1[3], 438, 736);
        Node cloud4 = new Node(XRushResources.cloudLayer2_1[0], 485, 916);
        Node cloud5 = new Node(XRushResources.cloudLayer2_1[1], 809, 815);
        Node cloud6 = new Node(XRushResources.cloudLayer2_1[4], 1004, 686);
        Node cloud7 = new Node(XRushResources.cloudLayer2_1[2], 1061, 901);
        Node mountain1 = new Node(XRushResources.lv2_layer1_test[0], 0, 62);
        // The second mountain starts at x 426, not the 853 used in theme 1.
        Node mountain2 = new Node(XRushResources.lv2_layer1_test[1], 426, 62);

        nodeGroup.addChild(cloud1);
        nodeGroup.addChild(cloud2);
        nodeGroup.addChild(cloud3);
        nodeGroup.addChild(cloud4);
        nodeGroup.addChild(cloud5);
        nodeGroup.addChild(cloud6);
        nodeGroup.addChild(cloud7);
        nodeGroup.addChild(mountain1);
        nodeGroup.addChild(mountain2);

        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;
        // Id 21 sets this tile apart from the theme 1 layer1 tile, which has id 11.
        nodeGroup.id = 21;
        return nodeGroup;
    }
}
