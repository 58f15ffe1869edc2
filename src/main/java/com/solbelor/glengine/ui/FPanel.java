/*
 * A plain FImageContainer with no click or release behaviour of its own; the constructors pass the
 * background and size to the superclass, and the no-argument form uses the superclass default.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.rectangle.GLRectF;

public class FPanel extends FImageContainer
{
    protected GLRectF _srcRect = null;

    protected boolean _isRecycled = false;

    public FPanel()
    {
    }

    public FPanel(Texture2D background)
    {
        super(background);
    }

    public FPanel(Texture2D background, float width, float height)
    {
        super(background, width, height);

    }

    @Override
    public void doClick()
    {
    }

    @Override
    public void release()
    {
    }
}
