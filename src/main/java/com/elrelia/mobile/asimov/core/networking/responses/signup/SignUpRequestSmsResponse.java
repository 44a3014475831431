/*
 * Holds a success flag, a message and a cellphone flag that Gson maps from lowercase JSON keys.
 * The second constructor sets all three fields directly.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequestSmsResponse {

	@SerializedName("success")
	@Expose
	public boolean success;

	@SerializedName("message")
	@Expose
	public String message;

	@SerializedName("isCellphone")
	@Expose
	public boolean isCellphone;

	public SignUpRequestSmsResponse() {

	}

	/**
	 * Sets each field from the matching argument.
	 */
	public SignUpRequestSmsResponse(boolean success, String message, boolean isCellphone) {
		this.success = success;
		this.message = message;
		this.isCellphone = isCellphone;
	}
}
