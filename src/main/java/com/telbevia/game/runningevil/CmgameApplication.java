/*
 * Application subclass whose onCreate override has an empty body.
 */
package com.telbevia.game.runningevil;

import android.app.Application;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
	}

}
