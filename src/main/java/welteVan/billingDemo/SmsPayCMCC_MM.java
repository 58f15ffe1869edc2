/*
 * Wraps the mm.purchasesdk Purchase SDK behind SmsPayBase as a lazily created singleton.
 * initSingleton stores the activity, and the first call builds the instance. That instance loads
 * pay codes, app id and key from SmsPayConfigReader, registers them with Purchase and initialises
 * Purchase with the given listener. pay orders the code for an index, viewMoreGames opens the
 * configured URL, and exitGame hands off to the caller's dialog.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class SmsPayCMCC_MM extends SmsPayBase {
	/**
	 * Replaced on every initSingleton call but read only by the constructor, so later activities
	 * do not reinitialise the SDK.
	 */
	private static Activity _context;
	private static SmsPayCMCC_MM _singletonSmsPayCMCCMM;
	
	private String _appid;
	private String _appKey;
	
	private SmsPayCMCC_MM(OnPurchaseListener listener) {
		_payCodes = SmsPayConfigReader.getInstance(_context).getCMCC_MM_PayCodes();
		
		_appid = SmsPayConfigReader.getInstance(_context).getAppInformation_CMCC_MM_AppID();
		Log.e("================", _appid);
		_appKey = SmsPayConfigReader.getInstance(_context).getAppInformation_CMCC_MM_AppKey();
		
		// Each SDK call has its own try, so a failure while setting app info still lets init run.
		try {
			Purchase.getInstance().setAppInfo(_appid, _appKey);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// SDK 初始化
		try {
			Purchase.getInstance().init(_context, listener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns null until initSingleton has run.
	 */
	public static SmsPayCMCC_MM getInstance() {
		return _singletonSmsPayCMCCMM;
	}
	
	public static SmsPayCMCC_MM initSingleton(Activity context, OnPurchaseListener listener) {
		_context = context;
		
		if (_singletonSmsPayCMCCMM == null) {
			_singletonSmsPayCMCCMM = new SmsPayCMCC_MM(listener);
		}
		
		return _singletonSmsPayCMCCMM;
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public void pay(Context context, int which, SmsPayFactory.SmsPayListener listener, boolean showAlertDialog) {
		Log.e("***** SmsPayCMCC_MM *****", "paycode: " + getPayCode(which));
		Purchase.getInstance().order(context, getPayCode(which), listener);
	}

	@Override
	public void viewMoreGames(Context context) {
		// The no-argument getInstance works here because the constructor already created the
		// reader with an activity.
		Uri uri = Uri.parse(SmsPayConfigReader.getInstance().getMoreGamesURL_CMCC_MM());
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@Override
	public void exitGame(Context context, SmsPayFactory.SmsExitListener listener) {
		listener.showCustomExitingGameDialog();
	}
}
