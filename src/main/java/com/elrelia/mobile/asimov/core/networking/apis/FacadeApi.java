/*
 * Declares one form-encoded password reset that posts only the username field to the relative path
 * resetpassword.
 */
package com.elrelia.mobile.asimov.core.networking.apis;

import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FacadeApi {

    @FormUrlEncoded
    @POST("resetpassword")
    Call<OldResetPasswordResponse> resetPassword(
            @Field("username") String username);

}
