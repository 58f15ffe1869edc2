/*
 * Drives SmsPayFactory from its config JSON through to each carrier SDK's order and exit paths.
 * setUp and tearDown clear every billing singleton through Billing.reset, so each init starts
 * again from the config. initWith swaps the reader's JSON before init, and pay idles the main
 * looper so posted callbacks reach the Recorder before it is returned. Carrier answers are then
 * injected by calling the listener each SDK kept.
 */
package welteVan.billingDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SmsPayFactoryTest {
	private Activity activity;

	@Before
	public void setUp() {
		// Clears the singletons before the test as well as after it, so a test never picks up a
		// factory built by another test.
		Billing.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		Billing.reset();
	}

	private JSONObject shippedConfig() throws Exception {
		InputStream in = activity.getAssets().open("SMSPayConfig.json");
		// The \A delimiter makes a single next() return the whole asset as one string.
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	/** Sets the factory up as XRush does, from the given text in place of the asset. */
	private void initWith(JSONObject config) {
		// The reader must hold the replacement JSON before init reads it, or the shipped asset
		// would be used.
		ReflectionHelpers.setField(SmsPayConfigReader.getInstance(activity), "_payCodesJson", config.toString());
		SmsPayFactory.init(activity);
	}

	private Billing.Recorder pay(int which) {
		Billing.Recorder order = new Billing.Recorder();
		SmsPayFactory.getInstance().pay(activity, which, order, true);
		// Callbacks from the SDK stubs are posted to the main looper, so idling here is what fills
		// order.calls.
		shadowOf(Looper.getMainLooper()).idle();
		return order;
	}

	@Test
	public void shippedConfigOrdersThroughMmUnpaidUntilTheCarrierSaysPaid() {
		SmsPayFactory.init(activity);
		assertSame(activity, SmsPayFactory.getInstance().getContext());
		assertTrue(SmsPayCMCC_MM.getInstance() != null);

		Billing.Recorder first = pay(0);
		// The shipped config routes through MM, and each order first reports the missing network.
		Billing.Recorder second = pay(7);
		assertEquals(Arrays.asList("failed: no carrier network"), first.calls);
		assertEquals(Arrays.asList("failed: no carrier network"), second.calls);

		// Only the listener of the latest order is answered, so the second order gets "succeed"
		// and the first keeps its single call.
		Billing.payLatestOrder();
		assertEquals("succeed", second.calls.get(1));
		assertEquals(1, first.calls.size());
	}

	@Test
	public void payCodeOutsideTheTableIsRefusedAsAPayCodeError() {
		SmsPayFactory.init(activity);
		// Codes 0 to 7 are in the table; 8 and -1 fall outside it and are refused before any SDK
		// is reached.
		assertEquals(Arrays.asList("failed: pay code error"), pay(8).calls);
		assertEquals(Arrays.asList("failed: pay code error"), pay(-1).calls);
	}

	@Test
	public void egameAndUnicomAnswersReachTheirOrder() throws Exception {
		JSONObject config = shippedConfig();
		// With MM off and both EGame and Unicom on, the order goes to EGame, as the EgamePay error
		// shows.
		config.getJSONObject("EnableSDK").put("CMCC_MM", false).put("TELECOM_EGame", true).put("UNICOM", true);
		initWith(config);
		Billing.Recorder order = pay(5);
		assertEquals(Arrays.asList("failed: EGame error " + EgamePay.NO_NETWORK), order.calls);
		((EgamePayListener) ReflectionHelpers.getStaticField(EgamePay.class, "_listener")).paySuccess(null);
		assertEquals("succeed", order.calls.get(1));

		Billing.reset();
		// With EGame off as well, Unicom takes the order, and its result listener is reached
		// through the Utils instance.
		config.getJSONObject("EnableSDK").put("TELECOM_EGame", false);
		initWith(config);
		order = pay(5);
		assertEquals(Arrays.asList("failed: no carrier network"), order.calls);
		Utils.UnipayPayResultListener unicom = ReflectionHelpers.getField(Utils.getInstances(), "_listener");
		unicom.PayResult("006", Utils.SUCCESS_SMS, "");
		assertEquals("succeed", order.calls.get(1));
	}

	@Test
	public void exitUsesTheEgameScreenOnlyWhenTheConfigAsksForIt() throws Exception {
		final List<String> calls = new ArrayList<String>();
		SmsPayFactory.SmsExitListener exit = new SmsPayFactory.SmsExitListener() {
			public void showCustomExitingGameDialog() {
				calls.add("custom");
			}

			public void exit() {
				calls.add("exit");
			}

			public void cancel() {
				calls.add("cancel");
			}
		};
		SmsPayFactory.init(activity);
		// The shipped config keeps the SDK exit screen off, so only the game's own dialog is asked
		// for.
		SmsPayFactory.getInstance().exitGame(activity, exit);
		assertEquals(Arrays.asList("custom"), calls);

		Billing.reset();
		JSONObject config = shippedConfig();
		config.getJSONObject("EnableSDK").put("CMCC_MM", false).put("TELECOM_EGame", true);
		config.getJSONObject("UsingSDKExitGameInterface").put("EGAME", true);
		initWith(config);
		SmsPayFactory.getInstance().exitGame(activity, exit);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("custom", "exit"), calls);
	}

	@Test
	public void missingKeysFallBackToDefaultsAndNoSdk() throws Exception {
		JSONObject config = shippedConfig();
		// Removing these keys tests the reader's defaults: false for the SDK switch, -1 for the
		// game ID, an empty URL and no Unicom codes, while the EGame table still holds eight
		// codes.
		config.remove("EnableSDK");
		config.remove("GameID");
		config.remove("MoreGamesURL");
		config.getJSONObject("PurchaseCodes").remove("UNICOM");
		initWith(config);

		SmsPayConfigReader reader = SmsPayConfigReader.getInstance();
		assertFalse(reader.isEnabledSDK_CMCC_MM());
		assertEquals(-1, reader.getCurrentGameID());
		assertEquals("", reader.getMoreGamesURL_CMCC_MM());
		assertNull(reader.getUNICOM_PayCodes());
		assertEquals(8, reader.getTELECOM_EGame_PayCodes().length);

		// With no SDK enabled an order fails at once, and the exit falls back to the custom
		// dialog.
		assertEquals(Arrays.asList("failed: no billing SDK enabled"), pay(1).calls);
		final List<String> calls = new ArrayList<String>();
		SmsPayFactory.getInstance().exitGame(activity, new SmsPayFactory.SmsExitListener() {
			public void showCustomExitingGameDialog() {
				calls.add("custom");
			}

			public void exit() {
			}

			public void cancel() {
			}
		});
		assertEquals(Arrays.asList("custom"), calls);
	}
}
