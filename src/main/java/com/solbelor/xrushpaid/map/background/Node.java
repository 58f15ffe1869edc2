/*
 * Holds a single positioned sprite in a background layer. The constructor converts design-unit
 * coordinates to screen scale once, and draw adds the owning group's offset and skips sprites that
 * lie wholly off screen.
 */
package com.solbelor.xrushpaid.map.background;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;

public class Node
{

    public Texture2D texture;
    public float     width;
    public float     height;
    public float     relativeLeft;
    public float     relativeBottom;

    public Node(Texture2D texture, float left, float bottom)
    {
        // A null texture leaves every field at its default of zero or null.
        if (texture != null)
        {
            this.texture = texture;
            width = texture.getWidth();
            height = texture.getHeight();
            relativeLeft = left * ScreenData.rateX;
            relativeBottom = bottom * ScreenData.rateY;
        }
    }

    public void draw(FGL fgl, float left, float bottom)
    {

        // Width and height are the texture's own sizes and are not scaled. For example,
        // relativeLeft 100, an offset of -300 and a width of 150 give a right edge of -50, so
        // nothing is drawn.
        if (relativeLeft + left + width < 0 || relativeLeft + left > ScreenData.screenWidth || relativeBottom + bottom + height < 0
                || relativeBottom + bottom > ScreenData.screenHeight)
        {
            return;
        } else
        {
            fgl.drawTexture(texture, relativeLeft + left, relativeBottom + bottom);
        }
    }

}
