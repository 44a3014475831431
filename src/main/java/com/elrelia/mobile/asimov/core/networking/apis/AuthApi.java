/*
 * Retrofit interface for the auth backend. getAuthApi builds it against the auth endpoint, so
 * every relative path here resolves under that base URL.
 */
package com.elrelia.mobile.asimov.core.networking.apis;

import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordRequest;
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.LogoutResponse;
import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordRequest;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApi {

    /**
     * Sends the user name and the client id and secret as query parameters.
     */
    @GET("api/Sso/SsoRequest")
    Call<SsoResponse> checkSsoNeeded(
            @Query("userName") String userName,
            @Query("clientId") String clientId,
            @Query("clientSecret") String clientSecret);

    /**
     * Posts a form-encoded token request. refreshToken posts to the same path and differs only in
     * its fields and grant_type.
     */
    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> login(
            @Field("UserName") String userName,
            @Field("Password") String password,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret);

    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> refreshToken(
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret);


    /**
     * Passes the Authorization header explicitly. changePasswordV2 adds no header of its own.
     */
    @POST("api/ChangePassword")
    Call<ChangePasswordResponse> changePassword(
            @Header("Authorization") String token,
            @Body ChangePasswordRequest request);

    @POST("api/V2/ChangePassword")
    Call<ChangePasswordResponse> changePasswordV2(@Body ChangePasswordRequest request);


    @POST("api/ResetPassword")
    Call<ResetPasswordResponse> resetPassword(
            @Body ResetPasswordRequest request);


    /**
     * Uses the lower-case form field username, unlike login's UserName.
     */
    @FormUrlEncoded
    @POST("api/oldresetpassword")
    Call<OldResetPasswordResponse> oldResetPassword(
            @Field("username") String username);


    /**
     * Sends the access token as a header and the refresh token as the userRefreshToken query
     * parameter.
     */
    @POST("api/Logout")
    Call<LogoutResponse> logout(@Header("Authorization") String token,
                                @Query("userRefreshToken") String oldRefreshToken);
}
