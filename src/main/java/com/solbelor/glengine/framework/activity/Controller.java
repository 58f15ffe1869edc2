package com.solbelor.glengine.framework.activity;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.TextureAtlasManager;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.ui.FTouchEvent;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's renderer. On the first surface it sets up the screen, the FGL, preLoad and init on
 * the GL thread, then loads the rest on a background thread (once per process). Each frame it
 * uploads the bitmaps the loader queued and wakes it, runs the queued touches, updates and draws.
 * Set it as the view's touch listener: touches are copied and run on the GL thread.
 */
public abstract class Controller implements GLSurfaceView.Renderer, View.OnTouchListener {
	private static boolean _isLoadStarted = false;

	private Context _context;
	private FGL _fgl;
	private final LinkedList<MotionEvent> _touches = new LinkedList<MotionEvent>();

	public Controller() {
	}

	public abstract void preLoad(FGL fgl, Context context);

	public abstract void init();

	protected abstract void longLoadResources(Context context);

	protected abstract void update();

	protected abstract void draw(FGL fgl);

	protected abstract boolean onTouchEvent(FTouchEvent event);

	public void setContext(Context context) {
		_context = context;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new surface has lost the old textures: load them again (none on the first one).
		FBitmapManager.getInstance().unloadAll();
		FBitmapManager.getInstance().reloadAll(gl, _context);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (_fgl == null) {
			ScreenData.initScreenData(width, height);
			_fgl = FGL.creatFGL(gl);
			preLoad(_fgl, _context);
			init();
			if (!_isLoadStarted) {
				_isLoadStarted = true;
				new Thread() {
					@Override
					public void run() {
						longLoadResources(_context);
					}
				}.start();
			}
		}
		// orthographic, y up, one unit a pixel
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, width, 0, height, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		FBitmapManager manager = FBitmapManager.getInstance();
		synchronized (manager) {
			manager.loadAllBitmapToHardware(gl);
			// Always: the loader waits with no condition, so a skipped notify could hang it.
			manager.notifyCanLoadBitmap();
		}

		MotionEvent motion;
		while ((motion = nextTouch()) != null) {
			FTouchEvent event = new FTouchEvent();
			event.setMotionEvent(motion);
			onTouchEvent(event);
		}

		update();

		_fgl.applyBackgroundColor(gl);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		TextureAtlasManager.getInstance().begin();
		draw(_fgl);
		TextureAtlasManager.getInstance().end(_fgl);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The view recycles its event, so the GL thread gets a copy.
		synchronized (_touches) {
			_touches.add(MotionEvent.obtain(event));
		}
		return true;
	}

	private MotionEvent nextTouch() {
		synchronized (_touches) {
			return _touches.poll();
		}
	}
}
