/*
 * Exercises the FGL drawing wrapper against a RecordingGL, which logs each GL call as a short
 * string ("draw id count", "push", "scissor …") and keeps the last vertices. Textured draws are
 * queued per bitmap in TextureAtlasManager between begin() and end(fgl). Each test reads the log,
 * or an atlas's vertex buffer, to check when a batch is flushed and with which transform, clip and
 * alpha. Other tests cover filled rectangles, bitmap and typeface fonts, and the atlas capacity.
 */
package com.solbelor.glengine.object.fgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solbelor.glengine.RecordingGL;
import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureAtlas;
import com.solbelor.glengine.object.fbitmap.TextureAtlasManager;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.shape.Rectangle;
import com.solbelor.glengine.object.spritetext.FFont;
import com.solbelor.glengine.object.spritetext.Font;
import com.solbelor.glengine.object.spritetext.Letter;
import com.solbelor.glengine.screendata.ScreenData;

import java.nio.FloatBuffer;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

@RunWith(RobolectricTestRunner.class)
public class FGLTest {
	/**
	 * Shared by FGL and the bitmap loader, so every GL call in a test lands in one log.
	 */
	private final RecordingGL gl = new RecordingGL();
	private FGL fgl;
	private FBitmap road;
	private FBitmap ui4;
	private TextureAtlasManager atlases = TextureAtlasManager.getInstance();

	@Before
	public void setUp() {
		// The 854 x 480 screen is the bound that clipRect is cut to in the transform test.
		ScreenData.initScreenData(854, 480);
		// Created before the bitmaps load; a fresh FGL and GL log for each test.
		fgl = FGL.creatFGL(gl);
		road = FBitmapManager.getInstance().loadBitmapFromAssetDirectToHardWare(gl, RuntimeEnvironment.getApplication(), "road.png");
		ui4 = FBitmapManager.getInstance().loadBitmapFromAssetDirectToHardWare(gl, RuntimeEnvironment.getApplication(), "ui4.png");
		// Opens batching; draws stay queued until atlases.end(fgl) or a flush trigger.
		atlases.begin();
	}

	/**
	 * Every quad is 64 x 32 from the bitmap's corner, so its far corner is its origin plus 64, 32.
	 */
	private Texture2D tex(FBitmap bitmap) {
		return TextureFactory.createTexture(bitmap, 0, 0, 64, 32);
	}

	@Test
	public void drawsAreBatchedPerBitmapAndFlushedOnChangeAndSave() {
		int a = road.getBitmapId();
		int b = ui4.getBitmapId();
		fgl.drawTexture(tex(road), 0, 0);
		fgl.drawTexture(tex(road), 64, 0);
		// Two quads on the same bitmap stay queued, so nothing has been drawn yet.
		assertTrue(gl.only("draw").isEmpty());

		// Switching to ui4 flushes the two road quads as one draw of 12, six per quad.
		fgl.drawTexture(tex(ui4), 0, 32);
		// save() flushes the single ui4 quad; restore() then flushes the road quad drawn under the
		// saved state.
		fgl.save();
		fgl.drawTexture(tex(road), 0, 0);
		fgl.restore();
		// One more quad than the capacity: the full atlas flushes 6 * DEFAULT_CAPACITY, and the
		// last quad is left for end().
		for (int i = 0; i <= TextureAtlas.DEFAULT_CAPACITY; i++) {
			fgl.drawTexture(tex(road), i, 0);
		}
		atlases.end(fgl);

		assertEquals(Arrays.asList("draw " + a + " 12", "draw " + b + " 6", "draw " + a + " 6",
				"draw " + a + " " + 6 * TextureAtlas.DEFAULT_CAPACITY, "draw " + a + " 6"), gl.only("draw"));
		// the last quad, at 100, 0, reaches 100 + 64, 0 + 32
		FloatBuffer v = atlases.getById(a).getVertexBuffer();
		// After the last flush the atlas holds only the final quad, so its first floats describe
		// it; floats 6 and 7 hold its far corner.
		assertEquals(Arrays.asList(100f, 0f, 164f, 32f), Arrays.asList(v.get(0), v.get(1), v.get(6), v.get(7)));
	}

	@Test
	public void transformsClipAndAlphaApplyUntilRestore() {
		fgl.save();
		// The rectangle runs from -5, 40 to 2000, 90, so it is 2005 wide and 50 high before it is
		// cut.
		fgl.clipRect(-5, 40, 2000, 90);
		fgl.translatef(10, 20);
		// The -50, -50 translate equals 100 / 2 - 100, so (100 - 50) * 2 gives 100 again.
		fgl.scale(2, 100, 100);
		fgl.setAlpha(0.5f);
		fgl.drawTexture(tex(road), 0, 0);
		fgl.restore();
		// Drawn after restore(), so the log shows alpha back at 1.0 and no scissor, translate or
		// scale.
		fgl.drawTexture(tex(road), 0, 0);
		atlases.end(fgl);

		int id = road.getBitmapId();
		// the clip is cut to the screen; scaling by 2 about 100, 100 keeps that point in place
		assertEquals(Arrays.asList("push", "push", "alpha 0.5", "scissor 0 40 854 50", "translate 10.0 20.0",
				"scale 2.0", "translate -50.0 -50.0", "draw " + id + " 6", "pop", "pop",
				"push", "alpha 1.0", "draw " + id + " 6", "pop"), gl.log);
	}

	@Test
	public void filledRectangleCoversItsWholeArea() {
		GLPaint paint = new GLPaint();
		paint.setAlpha(0.25f);
		// A 100 x 50 rectangle at 10, 20 is drawn as a translate plus a four-vertex strip in local
		// coordinates.
		fgl.drawRectangle(new Rectangle(100, 50), 10, 20, paint);

		assertTrue(gl.log.containsAll(Arrays.asList("translate 10.0 20.0", "alpha 0.25", "strip true 4")));
		// Four strip vertices of three floats each, matching the stride of 3 in inside().
		float[] v = new float[12];
		gl.vertices.get(v);
		// bottom, top, left and right middles, each inside one of the strip's two triangles
		float[][] points = { { 50, 5 }, { 50, 45 }, { 5, 25 }, { 95, 25 } };
		for (float[] p : points) {
			// A strip's two triangles are vertices 0-1-2 and 1-2-3, so each point must lie in one
			// of them.
			assertTrue(Arrays.toString(p), inside(v, 0, p) || inside(v, 1, p));
		}
	}

	@Test
	public void rectangleUnderAClipLeavesLaterDrawsUnclipped() {
		fgl.clipRect(0, 0, 100, 100);
		fgl.drawRectangle(new Rectangle(10, 10), 0, 0, new GLPaint());
		// The scissor state must be off again after the rectangle is drawn.
		assertFalse(gl.scissor);
	}

	@Test
	public void atlasIsFullAtItsOwnCapacity() {
		// With a capacity of 1, the first insert must fill the atlas.
		TextureAtlas atlas = new TextureAtlas(1);
		atlas.insertTexture(tex(road), 0, 0);
		assertTrue(atlas.isFull());
	}

	/** Whether p lies inside the triangle of vertices first, first + 1 and first + 2. */
	private static boolean inside(float[] v, int first, float[] p) {
		// An edge's cross-product sign tells which side of it p lies on; p is inside when all
		// three signs agree, whatever the winding. A zero product counts as -1.
		int sign = 0;
		for (int i = 0; i < 3; i++) {
			int a = 3 * (first + i);
			int b = 3 * (first + (i + 1) % 3);
			int now = (v[b] - v[a]) * (p[1] - v[a + 1]) - (v[b + 1] - v[a + 1]) * (p[0] - v[a]) > 0 ? 1 : -1;
			if (sign != 0 && now != sign) {
				return false;
			}
			sign = now;
		}
		return true;
	}

	@Test
	public void textFromBitmapFontStopsAtAMissingLetter() {
		// Four 16 x 16 cells, given as four floats per letter, for the characters 0 to 3 in that
		// order.
		FFont font = new FFont(road, "0123", new float[] { 0, 0, 16, 16, 16, 0, 32, 16, 32, 0, 48, 16, 48, 0, 64, 16 });
		// "12" is two 16-wide letters, so 32.
		assertEquals(32f, font.getTextWidth("12"), 0);

		// 'x' has no letter, so only "1" and "2" are queued and '3' after it is never reached.
		fgl.drawText("12x3", 100, 50, font);
		TextureAtlas atlas = atlases.getById(road.getBitmapId());
		assertEquals(12, atlas.getCount());
		// The second letter's data starts at float 12: x 116 is 100 + 16, and y 50 is kept.
		assertEquals(Arrays.asList(100f, 116f, 50f), Arrays.asList(atlas.getVertexBuffer().get(0),
				atlas.getVertexBuffer().get(12), atlas.getVertexBuffer().get(13)));
		assertNull(font.getLetter('x'));
	}

	@Test
	public void scalingTextScalesEachLetterOnceAndSkipsMissingOnes() {
		FFont font = new FFont(road, "01", new float[] { 0, 0, 16, 16, 16, 0, 32, 16 });
		// '1' appears twice but must be scaled only once, 16 * 2 = 32; the missing 'x' is skipped
		// without an error.
		font.scaleText("11x", 2, 2);
		assertEquals(32f, font.getLetter('1').getWidth(), 0);
	}

	/** Robolectric's plain graphics measure no font: a 20 px font's ascent and descent. */
	@Implements(Paint.class)
	public static class FontMetricsShadow extends ShadowPaint {
		@Implementation
		protected static float nGetFontMetrics(long paint, Paint.FontMetrics metrics, boolean useLocale) {
			metrics.ascent = -18.5f;
			metrics.descent = 5f;
			// The return value is the span from ascent -18.5 to descent 5.
			return 23.5f;
		}
	}

	@Test
	@Config(shadows = FontMetricsShadow.class)
	public void textFromTypefaceDrawsEachLetterOnceIntoItsTexture() {
		Font font = new Font(fgl, Typeface.DEFAULT, Color.WHITE);
		Letter a = font.getLetter('A', fgl);
		Letter b = font.getLetter('B', fgl);

		// A letter is built once per character and then returned from the font's cache.
		assertSame(a, font.getLetter('A', fgl));
		// The font's texture takes the id after the two bitmaps loaded in setUp.
		assertEquals(ui4.getBitmapId() + 1, a.getTextureId());
		// The letter height checked here is 24; the shadow's metrics span 23.5.
		assertEquals(24f, a.height, 0);
		assertTrue(a.width >= 1);
		// B sits right of A in the shared texture
		assertEquals((int) a.width / 256f, b.getTextureBuffer().get(0), 1e-6f);
	}
}
