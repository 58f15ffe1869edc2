/*
 * A container that draws an optional background texture at its left-bottom corner before its
 * children, inside the same clip to its own box.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

/**
 * Tag Comments:
 * 1.FImageContainer提供简单的背景渲染功能
 * Tag Over
 */
public class FImageContainer extends FContainer implements IBackground {

	/**
	 * May be null, in which case only the children are drawn.
	 */
	protected Texture2D _background;

	protected FImageContainer() {
		this(null, 0, 0);
	}

	protected FImageContainer(float width, float height) {
		this(null, width, height);
	}

	/**
	 * The size comes from the background, so the background must not be null here.
	 */
	protected FImageContainer(Texture2D background) {
		this(background, background.getWidth(), background.getHeight());
	}

	protected FImageContainer(Texture2D background, float width, float height) {
		super(width, height);
		setBackground(background);
	}

	@Override
	public void draw(FGL fgl) {
		if (_isVisible == false) {
			return;
		}

		fgl.save();
		fgl.clipRect(getLeft(), getBottom(), getRight(), getTop());

		// The background goes first, so the children appear over it.
		drawBackground(fgl);
		drawChild(fgl);
		fgl.restore();
	}

	@Override
	public void drawBackground(FGL fgl) {
		if (_background != null) {
			fgl.drawTexture(_background, getLeft(), getBottom());
		}
	}

	@Override
	public Texture2D getBackground() {
		return _background;
	}

	@Override
	public void setBackground(Texture2D texture) {
		_background = texture;
	}

}
