/*
 * Adapts the EgamePay SDK to SmsPayBase as a singleton built by initSingleton. Construction loads
 * the TELECOM_EGame pay codes and initialises EgamePay with the stored activity. pay sends the
 * selected code under toolsAlias, more games goes through CheckTool, and exit uses either the SDK
 * or the caller's dialog depending on config.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.play.dserv.CheckTool;

import java.util.HashMap;

public class SmsPayTelecom_EGame extends SmsPayBase {
	private static Activity _context;
	
	private static SmsPayTelecom_EGame _singletonSmsPayTele;

	private SmsPayTelecom_EGame() {
		_payCodes = SmsPayConfigReader.getInstance(_context).getTELECOM_EGame_PayCodes();
		EgamePay.init(_context);
	}
	
	public static SmsPayTelecom_EGame getInstance() {
		return _singletonSmsPayTele;
	}
	
	public static SmsPayTelecom_EGame initSingleton(Activity context) {
		_context = context;
		
		if (_singletonSmsPayTele == null) {
			_singletonSmsPayTele = new SmsPayTelecom_EGame();
		}
		
		return _singletonSmsPayTele;
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public void pay(Context context, int which, SmsPayFactory.SmsPayListener listener, boolean showAlertDialog) {
		Log.e("***** SmsPayTelecom_EGame *****", "paycode: " + getPayCode(which));
		HashMap<String, String> payMap = new HashMap<String, String>();
		// A null code from an out-of-range index is still put into the map under this key.
		payMap.put("toolsAlias", getPayCode(which));
		EgamePay.pay(context, payMap, listener);
	}

	@Override
	public void viewMoreGames(Context context) {
		CheckTool.more(context);
	}

	@Override
	public void exitGame(Context context, SmsPayFactory.SmsExitListener listener) {
		// Falls back to the custom dialog when the EGAME exit flag is false or missing.
		if (SmsPayConfigReader.getInstance().isEnabledSDKExitGameInterface_EGAME()) {
			CheckTool.exit(context, listener);
		} else {
			listener.showCustomExitingGameDialog();
		}
	}
}
