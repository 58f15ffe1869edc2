package com.telbevia.game.runningevil;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
