package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;

/**
 * Tag Comments:
 * 1.FImage只有简单的渲染图片的功能完成
 * Tag Over
 */
public class FImage extends FImageView {
	/**
	 * Never assigned: the constructor texture is passed to FImageView, and getBackground returns
	 * FImageView's.
	 */
	protected Texture2D _background = null;
	protected boolean _isRecycled = false;

	public FImage(Texture2D texture) {
		this(texture, texture.getWidth(), texture.getHeight());
	}

	public FImage(Texture2D texture, float width, float height) {
		super(texture, width, height);
	}

	@Override
	public void doClick() {
		// DO nothing
	}

	@Override
	public Texture2D getBackground() {
		return super.getBackground();
	}

	@Override
	public void release() {
	}
}
