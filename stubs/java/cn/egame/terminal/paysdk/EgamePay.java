// Stand-in for the China Telecom EGame pay SDK (cn.egame.terminal.paysdk.EgamePay), which can't be had.
// No carrier billing is reachable from here, so every order answers unpaid: payFailed with
// PAY_PARAMS_ERROR when the toolsAlias is missing, else NO_NETWORK, posted to the main thread.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class EgamePay {
	public static final int PAY_PARAMS_ERROR = -100;
	public static final int NO_NETWORK = -102;

	// The listener of the latest order; the SDK answers it.
	private static EgamePayListener _listener;

	public static void init(Context context) {
	}

	public static void pay(Context context, final Map<String, String> params, final EgamePayListener listener) {
		_listener = listener;
		String alias = params.get("toolsAlias");
		final int code = (alias == null || alias.length() == 0) ? PAY_PARAMS_ERROR : NO_NETWORK;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.payFailed(params, code);
			}
		});
	}
}
