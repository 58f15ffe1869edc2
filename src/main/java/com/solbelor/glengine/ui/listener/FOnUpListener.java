/*
 * Adapts FListener to a release handler: notify hands the event to onUp unchanged.
 */
package com.solbelor.glengine.ui.listener;

import com.solbelor.glengine.ui.FTouchEvent;

public abstract class FOnUpListener implements FListener
{
	public abstract void onUp(FTouchEvent event);

	@Override
	public void notify(FTouchEvent event)
	{
		onUp(event);
	}
}
