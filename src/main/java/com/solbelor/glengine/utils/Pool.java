package com.solbelor.glengine.utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Elements kept for reuse, each free or busy.
 */
public class Pool<T>
{
	private ArrayList<T> _elements = new ArrayList<T>();
	private ArrayList<Boolean> _busy = new ArrayList<Boolean>();

	public void add(T element)
	{
		_elements.add(element);
		_busy.add(false);
	}

	public void freeAll()
	{
		Collections.fill(_busy, false);
	}

	/**
	 * Marks the first free element busy and returns it; null when none is free.
	 */
	public T getFreeElement()
	{
		int i = _busy.indexOf(false);
		if (i == -1)
		{
			return null;
		}
		_busy.set(i, true);
		return _elements.get(i);
	}

	public boolean isAllBusy()
	{
		return !_busy.contains(false);
	}
}
