/*
 * Records GL calls as strings in log, in call order. It also keeps a little state: the bound
 * texture, the last vertex pointer, and whether scissor testing is on. Every GL method not
 * overridden here comes from StubGL10.
 */
package com.solbelor.glengine;

import host.gl.StubGL10;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/** The GL10 stand-in, noting the calls the tests look at. */
public class RecordingGL extends StubGL10 {
	public final List<String> log = new ArrayList<String>();
	public FloatBuffer vertices;
	public boolean scissor;
	private int _bound;

	public void glBindTexture(int target, int id) { _bound = id; }
	/**
	 * The entry names the texture bound last, so "draw 3 6" means texture 3 drawn with 6 indices.
	 */
	public void glDrawElements(int mode, int count, int type, Buffer indices) { log.add("draw " + _bound + " " + count); }
	/**
	 * Only whether the mode was a triangle strip is logged, as in "strip true 4".
	 */
	public void glDrawArrays(int mode, int first, int count) { log.add("strip " + (mode == GL_TRIANGLE_STRIP) + " " + count); }
	public void glVertexPointer(int size, int type, int stride, Buffer pointer) { vertices = (FloatBuffer) pointer; }
	public void glScissor(int x, int y, int w, int h) { log.add("scissor " + x + " " + y + " " + w + " " + h); }
	public void glColor4f(float r, float g, float b, float a) { log.add("alpha " + a); }
	public void glTranslatef(float x, float y, float z) { log.add("translate " + x + " " + y); }
	public void glScalef(float x, float y, float z) { log.add("scale " + x); }
	public void glPushMatrix() { log.add("push"); }
	public void glPopMatrix() { log.add("pop"); }
	public void glClear(int mask) { log.add("clear"); }
	public void glEnable(int cap) { scissor |= cap == GL_SCISSOR_TEST; }
	/**
	 * Only disabling GL_SCISSOR_TEST clears the flag; other caps leave it as it was.
	 */
	public void glDisable(int cap) { scissor &= cap != GL_SCISSOR_TEST; }

	/** The entries starting with prefix, in order. */
	public List<String> only(String prefix) {
		List<String> result = new ArrayList<String>();
		for (String s : log) {
			if (s.startsWith(prefix)) {
				result.add(s);
			}
		}
		return result;
	}
}
