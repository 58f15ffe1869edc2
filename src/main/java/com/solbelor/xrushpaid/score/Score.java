/*
 * Static score state for a run: distance score, fruit count, current level with its bonus and
 * threshold, and whether the saved record has been beaten. init or reset must run before update,
 * because levelNum starts at 0 and would index the tables at -1. While the Dino is alive and the
 * game is not paused, update adds speedX each frame, raises the level when the score reaches its
 * threshold, feeds the achievement counters and triggers breakRecord once per run. draw renders
 * these values as text when isVisible is set.
 */
package com.solbelor.xrushpaid.score;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.ui.LevelIndicator;
import com.solbelor.xrushpaid.ui.Profile;
import com.solbelor.xrushpaid.ui.PropBar;
import com.solbelor.xrushpaid.ui.RecordIndicator;

public class Score
{
    public static boolean isBreakRecord;

    public static boolean isVisible;

    /**
     * Unrounded running total; score is this divided by ten and truncated, so fractional speed is
     * kept between frames.
     */
    private static float _score;

    private static float _fruitNumLeft;

    public static int score;

    public static int fruitNum;

    public static int levelNum;

    private static long levelScores;

    private static int levelBnus;

    /**
     * Guarded by isBreakRecord so the sound, effect reset and animation fire only once until reset
     * clears the flag.
     */
    public static void breakRecord()
    {
        if (!isBreakRecord)
        {
            EffectMusic.playLoop(EffectMusic.RECORD);
            GameController.resetNewRecordEffect();
            MapConstant.newRecordUpdateTag = true;
            XRushResources.recordAnimation.setAction(XRushResources.ACTION_SHOW);
            isBreakRecord = true;
        }
    };

    public static void draw(FGL fgl)
    {

        if (isVisible)
        {
            fgl.drawTexture(XRushResources.fruitNum, MapConstant.FRUIT_NUM_LEFT, 0);
            fgl.drawTexture(XRushResources.runScores, MapConstant.SCORE_LEFT_NAME,
                    MapConstant.SCORE_BOTTOM);
            fgl.drawText(String.valueOf(score), MapConstant.SCORE_LEFT, MapConstant.SCORE_BOTTOM,
                    XRushResources.font);
            fgl.drawText(String.valueOf(fruitNum), _fruitNumLeft, MapConstant.SCORE_BOTTOM,
                    XRushResources.font);
            fgl.drawTexture(XRushResources.levelTexture, MapConstant.LEVEL_DISTANCE_X,
                    MapConstant.LEVEL_DISTANCE_Y);
            fgl.drawText(String.valueOf(levelNum), MapConstant.LEVEL_NUM_LEFT,
                    MapConstant.LEVEL_BUTTOM, XRushResources.font);
            fgl.drawText(String.valueOf(levelBnus), MapConstant.BNUS_LEVEL_LEFT,
                    MapConstant.LEVEL_BUTTOM, XRushResources.font);
            fgl.drawText(String.valueOf(levelScores), MapConstant.SCORES_LEVEL_LEFT,
                    MapConstant.LEVEL_BUTTOM, XRushResources.font);
        }
    }

    public static void init()
    {
        _score = 0;
        score = 0;
        fruitNum = 0;

        // Places the fruit count right of its icon: icon left, plus icon width, plus a 15 gap
        // scaled by rateX; with rateX 1.5 the gap is 22.5.
        _fruitNumLeft = MapConstant.FRUIT_NUM_LEFT + XRushResources.fruitNum.getWidth() + 15f
                * ScreenData.rateX;
        levelNum = 1;
        // Starts at level 1 with the first table entries; update refreshes both each frame.
        levelBnus = MapConstant.bonus[levelNum - 1];
        levelScores = MapConstant.scores[levelNum - 1];
    }

    public static void reset()
    {
        // init restores score and level; reset also clears the prop bar, the record flag and the
        // record indicator for a new run.
        init();

        PropBar.reset();
        isBreakRecord = false;
        RecordIndicator.reset();
    }

    public static void update()
    {
        if (!Dino.getInstance().isDied && !Dino.GAME_PAUSE)
        {
            _score += Dino.getInstance().speedX;
            // E.g. speedX 4 held for 25 frames gives _score 100 and score 10.
            score = (int) (_score / 10f);
            // Inside the tables, the current level's threshold is used; past the end, the last
            // bonus is reused and each level needs one more first-entry step of score.
            if (levelNum <= MapConstant.scores.length)
            {
                levelBnus = MapConstant.bonus[levelNum - 1];
                levelScores = MapConstant.scores[levelNum - 1];
                if (score >= levelScores)
                {
                    LevelIndicator.show();
                    EffectMusic.playLoop(EffectMusic.RECORD);
                    GameController.resetRampageEffect();
                    // At most one level is gained per update call, even if the score passes
                    // several thresholds at once.
                    levelNum++;
                }
            }
            else if (levelNum >= MapConstant.scores.length)
            {
                levelBnus = MapConstant.bonus[MapConstant.scores.length - 1];
                // E.g. with 5 entries, level 6 needs scores[4] + scores[0] and level 7 needs
                // scores[4] + 2 * scores[0].
                levelScores = MapConstant.scores[MapConstant.scores.length - 1]
                        + (levelNum - MapConstant.scores.length) * MapConstant.scores[0];
                if (score >= levelScores)
                {
                    LevelIndicator.show();
                    EffectMusic.playLoop(EffectMusic.RECORD);
                    GameController.resetRampageEffect();
                    levelNum++;
                }
            }

            // Grows by the same per-frame amount as score but without truncation; marathonCounter
            // then mirrors the whole score.
            AchievementManager.skyaceCounter += Dino.getInstance().speedX
                    / 10f;
            AchievementManager.marathonCounter = score;
            // Strictly greater, so equalling the saved record does not count as breaking it.
            if (score > Profile.record)
            {
                breakRecord();
            }
        }
    }
}
