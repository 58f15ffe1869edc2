/*
 * Holds the real screen size and its scale against an 854 by 480 reference; initScreenData must
 * run first, because the rates stay 0 until then.
 */
package com.solbelor.glengine.screendata;

/**
 * Tag Comments:
 * 1.STANDARD_SCREEN_HEIGHT ，STANDARD_SCREEN_WIDTH各组件使用的时候的基准值
 * Tag Over
 */
public class ScreenData {
    public static float STANDARD_SCREEN_WIDTH = 854;
    public static float STANDARD_SCREEN_HEIGHT = 480;

    public static float screenWidth;
    public static float screenHeight;

    public static float rateX;
    public static float rateY;

    public static void initScreenData(int width, int height) {
        screenWidth = width;
        screenHeight = height;

        // For a 1708 by 960 screen, both rates are 2.
        rateX = screenWidth / STANDARD_SCREEN_WIDTH;
        rateY = screenHeight / STANDARD_SCREEN_HEIGHT;
    }
}
