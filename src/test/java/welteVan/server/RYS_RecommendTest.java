/*
 * Calls RYS_Recommend's two fetches, recommendation and page list, against RecommendServer and
 * records each listener callback as one text line. ask clears the record, fires both requests,
 * waits for two answers and sorts them, since the two answers may arrive in either order.
 */
package welteVan.server;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welteVan.server.RYS_Recommend.RYS_RecommendBannerInfo;
import welteVan.server.RYS_Recommend.RYS_RecommendListItemInfo;

@RunWith(RobolectricTestRunner.class)
public class RYS_RecommendTest implements RYS_Recommend.RYS_RecommendListener, RYS_Recommend.RYS_RecommendListListener {
	/**
	 * Filled from the callbacks while ask waits; each request adds one line.
	 */
	private final List<String> answers = new ArrayList<String>();
	private RecommendServer server;

	@Before
	public void setUp() throws Exception {
		server = RecommendServer.start(Robolectric.buildActivity(Activity.class).setup().get(), true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static String names(ArrayList<RYS_RecommendListItemInfo> items) {
		List<String> names = new ArrayList<String>();
		for (RYS_RecommendListItemInfo item : items) {
			names.add(item.m_gameName);
		}
		return names.toString();
	}

	/**
	 * Banners are counted, and the games are given by name.
	 */
	public void onGetRecommnedSucceed(ArrayList<RYS_RecommendBannerInfo> banners, ArrayList<RYS_RecommendListItemInfo> items) {
		answers.add(banners.size() + " banners " + names(items));
	}

	public void onGetRecommendFailed(String errMsg) {
		answers.add("failed");
	}

	/**
	 * The total page count comes first, then the names of the games on the requested page.
	 */
	public void onGetRecommnedListSucceed(int totalPages, ArrayList<RYS_RecommendListItemInfo> items) {
		answers.add(totalPages + " pages " + names(items));
	}

	public void onGetRecommendListFailed(String errMsg) {
		answers.add("list failed");
	}

	/** Asks for the recommendation and for one page, and waits for both answers. */
	private String ask(int page) {
		answers.clear();
		RYS_Recommend.getInstance().getRecommend(this);
		RYS_Recommend.getInstance().getRecommendList(page, this);
		RecommendServer.waitUntil(() -> answers.size() == 2);
		// Sorting makes the string the same whichever answer arrived first.
		answers.sort(null);
		return answers.toString();
	}

	@Test
	public void gamesArePagedByThePageSize() throws Exception {
		server.serveDocument(2, 5, 2);
		// Five games at page size two make three pages, and page 3 holds only Game 5; the
		// recommendation answer carries the first two games.
		assertEquals("[2 banners [Game 1, Game 2], 3 pages [Game 5]]", ask(3));
		// A page past the last still succeeds, reporting three pages and no games.
		assertEquals("[2 banners [Game 1, Game 2], 3 pages []]", ask(4));
	}

	@Test
	public void aFailedFetchAnswersFailed() throws Exception {
		// No document has been served yet, so both requests get a 404 and fail.
		assertEquals("[failed, list failed]", ask(1));
		server.serveDocument(1, 1, 1);
		// Once the server is stopped the connection itself fails, which also ends in both failure
		// callbacks.
		server.stop();
		assertEquals("[failed, list failed]", ask(1));
	}

	@Test
	public void aBadDocumentAnswersFailed() throws Exception {
		// A body that is not JSON makes both requests fail.
		server.document = "<html>moved</html>";
		assertEquals("[failed, list failed]", ask(1));
		server.serveDocument(1, 1, 1);
		// A game without its "size" key also makes both requests fail.
		server.document = server.document.replace("\"size\"", "\"bytes\"");
		assertEquals("[failed, list failed]", ask(1));
	}
}
