/*
 * Holds one flag read from the JSON key "isok". It is false when the key is missing.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpValidatePasswordResponse {

	@SerializedName("isok")
	@Expose
	public boolean mIsPasswordValid;

}
