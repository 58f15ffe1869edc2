/*
 * Holds one line segment as two float buffers: two x, y, z points, and one RGBA color for each
 * point. Both start black at the origin.
 */
package com.solbelor.glengine.object.shape;

import com.solbelor.glengine.utils.Util;

import java.nio.FloatBuffer;

public class Line
{
    private FloatBuffer _vertexBuffer = Util.getFloatBuffer(new float[] { 0, 0 , 0,0, 0, 0});
    private FloatBuffer _colorBuffer = Util.getFloatBuffer(new float[]{ 0, 0, 0, 1,
            0, 0, 0, 1 });

    public FloatBuffer getColorBuffer()
    {
        return _colorBuffer;
    }

    public FloatBuffer getVertexBuffer()
    {
        return _vertexBuffer;
    }

    public void set(float x0, float y0, float x1, float y1)
    {
        // Each call builds a new buffer, so a buffer fetched earlier still holds the old points.
        _vertexBuffer = Util.getFloatBuffer(new float[]{ x0, y0, 0, x1, y1, 0 });
    }

    public void setColor(int r, int g, int b)
    {
        // Each channel is divided by 256, so 128 gives 0.5, and alpha stays 1.
        _colorBuffer = Util.getFloatBuffer(new float[]{ r * 1.0f / 256, g * 1.0f / 256, b * 1.0f / 256,
                1.0f,
                r * 1.0f / 256, g * 1.0f / 256, b * 1.0f / 256,
                1.0f });
    }

}
