/*
 * Receives an FTouchEvent; the abstract listeners here forward it to one handler each.
 */
package com.solbelor.glengine.ui.listener;

import com.solbelor.glengine.ui.FTouchEvent;

public interface FListener
{
	public void notify(FTouchEvent event);
}
