/*
 * Holds every achievement group in a map keyed by one-letter ids, and saves each group's progress
 * as the index of its last met tier. loadAchivement reads those indices from default preferences
 * and builds groups that start from them. check() pushes the current counters into each group and
 * copies any advanced index back into the step fields, which saveStepsData writes out. Groups are
 * rebuilt on load or reset, so setAchievementListener must be called after those. All state is
 * static and shared.
 */
package com.solbelor.xrushpaid.achivement;

import android.content.Context;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.telbevia.game.runningevil.R;

import java.util.ArrayList;
import java.util.TreeMap;

/*
 *   成就管理器
 */
public class AchievementManager
{
	// =====keys======//
	private final static String                 ACHIEVEMENT_COMBO   = "a";
	private final static String                 ACHIEVEMENT_LEVEL   = "b";
	private final static String                 ACHIEVEMENT_TOWER   = "c";
	private final static String                 ACHIEVEMENT_SKY = "d";
	private final static String                 ACHIEVEMENT_TOPLOSER = "e";
	public final static String                 ACHIEVEMENT_MARATHON = "f";
	public final static String                 ACHIEVEMENT_MASO = "g";
	public final static String                 ACHIEVEMENT_GREEDY = "h";
	public final static String                 ACHIEVEMENT_SERIALKILLER = "i";
	public final static String                 ACHIEVEMENT_BONUSES = "j";
	public final static String                 ACHIEVEMENT_ALL     = "k";
	
	/**
	 * These preference keys store each group's saved step; the all group has no key.
	 */
	public final static String                 KEY_COMBO       = "achi_combo";
	public final static String                 KEY_LEVEL       = "achi_level";
	public final static String                 KEY_TOWERFLY       = "achi_towerfly";
	public final static String                 KEY_SKYACE       = "achi_skyace";
	public final static String                 KEY_TOPLOSER       = "achi_toploser";
	public final static String                 KEY_MARATHON       = "achi_marathon";
	public final static String                 KEY_MASO       = "achi_maso";
	public final static String                 KEY_GREEDY       = "achi_greedy";
	public final static String                 KEY_SERIAL       = "achi_serial";
	public final static String                 KEY_BONUSES       = "achi_bonuses";

	
	
	/**
	 * This is the tower group's goal. getStepsData replaces it with MapConstant.topLine truncated
	 * to int, so 1480 holds only until then.
	 */
	private static int towerfly_achivement_level_1     = 1480 ;
	private static final int skyace_achivement_level_1     = 2000 ;
	/**
	 * This goal is checked against 1000000 - toploserCounter, so it is met once toploserCounter
	 * falls to 5 or below; the counter's starting value of 1000 gives 999000.
	 */
	private static final int toploser_achivement_level_1     = 999995;
	private static final int marathon_achivement_level_1     = 42195;
	private static final int maso_achivement_level_1     = 20;
	private static final int greedy_achivement_level_1     = 100000;
	private static final int serial_achivement_level_1     = 40;
	private static final int bonuses_achivement_level_1     = 20;
	

	
	/**
	 * Combo tiers are met one per check. A combo of 400 before any tier is met unlocks only tier
	 * one on that call, and tier two follows on a later call.
	 */
	private static final int combo_achivement_level_1     = 200;
	private static final int combo_achivement_level_2     = 400;
	private static final int combo_achivement_level_3     = 800;
	
	private static final int level_achivement_level_1     = 3;
	private static final int level_achivement_level_2     = 5;
	
	// =========for data===========//	
	public  static int combo                    = 0;
	public static  int level                     = 0;
	/**
	 * check() truncates these floats toward zero, so 1479.9 counts as 1479.
	 */
	public static float bottom                  = 0f;
	public static float skyaceCounter = 0f;
	/**
	 * This counter is inverted in check(), so a lower value is better.
	 */
	public static int toploserCounter = 1000;
	public static int marathonCounter = 0;
	public static int masoCounter = 0;
	public static int greedyCounter = 0;
	public static int serialCounter = 0;
	public static int bonusesCounter = 0;
	
	
	/**
	 * This is the all group's goal: the ten other groups, each adding one to finishCount when it
	 * completes.
	 */
	private static final int TOTAL_NUM          = 10;
	
	/**
	 * TreeMap keeps the keys in letter order, so getAllAchievements lists groups a through k.
	 */
	private static TreeMap<String, AchievementGroup> _achievementMap = new TreeMap<String, AchievementGroup>();
	
	/**
	 * Each step field holds the index of its group's last met tier, or -1 when none is met. Groups
	 * are built from these fields, and check() updates them.
	 */
	private static int _comboStep = -1;
	private static int _levelStep = -1;
	private static int _towerFlyStep = -1;
	private static int _skyAceStep = -1;
	private static int _topLoserStep = -1;
	private static int _marathonStep = -1;
	private static int _masoDinoStep = -1;
	private static int _greedyDinoStep = -1;
	private static int _serialKillerStep = -1;
	private static int _bonusesStep = -1;
	private static int _allStep = -1;

	/**
	 * Counts the groups seen fully complete since the last load or reset; AchievementGroup.check
	 * increments it and the all group reads it.
	 */
	public static int finishCount               = 0;			
   
	/**
	 * Checks each group once with its current value. The all group goes last, so it sees
	 * finishCount increments made earlier in the same pass. A group flips to complete only on the
	 * call after its final tier is met, so the tally can lag by one call. After a load, groups
	 * restored as complete are counted on the first call.
	 */
	public static final void check ()
	{
		check(ACHIEVEMENT_COMBO, combo);
		check(ACHIEVEMENT_LEVEL, level);
		check(ACHIEVEMENT_TOWER, (int) bottom);
		check(ACHIEVEMENT_SKY, (int) skyaceCounter);
		// Inverted so that a lower toploserCounter gives a higher value; for example, 5 becomes
		// 999995, which meets the goal.
		check(ACHIEVEMENT_TOPLOSER, 1000000 - toploserCounter);
		check(ACHIEVEMENT_MARATHON, marathonCounter);
		check(ACHIEVEMENT_MASO, masoCounter);
		check(ACHIEVEMENT_GREEDY, greedyCounter);
		check(ACHIEVEMENT_SERIALKILLER, serialCounter);
		check(ACHIEVEMENT_BONUSES, bonusesCounter);
		check(ACHIEVEMENT_ALL, finishCount);
	}
	
	/**
	 * Does nothing for a key not in the map, such as before createAchivements runs. Negative steps
	 * are not copied, so a group with nothing met leaves its field unchanged.
	 */
	private static final void check(String key, int value)
	{
		if(_achievementMap.containsKey(key))
		{
			_achievementMap.get(key).check(value);
			
			// getStep already reflects any advance made by the call above, so the new index is
			// ready to save.
			int step = _achievementMap.get(key).getStep();
			
			if(step >= 0)
			{
				if(key.equals(ACHIEVEMENT_COMBO))
				{
					_comboStep = step;
				}
			    else if(key.equals(ACHIEVEMENT_LEVEL))
				{
					_levelStep = step;
				}
			    else if(key.equals(ACHIEVEMENT_TOWER))
				{
					_towerFlyStep = step;
				}
			    else if(key.equals(ACHIEVEMENT_SKY))
			    {
			    	_skyAceStep = step;
			    }
			    else if(key.equals(ACHIEVEMENT_TOPLOSER))
			    {
			    	_topLoserStep = step;
			    }
			    else if(key.equals(ACHIEVEMENT_MARATHON))
			    {
			    	_marathonStep = step;
			    }
			    else if(key.equals(ACHIEVEMENT_MASO))
			    {
			    	_masoDinoStep = step;
			    }
			    else if(key.equals(ACHIEVEMENT_GREEDY))
			    {
			    	_greedyDinoStep = step;
			    }
			    else if(key.equals(ACHIEVEMENT_SERIALKILLER))
			    {
			    	_serialKillerStep = step;
			    }
			    else if(key.equals(ACHIEVEMENT_BONUSES))
			    {
			    	_bonusesStep = step;
			    }
			    else if(key.endsWith(ACHIEVEMENT_ALL))
			    {
			    	_allStep = step;
			    }
			}	
		}	
	}
	
	/**
	 * Titles and descriptions are resolved from string resources at creation, using the given
	 * context's configuration.
	 */
	private static final BaseAchievement createAchievement(int goalValue, int titleId, int descriptionId,Context context)
	{
		BaseAchievement achievement = new BaseAchievement();
		achievement.goalValue = goalValue;
		achievement.title = context.getString(titleId);
		achievement.description = context.getString(descriptionId);
		
		return achievement;
	}
	
	/**
	 * Groups start from the current step fields, so saved steps must be loaded before this call to
	 * restore progress.
	 */
	public final static void createAchivements( Context context)
	{
		createComboAchievementGroup(context );
		createLevelAchievementGroup(context );
		createOtherAchievementGroup(context );
		createSuperAchievementGroup(context);
	}
	
	/**
	 * Each group receives its stored step before tiers are added, because addAchievement marks
	 * tiers as met against that step.
	 */
	private static final void createComboAchievementGroup(Context context )
	{
		AchievementGroup comboAchievementGroup = new AchievementGroup( _comboStep );
		comboAchievementGroup.addAchievement( createAchievement(combo_achivement_level_1,R.string.achivement_combo1_title, R.string.achivement_combo1_content,context));
		comboAchievementGroup.addAchievement( createAchievement(combo_achivement_level_2,R.string.achivement_combo2_title, R.string.achivement_combo2_content,context));
		comboAchievementGroup.addAchievement( createAchievement(combo_achivement_level_3,R.string.achivement_combo3_title, R.string.achivement_combo3_content,context));
		_achievementMap.put(ACHIEVEMENT_COMBO, comboAchievementGroup);
	}
	
	private static final void createLevelAchievementGroup(Context context )
	{
		AchievementGroup levelAchievementGroup = new AchievementGroup( _levelStep );
		levelAchievementGroup.addAchievement( createAchievement(  level_achivement_level_1,R.string.achivement_level1_title, R.string.achivement_level1_content,context));
		levelAchievementGroup.addAchievement( createAchievement(  level_achivement_level_2,R.string.achivement_level2_title, R.string.achivement_level2_content,context));
		_achievementMap.put(ACHIEVEMENT_LEVEL, levelAchievementGroup);
	}
	
	/**
	 * Builds eight single-tier groups; a stored step of 0 restores the tier as met.
	 */
	private static final void createOtherAchievementGroup(Context context)
	{
		AchievementGroup towerFlyGroup = new AchievementGroup( _towerFlyStep );
		towerFlyGroup.addAchievement( createAchievement(towerfly_achivement_level_1,R.string.achivement_towerfly_title, R.string.achivement_towerfly_content,context));
		_achievementMap.put(ACHIEVEMENT_TOWER, towerFlyGroup);
		
		AchievementGroup skyAceGroup = new AchievementGroup( _skyAceStep );
		skyAceGroup.addAchievement( createAchievement(skyace_achivement_level_1,R.string.achivement_skyace_title, R.string.achivement_skyace_content,context));
		_achievementMap.put(ACHIEVEMENT_SKY, skyAceGroup);
		
		AchievementGroup topLoserGroup = new AchievementGroup( _topLoserStep );
		topLoserGroup.addAchievement( createAchievement(toploser_achivement_level_1,R.string.achivement_toploser_title, R.string.achivement_toploser_content,context));
		_achievementMap.put(ACHIEVEMENT_TOPLOSER, topLoserGroup);
		
		AchievementGroup marathonGroup = new AchievementGroup( _marathonStep );
		marathonGroup.addAchievement( createAchievement(marathon_achivement_level_1,R.string.achivement_marathon_title, R.string.achivement_marathon_content,context));
		_achievementMap.put(ACHIEVEMENT_MARATHON, marathonGroup);
		
		AchievementGroup masoGroup = new AchievementGroup( _masoDinoStep );
		masoGroup.addAchievement( createAchievement(maso_achivement_level_1,R.string.achivement_maso_title, R.string.achivement_maso_content,context));
		_achievementMap.put(ACHIEVEMENT_MASO, masoGroup);
		
		AchievementGroup greedyGroup = new AchievementGroup( _greedyDinoStep );
		greedyGroup.addAchievement( createAchievement(greedy_achivement_level_1,R.string.achivement_greedy_title, R.string.achivement_greedy_content,context));
		_achievementMap.put(ACHIEVEMENT_GREEDY, greedyGroup);
		
		AchievementGroup serialKillerGroup = new AchievementGroup( _serialKillerStep );
		serialKillerGroup .addAchievement( createAchievement(serial_achivement_level_1,R.string.achivement_serialkiller_title, R.string.achivement_serialkiller_content,context));
		_achievementMap.put(ACHIEVEMENT_SERIALKILLER, serialKillerGroup);
		
		AchievementGroup bonusesGroup = new AchievementGroup( _bonusesStep );
		bonusesGroup.addAchievement( createAchievement(bonuses_achivement_level_1,R.string.achivement_bonuses_title, R.string.achivement_bonuses_content,context));
		_achievementMap.put(ACHIEVEMENT_BONUSES, bonusesGroup);
	}
	
	private static final void createSuperAchievementGroup(Context context)
	{
		// This group is not restored from preferences; it starts from _allStep as held in memory,
		// which is -1 after a reset.
		AchievementGroup SuperAchievementGroup = new AchievementGroup( _allStep);
		SuperAchievementGroup.addAchievement(createAchievement (TOTAL_NUM, R.string.achivement_all_title, R.string.achivement_all_content,context));
		_achievementMap.put(ACHIEVEMENT_ALL, SuperAchievementGroup);
	}	
	
	/**
	 * Flattens every group's tiers into a new list in key order. The list holds the same
	 * Achievement objects, so isFinished read from it is live.
	 */
	public final static ArrayList<Achievement> getAllAchievements( Context context )
	{
		ArrayList<Achievement> result = new ArrayList<Achievement>();
		
		for(String key : _achievementMap.keySet())
		{
			result.addAll(_achievementMap.get(key).getAchievements());
		}
		
		return result;
	}
	
	/**
	 * A missing preference key reads as -1, the value for no tier met.
	 */
	public final static void getStepsData(Context context)
	{
		towerfly_achivement_level_1 =(int) MapConstant.topLine;
		_comboStep = DefaultPreferenceUtil.getInt(context, KEY_COMBO, -1);
		_levelStep = DefaultPreferenceUtil.getInt(context, KEY_LEVEL, -1);		
		_towerFlyStep = DefaultPreferenceUtil.getInt(context, KEY_TOWERFLY, -1);
		_skyAceStep = DefaultPreferenceUtil.getInt(context, KEY_SKYACE, -1);
		_topLoserStep = DefaultPreferenceUtil.getInt(context, KEY_TOPLOSER, -1);
		_marathonStep = DefaultPreferenceUtil.getInt(context, KEY_MARATHON, -1);
		_masoDinoStep = DefaultPreferenceUtil.getInt(context, KEY_MASO, -1);
		_greedyDinoStep = DefaultPreferenceUtil.getInt(context, KEY_GREEDY, -1);
		_serialKillerStep = DefaultPreferenceUtil.getInt(context, KEY_SERIAL, -1);
		_bonusesStep = DefaultPreferenceUtil.getInt(context, KEY_BONUSES, -1);
	}
	
	/**
	 * Clears the groups, reloads the steps and zeroes finishCount before rebuilding. Listeners set
	 * earlier are lost along with the old groups.
	 */
	public final static void loadAchivement(Context context)
	{
		if(_achievementMap != null)
		{
			_achievementMap.clear();
		}
		
		getStepsData(context);
		finishCount = 0;
		
		createAchivements(context);
	}
	
	/**
	 * Restarts all progress in memory only; preferences keep the old steps until saveStepsData
	 * writes the -1 values.
	 */
	public final static void resetAchivement(Context context)
	{
		resetDate();
		createAchivements(context);
	}
	
	private static final void resetDate()
	{
		if(_achievementMap != null)
		{
			_achievementMap.clear();
		}
		_comboStep = -1;
		_levelStep = -1;
		_towerFlyStep = -1;
		_skyAceStep = -1;
		_topLoserStep = -1;
		_marathonStep = -1;
		_masoDinoStep = -1;
		_greedyDinoStep = -1;
		_serialKillerStep = -1;
		_bonusesStep = -1;
		_allStep = -1;
		finishCount = 0;
	}
	
	/**
	 * Writes the ten saved step fields; call it after check() so advances made during play are
	 * kept.
	 */
	public final static void saveStepsData(Context context)
	{
		DefaultPreferenceUtil.setInt(context, KEY_COMBO, _comboStep);
		DefaultPreferenceUtil.setInt(context, KEY_LEVEL, _levelStep);
		DefaultPreferenceUtil.setInt(context, KEY_TOWERFLY, _towerFlyStep);
		DefaultPreferenceUtil.setInt(context, KEY_SKYACE, _skyAceStep);
		DefaultPreferenceUtil.setInt(context, KEY_TOPLOSER, _topLoserStep);
		DefaultPreferenceUtil.setInt(context, KEY_MARATHON, _marathonStep);
		DefaultPreferenceUtil.setInt(context, KEY_MASO, _masoDinoStep);
		DefaultPreferenceUtil.setInt(context, KEY_GREEDY, _greedyDinoStep);
		DefaultPreferenceUtil.setInt(context, KEY_SERIAL, _serialKillerStep);
		DefaultPreferenceUtil.setInt(context, KEY_BONUSES, _bonusesStep);
	}
	
	/**
	 * Applies only to the groups currently in the map; groups made by a later load or reset start
	 * without a listener.
	 */
	public final static void setAchievementListener(AchievementListener listener)
	{
		for(String key : _achievementMap.keySet())
		{
			_achievementMap.get(key).setAchievementListener(listener);
		}
	}
}
