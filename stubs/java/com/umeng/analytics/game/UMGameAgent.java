// Stand-in for the Umeng game analytics SDK (com.umeng.analytics.game.UMGameAgent), which can't be had.
// Events are written to the log instead of being sent.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	public static void onEvent(Context context, String eventId, String value) {
		Log.i("UMGameAgent", eventId + ": " + value);
	}

	public static void onKillProcess(Context context) {
		Log.i("UMGameAgent", "process ends");
	}
}
