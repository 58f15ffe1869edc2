package com.solbelor.xrushpaid.map;

import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.constant.ConstantInitializer;
import com.solbelor.xrushpaid.resources.XRushResources;

import org.robolectric.RuntimeEnvironment;

import host.gl.StubGL10;

/**
 * Loads the game's textures the way the game does: XRushResources.init on a loader thread while
 * this thread, standing for the GL thread, hands each queued bitmap to the GL stand-in.
 */
public final class MapResources {
	private MapResources() {
	}

	public static synchronized void load() throws Exception {
		if (XRushResources.road != null) {
			return; // already loaded in this sandbox
		}
		ScreenData.initScreenData(854, 480);
		ConstantInitializer.init();

		// taken before the loader starts, so both threads share the one manager
		FBitmapManager manager = FBitmapManager.getInstance();
		final Throwable[] failure = new Throwable[1];
		Thread loader = new Thread(new Runnable() {
			public void run() {
				try {
					XRushResources.init(RuntimeEnvironment.getApplication());
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		});
		loader.start();
		StubGL10 gl = new StubGL10();
		long deadline = System.currentTimeMillis() + 120000;
		while (loader.isAlive()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("loading the game's textures did not finish");
			}
			synchronized (manager) {
				manager.loadAllBitmapToHardware(gl);
				manager.notifyCanLoadBitmap();
			}
			loader.join(2);
		}
		if (failure[0] != null) {
			throw new AssertionError("loading the game's textures failed", failure[0]);
		}
	}
}
