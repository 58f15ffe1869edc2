/*
 * Keeps a static list of stars, each spawned at the dino's lower-left corner, and draws all of
 * them every frame.
 */
package com.solbelor.xrushpaid.effect;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;

import java.util.ArrayList;
import java.util.Random;

public class StarList {

	private static ArrayList<Star> _arrStar = new ArrayList<Star>();
	private static Random _random = new Random();

	public static void addStar() {
		_arrStar.add(new Star(getTexture(),Dino.getInstance().left(),Dino.getInstance().bottom()));

	}

	public static void draw(FGL fgl) {
		if (_arrStar.size() != 0) {
			for (int i = 0; i < _arrStar.size(); i++) {
				_arrStar.get(i).draw(fgl);
			}

			// The list is emptied only when the newest star finishes. Older stars that have
			// finished stay in the list until then and draw nothing.
			Star last = _arrStar.get(_arrStar.size()-1);
			if(last.canDelete)
			 {
				_arrStar.clear();
			}
		}
	}

	public static Texture2D getTexture() {

		// Picks one of the first three entries of XRushResources.stars.
		return XRushResources.stars[_random.nextInt(3)];

	}
}
