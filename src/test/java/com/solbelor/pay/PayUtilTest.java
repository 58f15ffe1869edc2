/*
 * Checks PayUtil's round trip of a PayItem through an Intent, the purchase intent aimed at the
 * payment package, the install prompt when that package is missing, and the signed result
 * broadcast. verifyToken must accept a result as returnPay sent it and refuse one whose content,
 * key or token was changed or added by hand. returnPay also finishes the activity set with
 * setActivity, on success only.
 */
package com.solbelor.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.solbelor.util.BuildUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Package-private so that FelpayReceiverTest can send the same item.
	 */
	static PayItem item(final String packageName) {
		final PayItem item = new PayItem();
		item.packageName = packageName;
		item.title = "Coins";
		item.desc = "5000 coins";
		item.pid = "p1";
		item.count = 2;
		item.price = 1.99f;
		item.index = 3;
		item.payType = PayTypeUtil.TYPE_MM;
		// Set on a copy so that the round trip can be checked element by element.
		item.activePayTypes = new int[] { 1, 0, 1 };
		return item;
	}

	private Intent returned(final int result) {
		PayUtil.returnPay(item(app.getPackageName()), app, result, false);
		// Robolectric keeps every broadcast the app sent, so the last one is the result just
		// produced.
		final List<Intent> sent = shadowOf(app).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void payIntentCarriesTheItem() throws Exception {
		final PayItem back = PayUtil.getPayItem(PayUtil.getPayIntent(item("a.b")));
		assertEquals("a.b", back.packageName);
		assertEquals("Coins", back.title);
		assertEquals("5000 coins", back.desc);
		assertEquals("p1", back.pid);
		assertEquals(2, back.count);
		assertEquals(1.99f, back.price, 0f);
		assertEquals(3, back.index);
		assertEquals(PayTypeUtil.TYPE_MM, back.payType);
		assertArrayEquals(new int[] { 1, 0, 1 }, back.activePayTypes);
	}

	@Test
	public void sendPurchaseIntentStartsChoosePayment() throws Exception {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayUtil.sendPurchaseIntent(activity, item("a.b"));
		final Intent started = shadowOf(activity).getNextStartedActivity();
		// The purchase intent targets the ChoosePayment class in the payment package.
		assertEquals(BuildUtil.PAYMENT_PACKAGE, started.getComponent().getPackageName());
		assertEquals(BuildUtil.PAYMENT_PACKAGE + ".ChoosePayment", started.getComponent().getClassName());
		final PayItem sent = PayUtil.getPayItem(started);
		assertEquals("Coins", sent.title);
		// The sent item has the checkout pay type marked active, and the pay type is read back as
		// TYPE_MM.
		assertEquals(1, sent.activePayTypes[PayTypeUtil.TYPE_CHECKOUT]);
		assertEquals(PayTypeUtil.TYPE_MM, PayUtil.getPayType(started));
	}

	@Test
	public void missingPluginOffersInstallThatOpensDownload() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With the payment package not installed, detection returns false and shows a dialog with
		// an icon.
		assertFalse(PayUtil.detectInstallAPK(activity));
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		final ImageView icon = dialog.findViewById(android.R.id.icon);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertNotNull(icon.getDrawable());
		// The positive button opens the store page of the payment package; idle() runs the click's
		// work first.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=" + BuildUtil.PAYMENT_PACKAGE, open.getDataString());
	}

	@Test
	public void installedPluginShowsNoDialog() {
		final PackageInfo plugin = new PackageInfo();
		plugin.packageName = BuildUtil.PAYMENT_PACKAGE;
		// Registering a package of that name makes detection pass without a dialog.
		shadowOf(app.getPackageManager()).installPackage(plugin);
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(PayUtil.detectInstallAPK(activity));
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void returnPayBroadcastsVerifiableSuccessAndFinishesActivity() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayUtil.setActivity(activity);
		PayUtil.returnPay(item(app.getPackageName()), app, PayUtil.RESULT_SUCCESS);
		final List<Intent> sent = shadowOf(app).getBroadcastIntents();
		final Intent result = sent.get(sent.size() - 1);
		assertEquals(PayUtil.PAY_ACTION_RETURN, result.getAction());
		assertEquals(PayUtil.RESULT_SUCCESS, result.getIntExtra(PayUtil.PARAM_RESULT, 0));
		// The result carries a non-empty key and a token that verifyToken accepts.
		assertFalse(result.getStringExtra(PayUtil.PARAM_KEY).isEmpty());
		assertTrue(PayUtil.verifyToken(result));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedPayLeavesActivityOpen() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayUtil.setActivity(activity);
		PayUtil.returnPay(item(app.getPackageName()), app, PayUtil.RESULT_FAILED);
		assertFalse(activity.isFinishing());
		// Clears the static activity so that later tests do not finish it.
		PayUtil.setActivity(null);
	}

	@Test
	public void verifyTokenRefusesTamperedResults() {
		final Intent priced = returned(PayUtil.RESULT_SUCCESS);
		final PayItem cheaper = item(app.getPackageName());
		cheaper.price = 0.01f;
		// Content from a cheaper copy of the item no longer matches the signed token.
		priced.putExtra(PayUtil.PARAM_CONTENT, PayUtil.getPayIntent(cheaper).getStringExtra(PayUtil.PARAM_CONTENT));
		assertFalse(PayUtil.verifyToken(priced));

		final Intent rekeyed = returned(PayUtil.RESULT_SUCCESS);
		// Changing the key alone is enough to fail verification.
		rekeyed.putExtra(PayUtil.PARAM_KEY, rekeyed.getStringExtra(PayUtil.PARAM_KEY) + "1");
		assertFalse(PayUtil.verifyToken(rekeyed));

		final Intent noToken = returned(PayUtil.RESULT_SUCCESS);
		noToken.removeExtra(PayUtil.PARAM_TOKEN);
		assertFalse(PayUtil.verifyToken(noToken));

		final Intent forged = PayUtil.getPayIntent(item(app.getPackageName()));
		forged.putExtra(PayUtil.PARAM_KEY, "1");
		forged.putExtra(PayUtil.PARAM_TOKEN, "0123");
		// Content built by getPayIntent with a made-up key and token must fail.
		assertFalse(PayUtil.verifyToken(forged));
	}
}
