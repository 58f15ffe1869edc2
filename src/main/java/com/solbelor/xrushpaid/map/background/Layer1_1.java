/*
 * Fills the given template group with six star sprites on one texture and two mountain halves,
 * then sets its scaled size and id and returns the same group.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

/**
 * Star.
 */
public class Layer1_1
{
    public static NodeGroup init(NodeGroup nodeGroup)
    {
        Node star1 = new Node(XRushResources.starLayer1_1, 208, 652);
        Node star2 = new Node(XRushResources.starLayer1_1, 467, 793);
        Node star3 = new Node(XRushResources.starLayer1_1, 451, 706);
        Node star4 = new Node(XRushResources.starLayer1_1, 800, 692);
        Node star5 = new Node(XRushResources.starLayer1_1, 1005, 764);
        Node star6 = new Node(XRushResources.starLayer1_1, 1102, 710);
        Node mountain1 = new Node(XRushResources.lv1_layer1_test[0], 0, 62);
        Node mountain2 = new Node(XRushResources.lv1_layer1_test[1], 853, 62);

        nodeGroup.addChild(star1);
        nodeGroup.addChild(star2);
        nodeGroup.addChild(star3);
        nodeGroup.addChild(star4);
        nodeGroup.addChild(star5);
        nodeGroup.addChild(star6);
        nodeGroup.addChild(mountain1);
        nodeGroup.addChild(mountain2);

        // Background takes this width as _layerW, the wrap distance for every layer, so changing
        // it moves every tile seam.
        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;
        // Background compares tile ids to tell themes apart, so each template needs its own id.
        nodeGroup.id = 11;
        return nodeGroup;
    }
}
