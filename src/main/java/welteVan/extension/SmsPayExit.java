/*
 * Builds and shows a game-exit dialog, kept as one shared instance per Activity. init builds the
 * layout (banner strip, game list, more-games button) into a non-cancelable AlertDialog and asks
 * RYS_Recommend for recommended games, with this object as the listener. On success the banner
 * gets one ImageView per entry and the list adapter gets one map per game, with pictures loaded
 * asynchronously. showExitDialog shows that rich dialog only after a successful fetch and falls
 * back to a plain confirm box otherwise. Tapping a banner or list entry moves the game through its
 * download states, downloading the APK with DownloadFileAsync and then opening the installer or
 * launching the installed app.
 */
package welteVan.extension;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import welteVan.billingDemo.SmsPayConfigReader;
import welteVan.billingDemo.SmsPayFactory;
import welteVan.billingDemo.SmsPayFactory.SmsExitGameListener;
import welteVan.extension.DownloadFileAsync.DownloadFileListener;
import welteVan.server.RYS_Recommend;
import welteVan.server.RYS_Recommend.RYS_RecommendBannerInfo;
import welteVan.server.RYS_Recommend.RYS_RecommendListItemInfo;
import welteVan.server.RYS_Recommend.RYS_RecommendListener;
import welteVan.server.RYS_Util;
import welteVan.server.RYS_Util.DownloadImageListener;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 退出游戏对话框
public class SmsPayExit implements RYS_RecommendListener {
    private Activity m_activity = null;

    /**
     * UNKNOWN until the recommendation request answers; only SUCCEED makes showExitDialog use the
     * custom layout.
     */
    private enum ENABLE_GAME_STATUS {
        ENABLE_GAME_STATUS_UNKNOWN, ENABLE_GAME_STATUS_SUCCEED, ENABLE_GAME_STATUS_FAILED
    }

    // 是否从服务器获取到可用更多游戏
    private ENABLE_GAME_STATUS m_enableGameStatus = ENABLE_GAME_STATUS.ENABLE_GAME_STATUS_UNKNOWN;

    /**
     * Created once in initLayout; showExitDialog sets its buttons and size on each call.
     */
    private AlertDialog m_alertDialog;

    private BannerLayout m_bannerLayout = null;

    /**
     * Index-aligned with the ImageView children of m_bannerLayout, since both are filled in the
     * same order.
     */
    private ArrayList<RYS_RecommendBannerInfo> m_bannerArray;

    private ArrayList<RYS_RecommendListItemInfo> m_listItemArray;

    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static SmsPayExit _singleton;

    private static final int BANNERCOUNT = 5;

    /**
     * Created in the constructor with an empty list so initLayout can attach it; rows are added
     * later through m_adapter.list.
     */
    private SmsPayGameListAdapter m_adapter;
    
	/**
	 * Rounds to the nearest pixel, e.g. 80 dp at density 2.0 gives 80*2+0.5 = 160.5, which becomes
	 * 160.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);

	}

	public static SmsPayExit getInstance() {
		return _singleton;
	}

	/**
	 * A new Activity gets a fresh instance, because the dialog and views are tied to the Activity
	 * that built them; the request goes out after initLayout because the success callback fills
	 * m_bannerLayout.
	 */
	public static void init(Activity activity) {
		if (_singleton == null || _singleton.m_activity != activity) {
			_singleton = new SmsPayExit(activity);
			_singleton.initLayout();
			RYS_Recommend.getInstance().getRecommend(_singleton);
		}
	}

	private void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(m_activity);

		int layoutID = SmsPayUtil.getLayoutResIDByName(m_activity,
				"smspayexitlayout");
		View view = inflater.inflate(layoutID, null);

		// 广告条区域
		int idAdievmentViewID = SmsPayUtil.getIdResIDByName(m_activity,
				"billingSDKbanner");
		m_bannerLayout = (BannerLayout) view
				.findViewById(idAdievmentViewID);

		Configuration cfg = m_activity.getResources().getConfiguration();
		// In landscape the banner gets a fixed 80 dp height and the more-games button 42 dp.
		if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			LayoutParams lp = m_bannerLayout.getLayoutParams();
			lp.height = dip2px(m_activity, 80);
			int moregameid = SmsPayUtil.getIdResIDByName(m_activity,
					"moregamebutton");
			LayoutParams lp2 = view.findViewById(moregameid)
					.getLayoutParams();
			lp2.height = dip2px(m_activity, 42);
		}

		m_bannerLayout
				.setOnItemClickListener(new BannerLayout.OnItemClickListener() {
					@Override
					public void onClick(int position, View v) {
						// position matches m_bannerArray because each banner view was added in
						// array order.
						final RYS_RecommendBannerInfo info = m_bannerArray
								.get(position);

						// A tap while a download is running does nothing, so a second download
						// does not start.
						if (info.m_downloadStatus == DOWNLOADSTATUS.DOWNLOAD_STARTED) {
						} else if (info.m_downloadStatus == DOWNLOADSTATUS.DOWNLOAD_FINISHED) {
							String packageName = info.m_packageName;
							// A finished download launches the app if it is installed and marks it
							// so; otherwise it reopens the saved APK.
							if (RYS_Util.isAvilible(m_activity, packageName)) {
								RYS_Util.startAPP(m_activity, packageName);
								info.m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_INSTALLED;
							} else {
								File apkFile = info.m_apkFile;
								RYS_Util.openAPKFile(m_activity, apkFile);
							}
						} else if (info.m_downloadStatus == DOWNLOADSTATUS.DOWNLOAD_INSTALLED) {
							String packageName = info.m_packageName;
							RYS_Util.startAPP(m_activity, packageName);
						} else {
							// 下载文件
							String url = info.m_apkURL;
							// A new task each time, since a DownloadFileAsync can execute only
							// once.
							DownloadFileAsync downloaderAsync = new DownloadFileAsync();
							downloaderAsync.downloadFile(url, info.m_gameName, new DownloadFileListener() {
								@Override
								public void onFileDownloadStarted() {
									info.m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_STARTED;
									m_adapter.notifyDataSetChanged();
								}

								@Override
								public void onFileDownloadProgress(
										int progress, float totalFileSize,
										String downloadSpeed) {
									// Banner entries keep no progress values; this only asks the
									// list to redraw.
									m_adapter.notifyDataSetChanged();
								}

								@Override
								public void onFileDownloadFinished(
										File downloadFile) {
									info.m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_FINISHED;
									// Storing the file lets a later tap reopen the installer
									// without downloading again.
									info.m_apkFile = downloadFile;
									RYS_Util.openAPKFile(m_activity,
											downloadFile);
									m_adapter.notifyDataSetChanged();
								}
							});
						}
					}
				});

		// 更多游戏区域
		int idGameListViewID = SmsPayUtil.getIdResIDByName(m_activity,
				"recommondlistView1");
		ListView gameListView = (ListView) view
				.findViewById(idGameListViewID);
		// The adapter is empty at this point; rows arrive in onGetRecommnedSucceed.
		gameListView.setAdapter(m_adapter);
		gameListView
				.setOnItemClickListener(new OnItemClickListener() {
					@SuppressWarnings("unchecked")
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Each row in the adapter is one of the maps built in
						// onGetRecommnedSucceed.
						Map<String, Object> map = (Map<String, Object>) parent
								.getAdapter().getItem(position);
						onItemSelected(map);
					}
				});

		// 更多游戏
		int btnGameID = SmsPayUtil.getIdResIDByName(m_activity,
				"moregamebutton");
		Button moreGameButton = (Button) view.findViewById(btnGameID);

		moreGameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs an analytics event with the game and channel IDs before opening the
				// more-games screen.
				UMGameAgent.onEvent(SmsPayFactory.getInstance().getContext(),
						"kRecommond2",
						"GameID:"
                + SmsPayConfigReader.getInstance().getCurrentGameID()
                + "Channel:"
                + SmsPayConfigReader.getInstance().getCurrentCooperatorID());
				Intent intent = new Intent();
				intent.setClass(m_activity, SmsPayMoreGame.class);
				m_activity.startActivity(intent);
			}
		});

		Builder builder = new Builder(m_activity);
		// Not cancelable, so Back cannot dismiss it; the user must press one of the buttons added
		// in showExitDialog.
		builder.setView(view).setCancelable(false);
		m_alertDialog = builder.create();
	}

	/**
	 * Same state steps as the banner click, but reads and writes state as map keys, so the list
	 * redraws from the map after each change.
	 */
	private void onItemSelected(final Map<String, Object> map) {
		DOWNLOADSTATUS downloadStatus = (DOWNLOADSTATUS) map.get("download_status");
		if (downloadStatus == DOWNLOADSTATUS.DOWNLOAD_STARTED) {
		} else if (downloadStatus == DOWNLOADSTATUS.DOWNLOAD_FINISHED) {
			String packageName = (String) map.get("package_name");
			if (RYS_Util.isAvilible(m_activity, packageName)) {
				RYS_Util.startAPP(m_activity, packageName);
				// The map is the row's data, so the redraw shows the new installed state.
				map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_INSTALLED);
				m_adapter.notifyDataSetChanged();
			} else {
				File apkFile = (File) map.get("download_apk_file");
				RYS_Util.openAPKFile(m_activity, apkFile);
			}
		} else if (downloadStatus == DOWNLOADSTATUS.DOWNLOAD_INSTALLED) {
			String packageName = (String) map.get("package_name");
			RYS_Util.startAPP(m_activity, packageName);
		} else {
			// 下载文件
            String url = (String) map.get("apk_url");
            DownloadFileAsync downloaderAsync = new DownloadFileAsync();
            downloaderAsync.downloadFile(url, (String) map.get("game_name"),
                    new DownloadFileListener() {
                        @Override
                        public void onFileDownloadStarted() {
                            map.put("download_status",
                                    DOWNLOADSTATUS.DOWNLOAD_STARTED);
                            // Resets progress and speed so the row does not show values from an
                            // earlier attempt.
                            map.put("download_progress", 0);
                            map.put("download_speed", "");
                            m_adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFileDownloadProgress(int progress,
                                float totalFileSize, String downloadSpeed) {
                            map.put("download_progress", progress);
                            map.put("download_speed", downloadSpeed);
                            m_adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFileDownloadFinished(File downloadFile) {
                            map.put("download_status",
                                    DOWNLOADSTATUS.DOWNLOAD_FINISHED);
                            map.put("download_apk_file", downloadFile);
                            RYS_Util.openAPKFile(m_activity, downloadFile);
                            m_adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    private SmsPayExit(Activity activity) {
        m_activity = activity;

        ArrayList<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        m_adapter = new SmsPayGameListAdapter(m_activity, listItems);
    }

    // 从服务器获取到推荐游戏列表
    @Override
    public void onGetRecommnedSucceed(ArrayList<RYS_RecommendBannerInfo> bannerArray,
            ArrayList<RYS_RecommendListItemInfo> items) {
        // Set first so showExitDialog picks the rich layout even while pictures are still loading.
        m_enableGameStatus = ENABLE_GAME_STATUS.ENABLE_GAME_STATUS_SUCCEED;
        m_bannerArray = bannerArray;
        m_listItemArray = items;
        // Clears views from any earlier answer so banner children stay aligned with the new array.
        m_bannerLayout.removeAllViews();

        for (int i = 0; i < m_bannerArray.size(); i++) {
            final ImageView imageView = new ImageView(m_activity);
            m_bannerLayout.addView(imageView);

            String packageName = m_bannerArray.get(i).m_packageName;
            if (RYS_Util.isAvilible(m_activity, packageName)) {
                m_bannerArray.get(i).m_downloadStatus = DOWNLOADSTATUS.DOWNLOAD_INSTALLED;
            }
        }

        m_adapter.list.clear();
        for (int i = 0; i < m_bannerArray.size(); i++) {
            final RYS_RecommendBannerInfo info = m_bannerArray.get(i);
            // The index lets the async image callback find its own ImageView by child position.
            info.m_index = i;
            RYS_Util.downloadImage(m_activity, info.m_bannerImageURL, true,
					new DownloadImageListener() {
						@Override
						public void onImageDownloadFinished(
								File imageFile) {
							info.m_bannerImageFile = imageFile;
							ImageView imageView = (ImageView) m_bannerLayout
									.getChildAt(info.m_index);

                            imageView.setImageBitmap(BitmapFactory
                                    .decodeFile(imageFile.getPath()));
                        }

                        @Override
                        public void onImageDownloadFailed() {

                        }
                    });
        }

		for (int i = 0; i < m_listItemArray.size(); i++) {
			RYS_RecommendListItemInfo info = m_listItemArray.get(i);
			final Map<String, Object> map = new HashMap<String, Object>();
			// onItemSelected reads download_status, package_name, apk_url and game_name from these
			// keys, so renaming one must be mirrored there.
			map.put("game_name", info.m_gameName);
			map.put("game_desc", info.m_gameDesc);
			map.put("apk_url", info.m_apkURL);
			map.put("package_name", info.m_packageName);
			map.put("gackage_size", info.m_apkSize);
			map.put("game_type", info.m_gameType);
			// The icon stays null until the download callback below replaces it with a Bitmap.
			map.put("icon", null);
			if (RYS_Util.isAvilible(m_activity, info.m_packageName)) {
				map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_INSTALLED);
			} else {
				map.put("download_status", DOWNLOADSTATUS.DOWNLOAD_NONE);
			}
			m_adapter.list.add(map);
			m_adapter.notifyDataSetChanged();

			RYS_Util.downloadImage(m_activity, info.m_iconImageURL, true,
					new DownloadImageListener() {
						@Override
						public void onImageDownloadFinished(File imageFile) {
							// The decoded Bitmap goes into the row map, and a redraw shows it.
							map.put("icon",
									BitmapFactory
											.decodeFile(imageFile.getPath()));
							m_adapter.notifyDataSetChanged();
						}

						@Override
						public void onImageDownloadFailed() {

						}
					});
		}
	}

	@Override
	public void onGetRecommendFailed(String failReason) {
		Log.e("----------- 5SDK -----------", "onGetRecommendFailed: "
				+ failReason);
		// A failed fetch leaves showExitDialog on the plain confirm dialog.
		m_enableGameStatus = ENABLE_GAME_STATUS.ENABLE_GAME_STATUS_FAILED;
	}

	public void showExitDialog(final SmsExitGameListener listener) {
		if (m_enableGameStatus == ENABLE_GAME_STATUS.ENABLE_GAME_STATUS_SUCCEED) {
			UMGameAgent.onEvent(SmsPayFactory.getInstance().getContext(),
					"kRecommond1", "GameID:"
							+ SmsPayConfigReader.getInstance().getCurrentGameID()
							+ "Channel:"
							+ SmsPayConfigReader.getInstance().getCurrentCooperatorID());
			// Buttons are set on each call, replacing listeners from an earlier call; confirming
			// notifies the listener, reports to analytics and then kills this app's own process.
			m_alertDialog.setButton("退出",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								int id) {
							listener.onExitGameConfirmExit();
							dialog.dismiss();
							UMGameAgent.onKillProcess(m_activity);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            Log.e("======融合SDK=======", "确认退出游戏");
                        }
                    });

			m_alertDialog.setButton2("返回",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								int id) {
							listener.onExitGameCancelExit();
							dialog.dismiss();
							Log.e("======融合SDK=======", "取消退出游戏");
						}
					});

			// The window size is set only after show, once the dialog window exists.
			m_alertDialog.show();

			WindowManager wm = m_activity.getWindowManager();
			int winWidth = wm.getDefaultDisplay().getWidth(); // 得到屏幕的宽度
            int winHeight = wm.getDefaultDisplay().getHeight(); // 得到屏幕的高度

            int dialogWidth = 0;
            int delogHeight = 0;

            double rateX = 0.9;
            double rateY = 0.95;

            int ori = m_activity.getResources().getConfiguration().orientation; // 获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                // Landscape example: winHeight 720 gives height 684 and width 615; the banner is
                // collapsed to zero height.
                dialogWidth = (int) (winHeight * rateY * rateX);
                delogHeight = (int) (winHeight * rateY);
                m_bannerLayout.getLayoutParams().height = 0;
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
				// Portrait example: winWidth 1080 gives width 972, height 1263 and a banner 303 px
				// tall (10/32 of the width).
				dialogWidth = (int) (winWidth * rateX);
				delogHeight = (int) (dialogWidth * 1.3);
				m_bannerLayout.getLayoutParams().height = (int) (dialogWidth
						* 10.0f / 32.0f);
			}

			// Other orientations leave both sizes zero, and the dialog keeps its default size.
			if ((dialogWidth != 0) && (delogHeight != 0)) {
				m_alertDialog.getWindow().setLayout(dialogWidth, delogHeight);
			}
		} else {
			// Fallback dialog: confirming only notifies the listener and does not kill the
			// process.
			Builder builder = new Builder(m_activity);
			builder.setMessage("确认退出吗？").setCancelable(false)
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								int id) {
							listener.onExitGameConfirmExit();
							dialog.dismiss();
							Log.e("======融合SDK=======", "确认退出游戏");

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            listener.onExitGameCancelExit();
                            dialog.dismiss();
                            Log.e("======融合SDK=======", "取消退出游戏");
                        }
                    });

			AlertDialog alert = builder.create();
			alert.show();
		}
	}
}
