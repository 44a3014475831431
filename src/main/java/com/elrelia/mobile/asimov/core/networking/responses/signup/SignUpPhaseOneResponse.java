/*
 * Builds the result by hand with org.json rather than Gson, reading the capitalised keys
 * "Success", "Message" and "IsCellphone" into public fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpPhaseOneResponse {

	public boolean Success;

	public String Message;

	public boolean IsCellphone;

	public SignUpPhaseOneResponse() {

	}

	public SignUpPhaseOneResponse(boolean success, String message, boolean isCellphone) {
		Success = success;
		Message = message;
		IsCellphone = isCellphone;
	}

	public static SignUpPhaseOneResponse parseStringToObject(String response) {
		SignUpPhaseOneResponse resObj;
		// All three keys are required. Malformed text or a missing key throws JSONException, so
		// the object is built only when every read succeeds.
		try {
			JSONObject jsonObj = new JSONObject(response);
			boolean success = jsonObj.getBoolean("Success");
			String message = jsonObj.getString("Message");
			boolean isCellphone = jsonObj.getBoolean("IsCellphone");
			resObj = new SignUpPhaseOneResponse(success, message, isCellphone);
			return resObj;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException has been printed, so callers must check for null
		// before using the result.
		return null;
	}
}
