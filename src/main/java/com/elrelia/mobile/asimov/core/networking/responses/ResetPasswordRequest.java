/*
 * Reset-password request body carrying only the user name, set through the constructor.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class ResetPasswordRequest {

    String userName;

    public ResetPasswordRequest(String userName) {
        this.userName = userName;
    }
}
