/*
 * Keeps a single shared registry of texture atlases, one per bitmap id, drawn from a pool so atlas
 * objects are reused. creatTextureAtlas registers an atlas for a bitmap once. insert appends a
 * texture to that bitmap's atlas and records the id as current. end hands the current atlas to FGL
 * to draw. begin marks nothing as current and empties every registered atlas, so a frame runs
 * begin, then inserts, then end.
 */
package com.solbelor.glengine.object.fbitmap;

import android.graphics.Rect;

import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.object.rectangle.GLRect;
import com.solbelor.glengine.utils.Pool;

import java.util.ArrayList;

public class TextureAtlasManager
{
	private static TextureAtlasManager _manager;

	private Pool<TextureAtlas> _atlasPool;

	private ArrayList<TextureAtlas> _textureAtlasMap;

	/**
	 * -1 means no atlas is pending. begin sets it, and each insert replaces it with the inserted
	 * texture's bitmap id.
	 */
	private int _currentTextureId;

	private TextureAtlasManager()
	{
		_atlasPool = new Pool<TextureAtlas>();
		_textureAtlasMap = new ArrayList<TextureAtlas>();
	}

	public static TextureAtlasManager getInstance()
	{
		if (_manager == null)
		{
			init();
		}

		return _manager;
	}

	public static void init()
	{
		if (_manager == null)
		{
			_manager = new TextureAtlasManager();
		}
	}

	public void begin()
	{
		_currentTextureId = -1;

		reset();
	}

	/**
	 * A linear scan of the registered atlases, comparing bitmap ids.
	 */
	public boolean contain(int id)
	{
		for (int i = 0; i < _textureAtlasMap.size(); i++)
		{
			if (_textureAtlasMap.get(i).getBitmapId() == id)
			{
				return true;
			}
		}

		return false;
	}

	protected void creatTextureAtlas(FBitmap bitmap)
	{
		if (!contain(bitmap.getBitmapId()))
		{
			// The pool grows only when every element is busy, so getFreeElement always has one to
			// hand out.
			if (_atlasPool.isAllBusy())
			{
				_atlasPool.add(new TextureAtlas());
			}

			TextureAtlas atlas = _atlasPool.getFreeElement();
			atlas.setId(bitmap.getBitmapId());

			_textureAtlasMap.add(atlas);
		}
	}

	/**
	 * With no insert since begin the id is -1, so getById normally yields null, and
	 * FGL.drawTextureAtlas returns at once on null.
	 */
	public void end(FGL fgl)
	{
		fgl.drawTextureAtlas(getById(_currentTextureId));
	}

	/**
	 * Returns all atlases to the pool and empties the registry, so later creatTextureAtlas calls
	 * register them again.
	 */
	protected void freeAllAtlas()
	{
		_atlasPool.freeAll();
		_textureAtlasMap.clear();
	}

	public TextureAtlas getById(int id)
	{
		for (int i = 0; i < _textureAtlasMap.size(); i++)
		{
			if (_textureAtlasMap.get(i).getBitmapId() == id)
			{
				return _textureAtlasMap.get(i);
			}
		}

		return null;
	}

	public int getCurrentId()
	{
		return _currentTextureId;
	}

	/**
	 * Requires an atlas already registered for the texture's bitmap id through creatTextureAtlas;
	 * otherwise getById gives null and the call fails.
	 */
	public void insert(Texture2D texture, float x, float y)
	{
		int id = texture.getBitmapId();

		TextureAtlas atlas = getById(id);
		atlas.insertTexture(texture, x, y);
		_currentTextureId = id;
	}

	public void insert(Texture2D texture, Rect source, GLRect target)
	{
		int id = texture.getBitmapId();

		TextureAtlas atlas = getById(id);
		atlas.insertTexture(texture, source, target);
		_currentTextureId = id;
	}

	public void preDraw(FGL fgl)
	{
		for (int i = 0; i < _textureAtlasMap.size(); i++)
		{
			fgl.drawTextureAtlas(_textureAtlasMap.get(i));
		}
	}

	public void reset()
	{
		for (int i = 0; i < _textureAtlasMap.size(); i++)
		{
			_textureAtlasMap.get(i).reset();
		}
	}

	/**
	 * Same precondition as insert: the id must belong to a registered atlas.
	 */
	public void reset(int id)
	{
		getById(id).reset();
	}

}
