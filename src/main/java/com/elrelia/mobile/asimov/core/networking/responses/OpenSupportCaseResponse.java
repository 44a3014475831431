/*
 * Reply to opening a support case, giving a status code, a message and a numeric case number.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

import com.google.gson.annotations.SerializedName;

public class OpenSupportCaseResponse {


    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("message")
    public String message;

    @SerializedName("caseNumber")
    public int caseNumber;

}
