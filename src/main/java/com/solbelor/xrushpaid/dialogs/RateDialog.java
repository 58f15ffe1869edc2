/*
 * Shows a dialog built from the rate_dialog layout with two buttons: the positive one opens the
 * app's store listing and then marks the game as rated through Profile, and the negative one only
 * calls Profile.saveRatedTag. The constructor takes the XRush instance as its context.
 */
package com.solbelor.xrushpaid.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.solbelor.xrushpaid.XRush;
import com.solbelor.xrushpaid.ui.Profile;
import com.telbevia.game.runningevil.R;

public class RateDialog {
	Context	context;
	public RateDialog(XRush context){
		this.context=context;
	}
	public void show(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.rate_dialog, null);	
		new AlertDialog.Builder(context)
			.setView(layout)
			.setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Opens the game's store page. Only the first rating sets the flag and saves it.
					try {
						// If no app handles the market: link, the exception is caught and printed,
						// and the rated flag below is still set.
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					if(!Profile.isRated){
						Profile.isRated=true;
						Profile.saveRatedTag();
					}
				}
			})
			.setNegativeButton(R.string.notnow, new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Calls saveRatedTag without changing Profile.isRated.
					Profile.saveRatedTag();
				}
			}).show();
	}
}
