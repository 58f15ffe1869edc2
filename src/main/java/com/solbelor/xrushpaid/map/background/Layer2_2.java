/*
 * Fills the given template group, used as the theme 2 layer2 tile, with eight clouds on eight
 * textures and two mountain halves, then sets its scaled size and id and returns the same group.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

/***
 * cloudy 2 </br>
 * cloudLayer2_2
 */
public class Layer2_2 {

    public static NodeGroup init(NodeGroup nodeGroup) {

        // Each cloud uses a different index of cloudLayer2_2, covering 0 through 7.
        Node cloud1 = new Node(XRushResources.cloudLayer2_2[2], 24, 652);
        Node cloud2 = new Node(XRushResources.cloudLayer2_2[0], 57, 562);
        Node cloud3 = new Node(XRushResources.cloudLayer2_2[1], 231, 649);
        Node cloud4 = new Node(XRushResources.cloudLayer2_2[4], 549, 628);
        Node cloud5 = new Node(XRushResources.cloudLayer2_2[7], 649, 574);
        Node cloud6 = new Node(XRushResources.cloudLayer2_2[6], 841, 624);
        Node cloud7 = new Node(XRushResources.cloudLayer2_2[3], 1009, 660);
        Node cloud8 = new Node(XRushResources.cloudLayer2_2[5], 1109, 592);

        // The mountains sit at y 0, as in the theme 1 layer2 tile, with the second half at x 426.
        Node mountain1 = new Node(XRushResources.lv2_layer2_test[0], 0, 0);
        Node mountain2 = new Node(XRushResources.lv2_layer2_test[1], 426, 0);

        nodeGroup.addChild(cloud1);
        nodeGroup.addChild(cloud2);
        nodeGroup.addChild(cloud3);
        nodeGroup.addChild(cloud4);
        nodeGroup.addChild(cloud5);
        nodeGroup.addChild(cloud6);
        nodeGroup.addChild(cloud7);
        nodeGroup.addChild(cloud8);
        nodeGroup.addChild(mountain1);
        nodeGroup.addChild(mountain2);

        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;

        // Id 22 separates this tile from id 12 when updateBg compares neighbouring tiles.
        nodeGroup.id = 22;

        return nodeGroup;
    }
}
