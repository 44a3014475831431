/*
 * Holds an email check result that Gson fills into private fields: an error code, a message and a
 * validity flag, each read through a getter.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpValidateEmailResponse {

	@SerializedName("grtErrorCode")
	@Expose
	private int grtErrorCode;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("isValid")
	@Expose
	private boolean isValid;

	/**
	 * Returns the "grtErrorCode" value, which is 0 when the reply omits it.
	 */
	public int getErroCode() {
		return grtErrorCode;
	}

	public String getMessage() {
		return message;
	}

	public boolean isValid() {
		return isValid;
	}

}
