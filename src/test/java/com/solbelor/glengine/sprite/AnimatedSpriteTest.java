/*
 * Drives AnimatedSprite and FrameSequence through update and draw calls and checks the current
 * frame's width after each step. A FrameListener records "start" and "end" in heard, so the tests
 * check when a pass begins and ends. Three frames of different widths make the current frame
 * visible through sprite.width(). The tests cover looping, CONFIG_RETAIN, per-frame draw counts,
 * and refusal of an unregistered action.
 */
package com.solbelor.glengine.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solbelor.glengine.RecordingGL;
import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureAtlasManager;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.sprite.framesequence.FrameSequence;
import com.solbelor.glengine.sprite.listener.FrameListener;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatedSpriteTest {
	private final RecordingGL gl = new RecordingGL();
	private final List<String> heard = new ArrayList<String>();
	private FGL fgl;
	private FBitmap bitmap;
	private FrameSequence sequence;
	/**
	 * The sprite is created once per test instance; setUp registers the sequence on it as action
	 * 1.
	 */
	private AnimatedSprite sprite = new AnimatedSprite();

	@Before
	public void setUp() {
		ScreenData.initScreenData(854, 480);
		fgl = FGL.creatFGL(gl);
		bitmap = FBitmapManager.getInstance().loadBitmapFromAssetDirectToHardWare(gl, RuntimeEnvironment.getApplication(), "dino1.png");
		// three frames 10, 20 and 30 wide
		sequence = new FrameSequence(frames());
		sequence.setFrameLisenter(new FrameListener() {
			public void onStart() {
				heard.add("start");
			}

			public void onEnd() {
				heard.add("end");
			}
		});
		// Action 1 is the only registered id, so setAction(7) later has nothing to find.
		sprite.addAction(1, sequence);
		// Opens batching, so sprite draws are queued until end(fgl).
		TextureAtlasManager.getInstance().begin();
	}

	private Texture2D[] frames() {
		// Frame rectangles 0-10, 10-30 and 30-60, all 8 high, give widths 10, 20 and 30.
		return TextureFactory.createTexture(bitmap, new float[] { 0, 0, 10, 8, 10, 0, 30, 8, 30, 0, 60, 8 });
	}

	/**
	 * Takes the width after each update, so entry i is the frame shown after i + 1 updates.
	 */
	private List<Float> widthsOverUpdates(int updates) {
		List<Float> widths = new ArrayList<Float>();
		for (int i = 0; i < updates; i++) {
			sprite.update();
			widths.add(sprite.width());
		}
		return widths;
	}

	@Test
	public void spriteStepsThroughItsFramesAndLoops() {
		// Selecting the action fires onStart at once and shows frame one.
		sprite.setAction(1);
		assertEquals(Arrays.asList("start"), heard);
		assertEquals(10f, sprite.width(), 0);

		// a frame every second update; the end is heard as the last frame turns back to the first
		assertEquals(Arrays.asList(10f, 20f, 20f, 30f, 30f, 10f), widthsOverUpdates(6));
		assertEquals(Arrays.asList("start", "end"), heard);

		sprite.moveTo(5, 6);
		sprite.draw(fgl);
		TextureAtlasManager.getInstance().end(fgl);
		FloatBuffer v = TextureAtlasManager.getInstance().getById(bitmap.getBitmapId()).getVertexBuffer();
		// After six updates the sprite is back on the 10 x 8 first frame, so its quad at 5, 6
		// reaches 15, 14.
		assertEquals(Arrays.asList(5f, 6f, 15f, 14f), Arrays.asList(v.get(0), v.get(1), v.get(6), v.get(7)));
		assertEquals(1, gl.only("draw").size());
	}

	@Test
	public void retainedActionStaysOnItsLastFrameAndEndsEachPeriod() {
		sprite.setAction(1, AnimatedSprite.CONFIG_RETAIN);

		// With CONFIG_RETAIN the sprite stays on the 30-wide last frame rather than wrapping to
		// 10; "end" is heard twice in eight updates.
		assertEquals(Arrays.asList(10f, 20f, 20f, 30f, 30f, 30f, 30f, 30f), widthsOverUpdates(8));
		assertEquals(Arrays.asList("start", "end", "end"), heard);
	}

	@Test
	public void timedLastFrameEndsOncePerPass() {
		// The last frame must be drawn six times before the sequence moves on; the first two need
		// one draw each.
		sequence.setFrameSize(new int[] { 1, 1, 6 });
		sprite.setAction(1);
		for (int i = 0; i < 10; i++) {
			sprite.update();
			sprite.draw(fgl);
		}
		// Ten update and draw rounds complete one pass and wrap back to the 10-wide first frame,
		// with "end" heard once.
		assertEquals(Arrays.asList("start", "end"), heard);
		assertEquals(10f, sprite.width(), 0);
	}

	@Test
	public void unknownActionIsRefusedAndTheCurrentOneKept() {
		sprite.setAction(1);
		try {
			// An unregistered id throws IllegalArgumentException; action 1 stays current and no
			// second "start" is fired.
			sprite.setAction(7);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertEquals(1, sprite.getCurrentAction());
		assertEquals(Arrays.asList("start"), heard);
	}

	@Test
	public void timedFramesAdvanceOnlyAfterBeingDrawnTheirTimes() {
		// Frame one needs two draws before goNextFrame moves past it.
		FrameSequence timed = new FrameSequence(frames(), new int[] { 2, 1, 1 });

		timed.drawCurrentFrame(fgl, 0, 0);
		timed.goNextFrame();
		// One draw so far, so the sequence still shows the 10-wide frame.
		assertEquals(10f, timed.getWidth(), 0);
		timed.drawCurrentFrame(fgl, 0, 0);
		timed.goNextFrame();
		assertEquals(20f, timed.getWidth(), 0);
	}
}
