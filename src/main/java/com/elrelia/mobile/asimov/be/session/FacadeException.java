/*
 * Checked exception that carries a numeric code and a detailed text alongside the message. The
 * public constants are code values that can be compared with getCode().
 */
package com.elrelia.mobile.asimov.be.session;

/**
 * Wrapper class for exceptions that might happen in communication with the backend.
 */
public class FacadeException extends Exception {

	/**
	 * Set once in the constructor and returned unchanged by getCode().
	 */
	private final int code;
	/**
	 * In here are detailed exception string.
	 */
	private final String mTaggedDetailed;

	public static final int USER_EXPIRED_ERROR_CODE = 4010;

	public static final int USER_LOCKED_ERROR_CODE = 4011;
	
	public static final int GENERAL_NETWORK_ERROR = 294977;
	
	public static final int UNKNOWN_HOST_EXCEPTION = 2001;
	
	public static final int SSL_EXCEPTION = 2000;
	
	public static final int SOCKET_TIME_OUT_EXCEPTION = 1999;
	
	public static final int SERVER_ERROR_500 = 500;
	
	public static final int SERVER_ERROR_808 = 808;

	/**
	 * The message goes to Exception; code and detail are stored as given, with no check on null or
	 * range.
	 */
	public FacadeException(String message, int code, String taggedDetailed) {
		super(message);
		this.code = code;
		this.mTaggedDetailed = taggedDetailed;
	}

	public int getCode() {
		return code;
	}

	public String getTaggedDetailed(){
		return this.mTaggedDetailed;
	}
}
