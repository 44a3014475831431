package com.elrelia.mobile.asimov.core.logger;

import android.util.Log;

import com.elrelia.mobile.asimov.core.di.DI;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formats and prints the messages of one enum of log messages. The enum carries @LogMessages with
 * its scope, which names the logger; each constant carries @LogMessage with its code, text and
 * severity. A message is printed as "[code] text" with the arguments put into the text's
 * placeholders, and goes through the severity to the LoggerImpl of the root injector.
 */
public class LogManager {

	private static final class Entry {
		final LogMessage annotation;
		final String scope;
		long lastPrinted = Long.MIN_VALUE;

		Entry(LogMessage annotation, String scope) {
			this.annotation = annotation;
			this.scope = scope;
		}
	}

	private final Map<Enum<?>, Entry> entries;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public LogManager(Class<? extends Enum> messagesEnum) {
		entries = new EnumMap(messagesEnum);
		LogMessages messages = messagesEnum.getAnnotation(LogMessages.class);
		String enumScope = messages != null ? messages.scope() : "";
		for (Object constant : messagesEnum.getEnumConstants()) {
			Enum<?> message = (Enum<?>) constant;
			try {
				LogMessage annotation = messagesEnum.getField(message.name()).getAnnotation(LogMessage.class);
				if (annotation != null) {
					String scope = annotation.scope().isEmpty() ? enumScope : annotation.scope();
					entries.put(message, new Entry(annotation, scope));
				}
			} catch (NoSuchFieldException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private Entry entry(Enum<?> message) {
		Entry entry = entries.get(message);
		if (entry == null) {
			throw new IllegalStateException("Missing @LogMessage annotation on " + message);
		}
		return entry;
	}

	/**
	 * The message text with the arguments in its placeholders, led by its code unless the message
	 * suppresses it.
	 */
	public String format(Enum<?> message, Object... args) {
		LogMessage annotation = entry(message).annotation;
		String text = annotation.message();
		if (args != null && args.length > 0) {
			try {
				text = String.format(Locale.US, text, args);
			} catch (RuntimeException e) {
				text = text + " " + java.util.Arrays.toString(args);
			}
		}
		return annotation.suppressMessageCode() ? text : "[" + annotation.code() + "] " + text;
	}

	public boolean isLoggable(Enum<?> message) {
		Entry entry = entry(message);
		if (DI.getRootInjector() == null) {
			return Log.isLoggable(tag(entry), priority(entry.annotation.severity()));
		}
		return entry.annotation.severity().isLoggable(entry.scope);
	}

	/**
	 * Prints the message with its arguments. A message with oncePerTimeIntervalInMinutes is printed
	 * at most once in each such interval.
	 */
	public void print(Enum<?> message, Throwable throwable, Object... args) {
		Entry entry = entry(message);
		int interval = entry.annotation.oncePerTimeIntervalInMinutes();
		if (interval > 0) {
			synchronized (entry) {
				long now = System.currentTimeMillis();
				if (entry.lastPrinted != Long.MIN_VALUE && now - entry.lastPrinted < interval * 60000L) {
					return;
				}
				entry.lastPrinted = now;
			}
		}
		String text = format(message, args);
		LogSeverity severity = entry.annotation.severity();
		if (DI.getRootInjector() == null) {
			// Before the injector exists there is no LoggerImpl, so the message goes to logcat.
			Log.println(priority(severity), tag(entry), throwable == null ? text : text + "\n" + Log.getStackTraceString(throwable));
			return;
		}
		if (severity.isLoggable(entry.scope)) {
			severity.print(entry.scope, text, throwable);
		}
	}

	private static String tag(Entry entry) {
		String tag = entry.scope.isEmpty() ? "asimov" : entry.scope;
		return tag.length() > 23 ? tag.substring(0, 23) : tag;
	}

	private static int priority(LogSeverity severity) {
		switch (severity) {
			case ERROR:
				return Log.ERROR;
			case WARNING:
				return Log.WARN;
			case INFO:
				return Log.INFO;
			case DEBUG:
				return Log.DEBUG;
			default:
				return Log.VERBOSE;
		}
	}
}
