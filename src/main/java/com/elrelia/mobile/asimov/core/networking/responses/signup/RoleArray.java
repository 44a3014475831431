/*
 * Holds one role option as an Integer key and text value, which Gson fills from the lowercase
 * "key" and "value" fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoleArray implements Serializable{

	private static final long serialVersionUID = -7971015138872640848L;

	@SerializedName("key")
	@Expose
	public Integer mKey;

	@SerializedName("value")
	@Expose
	public String mValue;
}
