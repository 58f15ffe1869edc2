/*
 * Float version of the integer rectangle, with the same four edges, the same y-up layout and the
 * same bottom-left anchoring. Centers and scaled sizes keep their fractions instead of truncating.
 */
package com.solbelor.glengine.object.rectangle;

public class GLRectF
{
    private float _left;
    private float _bottom;
    private float _right;
    private float _top;

    public GLRectF()
    {
        this(0, 0, 0, 0);
    }

    public GLRectF(float left, float bottom, float right, float top)
    {
        _left = left;
        _bottom = bottom;
        _right = right;
        _top = top;
    }

    public float bottom()
    {
        return _bottom;
    }

    /**
     * Edges are excluded, so a point exactly on a border does not count as inside.
     */
    public boolean contains(float x, float y)
    {
        return x > _left && x < _right && y > _bottom && y < _top;
    }

    public float getCenterX()
    {
        // Left 0 and right 5 give 2.5, with no truncation.
        return (_left + _right) / 2;
    }

    public float getCenterY()
    {
        return (_bottom + _top) / 2;
    }

    public float height()
    {
        return _top - _bottom;
    }

    public float left()
    {
        return _left;
    }

    public void move(float dx, float dy)
    {
        _left += dx;
        _right += dx;
        _bottom += dy;
        _top += dy;
    }

    public void moveTo(float x, float y)
    {
        // Shifts by the gap between (x, y) and the current bottom-left corner, so width and height
        // are unchanged.
        move(x - _left, y - _bottom);
    }

    public float right()
    {
        return _right;
    }

    public void scale(float f)
    {
        // Scales about the bottom-left corner, so width 4 scaled by 1.5 gives right = left + 6.
        setSize(width() * f, height() * f);
    }

    public void set(float left, float bottom, float right, float top)
    {
        _left = left;
        _right = right;
        _bottom = bottom;
        _top = top;
    }

    public void set(GLRectF rect)
    {
        set(rect.left(), rect.bottom(), rect.right(), rect.top());
    }

    public void setSize(float width, float height)
    {
        set(_left, _bottom, _left + width, _bottom + height);
    }

    public float top()
    {
        return _top;
    }

    public float width()
    {
        return _right - _left;
    }
}
