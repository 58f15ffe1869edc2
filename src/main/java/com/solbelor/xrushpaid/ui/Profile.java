/*
 * Holds the player's persisted state in static fields: coins, purchase and item counters, the best
 * score with its holder's name, rank, and the rating and sign-up flags. getProfile loads
 * everything from default preferences and keeps the context that every later save writes through,
 * so it must run first. After a run, saveProfile credits coins, updates the record and shows the
 * result panel, which draw then animates frame by frame until reset hides it.
 */
package com.solbelor.xrushpaid.ui;

import android.content.Context;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.dialogs.RateDialog;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.util.XRushGameBoxUtil;

public class Profile {
    public static int coin = 0;
    public static int buyGiftCount = 0;
    public static int buyCoinCount = 0;
    public static int flag = 0;
    public final static String KEY_COIN = "coin";
    public final static String KEY_COIN_BIG_GIFT = "coin_big_gift";
    public final static String KEY_FIRST_BUY_COIN = "first_buy_coin";
    public final static String KEY_COUNT0 = "count0";
    public final static String KEY_COUNT1 = "count1";
    public final static String KEY_COUNT2 = "count2";
    public final static String KEY_COUNT3 = "count3";
    public final static String KEY_ENTER_PROP = "enter_prop";
    public final static String KEY_DEATH_TO_PROP = "death_to_prop";
    public static int record = 500;
    public static int rank = 0;
    private static final String KEY_FRUIT_NUM = "fruit_num";
    private static final String KEY_RECORD = "record";
    private static final String KEY_RANK = "rank";
    private static final String KEY_NAME = "name";
    private static final String KEY_NAME_RECORD = "name_record";
    private static final String KEY_RATED = "rated";
    private static final String KEY_SIGNED = "signed";
    private static final String KEY_RATE_RULE = "rate_rule";
    public static String name = "ELI";
    public static String recordName = "ELI";
    public static boolean isNew = true;
    public static int rateRule = 3000;
    public static int signRule = 2000;
    public static boolean isRated = false;
    public static boolean isSigned = false;

    public static int count0 = 0;
    public static int count1 = 0;
    public static int count2 = 0;
    public static int count3 = 0;

    public static int propGiftEntry = 0;
    private static float currCoinX, currCoinY;
    private static float recordX, recordY;
    private static float rankX, rankY;
    private static float scoreX, scoreY;
    private static float coinX, coinY;
    private static float fruitNumX, fruitNumY;
    private static boolean _visible;

    private static Context _ctx;

    private static int _currCoin;

    /**
     * Each visible frame turns ten collected fruits into one displayed coin and plays the score
     * sound. With fruitNum 35, three frames show 25, 15 and 5 and raise the counter to 3, and the
     * next frame sets the leftover 5 to 0. The coin balance was already credited by saveProfile,
     * so this only animates the count.
     */
    public static void draw(FGL fgl) {
        if (_visible) {
            if (Score.fruitNum - 10 >= 0) {
                Score.fruitNum -= 10;
                _currCoin++;
                EffectMusic.playScore();
            } else {
                Score.fruitNum = 0;
            }

            fgl.drawText(String.valueOf(_currCoin), currCoinX, currCoinY,
                    XRushResources.font);
            fgl.drawText(String.valueOf(Score.fruitNum), fruitNumX, fruitNumY,
                    XRushResources.font);

            fgl.drawText(String.valueOf(Score.score), scoreX, scoreY,
                    XRushResources.font);
            fgl.drawText(String.valueOf(record), recordX, recordY,
                    XRushResources.font);
        }
        // Runs whether or not the result panel is visible.
        drawCoin(fgl);

    }

    private static void drawCoin(FGL fgl) {
        // The coin balance shows only while the resume menu is visible and the help page is not.
        if (Menus.resume.isVisible() && !Menus.pageHelp.isVisible()) {
            fgl.drawText(String.valueOf(coin), coinX, coinY,
                    XRushResources.font);
        }
    }

    public static void editName(String name) {
        Profile.name = name;
        DefaultPreferenceUtil.setString(_ctx, KEY_NAME, Profile.name);

        // A name entered when the current score equals the record also becomes the record holder's
        // name.
        if (Score.score == record) {
            recordName = Profile.name;
            DefaultPreferenceUtil.setString(_ctx, KEY_NAME_RECORD,
                    Profile.name);
        }
    }

    /**
     * Loads every persisted value and keeps the context for later writes, so it must run before
     * any save or editName call. Integers are read through the decoding getter, except rateRule,
     * which is stored plain. Missing keys fall back to defaults such as 400 coins and a
     * propGiftEntry of 10000. Record, rank and the names fall back to their current field values.
     */
    public static void getProfile(Context context) {
        _ctx = context;
        
        coin = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_COIN, 400);
        buyCoinCount = DefaultPreferenceUtil.getIntDecode(_ctx,
        		KEY_FIRST_BUY_COIN, 0);
        buyGiftCount = DefaultPreferenceUtil.getIntDecode(_ctx,
        		KEY_COIN_BIG_GIFT, 0);
        
        count0 = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_COUNT0, 0);
        count1 = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_COUNT1, 0);
        count2 = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_COUNT2, 0);
        count3 = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_COUNT3, 0);

        propGiftEntry = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_ENTER_PROP, 10000);
        
        record = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_RECORD, record);
        rank = DefaultPreferenceUtil.getIntDecode(_ctx, KEY_RANK, rank);
        name = DefaultPreferenceUtil.getString(_ctx, KEY_NAME, name);
        recordName = DefaultPreferenceUtil.getString(_ctx, KEY_NAME_RECORD,
                recordName);
        
        AchievementManager.greedyCounter = DefaultPreferenceUtil.getIntDecode(
                _ctx, KEY_FRUIT_NUM, 0);
        isRated = DefaultPreferenceUtil.getBoolean(_ctx, KEY_RATED, false);
        rateRule = DefaultPreferenceUtil.getInt(context, KEY_RATE_RULE,
                3000);
        isSigned = DefaultPreferenceUtil.getBoolean(_ctx, KEY_SIGNED, false);

        // The profile counts as new while the stored record equals 200.
        isNew = (record == 200);
    }

    public static Context getProfileContext() {
        return _ctx;
    }

    public static void initCoords() {
        currCoinX = ScreenData.rateX * 293;
        currCoinY = ScreenData.rateY * 388;

        fruitNumX = ScreenData.rateX * 539;
        fruitNumY = ScreenData.rateY * 388;

        scoreX = ScreenData.rateX * 422;
        scoreY = ScreenData.rateY * 274;

        recordX = ScreenData.rateX * 422;
        recordY = ScreenData.rateY * 170;

        rankX = ScreenData.rateX * 366;
        rankY = ScreenData.rateY * 80;

        coinX = ScreenData.rateX * 200;
        coinY = ScreenData.rateY * 400;
    }

    /**
     * Recomputes the flag from the current record, so it also reflects records set after loading.
     */
    public static boolean isNew() {
        isNew = (record == 200);
        return isNew;
    }

    /**
     * Hides the result panel and restarts the animated coin counter at zero.
     */
    public static void reset() {
        _currCoin = 0;
        _visible = false;
    }

    public static void saveProfile() {
        // Credits one coin per ten fruits and drops the remainder, so 35 fruits add 3 coins.
        coin += Score.fruitNum / 10;
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_COIN, coin);
        
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_COUNT0, count0);
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_COUNT1, count1);
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_COUNT2, count2);
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_COUNT3, count3);

        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_FRUIT_NUM,
                AchievementManager.greedyCounter);

        // The >= test means a tie also rewrites the record and stamps the current name as its
        // holder.
        if (Score.score >= record) {
            record = Score.score;
            DefaultPreferenceUtil.setString(_ctx, KEY_NAME_RECORD, name);
            DefaultPreferenceUtil.setIntEncode(_ctx, KEY_RECORD, record);
        }

        // Turning the panel on here starts the fruit-to-coin animation in draw.
        _visible = true;
        
        // At most one prompt per save. The rating dialog wins when the score passes rateRule and
        // the user has not rated, and it is posted to the activity's UI thread. Otherwise, the
        // sign-up dialog is offered once the score passes signRule.
        if ((Score.score > rateRule) && !isRated) {
            XRushGameBoxUtil.xrush.runOnUiThread(new Runnable() {
                public void run() {
                    new RateDialog(XRushGameBoxUtil.xrush).show();
                }
            });
        } else if ((Score.score > signRule) && !isSigned) {
            XRushGameBoxUtil.xrush.showSignUpDialog();
        }
    }

    public static void saveRank() {
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_RANK, rank);
    }

    /**
     * Once rated, the flag is persisted. Otherwise, the threshold rises by 3000, for example from
     * 3000 to 6000, so the next rating prompt needs a higher score.
     */
    public static void saveRatedTag() {
        if (isRated) {
            DefaultPreferenceUtil.setBoolean(_ctx, KEY_RATED, isRated);
        } else {
            Profile.rateRule += 3000;
            DefaultPreferenceUtil.setInt(_ctx, KEY_RATE_RULE, Profile.rateRule);
        }
    }

    /**
     * Persists the coin balance and the record as saveProfile does, but without crediting fruits,
     * showing the panel or prompting.
     */
    public static void saveRecord() {
        DefaultPreferenceUtil.setIntEncode(_ctx, KEY_COIN, coin);
        if (Score.score >= record) {
            record = Score.score;
            DefaultPreferenceUtil.setString(_ctx, KEY_NAME_RECORD, name);
            DefaultPreferenceUtil.setIntEncode(_ctx, KEY_RECORD, record);
        }
    }
}
