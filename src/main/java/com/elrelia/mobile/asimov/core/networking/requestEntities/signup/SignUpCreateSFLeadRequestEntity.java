/*
 * Builds a sign-up request with an API key, an identifier key, a vehicle type code and a fleet
 * size, set once by the constructor and written under the @SerializedName keys.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCreateSFLeadRequestEntity {

    @Expose
    @SerializedName("apiKey")
    private String mApiKey;
    @Expose
    @SerializedName("identifierKey")
    private String mIdentifierKey;
    @Expose
    @SerializedName("vehicleType")
    private int mVehicleType;

    @Expose
    @SerializedName("fleetSize")
    private int mFleetSize;

    public SignUpCreateSFLeadRequestEntity(String apiKey, String identifierkey, int vehiclesize, int fleetsize) {
        mApiKey = apiKey;
        mIdentifierKey = identifierkey;
        // The vehiclesize argument is sent as vehicleType.
        mVehicleType = vehiclesize;
        mFleetSize = fleetsize;
    }

}
