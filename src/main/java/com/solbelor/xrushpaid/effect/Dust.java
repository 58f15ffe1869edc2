/*
 * Draws a dust animation that follows the dino, using only static state, so init must run before
 * draw or show. show switches the effect on, and nothing here switches it off except init.
 */
package com.solbelor.xrushpaid.effect;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.sprite.AnimatedSprite;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;
import com.solbelor.xrushpaid.sounds.BuffMusicDZ;

public class Dust {

	public static boolean	isShow;
	private static AnimatedSprite _dust;
	private static FrameSequence  frameSequence; 
	public static void draw(FGL fgl) {
		if (isShow == true) {
			_dust.update();
			_dust.draw(fgl);
		}
	}

	
	public static void init() {
		isShow = false;
         frameSequence = new FrameSequence(XRushResources.effectShadi, new int [] { 3, 3, 3 });

         _dust = new AnimatedSprite() {
			@Override
			public void update() {
                super.update();
                // After advancing the frame, this centres the sprite horizontally on the dino's
                // left edge and puts it at the dino's bottom.
                moveTo(Dino.getInstance().left() - _dust.width() / 2f, Dino.getInstance().bottom());
			}
		};
         
        _dust.addAction(0, frameSequence);
        _dust.setAction(0);
	}

	public static void show() {
		// The guard means repeated calls are silent, so the sound can only play on the switch from
		// off to on.
		if (!isShow) {
			isShow = true;
				// no sound once the dino has died
				if((!Dino.getInstance().isDied))
						BuffMusicDZ.play();
				}

	}

}
