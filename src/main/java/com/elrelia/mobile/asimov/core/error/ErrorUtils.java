/*
 * Reflection and exception helpers used by the error enums.
 */
package com.elrelia.mobile.asimov.core.error;

import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.lang.reflect.Field;

public class ErrorUtils {

	public static String getCode(Enum<?> aEnum) {
		try {
			String name = (String) aEnum.getClass().getMethod("name").invoke(aEnum);
			Field field = aEnum.getClass().getField(name);
			LogMessage annot = field.getAnnotation(LogMessage.class);
			if (annot == null) {
				throw new IllegalStateException("Missing @Message annotation.");
			}
			return annot.code();
		} catch (Exception e) {
			// The IllegalStateException for a missing annotation is also caught here, so it too is
			// reported and wrapped once more.
			CrashReporter.reportCrash(e);
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Walks the cause chain and returns the first non-null message found. Returns null when no
	 * throwable in the chain has one.
	 */
	public static String loopupForMessage(Throwable e){
		if(e.getMessage()!=null){
			return e.getMessage();
		} else if(e.getCause()!=null){
			return loopupForMessage(e.getCause());
		} else{
			return null;
		}
	}
}
