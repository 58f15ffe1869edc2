/*
 * Runs the game as a fullscreen landscape activity. onCreate sets up the profile, the menus and
 * both SMS pay helpers, then makes one GameController both renderer and touch listener of the
 * GLSurfaceView. The controller gets its context before setRenderer, because the GL thread reads
 * that context when the surface appears. Pause and resume go on to the view and the background
 * music. Once the game is initialized, onPause also saves settings and achievement steps. showAds
 * and showSignUpDialog may be called from any thread, because they post their work to the UI
 * thread.
 */
package com.solbelor.xrushpaid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import welteVan.billingDemo.SmsPayFactory;
import welteVan.extension.SmsPayExit;

import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.sounds.BgMusic;
import com.solbelor.xrushpaid.sounds.EffectMusic;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.Profile;
import com.solbelor.xrushpaid.util.XRushGameBoxUtil;
import com.telbevia.game.runningevil.R;

/**
 * The game's activity: a GLSurfaceView drawn and touched through a GameController.
 */
public class XRush extends Activity {
	/**
	 * Preference key for the flag the sign-up dialog writes.
	 */
	private static final String KEY_SIGNED = "signed";

	private GLSurfaceView _gameView;
	private GameController _controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is called further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		Profile.getProfile(this);
		new XRushGameBoxUtil(this);
		Menus.init(this);
		SmsPayFactory.init(this);
		SmsPayExit.init(this);

		// The layout must hold a GLSurfaceView with id game_view and a view with id ad, which
		// showAds reveals.
		setContentView(R.layout.game_view);
		_controller = new GameController();
		// Before setRenderer, because onSurfaceCreated and onSurfaceChanged on the GL thread use
		// this context.
		_controller.setContext(this);
		_gameView = (GLSurfaceView) findViewById(R.id.game_view);
		_gameView.setRenderer(_controller);
		// The controller copies each event and returns true, so the view consumes every touch.
		_gameView.setOnTouchListener(_controller);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// GLSurfaceView needs the activity's onPause and onResume forwarded to stop and restart
		// its GL thread.
		_gameView.onPause();
		BgMusic.pause();
		// Nothing is loaded or saved-from yet while the loading screen shows.
		if (GameController.isInited) {
			if (isRunning()) {
				// Only a run in progress is paused; a menu or a finished run is left as it is.
				Menus.doPause();
			}
			// Saved on every pause, because the process may be killed while it is in the
			// background.
			BgMusic.saveSetting(this);
			EffectMusic.saveSetting(this);
			AchievementManager.saveStepsData(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Mirrors onPause: restarts the GL thread and the background music.
		_gameView.onResume();
		BgMusic.play();
	}

	/**
	 * The back key pauses a run; anywhere else it asks whether to leave the game.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true below stops the system's own back handling; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// isInited is checked first, so that isRunning, which reads Dino state, is not asked
			// during loading.
			if (GameController.isInited && isRunning()) {
				Menus.doPause();
			} else {
				// The pay factory decides how to leave: exit finishes at once, cancel stays, or it
				// asks for the custom dialog, whose confirm finishes.
				SmsPayFactory.getInstance().exitGame(this, new SmsPayFactory.SmsExitListener() {
					public void showCustomExitingGameDialog() {
						SmsPayExit.getInstance().showExitDialog(new SmsPayFactory.SmsExitGameListener() {
							public void onExitGameConfirmExit() {
								finish();
							}

							// Cancelling leaves the activity running, with nothing changed.
							public void onExitGameCancelExit() {
							}
						});
					}

					public void exit() {
						finish();
					}

					public void cancel() {
					}
				});
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A run is in progress from the first tap until the dino dies, unless it is paused.
	 */
	private boolean isRunning() {
		return !Dino.GAME_START && !Dino.GAME_PAUSE && !Dino.getInstance().isDied;
	}

	public void showAds() {
		// Views may only be changed on the UI thread, so the change is posted there from whatever
		// thread calls.
		runOnUiThread(new Runnable() {
			public void run() {
				findViewById(R.id.ad).setVisibility(View.VISIBLE);
			}
		});
	}

	public void showSignUpDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Uses the custom signup_dialog layout; only the positive button has an action.
				new AlertDialog.Builder(XRush.this)
						.setTitle(R.string.signup_title)
						.setView(getLayoutInflater().inflate(R.layout.signup_dialog, null))
						.setPositiveButton(R.string.btnSign, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Sets the flag for this session and persists it under KEY_SIGNED
								// so that it is still set after a restart.
								Profile.isSigned = true;
								DefaultPreferenceUtil.setBoolean(XRush.this, KEY_SIGNED, true);
							}
						})
						.setNegativeButton(R.string.notnow, null)
						.show();
			}
		});
	}
}
