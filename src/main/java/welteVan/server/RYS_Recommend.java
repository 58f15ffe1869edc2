/*
 * Each public request starts a new thread, downloads the whole document again through fetch,
 * parses it, and posts a single callback through a Handler bound to the main looper. getRecommend
 * reads the banners and uses readPage for page 1. getRecommendList uses readPage for the page it
 * is given and counts the pages from the same document. Nothing is cached between calls. Any
 * exception, whether from the switch, the network or a missing key, becomes the Failed callback
 * carrying its toString.
 */
package welteVan.server;

import android.os.Handler;
import android.os.Looper;

import welteVan.billingDemo.SmsPayConfigReader;
import welteVan.extension.DOWNLOADSTATUS;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Client of the recommendation server. The address is MoreGamesURL.CMCC_MM of SMSPayConfig.json and
 * EnableRuigameMoreGames switches it on. The document there is
 * {"pageSize": 10,
 *  "banners": [{"name", "package", "image": banner URL, "apk": APK URL}],
 *  "games": [{"name", "desc", "package", "icon": icon URL, "apk": APK URL, "size": text, "type": RYS_Util.getGameType}]}
 * Games are paged by pageSize from page 1; getRecommend answers the banners and page 1. Every answer
 * comes on the UI thread; switched off, no answer or a bad document reaches the Failed callback.
 */
public class RYS_Recommend {
	private static RYS_Recommend _singleton;

	/**
	 * Because the handler is bound to the main looper, callbacks run on the UI thread whichever
	 * thread created this object.
	 */
	private Handler m_handler = new Handler(Looper.getMainLooper());

	/**
	 * getRecommend fills only the four strings. The files stay null, the index stays 0, and the
	 * status starts at DOWNLOAD_NONE for callers to change.
	 */
	public static class RYS_RecommendBannerInfo {
		public String m_gameName;
		public String m_packageName;
		public String m_bannerImageURL;
		public String m_apkURL;
		public File m_bannerImageFile;
		public File m_apkFile;
		public int m_index;
		public DOWNLOADSTATUS m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_NONE;
	}

	public static class RYS_RecommendListItemInfo {
		public String m_gameName;
		public String m_gameDesc;
		public String m_packageName;
		public String m_iconImageURL;
		public String m_apkURL;
		public String m_apkSize;
		public int m_gameType;
	}

	public interface RYS_RecommendListener {
		public void onGetRecommnedSucceed(ArrayList<RYS_RecommendBannerInfo> bannerArray,
				ArrayList<RYS_RecommendListItemInfo> listArray);

		public void onGetRecommendFailed(String errMsg);
	}

	public interface RYS_RecommendListListener {
		public void onGetRecommnedListSucceed(int totalPages, ArrayList<RYS_RecommendListItemInfo> listItemArray);

		public void onGetRecommendListFailed(String errMsg);
	}

	/**
	 * Created on first use and then shared by every caller.
	 */
	public static RYS_Recommend getInstance() {
		if (_singleton == null) {
			_singleton = new RYS_Recommend();
		}
		return _singleton;
	}

	public void getRecommend(final RYS_RecommendListener listener) {
		new Thread() {
			public void run() {
				try {
					JSONObject doc = fetch();
					final ArrayList<RYS_RecommendBannerInfo> banners = new ArrayList<RYS_RecommendBannerInfo>();
					JSONArray array = doc.getJSONArray("banners");
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						RYS_RecommendBannerInfo info = new RYS_RecommendBannerInfo();
						// getString throws when a key is missing, so one bad banner fails the
						// whole request and no partial list is delivered.
						info.m_gameName = item.getString("name");
						info.m_packageName = item.getString("package");
						info.m_bannerImageURL = item.getString("image");
						info.m_apkURL = item.getString("apk");
						banners.add(info);
					}
					final ArrayList<RYS_RecommendListItemInfo> items = readPage(doc, 1);
					m_handler.post(new Runnable() {
						public void run() {
							listener.onGetRecommnedSucceed(banners, items);
						}
					});
				} catch (final Exception e) {
					m_handler.post(new Runnable() {
						public void run() {
							listener.onGetRecommendFailed(e.toString());
						}
					});
				}
			}
		}.start();
	}

	public void getRecommendList(final int page, final RYS_RecommendListListener listener) {
		new Thread() {
			public void run() {
				try {
					JSONObject doc = fetch();
					final ArrayList<RYS_RecommendListItemInfo> items = readPage(doc, page);
					int pageSize = doc.getInt("pageSize");
					// This is ceiling division: 23 games with pageSize 10 give (23 + 9) / 10 = 3
					// pages. A pageSize of 0 throws ArithmeticException here, which ends in the
					// Failed callback.
					final int totalPages = (doc.getJSONArray("games").length() + pageSize - 1) / pageSize;
					m_handler.post(new Runnable() {
						public void run() {
							listener.onGetRecommnedListSucceed(totalPages, items);
						}
					});
				} catch (final Exception e) {
					m_handler.post(new Runnable() {
						public void run() {
							listener.onGetRecommendListFailed(e.toString());
						}
					});
				}
			}
		}.start();
	}

	private JSONObject fetch() throws Exception {
		SmsPayConfigReader reader = SmsPayConfigReader.getInstance();
		if (!reader.isEnableRuiGameMoreGame()) {
			throw new Exception("EnableRuigameMoreGames is off");
		}
		InputStream input = new URL(reader.getMoreGamesURL_CMCC_MM()).openStream();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = input.read(buffer)) != -1) {
			data.write(buffer, 0, count);
		}
		input.close();
		return new JSONObject(data.toString("UTF-8"));
	}

	// 第 page 页 (从1开始) 的游戏, 超出末页为空
	private ArrayList<RYS_RecommendListItemInfo> readPage(JSONObject doc, int page) throws Exception {
		ArrayList<RYS_RecommendListItemInfo> items = new ArrayList<RYS_RecommendListItemInfo>();
		JSONArray games = doc.getJSONArray("games");
		int pageSize = doc.getInt("pageSize");
		// With pageSize 10 and 23 games, page 2 covers indexes 10 to 19, page 3 covers 20 to 22,
		// and page 4 starts at 30 and gives an empty list. Page 0 starts at -10, which
		// getJSONObject rejects, so that request fails.
		for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, games.length()); i++) {
			JSONObject item = games.getJSONObject(i);
			RYS_RecommendListItemInfo info = new RYS_RecommendListItemInfo();
			info.m_gameName = item.getString("name");
			info.m_gameDesc = item.getString("desc");
			info.m_packageName = item.getString("package");
			info.m_iconImageURL = item.getString("icon");
			info.m_apkURL = item.getString("apk");
			info.m_apkSize = item.getString("size");
			// The raw number is kept as it is; RYS_Util.getGameType turns it into a name.
			info.m_gameType = item.getInt("type");
			items.add(info);
		}
		return items;
	}
}
