/*
 * Builds the sign-up request for a new user account: API and identifier keys, company name, email,
 * password, ISO country code, time zone offset and localization. Each field is private, marked
 * @Expose and set only by the constructor, so the object does not change once built and its values
 * leave it only through serialization.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCreateUserRequestEntity {

    @Expose
    @SerializedName("apiKey")
    private String mApiKey;
    @Expose
    @SerializedName("identifierKey")
    private String mIdentifierKey;
    @Expose
    @SerializedName("companyName")
    private String mCompanyName;
    @Expose
    @SerializedName("email")
    private String mEmail;

    @Expose
    @SerializedName("password")
    private String mPassword;

    @Expose
    @SerializedName("isoCountryCode")
    private String mISOCountryCode;

    @Expose
    @SerializedName("timeZoneOffset")
    private int mTimeZoneOffset;

    @Expose
    @SerializedName("localization")
    private String mLocalization;

    /**
     * Arguments must follow the order of the fields, with the int time zone offset seventh;
     * strings are stored without checks.
     */
    public SignUpCreateUserRequestEntity(String apiKey, String identifierkey, String companyname, String email, String password, String isoCountryCode, int timeZoneOffset, String localization) {
        mApiKey = apiKey;
        mIdentifierKey = identifierkey;
        mCompanyName = companyname;
        mEmail = email;
        mPassword = password;
        mISOCountryCode = isoCountryCode;
        mTimeZoneOffset = timeZoneOffset;
        mLocalization = localization;

    }

}
