/*
 * Drives a Controller subclass from the test thread, which plays the GL thread, with RecordingGL
 * under Robolectric. Game records its hooks, and its longLoadResources loads one asset and one
 * drawable, so the tests can follow how the loader thread waits while frames run and get its
 * textures. setUp clears the static bitmap manager and the static load flag so that each test
 * starts fresh.
 */
package com.solbelor.glengine.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.solbelor.glengine.RecordingGL;
import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.ui.FTouchEvent;
import com.telbevia.game.runningevil.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
	static class Game extends Controller {
		/**
		 * longLoadResources writes road, icon and loader from another thread, so those fields are
		 * volatile and calls is synchronized.
		 */
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		volatile FBitmap road;
		volatile FBitmap icon;
		volatile Thread loader;

		public void preLoad(FGL fgl, Context context) {
			calls.add("preLoad " + ScreenData.screenWidth + " " + (fgl != null) + " " + (context != null));
		}

		public void init() {
			calls.add("init");
		}

		protected void longLoadResources(Context context) {
			loader = Thread.currentThread();
			road = FBitmapManager.getInstance().loadBitmapFromAsset(context, "road.png");
			icon = FBitmapManager.getInstance().loadBitmpFromDrawable(context, R.drawable.icon);
		}

		protected void update() {
			calls.add("update");
		}

		protected void draw(FGL fgl) {
			calls.add("draw");
			if (icon != null) {
				fgl.drawTexture(TextureFactory.createTexture(icon), 0, 0);
			}
		}

		protected boolean onTouchEvent(FTouchEvent event) {
			calls.add("touch " + event.getAction() + " " + event.getX() + " " + event.getY());
			return false;
		}
	}

	private final RecordingGL gl = new RecordingGL();

	@Before
	public void setUp() throws Exception {
		FBitmapManager.destroy();
		loadStarted(false);
	}

	private static void loadStarted(boolean started) throws Exception {
		Field field = Controller.class.getDeclaredField("_isLoadStarted");
		field.setAccessible(true);
		// The flag is static and shared by every test. false lets the next start run
		// longLoadResources; true keeps it from running.
		field.setBoolean(null, started);
	}

	private Game start() {
		Game game = new Game();
		game.setContext(RuntimeEnvironment.getApplication());
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 854, 480);
		return game;
	}

	/** This thread is the GL thread: frames run until the loader has its textures. */
	private Game startAndLoad() throws Exception {
		Game game = start();
		long end = System.currentTimeMillis() + 20000;
		// Frames must keep coming while the loader waits, or it never gets its textures. The 20
		// second limit stops a hang from blocking the run.
		while ((game.icon == null || game.loader.isAlive()) && System.currentTimeMillis() < end) {
			game.onDrawFrame(gl);
		}
		game.loader.join(1000);
		assertFalse("loader still waiting", game.loader.isAlive());
		return game;
	}

	@Test
	public void loaderGetsTexturesFromTheFrameHandshake() throws Exception {
		Game game = startAndLoad();

		// preLoad already sees the width of 854 given to onSurfaceChanged, and init comes right
		// after it.
		assertEquals(Arrays.asList("preLoad 854.0 true true", "init"), game.calls.subList(0, 2));
		assertNotSame(Thread.currentThread(), game.loader);
		assertTrue(game.road.getBitmapId() > 0);
		assertNotEquals(game.road.getBitmapId(), game.icon.getBitmapId());
		// a power of two keeps its size; 72 grows to 128
		assertEquals(512f, game.road.getWidth(), 0);
		assertEquals(128f, game.icon.getWidth(), 0);
		assertEquals(72f, game.icon.originalWidth(), 0);

		gl.log.clear();
		game.calls.clear();
		game.onDrawFrame(gl);
		assertEquals(Arrays.asList("update", "draw"), game.calls);
		assertEquals(Arrays.asList("clear", "push", "alpha 1.0", "draw " + game.icon.getBitmapId() + " 6", "pop"),
				gl.log);
	}

	@Test
	public void defaultLoadsKeepTheirBitmapsForANewSurface() throws Exception {
		Game game = startAndLoad();
		FBitmapManager.getInstance().unloadAll();
		// kept bitmaps go up again as they are: nothing is decoded, so no context is needed
		FBitmapManager.getInstance().reloadAll(gl, null);
		assertTrue(game.road.getBitmapId() > 0 && game.icon.getBitmapId() > 0);
	}

	@Test
	public void touchesAreCopiedAndRunOnTheNextFrame() throws Exception {
		loadStarted(true);
		Game game = start();
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);

		assertTrue(game.onTouch(null, down));
		// Moving the original event after onTouch must not change what the next frame sees, so the
		// touch has to be a copy.
		down.setLocation(5, 5);
		assertFalse(game.calls.contains("touch 0 100.0 380.0"));

		game.onDrawFrame(gl);
		// The first two calls are preLoad and init, and the queued touch runs before update. A y
		// of 380 is 480 minus 100, so y is measured from the bottom of the 480-pixel surface.
		assertEquals(Arrays.asList("touch 0 100.0 380.0", "update", "draw"), game.calls.subList(2, 5));
		assertNull("no second loader", game.loader);
	}

	@Test
	public void newSurfaceReloadsTexturesWithoutLoadingAgain() throws Exception {
		Game game = startAndLoad();
		int road = game.road.getBitmapId();
		int icon = game.icon.getBitmapId();

		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 854, 480);
		// Ids above the old icon id show that both textures were uploaded again under new names.
		assertTrue(game.road.getBitmapId() > icon);
		assertTrue(game.icon.getBitmapId() > icon);
		assertNotEquals(road, game.road.getBitmapId());
		gl.log.clear();
		game.onDrawFrame(gl);
		assertTrue(gl.log.contains("draw " + game.icon.getBitmapId() + " 6"));
		// init ran only once, so the new surface reloaded the textures without calling init again.
		assertEquals(1, Collections.frequency(game.calls, "init"));

		// a second renderer in the same process sets up its surface but loads nothing again
		Game second = start();
		second.onDrawFrame(gl);
		assertEquals("init", second.calls.get(1));
		// The static load flag is already set by the first game, so the second one runs preLoad
		// and init but starts no loader.
		assertNull(second.loader);
	}

	@Test
	public void frameWithNothingQueuedStillWakesTheLoader() throws Exception {
		loadStarted(true);
		Game game = start();
		Thread waiter = new Thread() {
			public void run() {
				FBitmapManager.getInstance().waitForLoadToHandware();
			}
		};
		waiter.start();
		// Spinning until the waiter is parked ensures the frame's notify cannot come before the
		// wait begins.
		while (waiter.getState() != Thread.State.WAITING) {
			Thread.sleep(1);
		}

		game.onDrawFrame(gl);
		waiter.join(5000);
		// One frame with nothing queued must still wake the waiter. Otherwise it stays parked, and
		// join times out after 5 seconds.
		assertFalse(waiter.isAlive());
	}
}
