/*
 * Holds one Integer-keyed text option, which Gson maps from the capitalised "Key" and "Value" JSON
 * fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.SerializedName;

public class KeyValuePairInt32String {

	@SerializedName("Key")
	public Integer key = null;

	@SerializedName("Value")
	public String value = null;
}
