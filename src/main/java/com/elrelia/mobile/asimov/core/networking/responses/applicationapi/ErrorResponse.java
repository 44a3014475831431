/*
 * Carries an integer error code together with a message, as a Throwable that can be thrown or
 * passed on.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

public class ErrorResponse extends Throwable {
	private int grtErrorCode;

	public ErrorResponse(int grtErrorCode, String message) {
		super(message);
		this.grtErrorCode = grtErrorCode;
	}

	public int getGrtErrorCode() {
		return grtErrorCode;
	}

}
