/*
 * Sends log lines to the Android log under one fixed tag, with the calling class name carried
 * inside the message text by the shared formatting.
 */
package com.solbelor.logger;

import android.util.Log;

public class AndroidLogger extends AbstractLogger {
	public static final String SUPER_TAG = "super";

	@Override
	public void errorImpl(final Class<?> cls, final Object... msg) {
		Log.e(SUPER_TAG, getFormattedMsg(cls, msg));
	}

	@Override
	public void errorImpl(final Class<?> cls, final Throwable t) {
		// The throwable goes in as Log's third argument so its stack trace is logged, with the
		// class tag as the message.
		Log.e(SUPER_TAG, getTagString(cls), t);
	}

	@Override
	public void infoImpl(final Class<?> cls, final Object... msg) {
		Log.i(SUPER_TAG, getFormattedMsg(cls, msg));
	}

	@Override
	public void infoImpl(final Class<?> cls, final Throwable t) {
		Log.i(SUPER_TAG, getTagString(cls), t);
	}

}
