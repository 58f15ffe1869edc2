/*
 * The top of the view tree: sized to the whole screen and fixed at the origin, so its children's
 * relative positions are absolute screen coordinates. addChild links the parent before adding, so
 * positions resolve from the start.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.screendata.ScreenData;

public class FViewRoot extends FContainer
{

    public FViewRoot()
    {
        super(ScreenData.screenWidth, ScreenData.screenHeight);
    }

    public void addChild(FView child)
    {
        child.setParent(this);
        this._childList.add(child);
    }

    @Override
    public void doClick()
    {

    }

    @Override
    public float getBottom()
    {
        return 0;
    }

    @Override
    public float getLeft()
    {
        return 0;
    }

    @Override
    public void release()
    {
    }
}
