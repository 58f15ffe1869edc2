// Stand-in for the China Mobile MM billing SDK's answer codes (mm.purchasesdk), which can't be had.
package mm.purchasesdk;

public class PurchaseCode {
	public static final int ORDER_OK = 102;
	public static final int AUTH_OK = 104;
	public static final int NONE_NETWORK = 110;
	public static final int PAYCODE_ERROR = 230;

	public static String getReason(int code) {
		switch (code) {
		case ORDER_OK:
		case AUTH_OK:
			return "order ok";
		case PAYCODE_ERROR:
			return "pay code error";
		default:
			return "no carrier network";
		}
	}
}
