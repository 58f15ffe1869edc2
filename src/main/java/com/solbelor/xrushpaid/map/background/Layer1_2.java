/*
 * Fills the given template group with eighteen stars drawn from three textures and two mountain
 * halves, then sets its scaled size and id and returns the same group. It serves as the theme 1
 * layer2 tile, which scrolls at a quarter of the dino's speed.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class Layer1_2
{
    public static NodeGroup init(NodeGroup nodeGroup)
    {
        // The array index picks one of three star images; only indices 0 to 2 are used.
        Node star1 = new Node(XRushResources.starLayer1_2[1], 68, 652);
        Node star2 = new Node(XRushResources.starLayer1_2[1], 187, 701);
        Node star3 = new Node(XRushResources.starLayer1_2[0], 191, 623);
        Node star4 = new Node(XRushResources.starLayer1_2[2], 203, 563);
        Node star5 = new Node(XRushResources.starLayer1_2[0], 283, 674);
        Node star6 = new Node(XRushResources.starLayer1_2[1], 386, 556);
        Node star7 = new Node(XRushResources.starLayer1_2[1], 392, 614);
        Node star8 = new Node(XRushResources.starLayer1_2[0], 538, 692);
        Node star9 = new Node(XRushResources.starLayer1_2[0], 563, 590);
        Node starA = new Node(XRushResources.starLayer1_2[0], 605, 629);
        Node starB = new Node(XRushResources.starLayer1_2[1], 701, 670);
        Node starC = new Node(XRushResources.starLayer1_2[1], 712, 600);
        Node starD = new Node(XRushResources.starLayer1_2[2], 763, 517);
        Node starE = new Node(XRushResources.starLayer1_2[0], 997, 575);
        Node starF = new Node(XRushResources.starLayer1_2[2], 1038, 581);
        Node starG = new Node(XRushResources.starLayer1_2[0], 1042, 619);
        Node starH = new Node(XRushResources.starLayer1_2[1], 1116, 542);
        Node starI = new Node(XRushResources.starLayer1_2[1], 1131, 658);
        // The mountains sit at y 0, lower than the 62 used by the layer1 templates.
        Node mountain1 = new Node(XRushResources.lv1_layer2_test[0], 0, 0);
        Node mountain2 = new Node(XRushResources.lv1_layer2_test[1], 853, 0);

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
        nodeGroup.addChild(starB);
        nodeGroup.addChild(starC);
        nodeGroup.addChild(starD);
        nodeGroup.addChild(starE);
        nodeGroup.addChild(starF);
        nodeGroup.addChild(starG);
        nodeGroup.addChild(starH);
        nodeGroup.addChild(starI);
        nodeGroup.addChild(mountain1);
        nodeGroup.addChild(mountain2);

        // The width matches _layerW, so two tiles join edge to edge; the height of 720 is less
        // than the 960 of the other templates.
        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 720 * ScreenData.rateY;
        // Id 12 differs from 22 of the theme 2 layer2 template, which updateBg relies on to detect
        // a theme change.
        nodeGroup.id = 12;
        return nodeGroup;
    }
}
