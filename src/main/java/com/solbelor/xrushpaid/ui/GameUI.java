/*
 * Fans the game UI lifecycle out to each component: init sets up all of them, update advances only
 * the power bar and the score, and draw renders them in a fixed order every frame.
 */
package com.solbelor.xrushpaid.ui;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.ui.FUIManager;
import com.solbelor.xrushpaid.score.Score;

public class GameUI {
	public static void draw(FGL fgl) {
		FUIManager.draw(fgl);
		PowerBar.draw(fgl);
		Score.draw(fgl);
		SpeedIndicator.draw(fgl);
		ShopIndicator.draw(fgl);
		RampageIndicator.draw(fgl);
		LevelIndicator.draw(fgl);
	}

	public static void init() {
		Menus.init();
		PowerBar.init();
		Score.init();
		SpeedIndicator.init();
		RampageIndicator.init();
		ShopIndicator.init();
		LevelIndicator.init();
	}

	public static void update() {
		PowerBar.update();
		Score.update();
	}
}
