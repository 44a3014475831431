/*
 * Builds a sign-up SMS request from an API key, a country code and a phone number.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupRequestSmsRequestEntity {

    @Expose
    @SerializedName("apiKey")
    private String mApiKey;
    @Expose
    @SerializedName("countryCode")
    private int mCountryCode;
    @Expose
    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    public SignupRequestSmsRequestEntity(String apiKey, int countryCode, String phoneNumber) {
        mApiKey = apiKey;
        mCountryCode = countryCode;
        mPhoneNumber = phoneNumber;
    }

}
