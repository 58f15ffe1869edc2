/*
 * Uses a fresh FBitmapManager, not the shared one, with RecordingGL under Robolectric. It checks
 * that a missing asset decodes to null, and that a bitmap released and then freed by
 * relaseTextures is no longer indexed.
 */
package com.solbelor.glengine.object.fbitmap;

import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solbelor.glengine.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FBitmapManagerTest {
	private final RecordingGL gl = new RecordingGL();
	private final Context context = RuntimeEnvironment.getApplication();
	private final FBitmapManager manager = new FBitmapManager();

	@Test
	public void missingAssetDecodesToNothing() {
		assertNull(manager.decodeBitmapFromAsset(context, "missing.png"));
	}

	@Test
	public void releasedTextureLetsGoOfItsKeptBitmap() throws Exception {
		final FBitmap[] road = new FBitmap[1];
		Thread loader = new Thread() {
			public void run() {
				road[0] = manager.loadBitmapFromAsset(context, "road.png");
			}
		};
		loader.start();
		// this thread is the GL thread, as in the frames
		while (loader.isAlive()) {
			// Holding the manager's lock lets notifyCanLoadBitmap wake the loader once its bitmap
			// is uploaded. The loop repeats until loadBitmapFromAsset returns.
			synchronized (manager) {
				manager.loadAllBitmapToHardware(gl);
				manager.notifyCanLoadBitmap();
			}
		}
		manager.release(road[0]);
		manager.relaseTextures(gl);
		assertNull(manager.indexBitmap(road[0]));
	}
}
