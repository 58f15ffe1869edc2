/*
 * Fills a caller-supplied NodeGroup with eight cloud sprites and two panels and tags it with id
 * 42. The texture indices are listed out of order, so a node's array position does not match its
 * texture index.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class Layer4_2
{
    public static NodeGroup init(NodeGroup nodeGroup)
    {
        // These panels sit at bottom 0, at x 0 and 426, while Layer4_1 places its panels at bottom
        // 62.
        Node[] nodeList = new Node[]{
                new Node((XRushResources.cloudLayer4_2[0]), 24, 626),
                new Node((XRushResources.cloudLayer4_2[4]), 118, 581),
                new Node((XRushResources.cloudLayer4_2[1]), 567, 572),
                new Node((XRushResources.cloudLayer4_2[5]), 678, 660),
                new Node((XRushResources.cloudLayer4_2[2]), 773, 580),
                new Node((XRushResources.cloudLayer4_2[6]), 891, 641),
                new Node((XRushResources.cloudLayer4_2[3]), 1055, 512),
                new Node((XRushResources.cloudLayer4_2[7]), 1139, 488),

                new Node((XRushResources.lv4_layer2_test[0]), 0, 0),
                new Node((XRushResources.lv4_layer2_test[1]), 426, 0)
        };
        for (int i = 0; i < nodeList.length; i++)
        {
            nodeGroup.addChild(nodeList[i]);
        }
        // The scaled size is 1281 by 960 design units, the same as the other layers.
        nodeGroup.width = 1281 * ScreenData.rateX;
        nodeGroup.height = 960 * ScreenData.rateY;
        nodeGroup.id = 42;
        return nodeGroup;
    }
}
