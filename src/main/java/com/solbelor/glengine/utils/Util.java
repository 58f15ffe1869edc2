package com.solbelor.glengine.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Util
{
	/**
	 * A direct buffer in native order holding values, at position 0.
	 */
	public static FloatBuffer getFloatBuffer(float[] values)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = byteBuffer.asFloatBuffer();
		buffer.put(values);
		((Buffer) buffer).position(0);
		return buffer;
	}
}
