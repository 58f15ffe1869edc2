/*
 * Keeps a sprite's axis-aligned box as four edges, with bottom below top, and derives size, center
 * and hit tests from them. Moves shift all four edges, and setSize keeps the left-bottom corner.
 */
package com.solbelor.glengine.sprite;

/**
 * Tag Comments:
 * 1.BaseSprite能够对所有的Sprite提供各种常用的基础属性和方法
 * Tag Over
 */
public abstract class BaseSprite {

    private float _left;
    private float _bottom;
    private float _right;
    private float _top;
    protected boolean _isVisiable;

    public BaseSprite() {
        this(0, 0, 0, 0);
    }

    /**
     * width and height are stored as the right and top edges, so they act as a size only when left
     * and bottom are 0.
     */
    public BaseSprite(float left, float bottom, float width, float height) {
        _left = left;
        _bottom = bottom;
        _right = width;
        _top = height;
        _isVisiable = true;
    }

    public float bottom() {
        return _bottom;
    }

    /**
     * Bounds are strict, so a point on an edge counts as outside.
     */
    public boolean contains(float x, float y) {
        return (x > _left && x < _right && y > _bottom && y < _top) ? true
                : false;
    }

    public float getCenterX() {
        return (_left + _right) / 2;
    }

    public float getCenterY() {
        return (_bottom + _top) / 2;
    }

    public float height() {
        return _top - _bottom;
    }

    public boolean isVisiable() {
        return _isVisiable;
    }

    public float left() {
        return _left;
    }

    public void move(float dx, float dy) {
        _left += dx;
        _right += dx;
        _bottom += dy;
        _top += dy;
    }

    public void moveTo(float x, float y) {
        // Shifts by the offset of the left-bottom corner, so the size stays the same.
        move(x - _left, y - _bottom);
    }

    public float right() {
        return _right;
    }

    protected void setSize(float width, float height) {
        _right = _left + width;
        _top = _bottom + height;
    }

    public void setVisible(boolean visible) {
        _isVisiable = visible;
    }

    public float top() {
        return _top;
    }

    public float width() {
        return _right - _left;
    }
}
