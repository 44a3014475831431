/*
 * Holds one fleet-size option as an Integer key and text value, which Gson fills from the
 * lowercase "key" and "value" JSON fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FleetSizeArray implements Serializable {

	private static final long serialVersionUID = -3995247333924712084L;

	@SerializedName("key")
	@Expose
	public Integer mKey;

	@SerializedName("value")
	@Expose
	public String mValue;
}
