/*
 * Reset-password result kept in an older format: a list of statuses under the key response and a
 * list of errors under the key errors. It can be built directly as either a success or a failure.
 * ResetPasswordResponse reads the first entry of each list.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OldResetPasswordResponse {

    public static final String STATUS_SUCCESS = "Success";

    @SerializedName("response")
    public List<FacadeStatus> Response;

    @SerializedName("errors")
    public List<FacadeError> Errors;

    /**
     * Both lists are created with capacity 1, and exactly one of them gets an entry. For
     * success=true, Response holds one status "Success" and Errors stays empty. For success=false,
     * Errors holds one error whose entity ID is errorName, and Response stays empty.
     */
    public OldResetPasswordResponse(boolean success, String message, int errorCode, String errorName) {
        Response = new ArrayList<>(1);
        Errors = new ArrayList<>(1);

        if (success) {
            Response.add(new FacadeStatus(STATUS_SUCCESS));
        } else {
            Errors.add(new FacadeError(errorName, message, errorCode));
        }

    }

    /**
     * As a non-static inner class, each FacadeError needs an enclosing OldResetPasswordResponse
     * instance to be created.
     */
    public class FacadeError {

        @SerializedName("entityID")
        public String EntityID;

        @SerializedName("errorMessage")
        public String ErrorMessage;

        @SerializedName("errorCode")
        public int ErrorCode;

        public FacadeError(String entityID, String errorMessage, int errorCode) {
            EntityID = entityID;
            ErrorMessage = errorMessage;
            ErrorCode = errorCode;
        }


    }



    /**
     * Static nested class, so it can be created without an enclosing instance.
     */
    public static class FacadeStatus {

        @SerializedName("status")
        public String Status;

        public FacadeStatus(String status) {
            Status = status;
        }


    }



}
