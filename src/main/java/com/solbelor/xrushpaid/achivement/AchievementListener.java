/*
 * AchievementGroup calls this back when its current entry is met.
 */
package com.solbelor.xrushpaid.achivement;

public interface AchievementListener
{
	public void onFinish(Achievement achievement);
}
