/*
 * A button drawn with one of two textures at the view's left-bottom corner: the pressed one while
 * the view status is STATUS_PRESSED, otherwise the normal one. Its size comes from the normal
 * texture, and touches go to the view's own handling.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

/**
 * Tag Comments:
 * 1.FButton必须拥有两个状态点击，和不被点击
 * 2.可以对点击和非点击进行渲染
 * Tag Over
 */
public class FButton extends FView {
	protected Texture2D _bitmapNormal;
	protected Texture2D _bitmapPressed;

	protected boolean _isPressed = false;
	protected String _text;
	protected boolean _isRecycled = false;

	/**
	 * bitmap_normal must not be null, because its size sets the view size.
	 */
	public FButton(Texture2D bitmap_normal, Texture2D bitmap_pressed) {
		super(bitmap_normal.getWidth(), bitmap_normal.getHeight());
		setButtonImage(bitmap_normal, bitmap_pressed);
	}

	@Override
	public void doClick() {
	}

	@Override
	public void draw(FGL fgl) {
		if (_isVisible == false) {
			return;
		}

		if (_status == STATUS_PRESSED) {
			fgl.drawTexture(_bitmapPressed, getLeft(), getBottom());
		} else {
			fgl.drawTexture(_bitmapNormal, getLeft(), getBottom());
		}
	}

	public String getText() {
		return (_text);
	}

	public boolean isPressed() {
		return _isPressed;
	}

	@Override
	public boolean onTouchEvent(FTouchEvent event) {
		return (selfTouchEvent(event));
	}

	@Override
	public void release() {
	}

	public void setButtonImage(Texture2D bitmapNormal, Texture2D bitmapPressed) {
		_bitmapNormal = bitmapNormal;

		_bitmapPressed = bitmapPressed;
	}

	/**
	 * Only stores the flag; draw chooses the texture from _status.
	 */
	public void setPressed(boolean pressed) {
		_isPressed = pressed;
	}

	public void setRecycledTag(boolean isRecycled) {
		_isRecycled = isRecycled;
	}

	public void setText(String text) {
		_text = text;
	}
}
