/*
 * Change-password request body holding the old and new password and a refresh token, set only
 * through the constructor.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class ChangePasswordRequest {
    /**
     * These fields are package-private and have no getters, so outside this package they can only
     * be read reflectively.
     */
    String oldPassword;
    String newPassword;
    String refreshToken;

    public ChangePasswordRequest(String oldPassword, String newPassword, String refreshToken) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.refreshToken = refreshToken;
    }
}
