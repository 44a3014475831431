/*
 * Reset-password result holding a success flag, a message and an error code.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class ResetPasswordResponse {

    boolean isSuccess;
    String message;
    int errorCode;

    public ResetPasswordResponse(boolean isSuccess, String message, int errorCode) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * Success requires a first status exactly equal to "Success". Message and code come from the
     * first error, or are null and 0 when there is none. Example: an old response built with
     * success=false, message "m" and code 5 gives false, "m" and 5. One built with success=true
     * gives true, null and 0.
     */
    public ResetPasswordResponse(OldResetPasswordResponse oldResponse) {
        this.isSuccess = oldResponse.Response != null && !oldResponse.Response.isEmpty()
                && OldResetPasswordResponse.STATUS_SUCCESS.equals(oldResponse.Response.get(0).Status);

        this.message = oldResponse.Errors != null && !oldResponse.Errors.isEmpty() ? oldResponse.Errors.get(0).ErrorMessage : null;
        this.errorCode = oldResponse.Errors != null && !oldResponse.Errors.isEmpty() ? oldResponse.Errors.get(0).ErrorCode : 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
