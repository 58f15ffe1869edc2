/*
 * A container that lays children side by side and scrolls them horizontally by dragging, with
 * inertia after release. _contentRect tracks the span of all children relative to the gallery.
 * Drags and inertia move every child together and clamp the shift, so the content leaves no gap at
 * either side. Inertia advances one step per draw, since draw runs update first.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.object.rectangle.GLRectF;
import com.solbelor.glengine.screendata.ScreenData;

/**
 * Tag Comments:
 * 1.FGallery默认是水平的可以滑动的控件
 * 2.FGallery由于继承于FImageContainer所以他有自己提供的渲染背景
 * 3.FGallery会超过边界所以用了相应的移动控制和边界控制
 * 4.FGallery只对内部子控件进行水平排列
 * Tag Over
 */
public class FGallery extends FImageContainer {

	private boolean _dragable;

	private static final int MODE_HOR = 1;

	private static final int MODE_VER = 2;
	private float lastX;
	private float lastY;
	private int _mode;

	/**
	 * Per-step horizontal shift; after release it shrinks by 1 on each draw.
	 */
	private float _movingV;

	private boolean _inertia;

	private GLRectF _contentRect;

	public FGallery(float width, float height) {
		this(null, width, height);
	}

	public FGallery(Texture2D background, float width, float height) {
		super(background, width, height);
		initDefault();
		_contentRect = new GLRectF(0, 0, width, height);
	}

	private FView getLastChild() {
		if (getChildCount() == 0)
			return null;
		else
			return _childList.get(getChildCount() - 1);
	}

	private void initDefault() {
		_dragable = false;
		_mode = MODE_HOR;
		_movingV = 0;
		_inertia = false;
	}

	private void moveAllChild(float dx, float dy) {
		for (FView fView : _childList) {
			fView.move(dx, dy);
		}

		_contentRect.move(dx, dy);
	}

	private void update() {
		if (_inertia == false) {
			return;
		}

		// Hitting an edge snaps the content flush against it and stops the inertia.
		if (_contentRect.left() + _movingV > 0) {
			_movingV = -_contentRect.left();

			moveAllChild(_movingV, 0);
			_inertia = false;
		} else if (_contentRect.right() + _movingV < getWidth()) {
			_movingV = getWidth() - _contentRect.right();
			moveAllChild(_movingV, 0);
			_inertia = false;
		} else {
			if (_movingV > 0) {
				// Decay example: a speed of 2.5 moves 1.5, then 0.5, then 0, and the draw after
				// that ends the inertia.
				_movingV = (_movingV - 1) < 0 ? 0 : _movingV - 1;
			} else if (_movingV < 0) {
				_movingV = (_movingV + 1) > 0 ? 0 : _movingV + 1;
			} else {
				_inertia = false;
			}
			if (_mode == MODE_HOR) {
				moveAllChild(_movingV, 0);
			} else if (_mode == MODE_VER) {

			}

		}
	}

	public void addChild(FView fView) {
		if (fView == null)
			return;

		if (getChildCount() == 0) {
			super.addChild(fView, 0, 0);
		} else {

			FView last = getLastChild();
			// Each new child starts at the previous child's right edge, so with widths 100 and 80
			// the third child sits at x 180.
			super.addChild(fView, last.getRelativeX() + last.getWidth(), 0);

		}

		// The content span is widened to reach the new last child's right edge.
		if (getLastChild().getRelativeRight() > _contentRect.right()) {
			_contentRect.setSize(getLastChild().getRelativeRight() - _contentRect.left(),
					_contentRect.height());
		}

	}

	@Override
	public void draw(FGL fgl) {
		update();
		super.draw(fgl);
	}

	@Override
	public boolean onTouchEvent(FTouchEvent event) {
		float x = event.getX();
		float y = event.getY();

		if (_isVisible) {

			if (x > getLeft() && x < getLeft() + getWidth() && y > getBottom()
					&& y < getBottom() + getHeight()) {
				// Children get the event only for touches inside the gallery, but the drag logic
				// below runs for any touch while the gallery is visible.
				dispatchEvent(event);
			}

			switch (event.getAction()) {
			case FTouchEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				_inertia = false;
				_dragable = false;
				_movingV = 0;
				selfTouchEvent(event);
				break;

			case FTouchEvent.ACTION_UP:
				if (_dragable) {

					_inertia = true;
				}
				break;

			case FTouchEvent.ACTION_MOVE:
				if (_mode == MODE_HOR) {
					// A drag starts after a sideways move of more than 20 reference pixels, e.g.
					// 40 pixels when rateX is 2, and it resets any pressed child.
					if (Math.abs(x - lastX) > ScreenData.rateX * 20
							&& y > getBottom() && y < getBottom() + getHeight()) {
						_dragable = true;

						setChildStatusNormal();
					}

					if (_dragable) {
						// Averaging with the previous value smooths the speed; e.g. 10 followed by
						// a move of 30 gives 20.
						_movingV = (_movingV + (x - lastX)) / 2;
						if (_contentRect.left() + _movingV > 0) {
							_movingV = -_contentRect.left();
						}

						if (_contentRect.right() + _movingV < getWidth()) {
							_movingV = getWidth() - _contentRect.right();
						}

						moveAllChild(_movingV, 0);

						lastX = x;
						lastY = y;
					}
				} else if (_mode == MODE_VER) {

				}
				break;
			default:
				break;
			}
		} else {
			return false;
		}

		return true;
	}
}
