/*
 * Adapts FListener to a click handler: notify passes the event straight to onClick, unchanged.
 */
package com.solbelor.glengine.ui.listener;

import com.solbelor.glengine.ui.FTouchEvent;

public abstract class FOnClickListener implements FListener
{
	public abstract void onClick(FTouchEvent event);

	@Override
	public void notify(FTouchEvent event)
	{
		onClick(event);
	}
}
