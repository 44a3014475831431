package com.elrelia.mobile.asimov.core.logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation describing a log message.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogMessage {
	/**
	 * Unique code for this log message.
	 */
	String code();
	
	/**
	 * The text of this log message.
	 */
	String message();
	
	/**
	 * The scope of this log message.
	 */
	String scope() default "";

	/**
	 * The severity of this log message. {@link LogSeverity#ERROR} will be used if this field
	 * is not specified.
	 */
	LogSeverity severity() default LogSeverity.ERROR;

	/**
	 * When set the message code will not be attached automatically to the beginning of
	 * the log message.
	 */
	boolean suppressMessageCode() default false;

	/**
	 * The custom ID to be used for this log message
	 */
	String id() default "";

	/**
	 * The time interval in minutes that will pass before trying to log this message again.
	 */
	int oncePerTimeIntervalInMinutes() default -1;
}
