/*
 * Builds, sends and checks payment intents between the app and a separate payment package. A
 * PayItem is flattened into a colon-joined, Base64 string in PARAM_CONTENT and decoded back by
 * getPayItem; returnPay adds a time-based key and a token from the native jniEncodeToken, and
 * verifyToken recomputes that token from the received fields to compare. If the payment package is
 * missing, detectInstallAPK shows a localized dialog whose Install button opens a download page.
 * The native library loads when the class initializes, so any use of PayUtil needs it present.
 */
package com.solbelor.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.solbelor.util.Base64Util;
import com.solbelor.util.BuildUtil;
import com.solbelor.util.StringUtil;
import com.solbelor.util.SuperUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class PayUtil {
	public static final String PARAM_CONTENT = "PARAM_CONTENT";
	public static final String PARAM_ENABLE_TYPE_ARRAY = "PARAM_ENABLE_TYPE_ARRAY";
	public static final String PARAM_KEY = "PARAM_KEY";
	public static final String PARAM_RESULT = "PARAM_RESULT";
	public static final String PARAM_TOKEN = "PARAM_TOKEN";
	public static final String PARAM_TYPE = "PARAM_TYPE";
	public static final String PAY_ACTION = "com.solbelor.payment";
	public static final String PAY_ACTION_RETURN = "com.solbelor.payment.return";

	public static final String PAY_APK_NAME = "felpay.apk";
	public static final String PAY_ICON = "payment_icon.png";
	public static final String RECORD_ID = "RECORD_ID";
	public static final int RESULT_CANCEL = 3;
	public static final int RESULT_FAILED = 2;
	public static final int RESULT_SUCCESS = 1;
	/**
	 * Set through setActivity; returnPay finishes it after a successful result.
	 */
	public static Activity _activity;
	/**
	 * These defaults are replaced with localized text by initResource when SuperUtil.isChina() is
	 * true, and stay replaced for later dialogs.
	 */
	private static String dialogCancel = "Cancel";
	private static String dialogDesc = "Please install safe payment plugin before you buying virtual goods.";
	private static String dialogOk = "Install";
	private static String dialogTitle = "Install Safe Payment";

	/**
	 * Loaded from assets by initResource; stays null if the asset can't be read, and the dialog
	 * then shows no icon.
	 */
	private static BitmapDrawable icon = null;

	static {
		System.loadLibrary("fXs1");
	}

	public static void chmod(final String permission, final String path) {
		try {
			// Runs chmod as a separate process without waiting for it to finish; only an
			// IOException from starting it is caught.
			final String command = "chmod " + permission + " " + path;
			final Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the checkout flag on the shared PayTypeUtil array and returns that same array, so a
	 * purchase offers checkout plus any types added earlier.
	 */
	private static int[] createPayType() {
		PayTypeUtil.addCheckout();
		return PayTypeUtil.getActivePayType();
	}

	/**
	 * 检查插件是否已经安装
	 * 
	 * @param context
	 * @return
	 */
	public static boolean detectInstallAPK(final Context context) {
		// The dialog is shown as a side effect; the return value still reports the state found
		// before it.
		final boolean isInstalled = isPaymentInstalled(context);
		if (!isInstalled) {
			showInstallConfirmDialog(context);
		}
		return isInstalled;
	}

	public static String encodeToken(final PayItem payItem, final String key) {
		// The price becomes a string with Java float formatting, e.g. 0.99f gives "0.99"; pid,
		// count and index do not enter the token.
		return jniEncodeToken(key, payItem.price + "", payItem.title,
				payItem.desc, payItem.packageName);
	}

	private static PayItem getDecodeItem(final Intent intent)
			throws UnsupportedEncodingException {
		final String encodeContentParam = intent
				.getStringExtra("PARAM_CONTENT");
		// new String uses the platform default charset, matching the getBytes call in
		// getEncodeContentParam.
		final String decodeContentParam = new String(
				Base64Util.decode(encodeContentParam));
		final PayItem payItem = new PayItem();
		// Fields are read by position in the order getEncodeContentParam writes them; a title or
		// description containing ':' shifts later fields, and fewer than seven parts throw
		// ArrayIndexOutOfBoundsException.
		final String[] param = decodeContentParam.split(":");
		payItem.packageName = param[0];
		payItem.title = param[1];
		payItem.desc = param[2];
		payItem.pid = param[3];
		payItem.count = Integer.parseInt(param[4]);
		payItem.price = Float.parseFloat(param[5]);
		payItem.index = Integer.parseInt(param[6]);
		return payItem;
	}

	private static String getEncodeContentParam(final PayItem payItem) {
		// Example: package "a.b", title "Gem", desc "x", pid "p1", count 2, price 1.5, index 0
		// gives "a.b:Gem:x:p1:2:1.5:0" before Base64 encoding.
		final String str = payItem.packageName + ":" + payItem.title + ":"
				+ payItem.desc + ":" + payItem.pid + ":" + payItem.count + ":"
				+ payItem.price + ":" + payItem.index;
		return Base64Util.encode(str.getBytes());
	}

	public static Intent getPayIntent(final PayItem payItem) {
		final Intent intent = new Intent();
		intent.putExtra("PARAM_CONTENT", getEncodeContentParam(payItem));
		intent.putExtra("PARAM_TYPE", payItem.payType);
		intent.putExtra("PARAM_ENABLE_TYPE_ARRAY", payItem.activePayTypes);

		return intent;
	}

	public static PayItem getPayItem(final Intent intent)
			throws UnsupportedEncodingException {
		final PayItem payItem = getDecodeItem(intent);
		// If PARAM_TYPE is absent the type defaults to 1, which is TYPE_PAYPAL in PayTypeUtil;
		// activePayTypes is null when the array extra is absent.
		payItem.payType = intent.getIntExtra("PARAM_TYPE", 1);
		payItem.activePayTypes = intent.getIntArrayExtra(
				"PARAM_ENABLE_TYPE_ARRAY");
		return payItem;
	}

	public static int getPayType(final Intent intent) {
		return intent.getIntExtra("PARAM_TYPE", 1);
	}

	private static void initResource(final Context context) {
		// Runs on each showing of the dialog, so the icon is reloaded every time.
		if (SuperUtil.isChina()) {
			dialogTitle = "安装安全支付";
			dialogDesc = "您需要先安装一个安全支付插件,请点击安装。";
			dialogOk = "安装";
			dialogCancel = "取消";
		}

		try {
			final InputStream is = context.getAssets().open("payment_icon.png");
			icon = new BitmapDrawable(BitmapFactory.decodeStream(is));

		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final OutOfMemoryError e) {
			e.printStackTrace();
		}

	}

	private static void installFromLocal(final Context context) {
		// Copies the bundled APK into the cache directory, opens its permissions with chmod, then
		// asks the system to view it as a package archive through a file URI.
		final String apkFile = context.getCacheDir().getAbsolutePath()
				+ "/temp.apk";
		retrieveApkFromAssets(context, "felpay.apk", apkFile);
		chmod("777", apkFile);
		final Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkFile),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static boolean isPaymentInstalled(final Context context) {
		final List<PackageInfo> apps = context.getPackageManager()
				.getInstalledPackages(0);
		boolean check = false;
		// Scans every installed package, comparing names case-insensitively with
		// BuildUtil.PAYMENT_PACKAGE and stopping at the first match.
		for (int i = 0; i < apps.size(); i++) {
			final PackageInfo p = apps.get(i);

			if (p.packageName
					.equalsIgnoreCase(BuildUtil.PAYMENT_PACKAGE)) {
				check = true;
				break;
			}
		}
		return check;
	}

	/**
	 * Implemented in the library loaded in the static block; encodeToken passes key, price, title,
	 * description and package name in that order.
	 */
	protected native static String jniEncodeToken(String params1,
			String params2, String params3, String params4, String params5);

	private static boolean retrieveApkFromAssets(final Context context,
			final String fileName, final String path) {
		boolean bool = false;
		try {
			final InputStream is = context.getAssets().open(fileName);
			final File file = new File(path);
			file.createNewFile();
			final FileOutputStream fos = new FileOutputStream(file);
			final byte[] temp = new byte[1024];
			int i = 0;
			// Copies in 1024-byte chunks until read reports end of stream.
			while ((i = is.read(temp)) > 0) {
				fos.write(temp, 0, i);
			}
			fos.close();
			is.close();
			// True only after the whole asset has been written and both streams closed.
			bool = true;

		} catch (final IOException e) {
			e.printStackTrace();
		}
		return bool;
	}

	public static void returnPay(final PayItem payItem, final Context context,
			final int resultCode) {
		// Defaults to finishing the registered activity when the result is a success.
		returnPay(payItem, context, resultCode, true);
	}

	public static void returnPay(final PayItem payItem, final Context context,
			final int resultCode, final boolean needFinishActivity) {
		final Intent returnIntent = getPayIntent(payItem);
		returnIntent.setAction("com.solbelor.payment.return");
		// The current time in milliseconds is the key; the receiver reads it back from PARAM_KEY
		// and recomputes the token with it in verifyToken.
		final String key = "" + System.currentTimeMillis();
		returnIntent.putExtra("PARAM_KEY", key);
		returnIntent.putExtra("PARAM_TOKEN", encodeToken(payItem, key));
		returnIntent.putExtra("PARAM_RESULT", resultCode);
		context.sendBroadcast(returnIntent);

		// Only result code 1 closes the activity, and only after setActivity has been called.
		if (resultCode == 1 && _activity != null && needFinishActivity) {
			_activity.finish();
		}
	}

	public static void sendPurchaseIntent(final Context context,
			final PayItem payItem) {
		try {
			if (context != null) {
				// Replaces any activePayTypes the caller set with the shared flags array.
				payItem.activePayTypes = createPayType();
				final Intent intent = getPayIntent(payItem);
				// Targets the ChoosePayment activity inside the payment package explicitly; if
				// that package is absent, startActivity throws and the exception is only printed.
				intent.setComponent(new ComponentName(
						BuildUtil.PAYMENT_PACKAGE,
						BuildUtil.PAYMENT_PACKAGE + ".ChoosePayment"));
				context.startActivity(intent);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public static void setActivity(final Activity activity) {
		_activity = activity;
	}

	public static void showInstallConfirmDialog(final Context ctx) {
		initResource(ctx);

		final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		if (icon != null) {
			builder.setIcon(icon);
		}
		builder.setTitle(dialogTitle);
		builder.setMessage(dialogDesc);

		builder.setPositiveButton(dialogOk,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {

						// Install sends the user to a download page for the payment package rather
						// than installing from assets.
						PayUtil.toDownload(ctx, BuildUtil.PAYMENT_PACKAGE);
					}
				});
		builder.setNegativeButton(dialogCancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
					}
				});
		builder.show();
	}

	public static boolean toDownload(final Context context,
			final String packageName) {
		boolean bool = false;
		if (StringUtil.isNotEmpty(packageName)) {
			final Uri uri = BuildUtil.isAmazonVersion() ? Uri
					.parse("http://www.amazon.com/gp/mas/dl/android?p="
							+ packageName)
					: BuildUtil.IS_OWN_SITE ? Uri
							.parse("http://www.publisher.example/fgames/"
									+ BuildUtil.extractPackageName(packageName)
									+ ".apk")
							: Uri.parse("market://details?id=" + packageName);

			// Returns true only if an activity accepted the view intent; any exception, such as no
			// app able to handle the URI, leaves it false.
			try {
				context.startActivity(new Intent("android.intent.action.VIEW",
						uri));

				bool = true;

			} catch (final Exception e) {
			}
		}
		return bool;
	}

	public static boolean verifyToken(final Intent param) {
		boolean verify = false;
		final String key = param.getStringExtra("PARAM_KEY");
		final String token = param.getStringExtra("PARAM_TOKEN");

		try {
			// A missing key or token fails at once, before the content is decoded.
			if (StringUtil.isEmpty(token) || StringUtil.isEmpty(key)) {
				return false;
			}
			// The token is recomputed from the decoded item, so a changed package name, title,
			// description or price no longer matches; decoding exceptions other than
			// UnsupportedEncodingException propagate to the caller, which FelpayReceiver catches.
			final String createToken = encodeToken(getPayItem(param), key);
			if (token.equals(createToken)) {
				verify = true;
			}
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return verify;
	}
}
