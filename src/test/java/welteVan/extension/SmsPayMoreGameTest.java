/*
 * Exercises the SmsPayMoreGame screen against RecommendServer: paging on scroll, downloads with
 * progress, install and open actions, failures, and the list adapter's rendering of each
 * DOWNLOADSTATUS. Helpers read the ListView's adapter directly. games() leaves out the paging
 * footer, and game() returns the Map backing a row, which the screen updates while a download
 * runs. Every wait goes through RecommendServer.waitUntil, which keeps the main looper running
 * while server threads answer.
 */
package welteVan.extension;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbevia.game.runningevil.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import welteVan.server.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class SmsPayMoreGameTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private RecommendServer server;
	private SmsPayMoreGame moreGame;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		// Starting the server also resets billing and points the config's recommend address at it,
		// before the screen is opened.
		server = RecommendServer.start(activity, true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the screen and waits for its first answers; games is how many page 1 shows. */
	private void open(final int games) throws Exception {
		moreGame = Robolectric.buildActivity(SmsPayMoreGame.class).setup().get();
		list = moreGame.findViewById(R.id.recommondlistView1);
		// Loading is over when the loading dialog has closed and page 1 holds the expected number
		// of games; zero covers a failed fetch.
		RecommendServer.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && games() == games);
	}

	private int games() {
		// The paging footer is part of the list's count, so it is taken off.
		return list.getCount() - list.getFooterViewsCount();
	}

	private String nextPageText() {
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		// The footer is a LinearLayout whose second child is the paging button.
		return ((Button) ((LinearLayout) footer).getChildAt(1)).getText().toString();
	}

	private View tap(int position) {
		View cell = list.getAdapter().getView(position, null, list);
		list.performItemClick(cell, position, position);
		return cell;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> game(int position) {
		return (Map<String, Object>) list.getAdapter().getItem(position);
	}

	@Test
	public void theListPagesOnAsItIsScrolledToItsEnd() throws Exception {
		// Three games at page size two give two pages: two games, then one.
		server.serveDocument(1, 3, 2);
		open(2);
		assertEquals("下一页", nextPageText());

		// Reporting the last of three rows as visible, followed by an idle scroll state, asks for
		// the next page.
		moreGame.onScroll(list, 0, 3, 3);
		moreGame.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("加载中...", nextPageText());
		RecommendServer.waitUntil(() -> games() == 3 && nextPageText().equals("下一页"));
		assertEquals("Game 3", game(2).get("game_name"));

		// Scrolling to the end again with no page left changes the footer text and adds no game.
		moreGame.onScroll(list, 0, 4, 4);
		moreGame.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		RecommendServer.waitUntil(() -> nextPageText().equals("到底啦!~"));
		assertEquals(3, games());
	}

	@Test
	public void aGameDownloadsWithProgressThenOffersItsInstall() throws Exception {
		// A single game whose APK the server sends in three parts a second apart, so progress can
		// be caught before the download ends.
		server.serveDocument(1, 1, 2);
		open(1);

		tap(0);
		// The row's map gets a non-zero progress part-way through, before the download finishes.
		RecommendServer.waitUntil(() -> !Integer.valueOf(0).equals(game(0).getOrDefault("download_progress", 0)));
		View cell = list.getAdapter().getView(0, null, list);
		ProgressBar bar = cell.findViewById(R.id.downloadProgressBar);
		assertEquals("下载中", ((TextView) cell.findViewById(R.id.download_btn)).getText().toString());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The row rebuilt from the map shows the same progress the map holds.
		assertEquals(game(0).get("download_progress"), bar.getProgress());

		RecommendServer.waitUntil(() -> game(0).get("download_status") == DOWNLOADSTATUS.DOWNLOAD_FINISHED);
		cell = list.getAdapter().getView(0, null, list);
		assertEquals("安装", ((TextView) cell.findViewById(R.id.download_btn)).getText().toString());
		// A finished download starts the package installer on the saved file, whose bytes must
		// equal the served APK.
		Intent install = shadowOf(moreGame).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertArrayEquals(server.apk, Files.readAllBytes(apk.toPath()));
		// Every open descriptor of this process is compared with the APK, so the file must be
		// closed once the download is done.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertNotEquals(apk.getCanonicalPath(), fd.getCanonicalPath());
		}
	}

	@Test
	public void aFailedDownloadIsNotOfferedForInstall() throws Exception {
		server.serveDocument(1, 2, 2);
		// Game 1's address now ends in .gone, which the server answers with 404.
		server.document = server.document.replace("game1.apk", "game1.gone");
		open(2);
		tap(0);
		tap(1);
		// Game 2's download finishing shows the downloads have run; game 1 must not be marked
		// finished.
		RecommendServer.waitUntil(() -> game(1).get("download_status") == DOWNLOADSTATUS.DOWNLOAD_FINISHED);
		assertNotEquals(DOWNLOADSTATUS.DOWNLOAD_FINISHED, game(0).get("download_status"));
	}

	@Test
	public void aDownloadOfUnknownLengthShowsNoNegativeProgress() throws Exception {
		server.serveDocument(1, 1, 2);
		// Under /unsized the server sends no length, so a percentage cannot be worked out.
		server.document = server.document.replace("game1.apk", "unsized1.apk");
		open(1);
		tap(0);
		RecommendServer.waitUntil(() -> game(0).get("download_status") == DOWNLOADSTATUS.DOWNLOAD_FINISHED);
		// With no known length the progress stays at 0 rather than going negative.
		assertEquals(0, game(0).get("download_progress"));
	}

	@Test
	public void anInstalledGameOpens() throws Exception {
		// test.game2 is installed with a launcher activity, so its row offers to open it.
		ComponentName main = RecommendServer.install(activity, "test.game2");
		server.serveDocument(1, 2, 2);
		open(2);

		TextView button = tap(1).findViewById(R.id.download_btn);
		assertEquals("打开", button.getText().toString());
		assertEquals(main, shadowOf(moreGame).getNextStartedActivity().getComponent());
	}

	@Test
	public void aFailedFetchClosesTheLoadingDialog() throws Exception {
		// With no document the fetch gets a 404, and opening must still close the loading dialog
		// and show zero games.
		open(0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theAdapterShowsEachDownloadState() {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		// One row per status, in the enum's declared order, which the button labels below follow.
		for (DOWNLOADSTATUS status : DOWNLOADSTATUS.values()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("game_name", "Game");
			map.put("game_desc", "About");
			map.put("gackage_size", "2M");
			map.put("game_type", 0);
			map.put("download_status", status);
			map.put("download_progress", 40);
			map.put("download_speed", "1.5KB/s");
			maps.add(map);
		}
		SmsPayGameListAdapter adapter = new SmsPayGameListAdapter(activity, maps);
		String[] buttons = { "下载", "下载中", "安装", "打开" };
		for (int i = 0; i < buttons.length; i++) {
			View cell = adapter.getView(i, null, null);
			assertEquals(buttons[i], ((TextView) cell.findViewById(R.id.download_btn)).getText().toString());
			// Only the second status (the one labelled 下载中) shows the progress bar and the speed.
			int shown = i == 1 ? View.VISIBLE : View.INVISIBLE;
			assertEquals(shown, cell.findViewById(R.id.downloadProgressBar).getVisibility());
			assertEquals(shown, cell.findViewById(R.id.download_speed).getVisibility());
		}
		View started = adapter.getView(1, null, null);
		assertEquals(40, ((ProgressBar) started.findViewById(R.id.downloadProgressBar)).getProgress());
		assertEquals("1.5KB/s", ((TextView) started.findViewById(R.id.download_speed)).getText().toString());
		// Type 0 shows as 休闲, followed by the size from the map.
		assertEquals("休闲 | 2M", ((TextView) started.findViewById(R.id.apk_file_size)).getText().toString());
	}
}
