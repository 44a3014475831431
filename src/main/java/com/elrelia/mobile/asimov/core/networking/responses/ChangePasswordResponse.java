/*
 * Result of a change-password call: whether the password was changed, plus a message, both fixed
 * by the constructor.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class ChangePasswordResponse {

    boolean isChanged;
    String message;

    public ChangePasswordResponse(boolean isChanged, String message) {
        this.isChanged = isChanged;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isChanged() {
        return isChanged;
    }
}
