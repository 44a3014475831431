/*
 * Tells whether sign-in must go through single sign-on and, if so, the request URL to use, mapped
 * from the keys isSso and requestUrl.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

import com.google.gson.annotations.SerializedName;

public class SsoResponse {

    @SerializedName("isSso")
    private boolean isSsoNeeded;

    @SerializedName("requestUrl")
    private String link;

    /**
     * Returns a fixed instance with single sign-on off and a placeholder link.
     */
    public static SsoResponse getMock() {

        SsoResponse ssoResponse = new SsoResponse();
        ssoResponse.isSsoNeeded = false;
        ssoResponse.link = "abcd";
        return ssoResponse;
    }

    public String getLink() {
        return link;
    }

    public boolean isSsoNeeded() {
        return isSsoNeeded;
    }
}
