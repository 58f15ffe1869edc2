/*
 * Adapts FListener to a press handler: notify hands the event to onPressed, unchanged.
 */
package com.solbelor.glengine.ui.listener;

import com.solbelor.glengine.ui.FTouchEvent;

public abstract class FOnPressedListener implements FListener
{
	public abstract void onPressed(FTouchEvent event);

	@Override
	public void notify(FTouchEvent event)
	{
		onPressed(event);
	}
}
