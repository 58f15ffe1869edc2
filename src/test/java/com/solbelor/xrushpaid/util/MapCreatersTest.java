package com.solbelor.xrushpaid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.map.MapGroup;
import com.solbelor.xrushpaid.map.MapItem;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.map.MapResources;
import com.solbelor.xrushpaid.map.items.Fruit;
import com.solbelor.xrushpaid.map.items.Road;
import com.solbelor.xrushpaid.props.EnemyDinoFly;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The grid creators every map group and top map is built from.
 */
@RunWith(RobolectricTestRunner.class)
public class MapCreatersTest {
	private float _fx;
	private float _fy;

	@Before
	public void setUp() throws Exception {
		MapResources.load();
		_fx = MapConstant.fruitWidth + MapConstant.fruitOffset;
		_fy = MapConstant.fruitHeight + MapConstant.fruitOffset;
	}

	/**
	 * Row 0 is the top row, a zero cell leaves a gap, slope cells climb or fall along the row,
	 * and the first cell of a slope (21, 31, 41, 51) starts from the row's base.
	 */
	@Test
	public void roadCreaterLaysRowsAndSlopes() {
		ArrayList<Road> roads = Utils.roadCreater(new int[][] {
				{0, 11, 1, 12},
				{21, 2, 22, 1},
				{11, 31, 3, 32},
				{41, 4, 42, 51, 5, 52}});
		float w = MapConstant.roadWidth;
		float h = MapConstant.roadHeight;
		float up = MapConstant.roadWidthL + MapConstant.xOffsetP;
		float down = MapConstant.roadWidthL + MapConstant.xOffsetN;
		float up45 = MapConstant.roadWidthL45 + MapConstant.xOffsetP45;
		float down45 = MapConstant.roadWidthL45 + MapConstant.xOffsetN45;
		float[][] expected = { // type, left, bottom
				{11, w, 3 * h}, {1, 2 * w, 3 * h}, {12, 3 * w, 3 * h},
				{21, 0, 2 * h}, {2, up, 2 * h + MapConstant.yOffsetP}, {22, 2 * up, 2 * h + 2 * MapConstant.yOffsetP},
				{1, 3 * up, 2 * h + 3 * MapConstant.yOffsetP},
				{11, 0, h}, {31, w, h}, {3, w + down, h + MapConstant.yOffsetN},
				{32, w + 2 * down, h + 2 * MapConstant.yOffsetN},
				{41, 0, 0}, {4, up45, MapConstant.yOffsetP45}, {42, 2 * up45, 2 * MapConstant.yOffsetP45},
				{51, 3 * up45, 0}, {5, 3 * up45 + down45, MapConstant.yOffsetN45},
				{52, 3 * up45 + 2 * down45, 2 * MapConstant.yOffsetN45}};
		assertEquals(expected.length, roads.size());
		for (int i = 0; i < expected.length; i++) {
			Road r = roads.get(i);
			assertEquals((int) expected[i][0], r.type);
			assertEquals("left of road " + i, expected[i][1], r.left, 0.01f);
			assertEquals("bottom of road " + i, expected[i][2], r.bottom, 0.01f);
			assertNotNull(r.texture);
		}

		// a slope's first cell right after another piece of the same slope goes on from it
		roads = Utils.roadCreater(new int[][] {{31, 3, 31}, {51, 5, 51}});
		assertEquals(h + 2 * MapConstant.yOffsetN, roads.get(2).bottom, 0.01f);
		assertEquals(2 * MapConstant.yOffsetN45, roads.get(5).bottom, 0.01f);
	}

	/**
	 * The road codes the groups may use each have a texture in all four level themes; any other
	 * code has none.
	 */
	@Test
	public void everyRoadCodeHasATextureInEveryTheme() {
		int saved = MapManager.currentLevel;
		try {
			for (int level = 1; level <= 4; level++) {
				MapManager.currentLevel = level;
				for (int code : new int[] {1, 2, 3, 4, 5, 11, 12, 21, 22, 31, 32, 41, 42, 51, 52}) {
					assertNotNull("code " + code + ", level " + level, Utils.getRoadTexture(code));
				}
				assertNull(Utils.getRoadTexture(6));
			}
		} finally {
			MapManager.currentLevel = saved;
		}
	}

	/**
	 * Fruits are laid out on the fruit pitch, row 0 on top, and remember where they started.
	 */
	@Test
	public void fruitCreaterPlacesOneFruitPerCell() {
		ArrayList<Fruit> fruits = Utils.fruitCreater(new int[][] {{1, 0, 1}, {0, 1}});
		assertEquals(3, fruits.size());
		assertAt(fruits.get(0), 0, _fy);
		assertAt(fruits.get(1), 2 * _fx, _fy);
		assertAt(fruits.get(2), _fx, 0);
		for (Fruit f : fruits) {
			assertEquals(f.left, f.initLeft, 0f);
			assertEquals(f.bottom, f.intBottom, 0f);
			assertNotNull(f.texture);
		}
	}

	/**
	 * In a top map grid 1 is a fruit, 2 a flying enemy and any other value a gap.
	 */
	@Test
	public void topMapCreaterMakesFruitsAndFlyers() {
		MapGroup group = Utils.topMapCreater(new int[][] {{2, 0, 1}, {1, 3}});
		assertEquals(2, group.arrFruits.size());
		assertAt(group.arrFruits.get(0), 2 * _fx, _fy);
		assertAt(group.arrFruits.get(1), 0, 0);
		assertEquals(1, group.arrProps.size());
		assertTrue(group.arrProps.get(0) instanceof EnemyDinoFly);
		assertAt(group.arrProps.get(0), 0, _fy);
		assertTrue(group.arrRoads.isEmpty() && group.arrObstacles.isEmpty());
	}

	private static void assertAt(MapItem item, float left, float bottom) {
		assertEquals(left, item.left, 0.01f);
		assertEquals(bottom, item.bottom, 0.01f);
	}
}
