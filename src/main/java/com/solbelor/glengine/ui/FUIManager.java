/*
 * Holds one static root view that all drawing and touch dispatch go through; setRoot must be
 * called before dispatchEvent or setVisible.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fgl.FGL;

public class FUIManager
{

    private static FViewRoot _root;

    public FUIManager()
    {

    }

    /**
     * 
     * @param event
     * @return true if at least one component used this event.
     */
    public static boolean dispatchEvent(FTouchEvent event)
    {
        boolean isDone = false;
        try
        {
            // Only the root's direct children receive the event, and |= lets every child see it
            // even after another child has handled it; any exception, including one from a missing
            // root, makes the result false.
            for (FView component : _root.getChildList())
            {
                isDone |= component.onTouchEvent(event);
            }
        }
        catch (Exception e)
        {
            isDone = false;
        }

        return isDone;
    }

    public static void draw(FGL gl)
    {
        if (_root != null)
        {
            _root.draw(gl);
        }
    }

    public static void setRoot(FViewRoot root)
    {
        _root = root;
    }

    public static void setVisible(boolean isVisible)
    {
        _root.setVisible(isVisible);
    }

}
