/*
 * A one-shot effect: each draw fades the texture by 0.1 alpha and grows its scale by 0.2 around a
 * point offset from its corner. Once alpha is no longer positive, the star marks itself deletable.
 */
package com.solbelor.xrushpaid.effect;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;

public class Star {
	public boolean  canDelete;
	private Texture2D texture;
	private float _alpha;
	private float _scaleRate;
	private float _x;
	private float _y;
	private float _centerOffsetX;
	private float _centerOffsetY; 
	
	public Star(Texture2D texture ,float x,float y) {
		this.texture = texture;
		_alpha = 1.0f;
		_scaleRate = 1.0f;
		_x=x;
		_y=y;
		_centerOffsetX=100*ScreenData.rateX;
		_centerOffsetY=50*ScreenData.rateY; 
	}
	
	public void draw(FGL fgl) {
	if(!this.canDelete){
		if (_alpha > 0) {
			// Starting at 1.0, about ten draws fade it out. The draw that finds alpha at or below
			// zero sets canDelete but still renders once.
			_alpha-=0.1;
			_scaleRate+=0.2;
		} else {
			
			this.canDelete = true;
		}
		fgl.save();

		fgl.scale(_scaleRate,_x+_centerOffsetX,_y+_centerOffsetY );

		fgl.setAlpha(_alpha);
		fgl.drawTexture(texture, _x,_y);
		fgl.restore();
	}
	}

}
