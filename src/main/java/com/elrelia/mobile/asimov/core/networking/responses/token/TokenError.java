package com.elrelia.mobile.asimov.core.networking.responses.token;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the token endpoint, e.g. {"error":"invalid_grant"}. NetworkManager compares the
 * error value with its LOGIN_ERROR_* constants.
 */
public class TokenError {

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }
}
