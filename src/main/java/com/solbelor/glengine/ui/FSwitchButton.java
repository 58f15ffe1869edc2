/*
 * A button that cycles through an array of textures, one per state, moving to the next state on
 * each click and drawing the texture for the current one. Its size comes from the first texture.
 * The text, pressed and recycled values are only stored and returned.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

public class FSwitchButton extends FView
{
    protected String _text;

    protected boolean _isPressed = false;
    protected boolean _isRecycled = false;

    protected Texture2D[] _textures;
    protected int _status = 0;

    public FSwitchButton(Texture2D[] images)
    {
        // Size and textures are set only when the first image is non-null.
        if (images[0] != null)
        {
            float w = images[0].getWidth();
            float h = images[0].getHeight();

            this.setWidth(w);
            this.setHeight(h);

            setImages(images);
        }
    }

    @Override
    public void doClick()
    {
        _status++;

        // The status wraps to zero after the last texture, so with three textures it runs 0, 1, 2,
        // 0.
        if (_status == _textures.length)
        {
            _status = 0;
        }
    }

    @Override
    protected void draw(FGL fgl)
    {
        if (_isVisible == false)
        {
            return;
        }
        fgl.drawTexture(_textures[_status], this.getLeft(), this.getBottom());
    }

    public int getStatus()
    {
        return _status;
    }

    public String getText()
    {
        return _text;
    }

    public boolean isPressed()
    {
        return _isPressed;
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

    public void setImages(Texture2D[] images)
    {
        this._textures = images;
    }

    public void setPressed(boolean isPressed)
    {
        this._isPressed = isPressed;
    }

    public void setRecycledTag(boolean doesRecycled)
    {
        this._isRecycled = doesRecycled;
    }

    public void setText(String text)
    {
        this._text = text;
    }
}
