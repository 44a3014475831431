/*
 * Holds one vehicle-type option as an Integer key and text value, which Gson fills from the
 * lowercase "key" and "value" fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleTypeArray implements Serializable {

	private static final long serialVersionUID = -8019779088917135531L;

	@SerializedName("key")
	@Expose
	public Integer mKey;

	@SerializedName("value")
	@Expose
	public String mValue;

}
