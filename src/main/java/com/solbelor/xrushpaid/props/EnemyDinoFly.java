/*
 * An animated flying enemy prop that moves along the map and, on contact, is either knocked away
 * or hurts the Dino. Each draw call first draws through Prop and then shifts incrementalX unless
 * the game is paused. effect checks the shared Dino's buff: under BUFF_DUN it adds a star, plays
 * two sounds, hides itself and bumps the serial achievement counter; with any other buff the Dino
 * takes damage.
 */
package com.solbelor.xrushpaid.props;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.effect.StarList;
import com.solbelor.xrushpaid.map.items.Prop;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.sounds.EffectMusic;

public class EnemyDinoFly extends Prop
{

    private AnimatedSprite _dinoFly = new AnimatedSprite();

    private FrameSequence _leftSequence = new FrameSequence(XRushResources.enemyFly,
            new int[] {3, 3});

    private static final int ACTION_LEFT = 1;

    /**
     * Static, so one value is shared by every instance; each constructor rewrites it with the same
     * negated constant.
     */
    private static float _speed;

    public EnemyDinoFly()
    {
        _dinoFly.addAction(ACTION_LEFT, _leftSequence);
        _dinoFly.setAction(ACTION_LEFT);

        setSprite(_dinoFly);
        _speed = -MapConstant.SPEED_ENEMY_FLY;

    }

    public void draw(FGL fgl, float offsetX, float offsetY)
    {
        super.draw(fgl, offsetX, offsetY);

        if (Dino.GAME_PAUSE)
        {
            // do nothing;
        }
        else
        {
            // Moves by _speed once per drawn frame and freezes while paused, so flight speed follows
            // the frame rate.
            incrementalX += _speed;
        }
    }

    public void effect()
    {
        super.effect();

        // The buff is read at the moment of contact, so a shield that ends one frame earlier means
        // the Dino is injured instead.
        if (Dino.getInstance().buff == Dino.BUFF_DUN)
        {
            StarList.addStar();
            EffectMusic.play(EffectMusic.ZHUANGJI);
            EffectMusic.playBee();
            isVisible = false;
            AchievementManager.serialCounter++;
        }
        else
        {
            Dino.getInstance().beInjured();
        }

    }
}
