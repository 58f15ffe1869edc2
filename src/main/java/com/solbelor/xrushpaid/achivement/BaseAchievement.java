/*
 * Met once value, which its group writes before each check, reaches goalValue.
 */
package com.solbelor.xrushpaid.achivement;

public class BaseAchievement extends Achievement
{
	public int value     = 0;
	public int goalValue = 0;
	
	@Override
	public boolean checkCondition()
	{
		if(value >= goalValue)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
