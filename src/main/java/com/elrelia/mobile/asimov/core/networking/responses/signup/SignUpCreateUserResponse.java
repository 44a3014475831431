/*
 * Holds the reply to a user-creation call: a user name, a token, a numeric error code, a message
 * and a success flag. Gson fills the private fields, and callers read them only through the
 * getters.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCreateUserResponse {
	
	@SerializedName("userName")
	@Expose
	private String mUserName;

	@SerializedName("token")
	@Expose
	private String mToken;
	
	/**
	 * Read from "grtErrorCode". It stays 0 when the key is absent, so 0 cannot be told apart from
	 * a missing code.
	 */
	@SerializedName("grtErrorCode")
	@Expose
	private int mErrorCode;

	@SerializedName("message")
	@Expose
	private String mMessage;

	@SerializedName("success")
	@Expose
	private boolean mSucces;

	public String getUserName() {
		return mUserName;
	}

	public String getToken() {
		return mToken;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSucces() {
		return mSucces;
	}
}
