package com.elrelia.mobile.asimov.core.logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used in order to define log messages.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogMessages {	
	/**
	 * This field should be used in order to specify a unique scope for a 
	 * set of log messages.
	 */
	String scope() default "";
	
	/**
	 * In case you wish to override the default bundle name, set this property.
	 */
	String bundleName() default "";
}
