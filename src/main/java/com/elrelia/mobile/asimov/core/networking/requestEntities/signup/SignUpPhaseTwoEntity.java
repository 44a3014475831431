/*
 * Holds the second sign-up step's data: the API key, the country code and phone number, and the
 * verification code to check, all as strings.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

public class SignUpPhaseTwoEntity {

    private String ApiKey;
    private String CountryCode;
    private String PhoneNumber;
    private String VerificationCode;

    public SignUpPhaseTwoEntity(final String apiKey, final String countryCode, final String phoneNumber, final String verificationCode){
        this.ApiKey = apiKey;
        this.CountryCode = countryCode;
        this.PhoneNumber = phoneNumber;
        this.VerificationCode = verificationCode;
    }

}
