// Stand-in for the China Unicom pay SDK (com.unicom.dcLoader.Utils), which can't be had.
// No carrier billing is reachable from here, so every order answers unpaid: PayResult with
// FAILED, posted to the main thread, its text telling a missing pay code from a missing network.
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
	public static final int SUCCESS_SMS = 1;
	public static final int FAILED = 2;

	private static Utils _instance;

	// The listener of the latest order; the SDK answers it.
	private UnipayPayResultListener _listener;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String desc);
	}

	public static synchronized Utils getInstances() {
		if (_instance == null) {
			_instance = new Utils();
		}
		return _instance;
	}

	public void initSDK(Context context, int mode) {
	}

	public void pay(Context context, final String paycode, final UnipayPayResultListener listener) {
		_listener = listener;
		final String desc = (paycode == null || paycode.length() == 0) ? "pay code error" : "no carrier network";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.PayResult(paycode, FAILED, desc);
			}
		});
	}
}
