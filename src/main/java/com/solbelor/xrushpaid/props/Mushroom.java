/*
 * A bounce pad prop with a resting pose and a short spring animation. effect asks the Dino to
 * bounce and, when that succeeds, switches to the up action. draw returns to the down action once
 * the up sequence reports its last frame, so each successful bounce plays the spring once.
 */
package com.solbelor.xrushpaid.props;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.items.Prop;
import com.solbelor.xrushpaid.resources.XRushResources;

public class Mushroom extends Prop
{

    private AnimatedSprite _mushroom = new AnimatedSprite();

    private FrameSequence _downSequence = new FrameSequence(XRushResources.mushroomDown,
            new int[] {1});
    private FrameSequence _upSequence = new FrameSequence(XRushResources.mushroomUp, new int[] {2,
            2, 2});

    private static final int ACTION_DOWN = 1;
    private static final int ACTION_UP = 2;

    public Mushroom()
    {
        _mushroom.addAction(ACTION_DOWN, _downSequence);
        _mushroom.addAction(ACTION_UP, _upSequence);
        _mushroom.setAction(ACTION_DOWN);
        setSprite(_mushroom);
    }

    public void draw(FGL fgl, float offsetX, float offsetY)
    {
        super.draw(fgl, offsetX, offsetY);

        // Checked after super.draw, so the last up frame has been drawn before the sprite returns
        // to rest.
        if (_mushroom.getCurrentAction() == ACTION_UP && _upSequence.isLastFrame())
        {
            _mushroom.setAction(ACTION_DOWN);
        }
    }

    public void effect()
    {
        super.effect();
        // doBounce runs first on every contact, so the Dino can bounce while the spring is still
        // playing; only the animation restart is skipped then.
        if (Dino.getInstance().doBounce() && _mushroom.getCurrentAction() != ACTION_UP)
        {
            _mushroom.setAction(ACTION_UP);
        }

    }

}
