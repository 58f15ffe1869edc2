/*
 * Adapts FListener to a long-press handler: notify hands the event to onLongPressed unchanged.
 */
package com.solbelor.glengine.ui.listener;

import com.solbelor.glengine.ui.FTouchEvent;

public abstract class FOnLongPressedListener implements FListener
{
	public abstract void onLongPressed(FTouchEvent event);

	@Override
	public void notify(FTouchEvent event)
	{
		onLongPressed(event);
	}
}
