/*
 * Holds the success flag and message of a JSON reply. Gson fills the private fields, and callers
 * read them through the getters.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCreateVehicleResponse {

	@SerializedName("message")
	@Expose
	private String mMessage;
	
    /**
     * Stays false when the reply has no "success" key.
     */
    @SerializedName("success")
    @Expose
    private boolean mIsSuccessful;
    
	public String getMessage() {
		return mMessage;
	}
	
	public boolean isSuccessful() {
		return mIsSuccessful;
	}
}
