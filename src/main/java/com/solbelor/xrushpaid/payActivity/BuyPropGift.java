/*
 * Shows a prop gift purchase screen. Tapping buy starts an SMS payment with product index 6, and
 * on success each of the four stored counters count0 to count3 goes up by three. The screen stays
 * open after a successful purchase. What the close image does depends on the "enter_prop"
 * preference, which DeathPay sets to 10001 before it can open this screen. With 10000 the close
 * image just finishes; with 10001 it also pauses the game, calls Menus.replayIn and saves the
 * profile.
 */
package com.solbelor.xrushpaid.payActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import welteVan.billingDemo.SmsPayFactory;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.Profile;
import com.telbevia.game.runningevil.R;

public class BuyPropGift extends Activity
{
	private static ImageView buy;
	private static ImageView close;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_prop_gift_pay);
		buy = (ImageView) findViewById(R.id.buy_prop);
		close = (ImageView) findViewById(R.id.close_prop);
		buy.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SmsPayFactory.getInstance().pay(BuyPropGift.this, 6, new SmsPayFactory.SmsPurchaseListener() {
					
					public void onPurchaseSucceed() {
						runOnUiThread(new Runnable() {
							
							public void run() {
								// All four counters follow the same read-raise-write steps: each
								// is reloaded from its preference key with the current field as
								// the default, so a stored count0 of 1 becomes 4.
								Profile.count0 = DefaultPreferenceUtil.getIntDecode(
										Profile.getProfileContext(), "count0", Profile.count0);
								Profile.count0+=3;
								DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count0", Profile.count0);
								
								Profile.count1 = DefaultPreferenceUtil.getIntDecode(
										Profile.getProfileContext(), "count1", Profile.count1);
								Profile.count1+=3;
								DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count1", Profile.count1);
								
								Profile.count2 = DefaultPreferenceUtil.getIntDecode(
										Profile.getProfileContext(), "count2", Profile.count2);
								Profile.count2+=3;
								DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count2", Profile.count2);
								
								Profile.count3 = DefaultPreferenceUtil.getIntDecode(
										Profile.getProfileContext(), "count3", Profile.count3);
								Profile.count3+=3;
								DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count3", Profile.count3);
								
								
							}
						});
					}
					
					public void onPurchaseFailed(String message) {
						
					}
					
					public void onPurchaseInfo(String info) {
						
					}
					
					public void onPurchaseCanceld() {
						
					}
				}, true);
				
			}
		});
		
		close.setOnClickListener(new View.OnClickListener() {
			
			// The key is read again for each branch. Any other value, including a fallback
			// propGiftEntry that is neither number, makes the tap do nothing, and the screen stays
			// open.
			public void onClick(View v) {
				// 10000 and 10001 mark where this screen was entered from
				if(DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(),
						"enter_prop", Profile.propGiftEntry) == 10000)
				{
					finish();
				}
				else if(DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(),
						"enter_prop", Profile.propGiftEntry) == 10001)
				{
					// The pause flag is set before finish() and the menu call, so the game is
					// already paused when Menus.replayIn runs; the profile is saved last, after
					// the menu change.
					Dino.GAME_PAUSE = true;
					finish();
					Menus.replayIn();
					Profile.saveProfile();
				}
				
			}
		});
	}
	
	// Swallow these hardware keys so the pay screen can't be left by them
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
