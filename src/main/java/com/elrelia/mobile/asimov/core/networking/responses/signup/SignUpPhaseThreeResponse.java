/*
 * Gson maps capitalised JSON keys onto public fields. Success starts false and the strings start
 * null, so any key missing from the reply leaves that default in place.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.SerializedName;

public class SignUpPhaseThreeResponse {

	@SerializedName("Success")
	public boolean success = false;

	@SerializedName("Message")
	public String message = null;

	@SerializedName("UserName")
	public String userName = null;
	
	@SerializedName("Password")
	public String password = null;
	
	@SerializedName("Token")
	public String token = null;
}
