/*
 * Draws one string inside the view's box with an FFont, placed by separate horizontal and vertical
 * alignment settings. Both position calculations measure the text with the font and offset it from
 * the view's absolute bottom-left corner. Nothing is drawn until a font and non-null text are set.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.object.spritetext.FFont;

public class FTextView extends FView
{
    public static final int ALIGN_H_LEFT = 1;
    public static final int ALIGN_H_MIDDLE = 2;
    public static final int ALIGN_H_RIGHT = 3;

    /**
     * The vertical constants reuse the values 1 to 3 of the horizontal ones, so the setters cannot
     * tell the two sets apart.
     */
    public static final int ALIGN_V_BOTTOM = 1;
    public static final int ALIGN_V_MIDDLE = 2;
    public static final int ALIGN_V_TOP = 3;

    private FFont _font;
    private String _text = "";

    private int _alignH;
    private int _alignV;

    public FTextView(float width, float height)
    {
        super(width, height);

        // New text views start centred on both axes.
        this.setAlignH(FTextView.ALIGN_H_MIDDLE);
        this.setAlignV(FTextView.ALIGN_V_MIDDLE);

    }

    private float calTextX()
    {
        float textX = 0;
        if (_font == null)
        {
            return 0;
        }

        // With left 100, width 200 and text width 80, middle gives 100 + 60 = 160 and right gives
        // 220; any unknown alignment value is treated as middle.
        float textWidth = _font.getTextWidth(this._text);

        switch (this._alignH)
        {
        case ALIGN_H_LEFT:
            textX = getLeft();
            break;
        case ALIGN_H_MIDDLE:
            textX = getLeft() + (this.getWidth() - textWidth) / 2;
            break;
        case ALIGN_H_RIGHT:
            textX = getLeft() + (this.getWidth() - textWidth);
            break;
        default:
            textX = getLeft() + (this.getWidth() - textWidth) / 2;
            break;
        }

        return textX;
    }

    private float calTextY()
    {
        float textY = 0;
        if (_font == null)
        {
            return 0;
        }

        // Coordinates grow upward, so top alignment puts the text's bottom at bottom + height -
        // textHeight, and unknown values centre the text.
        float textHeight = _font.getTextHeight(this._text);

        switch (this._alignV)
        {
        case ALIGN_V_TOP:
            textY = getBottom() + (this.getHeight() - textHeight);
            break;
        case ALIGN_V_MIDDLE:
            textY = getBottom() + (this.getHeight() - textHeight) / 2;
            break;
        case ALIGN_V_BOTTOM:
            textY = getBottom();
            break;
        default:
            textY = getBottom() + (this.getHeight() - textHeight) / 2;
            break;
        }
        return textY;
    }

    @Override
    public void doClick()
    {
    }

    @Override
    protected void draw(FGL gl)
    {
        if (_font != null && _text != null && _isVisible)
        {
            gl.drawText(_text, this.calTextX(), this.calTextY(), _font);
        }
    }

    @Override
    public boolean onTouchEvent(FTouchEvent event)
    {
        return this.selfTouchEvent(event);
    }

    @Override
    public void release()
    {
    }

    public void setAlignH(int align)
    {
        this._alignH = align;
    }

    public void setAlignV(int align)
    {
        this._alignV = align;
    }

    public void setFont(FFont font)
    {
        this._font = font;
    }

    public void setText(String text)
    {
        this._text = text;
    }
}
