/*
 * Checks that FelpayReceiver calls paidSuccess only for a successful result whose token verifies
 * and whose item belongs to this app's package. A subclass records each PayItem it is given; each
 * test sends result broadcasts and runs the main looper so they are delivered.
 */
package com.solbelor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FelpayReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<PayItem> paid = new ArrayList<PayItem>();
	/**
	 * paidSuccess is overridden so the test sees exactly which items were accepted.
	 */
	private final FelpayReceiver receiver = new FelpayReceiver() {
		@Override
		public void paidSuccess(final Context context, final PayItem payItem) {
			paid.add(payItem);
		}
	};

	@Before
	public void register() {
		// Registered for the return action only, as a receiver not exported to other apps.
		app.registerReceiver(receiver, new IntentFilter(PayUtil.PAY_ACTION_RETURN),
				Context.RECEIVER_NOT_EXPORTED);
	}

	@Test
	public void verifiedSuccessReachesPaidSuccess() {
		PayUtil.returnPay(PayUtilTest.item(app.getPackageName()), app, PayUtil.RESULT_SUCCESS, false);
		// Broadcasts are queued on the main looper; idle() delivers them before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, paid.size());
		// The item from PayUtilTest.item carries pid "p1" and count 2.
		assertEquals("p1", paid.get(0).pid);
		assertEquals(2, paid.get(0).count);
	}

	@Test
	public void failureOtherPackageOrBadTokenIsIgnored() {
		// A failed result, a success for another package, and a hand-made intent with a made-up
		// key and token must all be ignored.
		PayUtil.returnPay(PayUtilTest.item(app.getPackageName()), app, PayUtil.RESULT_FAILED, false);
		PayUtil.returnPay(PayUtilTest.item("other.game"), app, PayUtil.RESULT_SUCCESS, false);
		final Intent forged = PayUtil.getPayIntent(PayUtilTest.item(app.getPackageName()));
		forged.setAction(PayUtil.PAY_ACTION_RETURN);
		forged.putExtra(PayUtil.PARAM_RESULT, PayUtil.RESULT_SUCCESS);
		forged.putExtra(PayUtil.PARAM_KEY, "1");
		forged.putExtra(PayUtil.PARAM_TOKEN, "0123");
		// The forged intent reuses a real item's content but has no token made by returnPay.
		app.sendBroadcast(forged);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(paid.isEmpty());
	}
}
