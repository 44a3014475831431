/*
 * Stores a latitude and longitude pair as a Realm object. Its boxed Float fields stay null when
 * Gson finds no value.
 */
package com.elrelia.mobile.asimov.core.networking.responses.snapToRoad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Location extends RealmObject {
	@SerializedName("latitude")
	@Expose
	public Float latitude;

	@SerializedName("longitude")
	@Expose
	public Float longitude;
}
