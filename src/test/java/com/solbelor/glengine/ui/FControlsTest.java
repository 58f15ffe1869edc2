/*
 * Sends touches through FUIManager's static root to a tree of FView controls and records the
 * listener callbacks each view fires. Touches are given in a y-up frame and flipped against the
 * 480-pixel screen height before they become MotionEvents. Dispatch returns whether a view took
 * the event; the tests check hit areas, event order, long press, cancelling by moving out, and
 * hidden views. Other tests check the layout of FGallery, FGridView and FSingleChoiceList, and
 * what FButton, FSwitchButton, FPanel and FTextView draw into the texture atlases.
 */
package com.solbelor.glengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.solbelor.glengine.RecordingGL;
import com.solbelor.glengine.object.fbitmap.FBitmap;
import com.solbelor.glengine.object.fbitmap.FBitmapManager;
import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fbitmap.TextureAtlasManager;
import com.solbelor.glengine.object.fbitmap.TextureFactory;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.object.spritetext.FFont;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.glengine.ui.listener.FOnClickListener;
import com.solbelor.glengine.ui.listener.FOnLongPressedListener;
import com.solbelor.glengine.ui.listener.FOnPressedListener;
import com.solbelor.glengine.ui.listener.FOnUpListener;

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
public class FControlsTest {
	private final RecordingGL gl = new RecordingGL();
	private final List<String> heard = new ArrayList<String>();
	private FBitmap bitmap;
	private FViewRoot root;

	@Before
	public void setUp() {
		ScreenData.initScreenData(854, 480);
		bitmap = FBitmapManager.getInstance().loadBitmapFromAssetDirectToHardWare(gl, RuntimeEnvironment.getApplication(), "ui4.png");
		root = new FViewRoot();
		// The root is held statically by FUIManager, so every test sets it again; one test sets it
		// to null.
		FUIManager.setRoot(root);
	}

	private Texture2D tex(float w, float h) {
		return TextureFactory.createTexture(bitmap, 0, 0, w, h);
	}

	/**
	 * Adds pressed, click, up and long listeners that log the view's name, and returns the view so
	 * it can be added inline.
	 */
	private <V extends FView> V listen(V view, final String name) {
		view.setOnPressedListener(new FOnPressedListener() {
			public void onPressed(FTouchEvent event) {
				heard.add(name + " pressed");
			}
		});
		view.setOnClickListener(new FOnClickListener() {
			public void onClick(FTouchEvent event) {
				heard.add(name + " click");
			}
		});
		view.setOnUpListener(new FOnUpListener() {
			public void onUp(FTouchEvent event) {
				heard.add(name + " up");
			}
		});
		view.setOnLongPressedListener(new FOnLongPressedListener() {
			public void onLongPressed(FTouchEvent event) {
				heard.add(name + " long");
			}
		});
		return view;
	}

	/** A touch at a y-up screen point, time ms after its down. */
	private static FTouchEvent touch(int action, float x, float y, long time) {
		FTouchEvent event = new FTouchEvent();
		// MotionEvent y grows downward, so 480 - y turns the y-up point into screen coordinates;
		// down time is 0 and event time is time.
		event.setMotionEvent(MotionEvent.obtain(0, time, action, x, 480 - y, 0));
		return event;
	}

	private boolean tap(float x, float y) {
		boolean down = FUIManager.dispatchEvent(touch(MotionEvent.ACTION_DOWN, x, y, 0));
		// The up is dispatched before the && so it is always sent; the tap counts as taken only if
		// both events were.
		return FUIManager.dispatchEvent(touch(MotionEvent.ACTION_UP, x, y, 10)) && down;
	}

	@Test
	public void rootHandsTapsToItsControls() {
		// The 50 x 50 button at 100, 100 covers the tap at 120, 120.
		root.addChild(listen(new FButton(tex(50, 50), tex(50, 50)), "button"), 100, 100);
		FSwitchButton sound = new FSwitchButton(new Texture2D[] { tex(40, 40), tex(40, 40) });
		root.addChild(sound, 300, 100);
		FPanel panel = new FPanel(tex(200, 100));
		root.addChild(listen(panel, "panel"), 400, 200);
		panel.addChild(listen(new FImage(tex(50, 50)), "image"), 10, 10);
		root.addChild(listen(new FTextView(100, 40), "text"), 10, 300);

		assertTrue(tap(120, 120));
		assertTrue(tap(310, 110));
		// Each tap toggles the switch, 0 to 1 and back to 0; it has no listeners, so it adds
		// nothing to heard.
		assertEquals(1, sound.getStatus());
		tap(310, 110);
		assertEquals(0, sound.getStatus());
		// The image spans 410 to 460 inside the panel at 400, 200, so one tap reaches both; the
		// panel is pressed first, and each view's click and up follow in the same order.
		tap(420, 220);
		tap(20, 310);
		// Nothing covers 5, 5, so the tap is not taken and nothing is heard.
		assertFalse(tap(5, 5));

		assertEquals(Arrays.asList("button pressed", "button click", "button up", "panel pressed", "image pressed",
				"panel click", "panel up", "image click", "image up", "text pressed", "text click", "text up"), heard);
	}

	@Test
	public void longPressFiresOnceAndMovingOutCancelsTheClick() {
		root.addChild(listen(new FButton(tex(50, 50), tex(50, 50)), "button"), 100, 100);

		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_DOWN, 120, 120, 0));
		// A move 1500 ms after the down, still on the button, fires the long press.
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, 120, 120, 1500));
		// A one-pixel move stays inside, so the click still fires on the up after the long press.
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, 121, 121, 1600));
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_UP, 121, 121, 1700));
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_DOWN, 120, 120, 0));
		// Moving to 300, 300 leaves the button; the move is still taken.
		assertTrue(FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, 300, 300, 20)));
		// The up after moving out fires only "up", not "click", and is reported as not taken.
		assertFalse(FUIManager.dispatchEvent(touch(MotionEvent.ACTION_UP, 120, 120, 30)));

		assertEquals(Arrays.asList("button pressed", "button long", "button click", "button up", "button pressed",
				"button up"), heard);
	}

	@Test
	public void hiddenViewsEdgesAndAMissingRootTakeNoTouch() {
		FButton button = new FButton(tex(50, 50), tex(50, 50));
		root.addChild(listen(button, "button"), 100, 100);

		// x = 100 is the button's left edge, which does not count as a hit.
		assertFalse(tap(100, 120));
		button.setVisible(false);
		assertFalse(tap(120, 120));
		FUIManager.setRoot(null);
		// With no root every dispatch returns false.
		assertFalse(tap(120, 120));
		assertTrue(heard.isEmpty());
	}

	@Test
	public void galleryDragMovesItsItemsWithinItsContentWithoutClickingThem() {
		FGallery gallery = new FGallery(100, 50);
		root.addChild(gallery, 0, 0);
		FImage first = new FImage(tex(60, 50));
		FImage last = new FImage(tex(60, 50));
		gallery.addChild(listen(first, "item"));
		// Three 60-wide items give 180 of content in a 100-wide gallery.
		gallery.addChild(new FImage(tex(60, 50)));
		gallery.addChild(last);

		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_DOWN, 50, 25, 0));
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, 20, 25, 10));
		// A 30-pixel drag to the left moves the first item to -15.
		assertEquals(-15f, first.getRelativeX(), 0);
		// a long drag stops where the last item's right edge meets the gallery's
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, -380, 25, 20));
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_UP, 50, 25, 30));

		// Content is 180 and the view is 100, so the scroll stops at 100 - 180 = -80; the up after
		// the drag fires no click.
		assertEquals(100f, last.getRelativeRight(), 0);
		assertEquals(-80f, first.getRelativeX(), 0);
		assertEquals(Arrays.asList("item pressed"), heard);
	}

	@Test
	public void galleryScrolledLeftReachesAChildAddedThen() {
		FGallery gallery = new FGallery(100, 50);
		root.addChild(gallery, 0, 0);
		gallery.addChild(new FImage(tex(60, 50)));
		gallery.addChild(new FImage(tex(60, 50)));
		FImage added = new FImage(tex(60, 50));
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_DOWN, 50, 25, 0));
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, -400, 25, 10));
		// Added while scrolled to the limit; the content grows to 180, so the next drag can reach
		// it.
		gallery.addChild(added);
		FUIManager.dispatchEvent(touch(MotionEvent.ACTION_MOVE, -800, 25, 20));
		// The new limit again puts the last item's right edge at the gallery's 100.
		assertEquals(100f, added.getRelativeRight(), 0);
	}

	@Test
	public void gridFillsItsCellsAndRefillsAfterARemoval() {
		// 50 x 40 cells, three columns and two rows, so only six of the seven items fit.
		FGridView grid = new FGridView(50, 40, 3, 2);
		FImage[] items = new FImage[7];
		for (int i = 0; i < items.length; i++) {
			items[i] = new FImage(tex(20, 20));
		}
		grid.addChilds(items);

		assertEquals(6, grid.getChildCount());
		// second cell of the second row, centred
		assertEquals(Arrays.asList(65f, 50f), Arrays.asList(items[4].getRelativeX(), items[4].getRelativeY()));
		grid.removeChild(0);
		// Removing child 0 moves each later item back one cell, so items[1] takes cell 0 at 15,
		// 10.
		assertEquals(Arrays.asList(15f, 10f), Arrays.asList(items[1].getRelativeX(), items[1].getRelativeY()));
		grid.addChild(items[6]);
		// The freed sixth cell, column 2 and row 1, puts items[6] at 100 + 15, 40 + 10.
		assertEquals(Arrays.asList(115f, 50f), Arrays.asList(items[6].getRelativeX(), items[6].getRelativeY()));
	}

	@Test
	public void singleChoiceListTakesItsBackgroundsSizeAndItsItemsTaps() {
		// Built from a 200 x 60 background and a 20 x 20 selection mark.
		FSingleChoiceList list = new FSingleChoiceList(tex(200, 60), tex(20, 20), 20, 20);
		root.addChild(list, 0, 0);
		FImage third = new FImage(tex(50, 40));
		list.addItem(new FImage(tex(50, 40)));
		list.addItem(new FImage(tex(50, 40)));
		list.addItem(listen(third, "third"));
		list.endAddItem();
		list.setSelected(2);

		assertEquals(Arrays.asList(200f, 60f), Arrays.asList(list.getWidth(), list.getHeight()));
		// Child 3 comes after the three items; here it sits at 127, 8 with item 2 selected.
		FView tag = list.getChildList().get(3);
		assertEquals(Arrays.asList(127f, 8f), Arrays.asList(tag.getRelativeX(), tag.getRelativeY()));
		// The tap at 150, 20 falls on the third item, which fires its own listeners.
		tap(150, 20);
		assertEquals(Arrays.asList("third pressed", "third click", "third up"), heard);
	}

	@Test
	public void imageGivesItsTextureAsItsBackground() {
		Texture2D texture = tex(50, 50);
		// The same texture object is returned, not a copy.
		assertSame(texture, new FImage(texture).getBackground());
	}

	@Test
	public void hiddenButtonsDrawNothing() {
		FButton button = new FButton(tex(50, 50), tex(50, 50));
		FSwitchButton sound = new FSwitchButton(new Texture2D[] { tex(40, 40) });
		root.addChild(button, 0, 0);
		root.addChild(sound, 100, 0);
		button.setVisible(false);
		sound.setVisible(false);
		FGL fgl = FGL.creatFGL(gl);
		TextureAtlasManager.getInstance().begin();
		root.draw(fgl);
		TextureAtlasManager.getInstance().end(fgl);
		// Both controls are hidden, so the batch ends with no draw at all.
		assertTrue(gl.only("draw").isEmpty());
	}

	@Test
	public void panelAndTextViewDrawWhereTheyStand() {
		FGL fgl = FGL.creatFGL(gl);
		FPanel panel = new FPanel(tex(200, 100));
		root.addChild(panel, 400, 200);
		panel.addChild(new FImage(tex(50, 50)), 10, 10);
		FTextView text = new FTextView(100, 40);
		text.setFont(new FFont(bitmap, "12", new float[] { 0, 0, 16, 16, 16, 0, 32, 16 }));
		text.setText("12");
		text.setAlignH(FTextView.ALIGN_H_RIGHT);
		text.setAlignV(FTextView.ALIGN_V_TOP);
		root.addChild(text, 10, 300);

		TextureAtlasManager.getInstance().begin();
		root.draw(fgl);
		TextureAtlasManager.getInstance().end(fgl);

		int id = bitmap.getBitmapId();
		// The panel background and its image make one 12-count draw; the two letters make the
		// other.
		assertEquals(Arrays.asList("draw " + id + " 12", "draw " + id + " 12"), gl.only("draw"));
		// The panel clips its children to its own 200 x 100 area at 400, 200.
		assertTrue(gl.log.contains("scissor 400 200 200 100"));
		// the text, last drawn: right and top aligned in its 100 x 40
		FloatBuffer v = TextureAtlasManager.getInstance().getById(id).getVertexBuffer();
		// Text width 32 in a box of 100 at x 10 gives 10 + 100 - 32 = 78; top alignment in 40 at y
		// 300 gives 300 + 40 - 16 = 324. The second letter starts at 78 + 16 = 94.
		assertEquals(Arrays.asList(78f, 324f, 94f), Arrays.asList(v.get(0), v.get(1), v.get(12)));
	}
}
