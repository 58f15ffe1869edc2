/*
 * A leaf view that draws one background texture with its bottom-left corner at the view's absolute
 * position, and only while the view is visible. It has no click behaviour of its own, but touches
 * still go through FView's shared press and click handling, so any registered listeners fire.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

public class FImageView extends FView implements IBackground
{
    private Texture2D _background = null;

    protected FImageView()
    {
        this(null, 0, 0);
    }

    protected FImageView(Texture2D background)
    {
        // The one-argument form takes its size from the texture, so the texture must not be null
        // here.
        this(background, background.getWidth(), background.getHeight());
    }

    protected FImageView(Texture2D background, float width, float height)
    {
        super(width, height);

        _background = background;
    }

    @Override
    public void doClick()
    {

    }

    @Override
    public void draw(FGL gl)
    {
        if (_isVisible)
        {
            drawBackground(gl);
        }
    }

    @Override
    public void drawBackground(FGL gl)
    {
        if (_background != null)
        {

            gl.drawTexture(_background, this.getLeft(), this.getBottom());

        }
    }

    @Override
    public Texture2D getBackground()
    {
        return _background;
    }

    @Override
    public boolean onTouchEvent(FTouchEvent event)
    {
        return selfTouchEvent(event);
    }

    @Override
    public void release()
    {
    }

    @Override
    public void setBackground(Texture2D backgroundTexture)
    {
        this._background = backgroundTexture;
    }

}
