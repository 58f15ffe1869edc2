package com.solbelor.glengine.object.shape;

import com.solbelor.glengine.utils.Util;

import java.nio.FloatBuffer;

public class Rectangle
{
    private FloatBuffer _vertexBuffer;

    public Rectangle(float width, float height)
    {
        set(width, height);
    }

    public FloatBuffer getVertexBuffer()
    {
        return _vertexBuffer;
    }

    public void set(float width, float height)
    {
        // Four x, y, z corners from the origin in strip order: (0,0), (0,height), (width,0),
        // (width,height).
        _vertexBuffer = Util.getFloatBuffer(new float[]{ 0, 0, 0, 0,
                height, 0, width, 0, 0, width, height, 0 });
    }

}
