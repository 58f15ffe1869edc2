/*
 * Keeps the game activity in a static field, replaced by each construction.
 */
package com.solbelor.xrushpaid.util;

import com.solbelor.xrushpaid.XRush;

public class XRushGameBoxUtil
{
    public static XRush xrush;

    public XRushGameBoxUtil(XRush activity)
    {
        xrush = activity;

    }
}
