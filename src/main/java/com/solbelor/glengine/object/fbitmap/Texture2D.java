/*
 * Describes a rectangle of an FBitmap as eight texture coordinates, with a logical size and an
 * accumulated scale. The four corners are ordered bottom-left, bottom-right, top-right, top-left,
 * and the coordinates are normalised by the FBitmap's texture size. flipX and flipY swap corners
 * in place and record the state, which TextureAtlas reads when it builds batches.
 */
package com.solbelor.glengine.object.fbitmap;

import com.solbelor.glengine.screendata.ScreenData;

public class Texture2D
{
	private FBitmap _bitmap;
	private float _scaleRateX;
	private float _scaleRateY;
	private float[] textureCoord;

	private boolean _flipX;
	private boolean _flipY;
	protected boolean _needBatch;

	/**
	 * Unscaled region size. getWidth and getHeight multiply it by the scale rates and truncate to
	 * int.
	 */
	float _width;
	float _height;

	protected Texture2D(FBitmap obj, float left, float top, float right,
	    float bottom)
	{
		_bitmap = obj;
		_width = right - left;
		_height = bottom - top;
		_flipX = false;
		_flipY = false;

		_scaleRateX = 1.0f;
		_scaleRateY = 1.0f;

		textureCoord = new float[8];

		updateTextureCooder(left, top, right, bottom);

		// Starts at scale 1, then multiplies in the screen rates from ScreenData.
		scaleRate(ScreenData.rateX, ScreenData.rateY);
	}

	protected Texture2D(FBitmap obj, float left, float top, float right,
	    float bottom, float scaleX, float scaleY)
	{
		_bitmap = obj;
		_width = right - left;
		_height = bottom - top;
		_flipX = false;
		_flipY = false;

		_scaleRateX = 1.0f;
		_scaleRateY = 1.0f;

		textureCoord = new float[8];

		updateTextureCooder(left, top, right, bottom);

		scaleRate(scaleX, scaleY);
	}

	protected Texture2D(Texture2D texture)
	{
		_bitmap = texture._bitmap;
		_width = texture._width;
		_height = texture._height;
		_flipX = texture._flipX;
		_flipY = texture._flipY;

		_needBatch = texture._needBatch;

		_scaleRateX = texture._scaleRateX;
		_scaleRateY = texture._scaleRateY;

		// Uses a fresh array, so flipping the copy leaves the source texture's coordinates
		// unchanged.
		textureCoord = new float[8];
		for (int i = 0; i < textureCoord.length; i++)
		{
			textureCoord[i] = texture.textureCoord[i];
		}
	}

	/**
	 * Example: left 0, top 0, right 50, bottom 25 on a 64x32 texture gives u from 0 to 0.78125, v
	 * 0.78125 at the bottom corners and v 0 at the top corners. It also marks the texture as
	 * needing a batch rebuild.
	 */
	private void updateTextureCooder(float left, float top, float right,
	    float bottom)
	{
		float buffx = _bitmap.getWidth();
		float buffy = _bitmap.getHeight();

		float leftTX = left / buffx;
		float leftTY = bottom / buffy;

		float rightTX = right / buffx;
		float rightTY = top / buffy;

		textureCoord[0] = leftTX;
		textureCoord[1] = leftTY;
		textureCoord[2] = rightTX;
		textureCoord[3] = leftTY;
		textureCoord[4] = rightTX;
		textureCoord[5] = rightTY;
		textureCoord[6] = leftTX;
		textureCoord[7] = rightTY;

		_needBatch = true;
	}

	/**
	 * Swaps corner 0 with corner 1 and corner 2 with corner 3, mirroring horizontally. Calling it
	 * twice restores the original coordinates.
	 */
	public void flipX()
	{
		_flipX = !_flipX;

		float temp0 = textureCoord[0];
		textureCoord[0] = textureCoord[2];
		textureCoord[2] = temp0;

		float temp1 = textureCoord[1];
		textureCoord[1] = textureCoord[3];
		textureCoord[3] = temp1;

		float temp2 = textureCoord[4];
		textureCoord[4] = textureCoord[6];
		textureCoord[6] = temp2;

		float temp3 = textureCoord[5];
		textureCoord[5] = textureCoord[7];
		textureCoord[7] = temp3;
	}

	/**
	 * Swaps corner 0 with corner 3 and corner 1 with corner 2, mirroring vertically.
	 */
	public void flipY()
	{
		_flipY = !_flipY;
		float temp0 = textureCoord[0];
		textureCoord[0] = textureCoord[6];
		textureCoord[6] = temp0;

		float temp1 = textureCoord[1];
		textureCoord[1] = textureCoord[7];
		textureCoord[7] = temp1;

		float temp2 = textureCoord[2];
		textureCoord[2] = textureCoord[4];
		textureCoord[4] = temp2;

		float temp3 = textureCoord[3];
		textureCoord[3] = textureCoord[5];
		textureCoord[5] = temp3;
	}

	public int getBitmapId()
	{
		return _bitmap.getBitmapId();
	}

	public FBitmap getFBitmap()
	{
		return _bitmap;
	}

	public int getHeight()
	{
		return (int) (_height * _scaleRateY);
	}

	protected float[] getTextureCoord()
	{
		return textureCoord;
	}

	public int getWidth()
	{
		return (int) (_width * _scaleRateX);
	}

	public boolean isFlip()
	{
		return _flipX || _flipY;
	}

	public boolean isFlipX()
	{
		return _flipX;
	}

	public boolean isFlipY()
	{
		return _flipY;
	}

	protected void scale(float w, float h)
	{
		// Turns a target size into a rate relative to the current scaled size. Example: with
		// getWidth 50 and w 100, _scaleRateX doubles.
		scaleRate(w / getWidth(), h / getHeight());
	}

	protected void scaleRate(float x, float y)
	{
		// The rates multiply, so repeated calls compound rather than replace.
		_scaleRateX = _scaleRateX * x;
		_scaleRateY = _scaleRateY * y;
	}

}
