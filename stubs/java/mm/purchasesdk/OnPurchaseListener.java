// Stand-in for the China Mobile MM billing SDK's purchase listener (mm.purchasesdk), which can't be had.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onBillingFinish(int code, HashMap<String, String> result);
}
