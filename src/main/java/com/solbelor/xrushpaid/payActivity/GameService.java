/*
 * Shows the game_service layout as an activity of its own. A tap on the close_service image calls
 * finish, which closes that activity.
 */
package com.solbelor.xrushpaid.payActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telbevia.game.runningevil.R;

public class GameService extends Activity
{
	private ImageView close;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_service);
		close = (ImageView) findViewById(R.id.close_service);
		close.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
	}

}
