/*
 * A view that holds an ordered list of child views and forwards drawing and touches to them. Add,
 * remove and clear lock on the container, while the drawing, dispatch and status loops read the
 * list without that lock.
 */
package com.solbelor.glengine.ui;

import com.solbelor.glengine.object.fgl.FGL;

import java.util.Vector;

/**
 * Tag Comments:
 * 1.FContainer里面默认不进行背景的渲染只实现了对View的容器操作
 * Tag Over
 */
public class FContainer extends FView {
	protected Vector<FView> _childList;

	protected FContainer() {
		this(0, 0);
	}

	protected FContainer(float width, float height) {
		super(width, height);
		init();
	}

	private void init() {
		_childList = new Vector<FView>();
	}

	public void addChild(FView fview, float x, float y) {
		synchronized (this) {
			fview.setParent(this);
			fview.setRelativePosition(x, y);
			// The index is the child's position when it is added; removals do not renumber the
			// other children.
			fview.setIndex(_childList.size());
			_childList.add(fview);
		}
	}

	public void clear() {
		synchronized (this) {
			_childList.clear();
		}
	}

	protected void dispatchEvent(FTouchEvent event) {
		// Every child gets the event, whatever each one returns.
		for (int i = 0; i < _childList.size(); i++) {
			FView pView = _childList.get(i);
			pView.onTouchEvent(event);
		}
	}

	@Override
	public void doClick() {
		// Do nothing
	}

	@Override
	public void draw(FGL fgl) {

		if (_isVisible == false) {
			return;
		}

		fgl.save();
		// Children are clipped to this container's box and drawn in list order.
		fgl.clipRect(getLeft(), getBottom(), getRight(), getTop());

		drawChild(fgl);
		fgl.restore();
	}

	protected void drawChild(FGL fgl) {
		for (int i = 0; i < _childList.size(); i++) {
			_childList.get(i).draw(fgl);
		}
	}

	public int getChildCount() {
		return _childList.size();
	}

	public Vector<FView> getChildList() {
		return _childList;
	}

	@Override
	public boolean onTouchEvent(FTouchEvent event) {
		// Children see the event only when this view's own handling accepts it.
		if (selfTouchEvent(event)) {
			dispatchEvent(event);
			return true;
		}
		return false;
	}

	@Override
	public void release() {
	}

	public void removeChild(int index) {
		synchronized (this) {
			_childList.remove(index);
		}
	}

	public void removeChild(FView fview) {
		synchronized (this) {
			_childList.remove(fview);
		}
	}

	public void setChildStatusNormal() {
		for (int i = 0; i < _childList.size(); i++) {
			_childList.get(i).setStatus(STATUS_NORMAL);
		}
	}

	@Override
	public void setStatus(int status) {
		// Any status change on the container puts every child back to STATUS_NORMAL.
		super.setStatus(status);
		setChildStatusNormal();
	}
}
