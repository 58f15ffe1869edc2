/*
 * Handles a payment result broadcast: it decodes the pay item from the intent, ignores results
 * meant for other packages, and on a success code checks the token before calling the subclass's
 * paidSuccess.
 */
package com.solbelor.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class FelpayReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intent) {
		try {
			final PayItem payItem = PayUtil.getPayItem(intent);
			if (!context.getPackageName().equals(payItem.packageName)) {
				return;
			}
			// A missing result extra defaults to 3, which matches PayUtil.RESULT_CANCEL and falls
			// into a no-op branch; only 1 leads to verification.
			switch (intent.getIntExtra("PARAM_RESULT", 3)) {
			case 1:
				Log.e("Felpay", "Receive paid success info, verifying...");
				if (PayUtil.verifyToken(intent)) {
					Log.e("Felpay", "Verify Success!");
					paidSuccess(context, PayUtil.getPayItem(intent));
				} else {
					Log.e("Felpay", "Verify failed!");
				}
				return;
			case 2:
				return;
			case 3:
				return;
			default:
				return;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	public abstract void paidSuccess(Context paramContext,
			PayItem paramPayItem);
}
