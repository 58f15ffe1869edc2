/*
 * Gates every error and info call behind isErrorEnabled or isInfoEnabled, then hands it to a
 * subclass's errorImpl or infoImpl; subclasses build their text through getFormattedMsg and
 * getTagString. As written, error output is on and info output is off unless a subclass overrides
 * these checks.
 */
package com.solbelor.logger;

public abstract class AbstractLogger implements Logger {
	@Override
	public void error(final Class<?> cls, final Object... msg) {
		if (!isErrorEnabled()) {
			return;
		}
		errorImpl(cls, msg);
	}

	@Override
	public void error(final Class<?> cls, final Throwable t) {
		if (!isErrorEnabled()) {
			return;
		}
		errorImpl(cls, t);
	}

	protected abstract void errorImpl(final Class<?> cls, final Object... msg);

	protected abstract void errorImpl(final Class<?> cls, final Throwable t);

	public String getFormattedMsg(final Class<?> cls, final Object... msg) {
		final StringBuilder log;
		// With one argument the value is appended bare; with several, each gets a trailing space,
		// so ("a","b") for class Foo gives "[Foo]:a b " and an empty array gives just "[Foo]:".
		if (msg.length == 1) {
			log = new StringBuilder(getTagString(cls));
			log.append(msg[0]);
		} else {
			log = new StringBuilder(getTagString(cls));

			for (final Object o : msg) {
				log.append(o);
				log.append(' ');
			}
		}
		return log.toString();
	}

	/**
	 * @param cls
	 * @return "[CLASS_NAME]:";
	 */
	public String getTagString(final Class<?> cls) {
		return "[" + cls.getSimpleName() + "]:";
	}

	@Override
	public void info(final Class<?> cls, final Object... msg) {
		if (!isInfoEnabled()) {
			return;
		}
		infoImpl(cls, msg);
	}

	@Override
	public void info(final Class<?> cls, final Throwable t) {
		if (!isInfoEnabled()) {
			return;
		}
		infoImpl(cls, t);
	}

	protected abstract void infoImpl(final Class<?> cls, final Object... msg);

	protected abstract void infoImpl(final Class<?> cls, final Throwable t);

	public boolean isErrorEnabled() {
		return true;
	}

	/**
	 * Returning false here makes both info overloads do nothing by default.
	 */
	public boolean isInfoEnabled() {
		return false;
	}

}
