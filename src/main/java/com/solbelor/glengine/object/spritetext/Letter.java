/*
 * Describes one glyph quad: a vertex rectangle at the glyph's pixel size, plus the matching region
 * of the shared font texture. The texture id is read from that shared texture on each request.
 */
package com.solbelor.glengine.object.spritetext;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.utils.Util;

import java.nio.FloatBuffer;

public class Letter
{
    private FloatBuffer _textureBuffer;
    private FloatBuffer _vertexBuffer;
    private FontTexture _fontTexture;
    public float        width;
    public float        height;

    public Letter(FGL fgl, FontTexture fontTexture, float u, float v,
            float tW, float tH, float w, float h)
    {
        _fontTexture = fontTexture;

        // Texture corners pair with the vertices in order. Texture row v, the top of the bitmap,
        // maps to vertex y = h, so the glyph appears upright with y pointing up.
        _textureBuffer = Util.getFloatBuffer(new float[] { u, v, u + tW, v,
                u + tW, v + tH, u, v + tH });
        _vertexBuffer = Util.getFloatBuffer(new float[] { 0, h, 0, w, h, 0, w,
                0, 0, 0, 0, 0 });

        width = w;
        height = h;
    }

    public FloatBuffer getTextureBuffer()
    {
        return _textureBuffer;
    }

    public int getTextureId()
    {
        return _fontTexture.getTextureId();
    }

    public FloatBuffer getVertextBuffer()
    {
        return _vertexBuffer;
    }
}
