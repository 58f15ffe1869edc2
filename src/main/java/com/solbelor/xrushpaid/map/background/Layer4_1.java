/*
 * Fills a caller-supplied NodeGroup with seven cloud sprites and two panels for another background
 * layer, then sets its scaled size and an id of 41, returning the same group.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class Layer4_1
{
    public static NodeGroup init(NodeGroup nodeGroup)
    {
        Node[] nodeList = new Node[]{
                new Node((XRushResources.cloudLayer4_1[0]), 2, 874),
                new Node((XRushResources.cloudLayer4_1[2]), 204, 748),
                new Node((XRushResources.cloudLayer4_1[1]), 294, 842),
                new Node((XRushResources.cloudLayer4_1[3]), 557, 785),
                new Node((XRushResources.cloudLayer4_1[5]), 777, 838),
                new Node((XRushResources.cloudLayer4_1[4]), 851, 914),
                new Node((XRushResources.cloudLayer4_1[6]), 1083, 844),

                new Node((XRushResources.lv4_layer1_test[0]), 0, 62),
                new Node((XRushResources.lv4_layer1_test[1]), 426, 62)
        };
        // Clouds come first in the array, so they are added, and later drawn, ahead of the panels
        // at x 0 and 426.
        for (int i = 0; i < nodeList.length; i++)
        {
            nodeGroup.addChild(nodeList[i]);
        }
        // The layer spans 1281 by 960 design units, scaled separately on each axis.
        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;
        nodeGroup.id = 41;
        return nodeGroup;
    }
}
