package welteVan.billingDemo;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.robolectric.util.ReflectionHelpers;

/** Test side of carrier billing: forget every set-up, and make the latest MM order paid. */
public class Billing {
	public static void reset() {
		ReflectionHelpers.setStaticField(SmsPayFactory.class, "_singletonSmsPayFactory", null);
		ReflectionHelpers.setStaticField(SmsPayConfigReader.class, "_singletonSmsPayCodes", null);
		ReflectionHelpers.setStaticField(SmsPayCMCC_MM.class, "_singletonSmsPayCMCCMM", null);
		ReflectionHelpers.setStaticField(SmsPayTelecom_EGame.class, "_singletonSmsPayTele", null);
		ReflectionHelpers.setStaticField(SmsPayUnicom.class, "_singletonSmsPayUnicom", null);
	}

	/** What the carrier would answer for a paid order: ORDER_OK to the listener of the latest order. */
	public static void payLatestOrder() {
		OnPurchaseListener listener = ReflectionHelpers.getField(Purchase.getInstance(), "_listener");
		listener.onBillingFinish(PurchaseCode.ORDER_OK, null);
	}

	/** Records the calls an order's SmsPurchaseListener gets. */
	public static class Recorder implements SmsPayFactory.SmsPurchaseListener {
		public final List<String> calls = new ArrayList<String>();

		public void onPurchaseSucceed() {
			calls.add("succeed");
		}

		public void onPurchaseFailed(String errorMsg) {
			calls.add("failed: " + errorMsg);
		}

		public void onPurchaseInfo(String info) {
			calls.add("info: " + info);
		}

		public void onPurchaseCanceld() {
			calls.add("canceled");
		}
	}
}
