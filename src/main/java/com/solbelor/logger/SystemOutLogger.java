/*
 * Writes errors to standard error and info to standard output, each prefixed with the class tag.
 */
package com.solbelor.logger;

public class SystemOutLogger extends AbstractLogger {
	@Override
	public void errorImpl(final Class<?> cls, final Object... msg) {
		System.err.println(getFormattedMsg(cls, msg));
	}

	@Override
	public void errorImpl(final Class<?> cls, final Throwable t) {
		System.err.print(getTagString(cls));
		// The no-argument printStackTrace writes to standard error, so the trace follows the tag
		// printed just before; the info variant passes System.out to keep both on one stream.
		t.printStackTrace();
	}

	@Override
	public void infoImpl(final Class<?> cls, final Object... msg) {
		System.out.println(getFormattedMsg(cls, msg));
	}

	@Override
	public void infoImpl(final Class<?> cls, final Throwable t) {
		System.out.print(getTagString(cls));
		t.printStackTrace(System.out);
	}
}
