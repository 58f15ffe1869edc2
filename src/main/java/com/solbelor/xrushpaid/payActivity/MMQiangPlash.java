/*
 * Fades a logo in from 10% to full opacity over two seconds, then opens the XRush activity and
 * finishes itself so it is not returned to.
 */
package com.solbelor.xrushpaid.payActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.solbelor.xrushpaid.XRush;
import com.telbevia.game.runningevil.R;

public class MMQiangPlash extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mmq_plash);
		ImageView imageView=(ImageView) findViewById(R.id.logo_mmq);
		// The fade starts at 0.1 rather than 0, so the logo is faintly visible from the first
		// frame.
		AlphaAnimation alpha = new AlphaAnimation(0.1F, 1.0F);
		alpha.setDuration(2000);
		imageView.startAnimation(alpha);
		// Go on to the game once the logo has faded in
		alpha.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				Intent intent = new Intent();
				intent.setClass(MMQiangPlash.this, XRush.class);
				startActivity(intent);
				finish();
			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationStart(Animation animation) {

			}
		});
		
	}

}
