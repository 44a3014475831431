/*
 * Gson maps a reply with capitalised keys onto public fields: a success flag, a message, an
 * identifier key and three option lists. Each list holds Integer-keyed text pairs. The full
 * constructor lets code build the same object without parsing.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignUpPhaseTwoResponse {

	/**
	 * Boxed, so null means the reply had no "Success" key, which is distinct from false.
	 */
	@SerializedName("Success")
	public Boolean success = null;

	@SerializedName("Message")
	public String message = null;

	@SerializedName("IdentifierKey")
	public String identifierKey = null;

	@SerializedName("RoleArray")
	public List<KeyValuePairInt32String> roleArray = null;

	@SerializedName("VehicleTypeArray")
	public List<KeyValuePairInt32String> vehicleTypeArray = null;

	/**
	 * Unlike the other keys here this one is lowercase, but its items still use the capitalised
	 * "Key" and "Value".
	 */
	@SerializedName("fleetSizeArray")
	public List<KeyValuePairInt32String> fleetSizeArray = null;

	public SignUpPhaseTwoResponse() {

	};

	/**
	 * Assigns each argument directly, so the lists are shared with the caller rather than copied.
	 */
	public SignUpPhaseTwoResponse(Boolean success, String message, String identifierKey,
			List<KeyValuePairInt32String> roleArray, List<KeyValuePairInt32String> vehicleTypeArray,
			List<KeyValuePairInt32String> fleetSizeArray) {

		this.success = success;
		this.message = message;
		this.identifierKey = identifierKey;
		this.roleArray = roleArray;
		this.vehicleTypeArray = vehicleTypeArray;
		this.fleetSizeArray = fleetSizeArray;
	}

}
