/*
 * A map item that only draws its texture; effect is empty, so touching it changes nothing.
 */
package com.solbelor.xrushpaid.map.items;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.map.MapItem;

public class Prop extends MapItem
{
    /**
     * Leaves the texture to whatever MapItem's no-argument constructor sets.
     */
    public Prop()
    {
        
    }

    public Prop(Texture2D texture)
    {
        super(texture);
    }

    @Override
    public void draw(FGL fgl, float mapLeft, float mapBottom)
    {
        super.draw(fgl, mapLeft, mapBottom);
    }

    @Override
    public void effect()
    {
        // do nothing
    }

}
