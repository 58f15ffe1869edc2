/*
 * Adapts the Unicom Utils SDK to SmsPayBase as a singleton. initSingleton stores the activity, and
 * the first call loads the UNICOM pay codes and initialises the SDK. pay forwards the selected
 * code with the listener, viewMoreGames opens the UNICOM URL from config, and exitGame always
 * shows the caller's dialog.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class SmsPayUnicom extends SmsPayBase {
	private static Activity _context;
	private static SmsPayUnicom _singletonSmsPayUnicom;
	
	private SmsPayUnicom(Utils.UnipayPayResultListener listener) {
		_payCodes = SmsPayConfigReader.getInstance(_context).getUNICOM_PayCodes();
		
		try {
			// Any exception from SDK initialisation is discarded, so the instance is still created
			// with its pay codes.
			Utils.getInstances().initSDK(_context, 0);
		} catch (Exception ex) {
		}
	}
	
	public static SmsPayUnicom getInstance() {
		return _singletonSmsPayUnicom;
	}
	
	public static SmsPayUnicom initSingleton(Activity context, Utils.UnipayPayResultListener iap) {
		_context = context;
		
		if (_singletonSmsPayUnicom == null) {
			_singletonSmsPayUnicom = new SmsPayUnicom(iap);
		}
		
		return _singletonSmsPayUnicom;
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public void pay(Context context, int which, SmsPayFactory.SmsPayListener listener, boolean showAlertDialog) {
		Log.e("***** SmsPayUnicom *****", "paycode: " + getPayCode(which));
		Utils.getInstances().pay(context, getPayCode(which), listener);
	}

	@Override
	public void viewMoreGames(Context context) {
		// The reader must already exist; the constructor ensures this by calling
		// getInstance(Activity).
		Uri uri = Uri.parse(SmsPayConfigReader.getInstance().getMoreGamesURL_UNICOM());
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@Override
	public void exitGame(Context context, SmsPayFactory.SmsExitListener listener) {
		listener.showCustomExitingGameDialog();
	}
}
