/*
 * Builds the request that checks an SMS verification code: API key, int country code, phone number
 * and the code itself, each under its @SerializedName key.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupVerifySmsCodeRequestEntity {

    @Expose
    @SerializedName("apiKey")
    private String mApiKey;
    @Expose
    @SerializedName("countryCode")
    private int mCountryCode;
    @Expose
    @SerializedName("phoneNumber")
    private String mPhoneNumber;
    /**
     * The code stays a String, so leading zeros are kept, unlike the int countryCode.
     */
    @Expose
    @SerializedName("verificationCode")
    private String mVerificationCode;

    public SignupVerifySmsCodeRequestEntity(String apiKey, int countryCode, String phoneNumber, String verificationCode) {
        mApiKey = apiKey;
        mCountryCode = countryCode;
        mPhoneNumber = phoneNumber;
        mVerificationCode = verificationCode;

    }
}
