/*
 * Holds the first sign-up step's data: API key, country code, phone number, locale, ISO country
 * code and time zone offset, all as strings.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

public class SignUpPhaseOneEntity {

    /**
     * No annotations, so a serializer that uses field names writes these capitalised names, such
     * as ApiKey, as keys.
     */
    private String ApiKey;
    private String CountryCode;
    private String PhoneNumber;
    private String Localization;
    private String ISOCountryCode;
    private String TimeZoneOffset;

    public SignUpPhaseOneEntity(final String apiKey, final String countryCode, final String phoneNumber, final String currentLocale,
                                final String isoCountryCode, final String timeZoneOffset) {
        this.ApiKey = apiKey;
        this.CountryCode = countryCode;
        this.PhoneNumber = phoneNumber;
        this.Localization = currentLocale;
        this.ISOCountryCode = isoCountryCode;
        this.TimeZoneOffset = timeZoneOffset;
    }

}
