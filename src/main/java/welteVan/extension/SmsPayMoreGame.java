/*
 * Hosts a "more games" screen with a banner of recommended games above a paged list of games. On
 * creation it builds the views, attaches a footer with a next-page button, and requests both the
 * banner data and list page 1 from RYS_Recommend; the results come back through the listener
 * methods. List rows are maps shared by reference with SmsPayGameListAdapter, and download,
 * install and launch callbacks update those maps and refresh the adapter. Scrolling the footer
 * into view while idle asks for the next page, guarded by `m_waitingForRecommendList` so only one
 * page request is in flight.
 */
package welteVan.extension;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import welteVan.extension.DownloadFileAsync.DownloadFileListener;
import welteVan.server.RYS_Recommend;
import welteVan.server.RYS_Recommend.RYS_RecommendBannerInfo;
import welteVan.server.RYS_Recommend.RYS_RecommendListItemInfo;
import welteVan.server.RYS_Recommend.RYS_RecommendListListener;
import welteVan.server.RYS_Recommend.RYS_RecommendListener;
import welteVan.server.RYS_Util;
import welteVan.server.RYS_Util.DownloadImageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmsPayMoreGame extends Activity implements RYS_RecommendListListener, RYS_RecommendListener, AbsListView.OnScrollListener {

	private LinearLayout m_nextPageLayout;
	private ProgressBar m_nextPageProgressBar;
	private Button m_nextPageBtn;
	/**
	 * Static, so a later instance of this activity replaces the reference held by an earlier one.
	 */
	private static ProgressDialog m_progressDialog = null; // 全局
	private SmsPayGameListAdapter m_adapter;
	private ArrayList<RYS_RecommendBannerInfo> m_bannerArray;
	private BannerLayout m_bannerLayout = null;
	/**
	 * Count of non-empty list pages received; the next request asks for this plus one.
	 */
	private int m_currentPage = 0;
	/**
	 * Index of the last visible row, footer included, updated on every scroll.
	 */
	private int lastItemIndex;
	/**
	 * Starts true so no next-page request fires before page 1 answers; cleared on list success or
	 * failure.
	 */
	private boolean m_waitingForRecommendList = true;

	/**
	 * Converts density-independent pixels to pixels, adding 0.5 to round to nearest: at density
	 * 1.5, 48 dp gives 72.5, truncated to 72.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Indeterminate and not cancelable, so it stays until onGetRecommnedSucceed or
		// onGetRecommendFailed dismisses it.
		m_progressDialog = ProgressDialog.show(SmsPayMoreGame.this, "", "加载中,请稍后..", true, false);

		LayoutInflater inflater = LayoutInflater.from(this);
		int layoutID = SmsPayUtil.getLayoutResIDByName(SmsPayMoreGame.this, "smspayexitlayout");
		final View v = inflater.inflate(layoutID, null);
		setContentView(v);

		ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// The adapter keeps this same list, so later appends through m_adapter.list change what it
		// shows.
		m_adapter = new SmsPayGameListAdapter(SmsPayMoreGame.this, list);

		m_bannerLayout = (BannerLayout)v.findViewById(SmsPayUtil.getIdResIDByName(SmsPayMoreGame.this, "billingSDKbanner"));
		m_bannerLayout.getLayoutParams().height = (int)(m_bannerLayout.getLayoutParams().width * 10f / 32f);
		// Runs the same download, install and launch state machine as onItemSelected, but keeps
		// state in the banner info object rather than a map.
		m_bannerLayout.setOnItemClickListener(new BannerLayout.OnItemClickListener() {
			@Override
			public void onClick(int position, View view) {
				final RYS_RecommendBannerInfo info = m_bannerArray.get(position);
				// Taps during a running download do nothing, so one banner cannot start two
				// downloads.
				if(info.m_downloadStatus != DOWNLOADSTATUS.DOWNLOAD_STARTED){
					if(info.m_downloadStatus == DOWNLOADSTATUS.DOWNLOAD_FINISHED){
						String packageName = info.m_packageName;
						// A finished download whose package is present is launched and marked
						// installed; otherwise the saved APK is opened again for installation.
						if(RYS_Util.isAvilible(SmsPayMoreGame.this, packageName)){
							RYS_Util.startAPP(SmsPayMoreGame.this, packageName);
							info.m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_INSTALLED;
						}else{
							File file = info.m_apkFile;
							RYS_Util.openAPKFile(SmsPayMoreGame.this, file);
						}
					}else if(info.m_downloadStatus == DOWNLOADSTATUS.DOWNLOAD_INSTALLED){
						String packageName = info.m_packageName;
						RYS_Util.startAPP(SmsPayMoreGame.this, packageName);
					}else{
						String apkUrl = info.m_apkURL;
						DownloadFileAsync downloadFileAsync = new DownloadFileAsync();
						// The progress callback only refreshes the list adapter, since a banner
						// keeps no progress value.
						downloadFileAsync.downloadFile(apkUrl, info.m_gameName, new DownloadFileListener() {
							@Override
							public void onFileDownloadStarted() {
								info.m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_STARTED;
								m_adapter.notifyDataSetChanged();
							}
							@Override
							public void onFileDownloadProgress(int progress, float total, String speed) {
								m_adapter.notifyDataSetChanged();
							}
							@Override
							public void onFileDownloadFinished(File file) {
								info.m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_FINISHED;
								info.m_apkFile = file;
								RYS_Util.openAPKFile(SmsPayMoreGame.this, file);
								m_adapter.notifyDataSetChanged();
							}
						});
					}
				}
			}
		});
		// The banner's final height is a fixed 150 dp, converted to pixels for this screen's
		// density.
		m_bannerLayout.getLayoutParams().height = dip2px(SmsPayMoreGame.this, 150);


		Button button = (Button)v.findViewById(SmsPayUtil.getIdResIDByName(SmsPayMoreGame.this, "moregamebutton"));
		// Zero height collapses this button, so the list takes its space.
		button.getLayoutParams().height = 0;

		ListView listView = (ListView)v.findViewById(SmsPayUtil.getIdResIDByName(SmsPayMoreGame.this, "recommondlistView1"));
		listView.setOnScrollListener(this);
		listView.getLayoutParams().height = LayoutParams.MATCH_PARENT;

		// add footer view layout
		m_nextPageLayout = new LinearLayout(this);
		m_nextPageLayout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(SmsPayMoreGame.this, 48)));
		m_nextPageLayout.setBackgroundColor(0xAA1E1E1E);
		m_nextPageLayout.setGravity(Gravity.CENTER);

		m_nextPageProgressBar = new ProgressBar(SmsPayMoreGame.this);
		m_nextPageProgressBar.setLayoutParams(new AbsListView.LayoutParams(dip2px(SmsPayMoreGame.this, 24), dip2px(SmsPayMoreGame.this, 24)));
		m_nextPageProgressBar.setBackgroundColor(0xAA1E1E1E);
		m_nextPageProgressBar.setVisibility(View.INVISIBLE);
		m_nextPageLayout.addView(m_nextPageProgressBar);

		m_nextPageBtn = new Button(this);
		m_nextPageBtn.setText("下一页");
		m_nextPageBtn.setTextColor(0xADDBFFEF);
		m_nextPageBtn.setBackgroundColor(0xAA1E1E1E);
		m_nextPageBtn.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(SmsPayMoreGame.this, 48)));
		m_nextPageLayout.addView(m_nextPageBtn);

		ListView listViewForFooter = (ListView)v.findViewById(SmsPayUtil.getIdResIDByName(SmsPayMoreGame.this, "recommondlistView1"));
		// The footer is added before setAdapter, which older Android releases require.
		listViewForFooter.addFooterView(m_nextPageLayout);

		listViewForFooter.setAdapter(m_adapter);

		listViewForFooter.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {  
				// parent.getAdapter() returns the footer-wrapping adapter, whose getItem maps data
				// positions to the same map objects held in m_adapter.list.
				Map<String, Object> map = (Map<String, Object>)parent.getAdapter().getItem(position);
				onItemSelected(map);
			}
		});
		// The banner request answers through onGetRecommnedSucceed or onGetRecommendFailed; the
		// list request for page 1 answers through the list callbacks.
		RYS_Recommend.getInstance().getRecommend(SmsPayMoreGame.this);
		RYS_Recommend.getInstance().getRecommendList(1, this);
	}

	/**
	 * Chooses by the row's download_status: ignore while downloading, launch or reinstall when
	 * finished, launch when installed, and download otherwise.
	 */
	private void onItemSelected(final  Map<String, Object> map){
		if((DOWNLOADSTATUS)map.get("download_status") != DOWNLOADSTATUS.DOWNLOAD_STARTED){
			if((DOWNLOADSTATUS)map.get("download_status") == DOWNLOADSTATUS.DOWNLOAD_FINISHED){
				String packageName = (String)map.get("package_name");
				if(RYS_Util.isAvilible(SmsPayMoreGame.this, packageName)){
					RYS_Util.startAPP(SmsPayMoreGame.this, packageName);
					// The map is changed in place, so the refresh relabels the row's button as
					// open.
					map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_INSTALLED);
					m_adapter.notifyDataSetChanged();
				}else{
					File file = (File)map.get("download_apk_file");
					RYS_Util.openAPKFile(SmsPayMoreGame.this, file);
				}
			}else if((DOWNLOADSTATUS)map.get("download_status") == DOWNLOADSTATUS.DOWNLOAD_INSTALLED){
				String packageName = (String)map.get("package_name");
				RYS_Util.startAPP(SmsPayMoreGame.this, packageName);
			}else{
				String apkUrl = (String)map.get("apk_url");
				DownloadFileAsync downloadFileAsync = new DownloadFileAsync();
				downloadFileAsync.downloadFile(apkUrl, (String)map.get("game_name"), new DownloadFileListener(){

					@Override
					public void onFileDownloadStarted(){
						// Progress and speed are seeded because the adapter unboxes them as soon
						// as the status is STARTED.
						map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_STARTED);
						map.put("download_progress", 0);
						map.put("download_speed", "");
						m_adapter.notifyDataSetChanged();
					}

					@Override
					public void onFileDownloadProgress(int progress, float total, String speed) {
						map.put("download_progress", progress);
						map.put("download_speed", speed);
						m_adapter.notifyDataSetChanged();
					}

					@Override
					public void onFileDownloadFinished(File file) {
						map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_FINISHED);
						map.put("download_apk_file", file);
						// The APK is handed to the installer as soon as it arrives; the row then
						// offers install until the package is found.
						RYS_Util.openAPKFile(SmsPayMoreGame.this, file);
						m_adapter.notifyDataSetChanged();
					}
				});
			}
		}

	}


	@Override
	public void onGetRecommendFailed(String errMsg) {
		Log.e("----------- 5SDK -----------", "onGetRecommendFailed: " + errMsg);
		// Dismissing here keeps the non-cancelable dialog from blocking the screen when the banner
		// request fails.
		m_progressDialog.dismiss();
	}

	@Override
	public void onGetRecommendListFailed(String errMsg) {
		Log.e("----------- 5SDK -----------", "onGetRecommendListFailed: " + errMsg);
		// Clearing the flag lets the next scroll to the footer retry the page.
		m_waitingForRecommendList = false;
	}

	@Override
	public void onGetRecommnedSucceed(ArrayList<RYS_RecommendBannerInfo> bannerArray, ArrayList<RYS_RecommendListItemInfo> listArray) {
		m_progressDialog.dismiss();
		m_bannerArray =bannerArray;

		m_bannerLayout.removeAllViews();

		// All image slots are created first so each image callback, in whatever order it
		// completes, finds its own child at m_index.
		for(int i=0; i<m_bannerArray.size(); ++i){
			ImageView view = new ImageView(SmsPayMoreGame.this);
			m_bannerLayout.addView(view);
		}

		for(int i=0; i<m_bannerArray.size(); ++i){
			final RYS_RecommendBannerInfo info = m_bannerArray.get(i);
			// The index is stored on the info so the callback can find its slot without the loop
			// variable.
			info.m_index = i;
			RYS_Util.downloadImage(SmsPayMoreGame.this, info.m_bannerImageURL, true, new DownloadImageListener() {
				@Override
				public void onImageDownloadFinished(File file) {
					info.m_bannerImageFile = file;
					((ImageView)m_bannerLayout.getChildAt(info.m_index)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
				}
				@Override
				public void onImageDownloadFailed() {
				}
			});
		}
	}

	@Override
	public void onGetRecommnedListSucceed(int totalPages, ArrayList<RYS_RecommendListItemInfo> listItemArray) {
		// Each item becomes a map under the adapter's keys; the icon starts null and is filled in
		// when its image arrives.
		for(int i=0; i<listItemArray.size(); ++i){
			final RYS_RecommendListItemInfo itemInfo = listItemArray.get(i);
			final Map<String, Object> map = new HashMap<String, Object>();
			map.put("game_name", itemInfo.m_gameName);
			map.put("game_desc", itemInfo.m_gameDesc);
			map.put("apk_url", itemInfo.m_apkURL);
			map.put("package_name", itemInfo.m_packageName);
			map.put("gackage_size", itemInfo.m_apkSize);
			map.put("game_type", itemInfo.m_gameType);
			map.put("icon", null);
			// An app already installed on the device starts in the INSTALLED state, so its row
			// offers open instead of download.
			if(RYS_Util.isAvilible(SmsPayMoreGame.this, itemInfo.m_packageName)){
				map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_INSTALLED);
			}else{
				map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_NONE);
			}
			m_adapter.list.add(map);
			RYS_Util.downloadImage(SmsPayMoreGame.this, itemInfo.m_iconImageURL, true, new DownloadImageListener() {
				@Override
				public void onImageDownloadFinished(File file) {
					// The bitmap is put into the same map object held by the adapter, so the
					// refresh shows it.
					map.put("icon", BitmapFactory.decodeFile(file.getPath()));
					m_adapter.notifyDataSetChanged();
				}
				@Override
				public void onImageDownloadFailed() {
				}
			});
		}
		// One refresh after the loop shows all new rows at once; icons refresh individually later.
		m_adapter.notifyDataSetChanged();
		m_waitingForRecommendList = false;

		m_nextPageBtn.setVisibility(View.VISIBLE);
		// Only a non-empty page advances m_currentPage: after page 1, m_currentPage is 1 and the
		// next request is 2; if page 2 is empty it stays 1, so the next scroll asks for page 2
		// again.
		if(listItemArray.size() > 0){
			m_currentPage++;
			m_nextPageBtn.setText("下一页");
		}else{
			m_nextPageBtn.setText("到底啦!~");
		}
		m_nextPageProgressBar.setVisibility(View.INVISIBLE);
		Log.e("==========", "" + m_currentPage);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { 
		// Example: with 10 data rows the footer is index 10; first visible 4 and 7 visible give 4
		// + 7 - 1 = 10, meaning the footer is on screen.
		lastItemIndex = firstVisibleItem + visibleItemCount - 1;
	} 

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A new page loads only once scrolling has stopped with the footer as the last visible
		// row.
		if ( lastItemIndex == m_adapter.list.size() && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if(!m_waitingForRecommendList){
				RYS_Recommend.getInstance().getRecommendList(m_currentPage+1, this);
				m_nextPageBtn.setText("加载中...");
				m_nextPageProgressBar.setVisibility(View.VISIBLE);
				// Set after the request is sent so further scroll stops do not request again until
				// a list callback clears it.
				m_waitingForRecommendList = true;
			}
		} 

	}
}
