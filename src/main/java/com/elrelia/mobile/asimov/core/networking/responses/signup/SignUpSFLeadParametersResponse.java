/*
 * Groups three option lists, for roles, vehicle types and fleet sizes, that Gson fills from
 * camel-case keys. Each list stays null when its key is absent from the reply.
 */
package com.elrelia.mobile.asimov.core.networking.responses.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignUpSFLeadParametersResponse {

	@SerializedName("roleArray")
	@Expose
	public List<RoleArray> mRoleArray = null;

	@SerializedName("vehicleTypeArray")
	@Expose
	public List<VehicleTypeArray> mVehicleTypeArray = null;

	@SerializedName("fleetSizeArray")
	@Expose
	public List<FleetSizeArray> mFleetSizeArray = null;
}
