/*
 * Checks the two Logger implementations. SystemOutLogger is tested by swapping System.out and
 * System.err for in-memory streams; AndroidLogger is tested through Robolectric's ShadowLog.
 * Messages are prefixed with the calling class's simple name in brackets, and info output appears
 * only when isInfoEnabled() is true.
 */
package com.solbelor.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
	/**
	 * The real streams are kept here so tearDown can put them back even when an assertion fails.
	 */
	private final PrintStream out = System.out;
	private final PrintStream err = System.err;

	@After
	public void tearDown() {
		System.setOut(out);
		System.setErr(err);
	}

	@Test
	public void systemOutLoggerWritesErrorsToStderrAndInfoOnlyWhenEnabled() {
		ByteArrayOutputStream outText = new ByteArrayOutputStream();
		ByteArrayOutputStream errText = new ByteArrayOutputStream();
		// Auto-flush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(outText, true));
		System.setErr(new PrintStream(errText, true));

		Logger logger = new SystemOutLogger();
		logger.error(LoggerTest.class, "boom");
		// Extra arguments follow the message, each with a trailing space, giving "score 12 ".
		logger.error(LoggerTest.class, "score", 12);
		// Info is off by default, so "quiet" must not appear on either stream.
		logger.info(LoggerTest.class, "quiet");
		new SystemOutLogger() {
			public boolean isInfoEnabled() {
				return true;
			}
		}.info(LoggerTest.class, "said");
		// An exception is logged as its toString after the prefix; further lines are not checked.
		logger.error(LoggerTest.class, new IllegalStateException("bad"));

		String[] lines = errText.toString().split("\n");
		assertEquals("[LoggerTest]:boom", lines[0]);
		assertEquals("[LoggerTest]:score 12 ", lines[1]);
		assertTrue(lines[2], lines[2].startsWith("[LoggerTest]:java.lang.IllegalStateException: bad"));
		assertEquals("[LoggerTest]:said\n", outText.toString());
	}

	@Test
	public void androidLoggerWritesToTheLogUnderItsTag() {
		Throwable fault = new RuntimeException("x");
		Logger logger = new AndroidLogger();
		logger.error(LoggerTest.class, "boom");
		logger.error(LoggerTest.class, fault);
		logger.info(LoggerTest.class, "quiet");

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AndroidLogger.SUPER_TAG);
		// Only the two error calls reach the log; info is off.
		assertEquals(2, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		assertEquals("[LoggerTest]:boom", logs.get(0).msg);
		// For an exception the message is the bare prefix, and the Throwable is passed to the log
		// separately.
		assertEquals("[LoggerTest]:", logs.get(1).msg);
		assertSame(fault, logs.get(1).throwable);
	}
}
