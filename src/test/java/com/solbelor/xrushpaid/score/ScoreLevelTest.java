/*
 * Checks how Score.update moves levelNum through MapConstant.scores, both inside the table and
 * past its end, by setting the dino's speedX before each update.
 */
package com.solbelor.xrushpaid.score;

import static org.junit.Assert.assertEquals;

import com.solbelor.xrushpaid.Play;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level table: a level ends at its score, and past the table the last score repeats. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLevelTest {

	@Test
	public void levelsFollowTheScoreTable() {
		Play.boot();
		// A speedX of 19990 yields a score of 1999, which still counts as level 1.
		Dino.getInstance().speedX = 19990;
		Score.update();
		assertEquals(1999, Score.score);
		assertEquals(1, Score.levelNum);
		// The next update with a speedX of 10 crosses the end of level 1.
		Dino.getInstance().speedX = 10;
		Score.update();
		assertEquals(2, Score.levelNum);

		// Puts the level past the table so that the last table score is the one that applies, then
		// feeds exactly that score.
		Score.levelNum = MapConstant.scores.length + 1;
		Dino.getInstance().speedX = MapConstant.scores[MapConstant.scores.length - 1] * 10;
		Score.update();
		assertEquals(MapConstant.scores.length + 2, Score.levelNum);
		// A second small update must not raise the level again, so a level is gained once per
		// crossing.
		Dino.getInstance().speedX = 10;
		Score.update();
		assertEquals("one level up, not one every update", MapConstant.scores.length + 2, Score.levelNum);
	}
}
