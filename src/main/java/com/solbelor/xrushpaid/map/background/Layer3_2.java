/*
 * Builds one background layer by filling a caller-supplied NodeGroup with fourteen star sprites,
 * drawn from two textures, and two large panels, then setting the group's scaled size and an id of
 * 32. Positions are in design units, and each Node scales them by ScreenData's ratios, so
 * ScreenData must be set up before init runs.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class Layer3_2
{
    public static NodeGroup init(NodeGroup nodeGroup)
    {
        Node[] starLayer3_2 = new Node[]{
                new Node(XRushResources.starLayer3_2[0], 65, 539),
                new Node(XRushResources.starLayer3_2[1], 67, 694),
                new Node(XRushResources.starLayer3_2[0], 155, 494),
                new Node(XRushResources.starLayer3_2[1], 161, 620),
                new Node(XRushResources.starLayer3_2[1], 347, 730),
                new Node(XRushResources.starLayer3_2[1], 494, 692),
                new Node(XRushResources.starLayer3_2[0], 533, 574),
                new Node(XRushResources.starLayer3_2[1], 620, 593),
                new Node(XRushResources.starLayer3_2[0], 739, 707),
                new Node(XRushResources.starLayer3_2[1], 799, 509),
                new Node(XRushResources.starLayer3_2[0], 924, 604),
                new Node(XRushResources.starLayer3_2[0], 1092, 637),
                new Node(XRushResources.starLayer3_2[0], 1108, 527),
                new Node(XRushResources.starLayer3_2[0], 1188, 598),

                new Node((XRushResources.lv3_layer2_test[0]), 0, 0),
                new Node((XRushResources.lv3_layer2_test[1]), 853, 0)
        };
        // Children are appended in array order, and NodeGroup.draw walks them in that order, so
        // the stars are drawn before the two panels.
        for (int i = 0; i < starLayer3_2.length; i++)
        {
            nodeGroup.addChild(starLayer3_2[i]);
        }
        // The size uses the same per-axis ratios as the node positions.
        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;
        nodeGroup.id = 32;
        return nodeGroup;
    }
}
