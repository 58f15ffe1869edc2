/*
 * Places children in a grid of equal cells, filling cells along x first and then moving to the
 * next band in y, and aligns each child inside its cell. Adding tracks the next free cell step by
 * step. Removals recompute that cell from the child count and re-place every child, and changing
 * the alignment re-places them too. Once all cells are filled, further adds are ignored.
 */
package com.solbelor.glengine.ui;

/**
 * Tag Comments:
 * 1.FGridView 会对内部的所有子FView进行Grid处理
 * 2.FGridView自身属性包括Grid的水平和垂直对齐，Grid的宽度、行数、列数等属性
 * Tag Over
 */
public class FGridView extends FImageContainer {

	public final static int ALIGN_HOR_LEFT = 1;
	public final static int ALIGN_HOR_MIDDLE = 2;
	public final static int ALIGN_HOR_RIGHT = 3;

	public final static int ALIGN_VER_TOP = 1;
	public final static int ALIGN_VER_MIDDLE = 2;
	public final static int ALIGN_VER_BOTTOM = 3;

	private float _gridWidth;
	private float _gridHeight;

	private int _emptyIndexI;
	private int _emptyIndexJ;

	private int _row;
	private int _col;

	private int _alignHor;
	private int _alignVer;

	private boolean _isFull;

	public FGridView() {
	}

	public FGridView(float gridWidth, float gridHeight, int row, int col) {
		_gridWidth = gridWidth;
		_gridHeight = gridHeight;
		_row = row;
		_col = col;

		// _row counts cells along x and _col counts them along y, as the placement code uses them.
		_width = _gridWidth * row;
		_height = _gridHeight * col;

		initDefault();
	}

	private void calNextEmptyIndex() {
		// Example with _row 3 and _col 2: cells go (0,0), (1,0), (2,0), (0,1), (1,1), (2,1), after
		// which the grid is full and both indices become -1.
		if (_emptyIndexI + 1 > _row - 1) {
			_emptyIndexI = 0;
			if (_emptyIndexJ + 1 > _col - 1) {
				_isFull = true;
				_emptyIndexI = -1;
				_emptyIndexJ = -1;
			} else {
				++_emptyIndexJ;
			}
		} else {
			++_emptyIndexI;
		}
	}

	private float calRelativeX(FView fView, int i) {
		float realX;
		switch (_alignHor) {
		case ALIGN_HOR_LEFT:
			realX = i * _gridWidth;
			break;

		case ALIGN_HOR_MIDDLE:
			// Middle alignment centers the child; in a 100 wide cell at column 1, a 60 wide child
			// sits at x 120.
			realX = i * _gridWidth + _gridWidth / 2 - fView.getWidth() / 2;
			break;

		case ALIGN_HOR_RIGHT:
			realX = i * _gridWidth + _gridWidth - fView.getWidth();
			break;

		default:
			realX = i * _gridWidth;
		}
		return realX;
	}

	private float calRelativeY(FView fView, int j) {
		float realY;
		switch (_alignVer) {
		case ALIGN_VER_TOP:
			// Top alignment puts the child's top on the top edge of its cell.
			realY = j * _gridHeight + _gridHeight - fView.getHeight();
			break;

		case ALIGN_VER_MIDDLE:
			realY = j * _gridHeight + _gridHeight / 2 - fView.getHeight() / 2;
			break;

		case ALIGN_VER_BOTTOM:
			realY = j * _gridHeight;
			break;

		default:
			realY = j * _gridHeight;
		}
		return realY;
	}

	private void initDefault() {
		_emptyIndexI = 0;
		_emptyIndexJ = 0;
		_isFull = false;
		_alignHor = ALIGN_HOR_MIDDLE;
		_alignVer = ALIGN_VER_MIDDLE;
	}

	private void recalNextEmptyIndex() {
		int count = getChildCount();

		// With _row 3 and 4 children left, the next free cell is (1, 1).
		_emptyIndexI = count % _row;
		_emptyIndexJ = count / _row;
		_isFull = count >= _row * _col;
	}

	private void resetRelativePos() {
		for (int i = 0; i < getChildCount(); i++) {
			FView fView = _childList.get(i);
			int row = i % _row;
			int col = i / _row;

			fView.setRelativePosition(calRelativeX(fView, row),
					calRelativeY(fView, col));
		}
	}

	public void addChild(FView child) {
		if (!_isFull) {
			super.addChild(child, calRelativeX(child, _emptyIndexI),
					calRelativeY(child, _emptyIndexJ));
			calNextEmptyIndex();
		}
	}

	public void addChilds(FView[] childs) {
		for (FView fView : childs) {
			addChild(fView);
		}
	}

	@Override
	public void clear() {
		super.clear();
		initDefault();
	}

	@Override
	public void doClick() {
		// DO Nothing
	}

	@Override
	public void release() {
	}

	@Override
	public void removeChild(int index) {
		super.removeChild(index);
		recalNextEmptyIndex();
		resetRelativePos();
	}

	@Override
	public void removeChild(FView child) {
		super.removeChild(child);
		recalNextEmptyIndex();
		resetRelativePos();
	}

	public void reset(float gridWidth, float gridHeight, int row, int col) {
		// Clears the children and the free-cell state before taking the new sizes.
		clear();
		_gridWidth = gridWidth;
		_gridHeight = gridHeight;
		_row = row;
		_col = col;

		_width = _gridWidth * _row;
		_height = _gridHeight * _col;
	}

	public void setAligin(int alignHor, int alignVer) {

		_alignHor = alignHor;
		_alignVer = alignVer;

		// Existing children are moved now, and later adds use the new alignment as well.
		resetRelativePos();
	}
}
