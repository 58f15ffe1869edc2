/*
 * A road segment whose type code decides how the dino collides with it. Effect reduces the type to
 * a left flag and an L flag and hands them, with a contact height, to Dino.collisionWithRoadNew.
 */
package com.solbelor.xrushpaid.map.items;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.MapItem;

public class Road extends MapItem
{
    public static final int TYPE_HORIZONTAL = 1;
    public static final int TYPE_LEFT       = 2;
    public static final int TYPE_RIGHT      = 3;

    public static final int TYPE_LEFT_45    = 4;
    public static final int TYPE_RIGHT_45   = 5;

    /**
     * Two-digit codes put a base shape in the tens digit and 1 for L or 2 for R in the ones digit,
     * so 21 is TYPE_LEFT with L and 52 is TYPE_RIGHT_45 with R.
     */
    public static final int TYPE_HORIZONTAL_L = 11;
    public static final int TYPE_LEFT_L       = 21;
    public static final int TYPE_RIGHT_L      = 31;

    public static final int TYPE_HORIZONTAL_R = 12;
    public static final int TYPE_LEFT_R       = 22;
    public static final int TYPE_RIGHT_R      = 32;

    public static final int TYPE_LEFT_R_45    = 42;
    public static final int TYPE_LEFT_L_45    = 41;
    public static final int TYPE_RIGHT_R_45   = 52;
    public static final int TYPE_RIGHT_L_45   = 51;

    public Road(Texture2D texture, int type)
    {
        super(texture);
        this.type = type;
    }

    @Override
    public void draw(FGL fgl, float mapLeft, float mapBottom)
    {
        super.draw(fgl, mapLeft, mapBottom);
    }

    @Override
    public void effect()
    {
        boolean isL = false;
        boolean isLeft = false;

        // isL is set only for codes 11, 21 and 41.
        if (type == TYPE_HORIZONTAL_L || type == TYPE_LEFT_L || type == TYPE_LEFT_L_45)
        {
            isL = true;
        }
        // isLeft covers codes 2, 4, 21, 22, 41 and 42.
        if (type == TYPE_LEFT_45 || type == TYPE_LEFT_L_45 || type == TYPE_LEFT_R_45 
                || type == TYPE_LEFT || type == TYPE_LEFT_L || type == TYPE_LEFT_R)
        {
            isLeft = true;
        }

        // The contact height is a quarter of the width below mapTop. For example, mapTop 500 and
        // width 200 pass 450.
        Dino.getInstance().collisionWithRoadNew(mapTop - width / 4, isLeft, isL);
    }
}
