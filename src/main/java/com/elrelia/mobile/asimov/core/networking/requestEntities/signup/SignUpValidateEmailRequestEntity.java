/*
 * Wraps one email address under the JSON key "email" for a sign-up validation request.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpValidateEmailRequestEntity {

    @Expose
    @SerializedName("email")
    private String email;

    public SignUpValidateEmailRequestEntity(String email) {
        this.email = email;
    }
}
