/*
 * Wraps one password under the JSON key "password" for a sign-up validation request, and returns
 * it through a getter.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupValidatePasswordRequestEntity {
    @Expose
    @SerializedName("password")
    private String mPassword;

    public String getPassword() {
        return mPassword;
    }

    public SignupValidatePasswordRequestEntity(String password) {
        this.mPassword = password;
    }

}
