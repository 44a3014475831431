/*
 * Builds a sign-up request with an API key, an identifier key and a vehicle type code, each under
 * its @SerializedName key.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCreateVehicleRequestEntity {

    @Expose
    @SerializedName("apiKey")
    private String mApiKey;
    @Expose
    @SerializedName("identifierKey")
    private String mIdentifierKey;
    @Expose
    @SerializedName("vehicleType")
    private int mVehicleType;

    public SignUpCreateVehicleRequestEntity(String apiKey, String identifierkey, int vehicleId) {
        mApiKey = apiKey;
        mIdentifierKey = identifierkey;
        // The vehicleId argument is sent as vehicleType.
        mVehicleType = vehicleId;

    }

}
