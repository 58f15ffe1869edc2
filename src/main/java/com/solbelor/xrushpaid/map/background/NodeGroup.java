/*
 * Holds an ordered list of background nodes plus an offset, a size and an id. Draw passes left and
 * bottom to every child, so moving a whole layer means changing only these two fields.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.object.fgl.FGL;

import java.util.ArrayList;

public class NodeGroup
{
    public float left ;
    public float bottom ;
    public float width;
    public float height;
    public int id;
    
    public ArrayList<Node> nodeList = new ArrayList<Node>();
    
    public NodeGroup(){
        
    }
    
    public NodeGroup(NodeGroup nodeGroup){
        left = nodeGroup.left;
        bottom = nodeGroup.bottom;
        width = nodeGroup.width;
        height = nodeGroup.height;
        // Copies the references: the new list can change on its own, but it shares the same Node
        // objects.
        nodeList.addAll(nodeGroup.nodeList);
        id = nodeGroup.id;
    }
    
    public void addChild(Node node){
        nodeList.add(node);
    }
    
    public void draw(FGL fgl){
        for(int i = 0 ; i < nodeList.size() ; i++){
            nodeList.get(i).draw(fgl, left, bottom);
        }
    }
}
