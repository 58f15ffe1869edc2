/*
 * An abstract achievement whose check() evaluates the subclass condition and caches the result in
 * isFinished.
 */
package com.solbelor.xrushpaid.achivement;

public abstract class Achievement
{
	public boolean isFinished = false;
	public String title;
	public String description;
	public int iconId;
	
	public boolean check()
	{
		isFinished = checkCondition();
		
		return isFinished;
	}
	
	public abstract boolean checkCondition();
}
