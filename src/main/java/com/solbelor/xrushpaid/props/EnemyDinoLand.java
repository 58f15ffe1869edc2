/*
 * A land enemy prop that can patrol between two bounds and reacts to contact like the flying
 * enemy, with a different sound. It stays still until setBoundary supplies the bounds, sets a
 * leftward speed and enables movement. After that, each unpaused draw moves incrementalX and turns
 * the enemy around at either bound.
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

public class EnemyDinoLand extends Prop
{

    private AnimatedSprite _dinoLand = new AnimatedSprite();

    private FrameSequence _leftSequence = new FrameSequence(XRushResources.enemyLand,
            new int[] {2, 2, 2});

    private final static int ACTION_LEFT = 1;

    private float _speed;

    private float _leftBoundary;

    private float _rightBoundary;

    /**
     * Stays false unless setBoundary is called, so an enemy placed without bounds never moves.
     */
    private boolean _movable = false;

    public EnemyDinoLand()
    {
        _dinoLand.addAction(ACTION_LEFT, _leftSequence);
        _dinoLand.setAction(ACTION_LEFT);
        setSprite(_dinoLand);
    }

    public void draw(FGL fgl, float offsetX, float offsetY)
    {
        super.draw(fgl, offsetX, offsetY);
        if (Dino.GAME_PAUSE)
        {
            // do nothing
        }
        else
        {
            if (_movable == true)
            {
                incrementalX += _speed;
                // Direction flips only after a bound is reached or crossed, so incrementalX can
                // overshoot by up to one step; with left bound 0 and speed 2, x at 1 moves to -1
                // and then turns right.
                if (incrementalX <= _leftBoundary)
                {
                    _speed = MapConstant.SPEED_ENEMY_LAND;
                }
                if (incrementalX >= _rightBoundary)
                {
                    _speed = -MapConstant.SPEED_ENEMY_LAND;
                }
            }
        }
    }

    public void effect()
    {
        super.effect();
        if (Dino.getInstance().buff == Dino.BUFF_DUN)
        {
            StarList.addStar();
            EffectMusic.play(EffectMusic.ZHUANGJI);
            EffectMusic.playCat();
            isVisible = false;
            AchievementManager.serialCounter++;
        }
        else
        {
            Dino.getInstance().beInjured();
        }

    }

    /**
     * The bounds are compared directly with incrementalX, so they use the same units, and movement
     * always starts leftward.
     */
    public void setBoundary(float leftBoundary, float rightBoundary)
    {
        _leftBoundary = leftBoundary;
        _rightBoundary = rightBoundary;
        _speed = -MapConstant.SPEED_ENEMY_LAND;
        _movable = true;
    }
}
