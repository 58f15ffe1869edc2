/*
 * Static helpers that build Texture2D regions of an FBitmap: the whole bitmap, one explicit
 * rectangle, rectangles packed in a float array, or a grid of equal cells. They also make scaled
 * textures from existing ones. Every result comes from a Texture2D constructor, and scaled
 * variants build a new Texture2D before scaling it.
 */
package com.solbelor.glengine.object.fbitmap;

public class TextureFactory {
    public static Texture2D createScaleTexture(final FBitmap bitmap, final float scale) {
        final Texture2D texture = createTexture(bitmap);

        texture.scaleRate(scale, scale);

        return texture;
    }

    public static Texture2D createScaleTexture(final Texture2D texture, final float scale) {
        final Texture2D scaledTexture = createTexture(texture);

        scaledTexture.scaleRate(scale, scale);

        return scaledTexture;
    }

    /**
     * Unlike the single-factor overloads, this one calls scale rather than scaleRate.
     */
    public static Texture2D createScaleTexture(final Texture2D texture, final float scaleX,
                                               final float scaleY) {
        final Texture2D scaledTexture = createTexture(texture);

        scaledTexture.scale(scaleX, scaleY);

        return scaledTexture;
    }

    /**
     * the order of the returned textures is from left to right, from top to
     * bottom
     */
    public static Texture2D[] createScaleTextures(final FBitmap bitmap, final int row, final int column,
                                                  final float scale) {
        // Here "row" counts cells across and "column" counts cells down, and the step sizes come
        // from getWidth/getHeight. createTextures uses originalWidth/originalHeight instead.
        final Texture2D[] textures = new Texture2D[row * column];
        final float stepX = bitmap.getWidth() / row;
        final float stepY = bitmap.getHeight() / column;
        for (int x = 0; x < row; x++) {
            for (int y = 0; y < column; y++) {
                final float left = x * stepX;
                final float top = y * stepY;
                // y * row + x stores one horizontal line of cells after another. With row 4, the
                // cell at x=1, y=1 lands at index 5.
                textures[y * row + x] = createScaleTexture(
                        createTexture(bitmap, left, top, left + stepX, top + stepY), scale);
            }
        }
        return textures;
    }

    public static Texture2D createTexture(final FBitmap bitmap) {
        return createTexture(bitmap, 0, 0, bitmap.originalWidth(), bitmap.originalHeight());
    }

    public static Texture2D createTexture(final FBitmap bitmap, final float left, final float top,
                                          final float right, final float bottom) {
        return new Texture2D(bitmap, left, top, right, bottom);
    }

    public static Texture2D createTexture(final FBitmap bitmap, final float left, final float top,
                                          final float right, final float bottom, final float scaleX, final float scaleY) {
        return new Texture2D(bitmap, left, top, right, bottom, scaleX, scaleY);
    }

    public static Texture2D createTexture(final Texture2D texture) {
        return new Texture2D(texture);
    }

    /**
     * @param values {left, top, right, bottom}
     */
    public static Texture2D[] createTexture(final FBitmap bitmap, final float[] values) {
        // Each texture takes four values. Leftovers are ignored, so 10 values give 2 textures and
        // the last two values go unused.
        final Texture2D[] textures = new Texture2D[values.length / 4];
        for (int i = 0; i < textures.length; i++) {
            textures[i] = createTexture(bitmap, values[i * 4], values[i * 4 + 1], values[i * 4 + 2],
                    values[i * 4 + 3]);
        }
        return textures;
    }

    /**
     * the order of the returned textures is from left to right, from top to
     * bottom
     */
    public static Texture2D[] createTextures(final FBitmap bitmap, final int row, final int column) {
        final Texture2D[] textures = new Texture2D[row * column];
        // Example: an originalWidth of 100, originalHeight of 60, row 4 and column 2 give stepX 25
        // and stepY 30. The cell x=1, y=1 spans left 25, top 30, right 50, bottom 60.
        final float stepX = bitmap.originalWidth() / row;
        final float stepY = bitmap.originalHeight() / column;
        for (int x = 0; x < row; x++) {
            for (int y = 0; y < column; y++) {
                final float left = x * stepX;
                final float top = y * stepY;
                textures[y * row + x] = createTexture(bitmap, left, top, left + stepX, top + stepY);
            }
        }
        return textures;
    }

    /**
     * Clamps start to at least 0 and trims length to what remains. With 10 textures, start 8 and
     * length 5 give [8] and [9]. The result holds the same Texture2D references. A negative length
     * left after clamping makes the array allocation throw NegativeArraySizeException.
     */
    public static Texture2D[] createTextures(final Texture2D[] textures, int start, int length) {
        if (start < 0) {
            start = 0;
        }

        if (length > textures.length - start) {
            length = textures.length - start;
        }

        final Texture2D[] result = new Texture2D[length];

        for (int i = 0; i < length; i++) {
            result[i] = textures[start + i];
        }

        return result;
    }
}
