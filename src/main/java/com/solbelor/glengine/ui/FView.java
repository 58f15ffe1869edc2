/*
 * Base class for every UI element. It keeps a size and a position relative to its parent, both in
 * a y-up coordinate space, and turns raw touches into pressed, click, up and long-press events.
 * Absolute edges are found by adding relative offsets up the parent chain. Subclasses implement
 * draw, doClick and release, and usually pass onTouchEvent to selfTouchEvent, which runs the
 * shared touch state machine and notifies the listeners stored per event type in _listenerMap.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.ui.listener.FListener;
import com.solbelor.glengine.ui.listener.FOnClickListener;
import com.solbelor.glengine.ui.listener.FOnLongPressedListener;
import com.solbelor.glengine.ui.listener.FOnPressedListener;
import com.solbelor.glengine.ui.listener.FOnUpListener;

import java.util.HashMap;
import java.util.Map;

public abstract class FView
{
    /**
     * Touch states kept in _status; selfTouchEvent switches between NORMAL and PRESSED.
     */
    protected static int STATUS_NORMAL = 1;
    protected static int STATUS_PRESSED = 2;
    protected static int STATUS_MOVING = 3;

    /**
     * Placeholder for size and position; every constructor replaces it with real values.
     */
    private static float INVALIDATE_FLOAT = -1f;
    protected FView _parent;
    protected float _relativeLeft = INVALIDATE_FLOAT;
    protected float _relativeBottom = INVALIDATE_FLOAT;

    protected int _lastTouchX = 0;
    protected int _lastTouchY = 0;

    protected float _width = INVALIDATE_FLOAT;
    protected float _height = INVALIDATE_FLOAT;

    protected boolean _isVisible = true; // Whether it shows or not.
    protected boolean _isClickable = true;

    /**
     * Padding and margin values are only stored and returned; this class does not use them for
     * layout.
     */
    protected int _paddingLeft = 0;
    protected int _paddingRight = 0;
    protected int _paddingBottm = 0;
    protected int _paddingTop = 0;
    protected int _marginLeft = 0;
    protected int _marginRight = 0;
    protected int _marginBottm = 0;
    protected int _marginTop = 0;

    protected Map<Integer, FListener> _listenerMap;
    protected int _status;

    /**
     * An index stored for callers; this class never reads it itself.
     */
    private int _index = 0;

    /**
     * used for record whether the long click event has been trigger.
     */
    private boolean isLongPressed = false;

    protected FView()
    {
        this(0, 0);
    }

    /**
     * The position starts at the parent's bottom-left corner, offset 0, 0.
     */
    protected FView(float width, float height)
    {
        init();

        this._width = width;
        this._height = height;

        this._relativeLeft = 0;
        this._relativeBottom = 0;
    }

    private void init()
    {
        initTouchListener();

        _status = STATUS_NORMAL;
    }

    /**
     * Installs a no-op listener for each of the four event types, so by default the lookups in
     * selfTouchEvent find an entry until a setter replaces it.
     */
    private void initTouchListener()
    {
        _listenerMap = new HashMap<Integer, FListener>();

        _listenerMap.put(FTouchEvent.EVENT_TYPE_ONCLICK, new FOnClickListener()
        {
            @Override
            public void onClick(FTouchEvent event)
            {
            }
        });

        _listenerMap.put(FTouchEvent.EVENT_TYPE_ONPRESSED,
                new FOnPressedListener()
                {
                    @Override
                    public void onPressed(FTouchEvent event)
                    {
                    }
                });
        _listenerMap.put(FTouchEvent.EVENT_TYPE_ONUP, new FOnUpListener()
        {
            @Override
            public void onUp(FTouchEvent event)
            {
            }
        });

        _listenerMap.put(FTouchEvent.EVENT_TYPE_ONLONGPRESSED,
                new FOnLongPressedListener()
                {
                    @Override
                    public void onLongPressed(FTouchEvent event)
                    {
                    }
                });

    }

    /**
     * Use this function to implement your component logic when user perform an
     * click event.
     */
    public abstract void doClick();

    protected abstract void draw(FGL gl);

    public float getBottom()
    {
        // Walks up the parent chain, so a child at 20 inside a parent at 100 under a root at 0 has
        // an absolute bottom of 120.
        return _parent == null ? _relativeBottom : _parent.getBottom()
                + _relativeBottom;
    }

    public float getHeight()
    {
        return _height;
    }

    public int getIndex()
    {
        return _index;
    }

    public float getLeft()
    {
        return _parent == null ? _relativeLeft : _parent.getLeft()
                + _relativeLeft;
    }

    public int getMarginBottm()
    {
        return _marginBottm;
    }

    public int getMarginLeft()
    {
        return _marginLeft;
    }

    public int getMarginRight()
    {
        return _marginRight;
    }

    public int getMarginTop()
    {
        return _marginTop;
    }

    public int getPaddingBottm()
    {
        return _paddingBottm;
    }

    public int getPaddingLeft()
    {
        return _paddingLeft;
    }

    public int getPaddingRight()
    {
        return _paddingRight;
    }

    public int getPaddingTop()
    {
        return _paddingTop;
    }

    public FView getParent()
    {
        return _parent;
    }

    public float getRelativeRight()
    {
        // These relative edges stay in the parent's coordinates, unlike getRight and getTop, which
        // are absolute.
        return this._relativeLeft + this._width;
    }

    public float getRelativeTop()
    {
        return this._relativeBottom + this._height;
    }

    public float getRelativeX()
    {
        return this._relativeLeft;
    }

    public float getRelativeY()
    {
        return this._relativeBottom;
    }

    public float getRight()
    {
        return getLeft() + _width;
    }

    public float getTop()
    {
        return getBottom() + _height;
    }

    public float getWidth()
    {
        return _width;
    }

    public boolean isClickable()
    {
        return _isClickable;
    }

    public boolean isVisible()
    {
        return _isVisible;
    }

    /**
     * Shifts the position relative to the parent; children move with it because their absolute
     * edges are recomputed from it.
     */
    public void move(float xOffset, float yOffset)
    {
        this._relativeLeft += xOffset;
        this._relativeBottom += yOffset;
    }

    /**
     * Returns whether the view handled the touch; FUIManager ORs these results across the root's
     * children.
     */
    public abstract boolean onTouchEvent(FTouchEvent touchEvent);

    /**
     * Directly call the listener event.
     */
    public void performClick()
    {
        // Runs doClick before notifying the click listener, the same order as a real tap, and
        // passes a null event, so click listeners must accept null.
        FListener listener = _listenerMap
                .get(FTouchEvent.EVENT_TYPE_ONCLICK);

        doClick();

        if (listener != null)
        {
            listener.notify((FTouchEvent) null);
        }

    }

    public abstract void release();

    protected boolean selfTouchEvent(FTouchEvent touchEvent)
    {
        // Hidden views ignore touches entirely, including ones that would finish a press already
        // under way.
        if (touchEvent == null || !_isVisible)
        {
            return false;
        }

        float x = touchEvent.getX();
        float y = touchEvent.getY();

        // handle for the long click event.
        if (this._status == STATUS_PRESSED && this.isLongPressed == false)
        {
            // This check runs before the action switch on every event while the view is pressed.
            // The long-press listener therefore fires once, on the first event more than 1000 ms
            // after the down, and isLongPressed stops repeats until the next down.
            if (touchEvent.getEventTime() - touchEvent.getDownTime() > 1000)
            {
                FListener listener = _listenerMap
                        .get(FTouchEvent.EVENT_TYPE_ONLONGPRESSED);

                listener.notify(touchEvent);
                this.isLongPressed = true;
            }
        }

        // touch event handling.
        switch (touchEvent.getAction())
        {
        case FTouchEvent.ACTION_DOWN:
            // Edges are exclusive: with left 10 and width 50, only an x strictly between 10 and 60
            // counts as inside.
            if (x > getLeft() && x < getRight() && y > getBottom()
                    && y < getTop())
            {
                // user presses down on the component.
                FListener listener = _listenerMap
                        .get(FTouchEvent.EVENT_TYPE_ONPRESSED);

                listener.notify(touchEvent);

                _status = STATUS_PRESSED;
                this.isLongPressed = false;
                return true;
            }
            else
            {
                return false;
            }

        case FTouchEvent.ACTION_UP:
            // A release completes a click only if this view is still pressed. doClick runs first,
            // then the click listener, then the up listener, and the state returns to normal.
            if (_status == STATUS_PRESSED)
            {
                // user clicks the component.
                FListener listener = _listenerMap
                        .get(FTouchEvent.EVENT_TYPE_ONCLICK);
                doClick();
                listener.notify(touchEvent);

                FListener upListener = _listenerMap
                        .get(FTouchEvent.EVENT_TYPE_ONUP);
                upListener.notify(touchEvent);
                _status = STATUS_NORMAL;
                return true;
            }
            else
            {
                return false;
            }

        case FTouchEvent.ACTION_MOVE:
            if (_status == STATUS_PRESSED)
            {
                // Leaving the box cancels the press and sends an up event without a click, and the
                // event is still reported as handled; moving back in does not press the view
                // again.
                if (!(x > getLeft()) || !(x < getRight()) || !(y > getBottom())
                        || !(y < getTop()))
                {
                    // user moves out of the component area, but still in
                    // pressed down status.
                    _status = STATUS_NORMAL;
                    FListener upListener = _listenerMap
                            .get(FTouchEvent.EVENT_TYPE_ONUP);
                    upListener.notify(touchEvent);

                }
                return true;
            }
            else
            {
                return false;
            }

        // Other actions, including pointer down and up, are not handled.
        default:

            return false;
        }

    }

    public void setClickable(boolean isclickable)
    {
        _isClickable = isclickable;
    }

    public void setHeight(float height)
    {
        _height = height;
    }

    public void setIndex(int index)
    {
        this._index = index;
    }

    public void setMarginBottm(int marginBottm)
    {
        this._marginBottm = marginBottm;
    }

    public void setMarginLeft(int marginLeft)
    {
        this._marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight)
    {
        this._marginRight = marginRight;
    }

    public void setMarginTop(int marginTop)
    {
        this._marginTop = marginTop;
    }

    public void setOnClickListener(FOnClickListener listener)
    {
        // Each setter replaces the previous listener for its event type.
        _listenerMap.put(new Integer(FTouchEvent.EVENT_TYPE_ONCLICK), listener);
    }

    public void setOnLongPressedListener(FOnLongPressedListener listener)
    {
        _listenerMap.put(new Integer(FTouchEvent.EVENT_TYPE_ONLONGPRESSED),
                listener);
    }

    public void setOnPressedListener(FOnPressedListener listener)
    {
        _listenerMap
                .put(new Integer(FTouchEvent.EVENT_TYPE_ONPRESSED), listener);
    }

    public void setOnUpListener(FOnUpListener listener)
    {
        _listenerMap.put(new Integer(FTouchEvent.EVENT_TYPE_ONUP), listener);
    }

    /**
     * set padding bottom, unit pixel
     * 
     * @param paddingBottom
     */
    public void setPaddingBottm(int paddingBottom)
    {
        this._paddingBottm = paddingBottom;
    }

    /**
     * set padding left, unit pixel
     * 
     * @param paddingLeft
     */
    public void setPaddingLeft(int paddingLeft)
    {
        this._paddingLeft = paddingLeft;
    }

    /**
     * set padding right, unit pixel
     * 
     * @param paddingRight
     */
    public void setPaddingRight(int paddingRight)
    {
        this._paddingRight = paddingRight;
    }

    /**
     * set padding top, unit pixel
     * 
     * @param paddingTop
     */
    public void setPaddingTop(int paddingTop)
    {
        this._paddingTop = paddingTop;
    }

    /**
     * getLeft and getBottom walk this parent chain, so it must not form a cycle or they recurse
     * without end.
     */
    public void setParent(FView parent)
    {
        this._parent = parent;
    }

    public void setRelativePosition(float left, float bottom)
    {
        this._relativeLeft = left;
        this._relativeBottom = bottom;
    }

    /**
     * Lets callers force PRESSED or NORMAL, which changes how the next up or move event is
     * treated.
     */
    public void setStatus(int status)
    {
        this._status = status;
    }

    /**
     * Hiding a view stops touch handling in selfTouchEvent and stops drawing in subclasses that
     * check _isVisible.
     */
    public void setVisible(boolean visible)
    {
        this._isVisible = visible;
    }

    public void setWidth(float width)
    {
        _width = width;
    }

}
