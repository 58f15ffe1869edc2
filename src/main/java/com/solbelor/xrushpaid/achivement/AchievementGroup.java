/*
 * Tiered achievements that unlock strictly in order. _step indexes the next unmet entry, and each
 * check passes the value to that entry only. A met entry notifies the listener and advances _step.
 * Once every entry is met, a later check marks the group done and adds one to
 * AchievementManager.finishCount.
 */
package com.solbelor.xrushpaid.achivement;

import java.util.ArrayList;

public class AchievementGroup
{
	private int                   _step               = 0;
	private ArrayList<Achievement> _achievements       = new ArrayList<Achievement>();
	private AchievementListener   _listener           = null;
	
	public boolean                isAllFinished       = false; //是否完成了该组内所有成就
	
	
	public AchievementGroup(int step)
	{
		// A stored step of -1 (nothing met) gives _step 0.
		_step = step + 1;
	}
	
	//添加成就
	public void addAchievement(Achievement achievement)
	{
		_achievements.add(achievement);
		
		// Entries below _step are restored as met; for example, a step of 1 marks the first two
		// entries added.
		if( _achievements.size() <= _step)
		{
		    achievement.isFinished = true;
		}
	}
	
	//检查成就达成情况,value:当前的达成值
	public void check(int value)
	{
		if (_step == _achievements.size() && !isAllFinished)
		{
			isAllFinished = true;
			AchievementManager.finishCount++;
		}
		else if(!isAllFinished)
		{
			Achievement curAchievement = _achievements.get(_step);
			if (curAchievement instanceof BaseAchievement)
			{
				((BaseAchievement)curAchievement).value = value;
			}	
			if (curAchievement.check())
			{
				if(_listener != null)
				{
					_listener.onFinish(curAchievement);
				}
				_step++;
			}
		}
	}
	
	public ArrayList<Achievement> getAchievements()
	{
		return _achievements;
	}
	
	//-1为没有完成任何一个成就
	public int getStep()
	{
		int ret = _step - 1;
		if (ret < -1)
		{
			ret = -1;
		}
		
		return ret;
	}
	
	public void setAchievementListener(AchievementListener listener)
	{
		_listener = listener;
	}
}
