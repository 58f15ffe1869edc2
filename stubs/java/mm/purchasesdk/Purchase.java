// Stand-in for the China Mobile MM billing SDK (mm.purchasesdk.Purchase), which can't be had.
// No carrier billing is reachable from here, so every order answers unpaid (failed), as the SDK
// does on a device without a SIM: PAYCODE_ERROR for a missing pay code, else NONE_NETWORK. The
// answer is posted to the main thread, as the SDK delivers it.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	private static Purchase _instance;

	// The listener of the latest init or order; the SDK answers it.
	private OnPurchaseListener _listener;

	public static synchronized Purchase getInstance() {
		if (_instance == null) {
			_instance = new Purchase();
		}
		return _instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		_listener = listener;
	}

	public void order(Context context, String payCode, final OnPurchaseListener listener) {
		_listener = listener;
		final int code = (payCode == null || payCode.length() == 0) ? PurchaseCode.PAYCODE_ERROR : PurchaseCode.NONE_NETWORK;
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, result);
			}
		});
	}
}
