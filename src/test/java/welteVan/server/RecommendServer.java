/*
 * Starts an HTTP server on the loopback address and wires the app's billing config to it, so that
 * recommendation, banner, icon and download requests from the app under test reach it. start
 * resets billing, runs SmsPayFactory.init and then rewrites the reader's config JSON.
 * serveDocument builds the JSON that serve returns, and the document field is shared between the
 * test thread and the request threads. waitUntil pumps the main looper until a condition holds,
 * and backKey uses it to wait for the fetch and then for a shown exit dialog. install registers a
 * launchable package with the package manager.
 */
package welteVan.server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import welteVan.billingDemo.Billing;
import welteVan.billingDemo.SmsPayConfigReader;
import welteVan.billingDemo.SmsPayFactory;
import welteVan.billingDemo.SmsPayFactory.SmsExitGameListener;
import welteVan.extension.SmsPayExit;

/**
 * Test side of the recommendation server on 127.0.0.1: the document at /recommend.json (404 while
 * null), a PNG for every other .png and a 3000-byte APK for every .apk, sent in three parts a second
 * apart (with no length under /unsized). start() sets up billing as XRush does and points
 * SMSPayConfig's address at the document.
 */
public class RecommendServer {
	/**
	 * Filled with a fixed byte pattern, so a downloaded file can be compared with it byte for
	 * byte.
	 */
	public final byte[] apk = new byte[3000];
	/**
	 * Volatile because request threads read it while the test thread replaces it.
	 */
	public volatile String document;
	private final HttpServer server;
	private final byte[] png;

	private RecommendServer() throws Exception {
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// A 2×2 bitmap encoded once as PNG and sent for every .png request.
		Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
		png = image.toByteArray();
		// Port 0 lets the system pick a free port, which url() then reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool lets the slow APK responses run alongside other requests instead of
		// queueing behind them.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::serve);
		server.start();
	}

	public static RecommendServer start(Activity activity, boolean enabled) throws Exception {
		Billing.reset();
		// Clears SmsPayExit's singleton, so the test's init call builds it anew.
		ReflectionHelpers.setStaticField(SmsPayExit.class, "_singleton", null);
		SmsPayFactory.init(activity);
		RecommendServer server = new RecommendServer();
		SmsPayConfigReader reader = SmsPayConfigReader.getInstance();
		// The reader already holds the config after init, so the recommendation switch and address
		// are patched into its JSON text in place.
		JSONObject config = new JSONObject((String) ReflectionHelpers.getField(reader, "_payCodesJson"));
		config.put("EnableRuigameMoreGames", enabled);
		config.getJSONObject("MoreGamesURL").put("CMCC_MM", server.url("/recommend.json"));
		ReflectionHelpers.setField(reader, "_payCodesJson", config.toString());
		return server;
	}

	public void stop() {
		server.stop(0);
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Banners "Banner 1".. and games "Game 1".. (package test.gameN, type N). */
	public void serveDocument(int banners, int games, int pageSize) throws Exception {
		JSONArray bannerArray = new JSONArray();
		for (int i = 1; i <= banners; i++) {
			bannerArray.put(new JSONObject().put("name", "Banner " + i).put("package", "test.banner" + i)
					.put("image", url("/banner" + i + ".png")).put("apk", url("/banner" + i + ".apk")));
		}
		JSONArray gameArray = new JSONArray();
		for (int i = 1; i <= games; i++) {
			gameArray.put(new JSONObject().put("name", "Game " + i).put("desc", "About game " + i)
					.put("package", "test.game" + i).put("icon", url("/icon" + i + ".png"))
					.put("apk", url("/game" + i + ".apk")).put("size", i + ".5M").put("type", i));
		}
		document = new JSONObject().put("pageSize", pageSize).put("banners", bannerArray).put("games", gameArray)
				.toString();
	}

	private void serve(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		// Read once, so the null check and the bytes sent use the same document even if a test
		// replaces it meanwhile.
		String doc = document;
		byte[] body = path.endsWith(".apk") ? apk : path.endsWith(".png") ? png
				: path.equals("/recommend.json") && doc != null ? doc.getBytes("UTF-8") : null;
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		// With HttpServer a length of 0 means a chunked body with no Content-Length, and -1, used
		// for the 404, means no body at all.
		exchange.sendResponseHeaders(200, path.startsWith("/unsized") ? 0 : body.length);
		OutputStream out = exchange.getResponseBody();
		try {
			// Compared by reference to tell the APK apart from the other bodies.
			if (body == apk) {
				for (int part = 0; part < 3; part++) {
					// Three 1000-byte parts cover the 3000 bytes, each flushed so the client sees
					// it at once.
					out.write(apk, part * 1000, 1000);
					out.flush();
					if (part < 2) {
						// Two pauses of 1.1 s keep a download running for about 2.2 s, long enough
						// for progress to be seen part-way.
						Thread.sleep(1100);
					}
				}
			} else {
				out.write(body);
			}
		} catch (InterruptedException e) {
			// The handler can only throw IOException, so the interrupt is wrapped in one.
			throw new java.io.IOException(e);
		}
		out.close();
	}

	/** Installs a package with a launcher activity, which it answers. */
	public static ComponentName install(Activity activity, String packageName) {
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		packages.installPackage(info);
		// The MAIN/LAUNCHER filter lets a launch intent for the package resolve to this activity.
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, filter);
		return main;
	}

	/** Runs the UI thread's queue until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) {
		// Gives up after 10 seconds and fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Runs the posted main-thread work first, so callbacks from server threads can change
			// the state being checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				// Short sleeps give the server and loader threads time to run between checks.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/**
	 * The back key outside a run, as XRush handles it, once the recommendation fetch has answered:
	 * the factory's exit hands on to SmsPayExit.showExitDialog. Earlier dialogs must be closed.
	 */
	public static AlertDialog backKey(final SmsExitGameListener listener) {
		// m_enableGameStatus ends in UNKNOWN until the recommendation fetch has answered, and the
		// dialog depends on that answer.
		waitUntil(() -> !ReflectionHelpers.getField(SmsPayExit.getInstance(), "m_enableGameStatus").toString()
				.endsWith("UNKNOWN"));
		// Retried until a shown alert dialog exists; an earlier dialog still open would satisfy
		// this check at once.
		waitUntil(() -> {
			SmsPayFactory.getInstance().exitGame(SmsPayFactory.getInstance().getContext(),
					new SmsPayFactory.SmsExitListener() {
						public void showCustomExitingGameDialog() {
							// Hands the exit on to SmsPayExit, which shows the dialog being
							// returned.
							SmsPayExit.getInstance().showExitDialog(listener);
						}

						public void exit() {
						}

						public void cancel() {
						}
					});
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			return latest != null && latest.isShowing();
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
