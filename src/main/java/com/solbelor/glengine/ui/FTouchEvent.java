/*
 * Wraps an Android MotionEvent and passes on its action, timing, pointer count and coordinates.
 * The y value is converted to a bottom-up coordinate to match how views place themselves. The
 * MotionEvent must be set before any getter is called.
 */
package com.solbelor.glengine.ui;

import android.view.MotionEvent;

import com.solbelor.glengine.screendata.ScreenData;

/**
 * This FTouchEvent used to set as the parameter of FUIManager.dispatchEvent.
 * Basically, this class is just wrapping Android MotionEvent.
 * 
 */
public class FTouchEvent
{
    public static final int ACTION_MASK = 0xff;
    /**
     * The action values match Android's MotionEvent constants, and ACTION_MASK keeps the low byte
     * of an action.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_POINTER_DOWN = 5;
    public static final int ACTION_POINTER_UP = 6;

    /**
     * These event-type codes are the keys of each view's listener map.
     */
    public static final int EVENT_TYPE_NOTHING = -1;

    public static final int EVENT_TYPE_ONCLICK = 8193;
    public static final int EVENT_TYPE_ONPRESSED = 8194;
    public static final int EVENT_TYPE_ONDRAG_START = 8195;
    public static final int EVENT_TYPE_ONDRAG_END = 8196;
    public static final int EVENT_TYPE_ONUP = 8197;
    public static final int EVENT_TYPE_ONLONGPRESSED = 8198;

    public FTouchEvent()
    {
    }

    protected MotionEvent _event = null;

    public int getAction()
    {
        return _event.getAction();
    }

    public long getDownTime()
    {
        return _event.getDownTime();
    }

    public long getEventTime()
    {
        return _event.getEventTime();
    }

    public int getPointerCount()
    {
        return _event.getPointerCount();
    }

    public float getX()
    {
        return _event.getX();
    }

    public float getX(int pointerIndex)
    {
        return _event.getX(pointerIndex);
    }

    public float getY()
    {
        // Flips the y axis against the screen height: on an 800-pixel-tall screen, a raw y of 100
        // becomes 700.
        return ScreenData.screenHeight - _event.getY();
    }

    public float getY(int pointerIndex)
    {
        return ScreenData.screenHeight - _event.getY(pointerIndex);
    }

    public void setMotionEvent(MotionEvent event)
    {
        this._event = event;
    }
}
