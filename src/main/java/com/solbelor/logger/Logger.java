/*
 * Logging contract: error and info each take either message parts or a Throwable, tagged with a
 * class.
 */
package com.solbelor.logger;

public interface Logger {
	public void error(final Class<?> cls, final Object... msg);

	public void error(final Class<?> cls, final Throwable t);

	public void info(final Class<?> cls, final Object... msg);

	public void info(final Class<?> cls, final Throwable t);
}
