/*
 * Static helpers for recommended games: package checks, intents that launch an app or the system
 * installer, an image download into the cache directory, and a lookup of type names. Only
 * downloadImage uses a thread, and it delivers a single callback through a main-looper Handler.
 */
package welteVan.server;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

// 推荐游戏用到的工具: 应用是否安装, 启动应用, 安装APK, 下载图片, 游戏类型名称
public class RYS_Util {
	private static final String[] GAME_TYPES = { "休闲", "动作", "跑酷", "益智", "棋牌", "体育", "射击", "策略", "角色扮演" };

	public interface DownloadImageListener {
		public void onImageDownloadFinished(File file);

		public void onImageDownloadFailed();
	}

	// 应用是否已安装
	public static boolean isAvilible(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, and
			// that becomes false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void startAPP(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// getLaunchIntentForPackage is null when the package has no launcher activity, so that
		// case is only logged.
		if (intent == null) {
			Log.e("RYS_Util", "no launcher activity in " + packageName);
			return;
		}
		context.startActivity(intent);
	}

	// 打开系统安装界面
	public static void openAPKFile(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets this start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	// 图片下载到缓存目录, useCache 时已有的文件不再下载; 在UI线程回调
	public static void downloadImage(Context context, final String imageURL, boolean useCache,
			final DownloadImageListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		final File file = new File(context.getCacheDir(), imageURL.replaceAll("[^A-Za-z0-9.]", "_"));
		if (useCache && file.exists()) {
			// Even a cache hit is posted, so the callback always comes later on the UI thread and
			// never inside this call.
			handler.post(new Runnable() {
				public void run() {
					listener.onImageDownloadFinished(file);
				}
			});
			return;
		}
		new Thread() {
			public void run() {
				boolean ok = false;
				try {
					InputStream input = new URL(imageURL).openStream();
					OutputStream output = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					int count;
					while ((count = input.read(buffer)) != -1) {
						output.write(buffer, 0, count);
					}
					output.close();
					input.close();
					ok = true;
				} catch (Exception e) {
					Log.e("RYS_Util", "image " + imageURL + ": " + e);
					// Deleting the partial file keeps a later useCache call from handing back a
					// broken image.
					file.delete();
				}
				final boolean finished = ok;
				handler.post(new Runnable() {
					public void run() {
						if (finished) {
							listener.onImageDownloadFinished(file);
						} else {
							listener.onImageDownloadFailed();
						}
					}
				});
			}
		}.start();
	}

	public static String getGameType(int type) {
		// The nine names are indexed 0 to 8. Any other number, negative ones included, gets the
		// fallback name.
		if (type < 0 || type >= GAME_TYPES.length) {
			return "其他";
		}
		return GAME_TYPES[type];
	}
}
