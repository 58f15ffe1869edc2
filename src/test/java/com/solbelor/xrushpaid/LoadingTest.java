package com.solbelor.xrushpaid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.ui.Menus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 2. The game loads once per process, so this test runs in a sandbox of its own (a
 * configuration no other test has) where its boot is the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.solbelor.xrushpaid")
public class LoadingTest {

	@Test
	public void loadingShowsProgressThenTheMainMenu() {
		Play.boot();
		List<Float> rates = Play.loadingRates;
		assertTrue(rates.get(0) < 0.2f && rates.get(rates.size() - 1) >= 0.95f);
		for (int i = 1; i < rates.size(); i++) {
			assertTrue(rates.get(i) >= rates.get(i - 1));
		}
		assertTrue(Menus.menu.isVisible());
		assertFalse(MapManager.isVisible || Score.isVisible);
	}
}
