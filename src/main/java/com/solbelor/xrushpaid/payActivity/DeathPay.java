/*
 * Shows a purchase screen with two ways out. Paying through SmsPayFactory with product index 0
 * restarts the game via Dino, resets its rampage, and then closes the screen. The close image
 * hands off to BuyPropGift instead. onCreate first stores 10001 as the prop gift entry point,
 * which is what sends BuyPropGift's close button down its pause-and-replay branch.
 */
package com.solbelor.xrushpaid.payActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import welteVan.billingDemo.SmsPayFactory;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.ui.Profile;
import com.telbevia.game.runningevil.R;

public class DeathPay extends Activity
{
	private static ImageView buy;
	private static ImageView close;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_death_pay);
		buy=(ImageView) findViewById(R.id.buy);
		close=(ImageView) findViewById(R.id.close);
		// The value is written to both the field and preferences before any button can be tapped,
		// because BuyPropGift reads the preference value.
		Profile.propGiftEntry = 10001;
		DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "enter_prop", Profile.propGiftEntry);
		buy.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				SmsPayFactory.getInstance().pay(DeathPay.this, 0, new SmsPayFactory.SmsPurchaseListener() {
					
					public void onPurchaseSucceed() {
						Dino.getInstance().startGame();
						Dino.getInstance().resetRampage();
						finish();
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
			
			public void onClick(View v) {
				// finish() only marks this screen to close; the method goes on and starts
				// BuyPropGift from it.
				finish();
				Intent intent = new Intent(DeathPay.this, BuyPropGift.class);
				startActivity(intent);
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
