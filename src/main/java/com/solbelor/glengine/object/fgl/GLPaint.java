/*
 * Holds an RGBA colour as floats from 0 to 1, defaulting to opaque white, which FGL.drawRectangle
 * passes to glColor4f. setRGB divides each 0–255 channel by 255, so 128 becomes about 0.502.
 */
package com.solbelor.glengine.object.fgl;

public class GLPaint {
    private float _red = 1;
    private float _green = 1;
    private float _blue = 1;
    private float _alpha = 1;

    public float getAlpha() {
        return _alpha;
    }

    public float getBlue() {
        return _blue;
    }

    public float getGreen() {
        return _green;
    }

    public float getRed() {
        return _red;
    }

    public void setAlpha(final float alpha) {
        _alpha = alpha;
    }

    public void setRGB(final int red, final int green, final int blue) {
        _red = red * 1f / 255;
        _green = green * 1f / 255;
        _blue = blue * 1f / 255;
    }
}
