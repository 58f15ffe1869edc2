/*
 * Static wrappers around GL10 calls for 2D textures and client-side arrays. setParameters and
 * TexSubImage2D act on whatever texture is currently bound to GL_TEXTURE_2D, so bindTexture must
 * be called first. suggestTexSize rounds a size up to a power of two. Every call must run on the
 * thread that owns the GL context.
 */
package com.solbelor.glengine.utils;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper
{
	public static void bindTexture(GL10 gl, int id)
	{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
	}

	public static void disableTexture2D(GL10 gl)
	{
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	public static void disableTextureArray(GL10 gl)
	{
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void enableTexture2D(GL10 gl)
	{
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static void enableTextureArray(GL10 gl)
	{
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void enableVertexArray(GL10 gl)
	{
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * One texture name, written at the buffer's position.
	 */
	public static void genTextures(GL10 gl, IntBuffer textures)
	{
		gl.glGenTextures(1, textures);
	}

	public static void setParameters(GL10 gl)
	{
		// Linear filtering with no mipmaps; edges are clamped so sampling at the border does not
		// wrap to the opposite side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
	}

	/**
	 * The next power of two, or size itself when it is one.
	 */
	public static int suggestTexSize(int size)
	{
		// Starts at 1 and doubles. Example: 100 goes 1, 2, 4 … 64, 128 and returns 128; 64 returns
		// 64; 0 or a negative size returns 1.
		int result = 1;
		while (result < size)
		{
			result <<= 1;
		}
		return result;
	}

	/**
	 * Writes RGBA pixels of width x height into the bound texture at (0, 0).
	 */
	public static void TexSubImage2D(GL10 gl, int width, int height, Buffer pixels)
	{
		// Level 0 only. The rectangle must fit inside the storage already allocated for the bound
		// texture, and pixels must hold width*height*4 bytes.
		gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, width, height, GL10.GL_RGBA,
		    GL10.GL_UNSIGNED_BYTE, pixels);
	}
}
