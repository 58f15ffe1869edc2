/*
 * Integer rectangle with y growing upward, stored as its four edges and changed in place. Moving,
 * resizing and scaling all keep the bottom-left corner fixed, and width, height and center are
 * worked out from the edges.
 */
package com.solbelor.glengine.object.rectangle;

public class GLRect
{
    private int _left;
    private int _bottom;
    private int _right;
    private int _top;

    public GLRect()
    {
        this(0, 0, 0, 0);
    }

    public GLRect(int left, int bottom, int right, int top)
    {
        _left = left;
        _bottom = bottom;
        _right = right;
        _top = top;
    }

    public int bottom()
    {
        return _bottom;
    }

    /**
     * The comparisons are strict, so a point on any edge is outside, and a zero-size rectangle
     * contains nothing.
     */
    public boolean contains(int x, int y)
    {
        return x > _left && x < _right && y > _bottom && y < _top;
    }

    public int getCenterX()
    {
        // Integer division truncates toward zero, so left 0 and right 5 give 2.
        return (_left + _right) / 2;
    }

    public int getCenterY()
    {
        return (_bottom + _top) / 2;
    }

    public int height()
    {
        return _top - _bottom;
    }

    public int left()
    {
        return _left;
    }

    public void move(int dx, int dy)
    {
        _left += dx;
        _right += dx;
        _bottom += dy;
        _top += dy;
    }

    public void moveTo(int x, int y)
    {
        // Shifts by the gap to the current bottom-left corner, so the size stays the same.
        move(x - _left, y - _bottom);
    }

    public int right()
    {
        return _right;
    }

    public void scale(float f)
    {
        // The rectangle grows or shrinks from the bottom-left corner, and each size is truncated,
        // so width 5 scaled by 0.5 becomes 2.
        setSize((int) (width() * f), (int) (height() * f));
    }

    public void set(int left, int bottom, int right, int top)
    {
        _left = left;
        _right = right;
        _bottom = bottom;
        _top = top;
    }

    public void set(GLRect rect)
    {
        set(rect.left(), rect.bottom(), rect.right(), rect.top());
    }

    public void setSize(int width, int height)
    {
        set(_left, _bottom, _left + width, _bottom + height);
    }

    public int top()
    {
        return _top;
    }

    public int width()
    {
        return _right - _left;
    }
}
