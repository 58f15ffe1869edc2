/*
 * Fills the given template group, used as the theme 3 layer1 tile, with ten stars on a single
 * texture and two mountain halves, then sets its scaled size and id and returns the same group.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class Layer3_1 {
    public static NodeGroup init(NodeGroup nodeGroup) {

        // The stars sit between y 709 and 886, well clear of the mountains placed at y 62.
        Node star1 = new Node(XRushResources.starLayer3_1, 76, 862);
        Node star2 = new Node(XRushResources.starLayer3_1, 140, 773);
        Node star3 = new Node(XRushResources.starLayer3_1, 281, 821);
        Node star4 = new Node(XRushResources.starLayer3_1, 580, 823);
        Node star5 = new Node(XRushResources.starLayer3_1, 691, 754);

        Node star6 = new Node(XRushResources.starLayer3_1, 761, 886);
        Node star7 = new Node(XRushResources.starLayer3_1, 973, 709);
        Node star8 = new Node(XRushResources.starLayer3_1, 1044, 836);
        Node star9 = new Node(XRushResources.starLayer3_1, 1143, 778);
        Node starA = new Node(XRushResources.starLayer3_1, 1162, 869);

        Node mountain1 = new Node(XRushResources.lv3_layer1_test[0], 0, 62);
        Node mountain2 = new Node(XRushResources.lv3_layer1_test[1], 853, 62);

        nodeGroup.addChild(star1);
        nodeGroup.addChild(star2);
        nodeGroup.addChild(star3);
        nodeGroup.addChild(star4);

        nodeGroup.addChild(star5);
        nodeGroup.addChild(star6);

        nodeGroup.addChild(star7);
        nodeGroup.addChild(star8);
        nodeGroup.addChild(star9);
        nodeGroup.addChild(starA);
        nodeGroup.addChild(mountain1);
        nodeGroup.addChild(mountain2);

        // This is the same 1281 by 960 design size as the theme 1 layer1 tile, scaled by the
        // screen ratios, so these tiles also wrap at _layerW.
        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;

        // Id 31 differs from 11 and 21, so a switch to this theme shows up when neighbouring tiles
        // are compared.
        nodeGroup.id = 31;

        return nodeGroup;
    }
}
