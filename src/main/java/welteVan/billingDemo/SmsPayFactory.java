package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.ExitCallBack;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.PurchaseCode;

/**
 * Hands every purchase and the exit on to the SDK class that SMSPayConfig.json enables. init must
 * run first; getInstance is never null after it.
 */
public class SmsPayFactory {
	private static SmsPayFactory _singletonSmsPayFactory;
	
	private Activity _context;
	private SmsPayBase _smsPay;
	
	public interface SmsPurchaseListener {
		public void onPurchaseSucceed();
		public void onPurchaseFailed(String errorMsg);
		public void onPurchaseInfo(String info);
		public void onPurchaseCanceld();
	}
	
	public interface SmsExitListener extends ExitCallBack {
		public void showCustomExitingGameDialog();
	}
	
	public interface SmsExitGameListener {
		public void onExitGameConfirmExit();
		public void onExitGameCancelExit();
	}
	
	/**
	 * One per order: turns the answer of whichever SDK into the SmsPurchaseListener call of that
	 * order. The listener handed to an SDK at its init has no order and only logs.
	 */
	public static class SmsPayListener implements OnPurchaseListener, EgamePayListener, Utils.UnipayPayResultListener {
		private SmsPurchaseListener _listener;
		
		public SmsPayListener(SmsPurchaseListener listener) {
			_listener = listener;
		}
		
		private void finish(boolean paid, String message) {
			Log.e("***** SmsPayFactory *****", (paid ? "paid: " : "not paid: ") + message);
			if (_listener == null) {
				return;
			}
			
			if (paid) {
				_listener.onPurchaseSucceed();
			} else {
				_listener.onPurchaseFailed(message);
			}
		}
		
		public void onBillingFinish(int code, HashMap<String, String> result) {
			finish(code == PurchaseCode.ORDER_OK || code == PurchaseCode.AUTH_OK, PurchaseCode.getReason(code));
		}
		
		public void paySuccess(Map<String, String> params) {
			finish(true, String.valueOf(params));
		}
		
		public void payFailed(Map<String, String> params, int errorCode) {
			finish(false, "EGame error " + errorCode);
		}
		
		public void PayResult(String paycode, int flag, String desc) {
			finish(flag == Utils.SUCCESS_SMS, desc);
		}
	}
	
	private SmsPayFactory() {}
	
	public static SmsPayFactory getInstance() {
		return _singletonSmsPayFactory;
	}
	
	/**
	 * Reads the config once and initialises the first SDK its EnableSDK section enables: CMCC_MM,
	 * then TELECOM_EGame, then UNICOM. With none enabled, orders fail and exit uses the game's
	 * own dialog.
	 */
	public static void init(Activity activity) {
		if (_singletonSmsPayFactory == null) {
			_singletonSmsPayFactory = new SmsPayFactory();
		}
		_singletonSmsPayFactory._context = activity;
		
		SmsPayConfigReader reader = SmsPayConfigReader.getInstance(activity);
		if (reader.isEnabledSDK_CMCC_MM()) {
			_singletonSmsPayFactory._smsPay = SmsPayCMCC_MM.initSingleton(activity, new SmsPayListener(null));
		} else if (reader.isEnabledSDK_TELECOM_EGame()) {
			_singletonSmsPayFactory._smsPay = SmsPayTelecom_EGame.initSingleton(activity);
		} else if (reader.isEnabledSDK_UNICOM()) {
			_singletonSmsPayFactory._smsPay = SmsPayUnicom.initSingleton(activity, new SmsPayListener(null));
		}
	}
	
	public Context getContext() {
		return _context;
	}
	
	public void pay(Activity activity, int which, SmsPurchaseListener listener, boolean showAlertDialog) {
		SmsPayListener payListener = new SmsPayListener(listener);
		if (_smsPay == null) {
			payListener.finish(false, "no billing SDK enabled");
			return;
		}
		_smsPay.pay(activity, which, payListener, showAlertDialog);
	}
	
	public void exitGame(Context context, SmsExitListener listener) {
		if (_smsPay == null) {
			listener.showCustomExitingGameDialog();
			return;
		}
		_smsPay.exitGame(context, listener);
	}
}
