/*
 * Contract shared by message-code enums: format or print a message with parameters, report its
 * code, and say whether it is loggable.
 */
package com.elrelia.mobile.asimov.core.error;

public interface ErrorMessage {
	
	public String format(Object... aParams);
	
	public String getCode();
	
	public void print(Object... aParams);
	
	public boolean isLoggable();

}
