/*
 * Runs the map alone, without the host, on textures loaded by MapResources: it builds all 100
 * groups, then scrolls at the fire speed frame by frame through levels 1 to 5. Each frame checks
 * that groups move by exactly that speed, stay ordered left to right with gaps, and leave the list
 * only after being drawn and scrolled off. Groups are tracked in identity sets by object, so the
 * last loop can wait until every placed group has been dropped. MapManager state is static, so
 * tearDown hides the map, stops the dino and resets it.
 */
package com.solbelor.xrushpaid.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solbelor.glengine.object.fbitmap.TextureAtlasManager;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.background.Background;
import com.solbelor.xrushpaid.map.items.Fruit;
import com.solbelor.xrushpaid.map.items.Prop;
import com.solbelor.xrushpaid.props.EnemyDinoFly;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import host.gl.StubGL10;

@RunWith(RobolectricTestRunner.class)
public class MapRunTest {
	private FGL _fgl;
	/**
	 * Identity sets, so two groups that compare equal still count separately.
	 */
	private final Set<MapGroup> _placed = Collections.newSetFromMap(new IdentityHashMap<MapGroup, Boolean>());
	private final Set<MapGroup> _dropped = Collections.newSetFromMap(new IdentityHashMap<MapGroup, Boolean>());
	/**
	 * Groups other than the separator gl1_6, counted on their first frame with needDraw.
	 */
	private int _groupsPlaced;
	private int _separatorsPlaced;

	@After
	public void tearDown() {
		MapManager.isVisible = false;
		Dino.getInstance().speedX = 0;
		MapManager.reset();
	}

	/**
	 * Builds all groups and top maps as the game's loader does, then scrolls the map frame by
	 * frame through levels 1 to 5 until every group of those levels has been placed, scrolled and
	 * dropped again.
	 */
	@Test
	public void runPassesLevelsOneToFiveOverEveryGroup() throws Exception {
		MapResources.load();
		// Cleared and reset so init builds level 1 from scratch whatever an earlier test left in
		// the statics.
		MapManager.allGroup.clear();
		MapManager.currentMapList.clear();
		MapManager.currentLevel = 1;
		MapManager.currentIndex = 0;
		MapManager.init();
		TopMapManager.init();
		Background.initTopMap();

		// Index 0 of allGroup is the separator, gl1_6.
		assertEquals(100, MapManager.allGroup.size());
		for (int i = 0; i < 100; i++) {
			assertEquals(i, MapManager.allGroup.get(i).index);
			assertTrue("width of group " + i, MapManager.allGroup.get(i).width > 0);
		}
		assertSame(MapManager.gl1_6, MapManager.allGroup.get(0));
		assertEquals(20, MapManager.currentMapList.size());
		assertEquals("level 1 opens with the arrow", 14, MapManager.currentMapList.get(0).index);

		_fgl = FGL.creatFGL(new StubGL10());
		Dino.getInstance().reset();
		MapManager.isVisible = true;
		int frames = 0;
		// Stops once level 6 begins, capped at 30000 frames.
		for (int level = 1; MapManager.currentLevel < 6 && frames < 30000; frames++) {
			frame();
			if (MapManager.currentLevel != level) {
				assertEquals(++level, MapManager.currentLevel);
				// every level starts after exactly 20 counted groups, behind the separator
				assertEquals(20 * (level - 1), _groupsPlaced);
				ArrayList<MapGroup> list = MapManager.currentMapList;
				int at = list.indexOf(MapManager.gl1_6);
				// The separator sits just before the new level's 20 groups; in a list of 25 it is
				// at index 4.
				assertEquals(list.size() - 21, at);
				for (int i = at + 1; i < list.size(); i++) {
					// Each new group must match, by index, the width of its source in allGroup.
					MapGroup source = MapManager.allGroup.get(list.get(i).index);
					assertTrue(source.width > 0);
					assertEquals(source.width, list.get(i).width, 0f);
				}
			}
		}
		assertEquals(6, MapManager.currentLevel);
		assertEquals(4, _separatorsPlaced);

		// A snapshot of the groups placed so far, since level 6 keeps adding groups; the loop
		// waits only for these to leave, within 40000 frames in all.
		Set<MapGroup> levelsOneToFive = Collections.newSetFromMap(new IdentityHashMap<MapGroup, Boolean>());
		levelsOneToFive.addAll(_placed);
		for (; !_dropped.containsAll(levelsOneToFive) && frames < 40000; frames++) {
			frame();
		}
		assertTrue("every group of levels 1 to 5 left the screen", _dropped.containsAll(levelsOneToFive));
	}

	/**
	 * One game frame of the map: update, then draw. Checks that each group scrolls by the dino's
	 * speed, that the list stays ordered left to right with gaps, and that a group is dropped only
	 * once it was drawn and has left the screen.
	 */
	private void frame() {
		// A fixed speed each frame makes every group's shift known in advance.
		float speed = MapConstant.SPEED_DINO_FIRE;
		Dino.getInstance().speedX = speed;
		// The list and positions are copied before update, which changes the list.
		ArrayList<MapGroup> before = new ArrayList<MapGroup>(MapManager.currentMapList);
		float[] lefts = new float[before.size()];
		Set<MapGroup> drawn = Collections.newSetFromMap(new IdentityHashMap<MapGroup, Boolean>());
		for (int i = 0; i < lefts.length; i++) {
			lefts[i] = before.get(i).groupLeft;
			// Groups already marked needDraw before update are on screen; only a group newly
			// marked after the frame counts as placed.
			if (before.get(i).needDraw) {
				drawn.add(before.get(i));
			}
		}

		MapManager.update();
		Background.updateTopMap();
		TextureAtlasManager.getInstance().begin();
		MapManager.draw(_fgl);
		Background.drawTopMap(_fgl);
		TextureAtlasManager.getInstance().end(_fgl);

		ArrayList<MapGroup> now = MapManager.currentMapList;
		for (int i = 0; i < before.size(); i++) {
			MapGroup g = before.get(i);
			if (now.contains(g)) {
				// A group still in the list must move left by exactly the speed.
				assertEquals(lefts[i] - speed, g.groupLeft, 0.01f);
			} else {
				assertTrue(_placed.contains(g));
				assertFalse(g.needDraw);
				// A dropped group must have been drawn, be no longer marked, and have been past
				// -width - MAP_OFFSET after the move.
				assertTrue(lefts[i] - speed < -g.width - MapConstant.MAP_OFFSET);
				if (g == MapManager.gl1_6) {
					assertEquals("the separator starts from 0 again", 0f, g.groupLeft, 0f);
				}
				_dropped.add(g);
			}
		}
		for (int i = 0; i < now.size(); i++) {
			MapGroup g = now.get(i);
			if (i > 0) {
				MapGroup prev = now.get(i - 1);
				// Strictly greater, so neighbouring groups may not touch.
				assertTrue("group " + g.index + " overlaps " + prev.index, g.groupLeft > prev.groupLeft + prev.width);
			}
			if (g.needDraw && !drawn.contains(g)) {
				_placed.add(g);
				if (g == MapManager.gl1_6) {
					_separatorsPlaced++;
				} else {
					_groupsPlaced++;
				}
			}
		}
	}

	/**
	 * A top map is one screen wide: every fruit and flying enemy of the 20 grids lies inside it.
	 */
	@Test
	public void topMapsFitOneScreen() throws Exception {
		MapResources.load();
		for (int i = 1; i <= 20; i++) {
			// Top maps tm1 to tm20 are public static fields of TopMapConfigs, read by name.
			TopMap map = new TopMap((int[][]) TopMapConfigs.class.getField("tm" + i).get(null));
			assertFalse("tm" + i, map.arrFruits.isEmpty());
			for (Fruit f : map.arrFruits) {
				assertTrue("tm" + i, f.left >= 0 && f.left + f.width <= map.width);
			}
			for (Prop p : map.arrProps) {
				// Each prop on a top map must be an EnemyDinoFly.
				assertTrue("tm" + i, p instanceof EnemyDinoFly && p.left + p.width <= map.width);
			}
		}
	}
}
