/*
 * Holds the success flag, message and identifier key of a JSON reply. Gson fills the private
 * fields, and callers read them only through the getters.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpVerifySmsResponse {

	@SerializedName("success")
	@Expose
	private boolean mSuccess;

	@SerializedName("message")
	@Expose
	private String mMessage;

	/**
	 * Null when the reply has no "identifierKey".
	 */
	@SerializedName("identifierKey")
	@Expose
	private String mIdentifierKey;

	public String getIdentifierKey() {
		return mIdentifierKey;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mSuccess;
	}

}
