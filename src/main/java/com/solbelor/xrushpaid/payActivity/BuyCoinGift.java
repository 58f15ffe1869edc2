/*
 * Shows a coin gift purchase screen. Tapping the buy image starts an SMS payment through
 * SmsPayFactory with product index 5. On success the stored gift count goes up by one, 16000 coins
 * are added, and the screen closes. The close image just finishes the activity.
 */
package com.solbelor.xrushpaid.payActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import welteVan.billingDemo.SmsPayFactory;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.ui.Profile;
import com.telbevia.game.runningevil.R;

public class BuyCoinGift extends Activity
{
	/**
	 * Static, so each new instance's onCreate overwrites the views set by the one before; they are
	 * read only inside that onCreate.
	 */
	private static ImageView buy;
	private static ImageView close;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_coin_gift_pay);
		buy=(ImageView) findViewById(R.id.buy_coin);
		close=(ImageView) findViewById(R.id.close_coin);
		buy.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				SmsPayFactory.getInstance().pay(BuyCoinGift.this, 5, new SmsPayFactory.SmsPurchaseListener() {
					
					public void onPurchaseSucceed() {
						// Posts the reward to the UI thread, where the shared Profile fields are
						// updated and finish() is called.
						runOnUiThread(new Runnable() {
							
							public void run() {
								// Each value is reloaded from preferences, with the in-memory
								// field as the fallback, then raised and written back, so the
								// stored value is the base: a stored count of 2 becomes 3.
								Profile.buyGiftCount = DefaultPreferenceUtil.getIntDecode(
										Profile.getProfileContext(), "coin_big_gift", Profile.buyGiftCount);
								Profile.buyGiftCount++;
								DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "coin_big_gift", Profile.buyGiftCount);
								Profile.coin = DefaultPreferenceUtil.getIntDecode(
										Profile.getProfileContext(), "coin", Profile.coin);
								// A stored balance of 500 becomes 16500 and is saved under the
								// same key it was read from.
								Profile.coin+=16000;
								DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "coin", Profile.coin);

								finish();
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
			
			public void onClick(View v) {
				finish();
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
