/*
 * Base for SMS billing back ends: subclasses fill _payCodes from config, and pay maps a purchase
 * index to its code.
 */
package welteVan.billingDemo;

import android.content.Context;

public abstract class SmsPayBase {
	protected String[] _payCodes;
	
	/**
	 * An index outside 0..length-1 yields null; with three codes, which=3 returns null.
	 */
	protected String getPayCode(int which) {
		return ((which >= 0 && which < _payCodes.length) ? _payCodes[which] : null);
	}
	
	public abstract boolean isMusicEnabled();
	
	public abstract void pay(Context context, int which, SmsPayFactory.SmsPayListener listener, boolean showAlertDialog);
	public abstract void viewMoreGames(Context context);
	public abstract void exitGame(Context context, SmsPayFactory.SmsExitListener listener);
}
