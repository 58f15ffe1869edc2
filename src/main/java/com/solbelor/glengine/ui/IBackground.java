/*
 * Implemented by views that draw a background texture, letting callers get, replace and draw it.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

public interface IBackground
{
    public void drawBackground(FGL gl);

    public Texture2D getBackground();

    public void setBackground(Texture2D backgroundTexture);
}
