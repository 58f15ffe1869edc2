/*
 * Decodes images, uploads them as GL textures and keeps the list of live FBitmap objects so they
 * can be released, unloaded and reloaded. The queued loaders decode on the calling thread, add the
 * Bitmap to _bitmapForLoad and _map under _lock, then block until notifyCanLoadBitmap is called.
 * loadAllBitmapToHardware runs with a GL10, drains that queue in order and adds each result to
 * _textureList. The DirectToHardware variants skip the queue and upload at once. release only
 * queues a texture, and relaseTextures deletes the queued ones later with a GL10.
 */
package com.solbelor.glengine.object.fbitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.solbelor.glengine.utils.GLHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public class FBitmapManager
{
	/**
	 * Selects the byte layout that convertARGBtoRGBABuffer writes, so the ints land in memory as
	 * R, G, B, A bytes on either byte order.
	 */
	private static final boolean IS_LITTLE_ENDIAN = (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN);
	private static FBitmapManager _instance = null;

	private Object _lock = new Object();

	/**
	 * Maps each decoded Bitmap to its FBitmap. An entry stays while the bitmap is kept, which lets
	 * indexBitmap find it again for reload.
	 */
	private HashMap<Bitmap, FBitmap> _map = new HashMap<Bitmap, FBitmap>();
	private ArrayList<Bitmap> _bitmapForLoad = new ArrayList<Bitmap>();
	private ArrayList<FBitmap> _textureList = new ArrayList<FBitmap>();

	private ArrayList<FBitmap> _texForRelease = new ArrayList<FBitmap>();

	private static int loadCount = 0;

	/**
	 * Rewrites Android ARGB ints in place, swapping the bytes at bits 16-23 and 0-7 on
	 * little-endian devices. Example: 0xFF112233 (A=FF, R=11, G=22, B=33) becomes 0xFF332211,
	 * stored as the bytes 11 22 33 FF, which is RGBA order for a GL_UNSIGNED_BYTE upload.
	 */
	private static int[] convertARGBtoRGBABuffer(int[] buffer)
	{
		for (int i = buffer.length - 1; i >= 0; i--)
		{
			final int pixel = buffer[i];
			final int blue = (pixel >> 16) & 0xFF;
			final int green = (pixel >> 8) & 0xFF;
			final int red = pixel & 0xFF;
			final int alpha = (pixel >> 24);

			if (IS_LITTLE_ENDIAN)
			{
				buffer[i] = alpha << 24 | red << 16 | green << 8 | blue;
			}
			else
			{
				buffer[i] = blue << 24 | green << 16 | red << 8 | alpha;
			}
		}
		return buffer;
	}

	public static void destroy()
	{
		_instance = null;
	}

	public static final FBitmapManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new FBitmapManager();
		}
		return _instance;
	}

	private static Buffer getPixelsBufferFormBitmap(Bitmap bmp)
	{
		final int w = bmp.getWidth();
		final int h = bmp.getHeight();
		final int pix[] = new int[w * h];

		// Reads the whole image with row stride w, one int per pixel.
		bmp.getPixels(pix, 0, w, 0, 0, w, h);

		convertARGBtoRGBABuffer(pix);

		return IntBuffer.wrap(pix);
	}

	public static void init()
	{
		if (_instance == null)
		{
			_instance = new FBitmapManager();
		}

	}

	public FBitmap convertFromBitmap(Bitmap bitmap)
	{
		loadCount++;

		FBitmap fbmp = new FBitmap();

		synchronized (_lock)
		{
			_bitmapForLoad.add(bitmap);
			_map.put(bitmap, fbmp);

			fbmp.setResInfo(true, -1, null, true);

		}
		// Blocks this thread until notifyCanLoadBitmap is called. The returned FBitmap gets its id
		// and sizes only once loadAllBitmapToHardware has processed the queued bitmap.
		waitForLoadToHandware();

		return fbmp;
	}

	protected Bitmap decodeBitmapFromAsset(Context context, String path)
	{
		Bitmap texture = null;
		InputStream is = null;

		try
		{
			is = context.getAssets().open(path);
			texture = BitmapFactory.decodeStream(is);

		}
		catch (IOException e)
		{
			// A missing or unreadable asset leaves texture null, and that null is what gets
			// returned.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (is != null)
				{
					is.close();
				}
			}
			catch (IOException ioe)
			{

			}
		}

		return texture;
	}

	protected Bitmap decodeBitmapFromDrawable(Context context, int id)
	{
		// There is no IOException catch here. The finally block only makes sure the stream is
		// closed whatever decodeStream does.
		InputStream is = context.getResources().openRawResource(id);
		Bitmap texture = null;

		try
		{
			texture = BitmapFactory.decodeStream(is);
		}

		finally
		{
			try
			{
				is.close();
			}
			catch (IOException ioe)
			{

			}
		}

		return texture;
	}

	public boolean hasBitmapForLoad()
	{
		return _bitmapForLoad.size() != 0;
	}

	/**
	 * Linear reverse lookup by identity. It returns the first Bitmap mapped to fobj, or null when
	 * none is.
	 */
	protected Bitmap indexBitmap(FBitmap fobj)
	{
		Set<Bitmap> keys = _map.keySet();
		Iterator<Bitmap> ite = keys.iterator();

		while (ite.hasNext())
		{
			Bitmap bmp = ite.next();
			if (_map.get(bmp) == fobj)
			{
				return bmp;
			}
		}

		return null;
	}

	public void loadAllBitmapToHardware(GL10 gl)
	{
		synchronized (_lock)
		{
			while (_bitmapForLoad.size() != 0)
			{
				// Taking from index 0 uploads bitmaps in the order they were queued.
				Bitmap bitmap = _bitmapForLoad.remove(0);
				FBitmap fbmp = _map.get(bitmap);

				loadBitmapToHardware(gl, bitmap, fbmp);

				_textureList.add(fbmp);
			}
		}
	}

	public FBitmap loadBitmapFromAsset(Context context, String path)
	{

		return loadBitmapFromAsset(context, path, true);

	}

	public FBitmap loadBitmapFromAsset(Context context, String path,
	    boolean isKeepBitmap)
	{
		loadCount++;

		Bitmap texture = decodeBitmapFromAsset(context, path);

		FBitmap fbmp = new FBitmap();

		synchronized (_lock)
		{
			_bitmapForLoad.add(texture);
			_map.put(texture, fbmp);

			fbmp.setResInfo(false, -1, path, isKeepBitmap);

		}
		waitForLoadToHandware();

		return fbmp;
	}

	public FBitmap loadBitmapFromAssetDirectToHardWare(GL10 gl,
	    Context context, String path)
	{
		Bitmap texture = decodeBitmapFromAsset(context, path);

		FBitmap fbmp = new FBitmap();

		fbmp.setResInfo(false, -1, path, true);

		loadBitmapToHardware(gl, texture, fbmp);

		_textureList.add(fbmp);

		return fbmp;

	}

	public FBitmap loadBitmapFromDrawableDirectToHardware(GL10 gl,
	    Context context, int id)
	{
		Bitmap texture = decodeBitmapFromDrawable(context, id);

		FBitmap fbmp = new FBitmap();

		fbmp.setResInfo(true, id, null, true);

		loadBitmapToHardware(gl, texture, fbmp);

		_textureList.add(fbmp);

		return fbmp;

	}

	protected void loadBitmapToHardware(GL10 gl, Bitmap texture, FBitmap fbmp)
	{
		int originalW = texture.getWidth();
		int originalH = texture.getHeight();
		// The texture size may differ from the image size, so both pairs are stored on the
		// FBitmap.
		int textureW = GLHelper.suggestTexSize(originalW);
		int textureH = GLHelper.suggestTexSize(originalH);

		IntBuffer textures = IntBuffer.allocate(1);

		GLHelper.enableTexture2D(gl);
		GLHelper.genTextures(gl, textures);

		GLHelper.bindTexture(gl, textures.get(0));

		GLHelper.setParameters(gl);

		// When either size differs, a blank texture-sized bitmap is uploaded to allocate storage
		// and recycled at once, and TexSubImage2D then writes the image's pixels. Example: if a
		// 100x60 image got 128x64, Texture2D later divides by 128 and 64, so the whole image spans
		// u 0 to 100/128.
		if (originalW != textureW || originalH != textureH)
		{
			// allocate a texture of the suggested size, then copy the pixels into its corner
			Bitmap draw_bmp = Bitmap.createBitmap(textureW, textureH,
			    Bitmap.Config.ARGB_8888);

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, draw_bmp, 0);

			draw_bmp.recycle();

			GLHelper.TexSubImage2D(gl, originalW, originalH,
			    getPixelsBufferFormBitmap(texture));
		}
		else
		{
			Buffer pixelBuffer = getPixelsBufferFormBitmap(texture);
			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
			    texture.getWidth(), texture.getHeight(), 0, GL10.GL_RGBA,
			    GL10.GL_UNSIGNED_BYTE, pixelBuffer);
		}

		// Texture2D normalises its coordinates against the width and height stored here, not the
		// original size.
		fbmp.set(textures.get(0), textureW, textureH, originalW, originalH);

		// Without keeping, the Bitmap leaves _map and is recycled, so a later reload must decode
		// from the drawable or asset again.
		if (!fbmp._isKeepBitmap)
		{
			_map.remove(texture);
			texture.recycle();
		}

	}

	public FBitmap loadBitmpFromDrawable(Context context, int id)
	{
		return loadBitmpFromDrawable(context, id, true);
	}

	public FBitmap loadBitmpFromDrawable(Context context, int id,
	    boolean isKeepBitmap)
	{

		loadCount++;

		Bitmap texture = decodeBitmapFromDrawable(context, id);

		FBitmap fbmp = new FBitmap();

		synchronized (_lock)
		{
			_bitmapForLoad.add(texture);
			_map.put(texture, fbmp);

			fbmp.setResInfo(true, id, null, isKeepBitmap);

		}
		waitForLoadToHandware();

		return fbmp;
	}

	/**
	 * The wait and notify pair uses this object's monitor, which is separate from _lock.
	 */
	public synchronized void notifyCanLoadBitmap()
	{
		this.notify();
	}

	public void relaseTextures(GL10 gl)
	{
		while (_texForRelease.size() > 0)
		{
			FBitmap fb = _texForRelease.remove(0);
			_textureList.remove(fb);
			// Drops the map entry before deleting the GL texture, so no kept Bitmap still points
			// at a released FBitmap.
			_map.remove(indexBitmap(fb));
			fb.recycle(gl);
		}
	}

	public void release(FBitmap fbmp)
	{
		_texForRelease.add(fbmp);
	}

	public void reloadAll(GL10 gl, Context context)
	{
		for (int i = 0; i < _textureList.size(); i++)
		{
			_textureList.get(i).reload(gl, context);
		}
	}

	/**
	 * Marks every listed texture unloaded (id -1) without deleting GL names, then frees all
	 * atlases. reloadAll afterwards uploads each one again.
	 */
	public void unloadAll()
	{
		for (int i = 0; i < _textureList.size(); i++)
		{
			_textureList.get(i).unload();
		}

		TextureAtlasManager.getInstance().freeAllAtlas();
	}

	public synchronized void waitForLoadToHandware()
	{
		try
		{
			this.wait();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

}
