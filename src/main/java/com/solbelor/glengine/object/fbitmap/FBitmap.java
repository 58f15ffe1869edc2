/*
 * Tracks one OpenGL texture made from a decoded image. It holds the GL texture name, the texture
 * size and the size of the source image, and it records where the image came from so the texture
 * can be rebuilt. FBitmapManager fills it in through setResInfo and set. unload sets the id to -1,
 * and reload does work only in that state: it reuses a retained Bitmap or decodes the source
 * again.
 */
package com.solbelor.glengine.object.fbitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class FBitmap
{
  /**
   * GL texture name. -1 means unloaded, and it is the only value for which reload does anything.
   */
  private int _id = 0;
  private float _width = 0.0f;
  private float _height = 0.0f;
  private float _originalWidth;
  private float _originalHeight;

  private int _resId = -1;
  private String _path = null;
  private boolean _isDrawableRes = false;

  protected boolean _isKeepBitmap = false;

  protected FBitmap()
  {
  }

  public int getBitmapId()
  {
    return _id;
  }

  public float getHeight()
  {
    return _height;
  }

  public float getWidth()
  {
    return _width;
  }

  public float originalHeight()
  {
    return _originalHeight;
  }

  public float originalWidth()
  {
    return _originalWidth;
  }

  protected void recycle(GL10 gl)
  {
    // glDeleteTextures takes an array, so the single name is wrapped in a one-element array.
    int[] ids = {_id};
    gl.glDeleteTextures(1, ids, 0);

    Log.e("textures", "delete texture:" + _id);
    unload();
  }

  protected void reload(GL10 gl, Context context)
  {
    if (_id == -1)
    {
      Bitmap bmp = null;
      if (_isKeepBitmap)
      {
        // A retained bitmap is still a key in the manager's map. If the lookup returns null, the
        // code falls through to decoding.
        bmp = FBitmapManager.getInstance().indexBitmap(this);
      }

      if (bmp == null)
      {
        if (_isDrawableRes)
        {
          bmp = FBitmapManager.getInstance().decodeBitmapFromDrawable(
              context, _resId);
        }
        else
        {
          bmp = FBitmapManager.getInstance().decodeBitmapFromAsset(context,
              _path);
        }
      }

      FBitmapManager.getInstance().loadBitmapToHardware(gl, bmp, this);
    }
  }

  protected void set(int id, float width, float height, float originalW,
      float originalH)
  {
    _id = id;

    _width = width;
    _height = height;

    _originalWidth = originalW;
    _originalHeight = originalH;

    // Every upload, including a reload, asks TextureAtlasManager to create an atlas for this
    // bitmap.
    TextureAtlasManager.getInstance().creatTextureAtlas(this);
  }

  protected void setResInfo(boolean isDrawable, int resId, String assetPath,
      boolean keepBitmap)
  {
    _isDrawableRes = isDrawable;

    if (_isDrawableRes)
    {
      _resId = resId;
    }
    else
    {
      _path = assetPath;
    }

    _isKeepBitmap = keepBitmap;
  }

  protected void unload()
  {
    _id = -1;
  }

}
