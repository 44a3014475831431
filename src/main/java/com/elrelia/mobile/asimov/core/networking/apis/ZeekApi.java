/*
 * Retrofit interface for a partner rewards service that takes the Authorization header on each
 * call. The leading slash on each path makes Retrofit resolve it from the host root, dropping any
 * path in the base URL.
 */
package com.elrelia.mobile.asimov.core.networking.apis;

import com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardBrandInfoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ZeekApi {

    @GET("/partners/brands/{brand_id}")
    Call<RewardBrandInfoResponse> getBrandInfoByBranId(@Header("Authorization") String token,
                                                       @Path("brand_id") String brandId);


    /**
     * Also sends the current date-time in its own header and a sort order as a query parameter.
     */
    @GET("/partners/wallet")
    Call<RewardsResponse> getUserWallet(@Header("X-Zeek-DateTime") String currentDateTime,
                                        @Header("Authorization") String token,
                                        @Query("sort") String sort);
}
