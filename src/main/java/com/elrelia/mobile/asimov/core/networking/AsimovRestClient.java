/*
 * Builds and caches Retrofit service proxies for the auth, application and snap-to-road backends.
 * Each getter creates its service on first use from an endpoint stored by setEndPoints.
 * setEndPoints must therefore run before the first getter call, or createService reads the URL
 * from a null endpoint. Every service gets its own OkHttpClient with the same timeouts,
 * interceptor chain and Gson setup. Each client is also recorded in okHttpClients so
 * cancelAllNetworkRequests can reach it. clearApis drops the cached proxies so the next getter
 * call rebuilds them, which is how new endpoints take effect.
 */
package com.elrelia.mobile.asimov.core.networking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elrelia.mobile.asimov.core.networking.apis.AppApi;
import com.elrelia.mobile.asimov.core.networking.apis.AuthApi;
import com.elrelia.mobile.asimov.core.networking.apis.SnapToRoadApi;
import com.elrelia.mobile.asimov.core.networking.endPoints.AppApiEndPoint;
import com.elrelia.mobile.asimov.core.networking.endPoints.AuthEndPointBase;
import com.elrelia.mobile.asimov.core.networking.endPoints.EndPointBase;
import com.elrelia.mobile.asimov.core.networking.endPoints.IEndPoint;
import com.elrelia.mobile.asimov.core.networking.endPoints.SnapToRoadEndPoint;
import com.elrelia.mobile.asimov.core.networking.interceptors.CacheInterceptor;
import com.elrelia.mobile.asimov.core.networking.interceptors.GeneralInterceptor;
import com.elrelia.mobile.asimov.core.networking.interceptors.RequestResponseLogInterceptor;
import com.elrelia.mobile.asimov.core.networking.interceptors.ServerTimeInterceptor;
import com.elrelia.mobile.asimov.core.networking.interceptors.TokenInterceptor;
import com.elrelia.mobile.asimov.core.networking.progressManager.ProgressManager;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmIntegerListTypeAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AsimovRestClient {

    private static final String TAG = AsimovRestClient.class.getName();

    private static AuthApi mAuthApi;
    private static AppApi mAppApi;
    private static SnapToRoadApi mSnapToRoadApi;

    private static HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();

    private static EndPointBase mAuthEndPointBase;
    private static AppApiEndPoint mAppApiEndPoint;
    private static SnapToRoadEndPoint mSnapToRoadEndPoint;

    /**
     * Grows by one client per createService call and is not trimmed here. clearApis leaves old
     * clients in place, so cancelAllNetworkRequests still reaches calls started through earlier
     * services.
     */
    public static List<OkHttpClient> okHttpClients = new ArrayList<>();

    static {
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Only stores the endpoints. Services already cached keep their old base URL until clearApis
     * runs and the getters rebuild them.
     */
    public static void setEndPoints(String authEndPoint, String server, String snapToRoadEndPoint) {
        mAuthEndPointBase = new AuthEndPointBase(authEndPoint);
        mAppApiEndPoint = new AppApiEndPoint(server);
        mSnapToRoadEndPoint = new SnapToRoadEndPoint(snapToRoadEndPoint);
    }

    public static void clearApis() {
        mAuthApi = null;
        mAppApi = null;
        mSnapToRoadApi = null;
    }

    /**
     * Builds the service on the first call and returns the cached proxy afterwards. AppApi and
     * snapToRoad follow the same pattern with their own endpoints.
     */
    public static AuthApi getAuthApi() {
        if (mAuthApi == null) {
            mAuthApi = createService(AuthApi.class, mAuthEndPointBase);
        }
        return mAuthApi;
    }

    public static AppApi AppApi() {
        if (mAppApi == null) {
            mAppApi = createService(AppApi.class, mAppApiEndPoint);
        }
        return mAppApi;
    }

    public static SnapToRoadApi snapToRoad() {
        if (mSnapToRoadApi == null) {
            mSnapToRoadApi = createService(SnapToRoadApi.class, mSnapToRoadEndPoint);
        }
        return mSnapToRoadApi;
    }

    public static <T> T createService(Class<T> serviceClass, IEndPoint endPoint) {
        // OkHttp runs application interceptors in the order they are added, so TokenInterceptor
        // sees each outgoing request first and CacheInterceptor last, while responses pass back in
        // reverse order.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(TokenInterceptor.INSTANCE)
                .addInterceptor(new ServerTimeInterceptor())
                .addInterceptor(new GeneralInterceptor())
                .addInterceptor(new RequestResponseLogInterceptor())
                .addInterceptor(new CacheInterceptor());

        // The registered adapter lets JSON map onto RealmList<RealmInteger>. Dates are parsed with
        // the given pattern, which has no time zone part.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {
                }.getType(), RealmIntegerListTypeAdapter.INSTANCE)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        OkHttpClient client = ProgressManager.getInstance().with(httpClient).build();
        // The client is recorded before Retrofit uses it, so any call made through the returned
        // service can be cancelled by cancelAllNetworkRequests.
        okHttpClients.add(client);

        // Retrofit requires the endpoint URL to end with a slash, and relative paths in the
        // service interfaces resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * cancelAll stops both queued and running calls on every recorded client. Their callbacks then
     * receive a failure, which OkHttpBackoffCallback reports without retrying when the message is
     * Canceled.
     */
    public static void cancelAllNetworkRequests() {
        for (OkHttpClient okHttpClient : okHttpClients) {
            if (okHttpClient != null)
                okHttpClient.dispatcher().cancelAll();
        }

    }


}
