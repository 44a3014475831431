/*
 * Intercepts every outgoing OkHttp request: it adds a bearer Authorization header from the stored
 * token, and refreshes that token first when it is missing from the TTL window or close to expiry.
 * When several requests run at once, the lock, isRefreshing and tokenRefreshedSuccessfully let
 * exactly one thread do the refresh while the others block on the lock for up to ten seconds and
 * then reuse the stored token. When no usable token exists, or logout is under way, or the refresh
 * fails, the request is not sent and a locally built empty response carrying a custom status code
 * is returned instead. Token, SSO and reset-password URLs pass through untouched.
 */
package com.elrelia.mobile.asimov.core.networking.interceptors

import android.os.ConditionVariable
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager
import com.elrelia.mobile.asimov.be.events.UserLogoutInitiator
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.TokenTTLManager
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse
import com.elrelia.mobile.asimov.managers.FcmPushManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.TAG
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@Instrumented
object TokenInterceptor : Interceptor {

    /**
     * These URL patterns skip token handling: the token and reset-password paths match only as a
     * suffix, while the SSO path matches anywhere in the URL.
     */
    private const val TOKEN_REQUEST = "/token"
    private const val SSO_REQUEST = "/SsoRequest"
    private const val RESET_PASSWORD_REQUEST = "/oldresetpassword"
    /**
     * Status codes set on the synthetic responses; 701 and 801 lie outside the standard HTTP
     * status ranges.
     */
    private const val TOKEN_INVALID_GRANT = 401
    private const val TOKEN_FAILED_TO_REFRESH = 701
    private const val TOKEN_NULL_IN_DB = 801

    /**
     * Default code for generateEmptyResponse, so it marks every failure that has no more specific
     * code.
     */
    const val TOKEN_GENERAL_NETWORK_ERROR = 901

    /**
     * Created open; the refreshing thread closes it and reopens it in the finally block, and
     * waiting threads block on it.
     */
    private val lock = ConditionVariable(true)
    /**
     * Only the thread whose compareAndSet flips this from false to true performs the refresh.
     */
    private val isRefreshing = AtomicBoolean(false)
    /**
     * Cleared when a refresh starts and set only after a successful one; waiters read it after the
     * lock opens to decide whether to resend their request.
     */
    private val tokenRefreshedSuccessfully = AtomicBoolean(false)

    /**
     * Two minutes, which is 120000 ms, passed to TokenTTLManager as the margin before expiry at
     * which a refresh is due.
     */
    private val EXPIRATION_OFFSET = TimeUnit.MINUTES.toMillis(2)

    /**
     * Started when the refresh endpoint answers 400 or 401.
     */
    private val userChangedCredentialsSomeWhereElseHandler = UserLogoutInitiator()

    /**
     * Builds a response without touching the network: the given code, a blank message, an empty
     * JSON body, and a log line chosen by the code.
     */
    private fun generateEmptyResponse(request : Request,
                                      code: Int = TOKEN_GENERAL_NETWORK_ERROR) : Response {
        val msg = when (code) {
            TOKEN_INVALID_GRANT -> "Token failed to refresh with INVALID_GRANT so returning null data to this request: ${request.url.toUrl()}"
            TOKEN_NULL_IN_DB -> "Token returned null from DB. Probably logging out... for this request: ${request.url.toUrl()}"
            else -> "Token failed to refresh... so returning null data to this request: ${request.url.toUrl()}"
        }
        doFeatureLog(msg, FeatureLoggerType.TokenInterceptor, TAG, 0)
        return Response.Builder()
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .code(code)
            .message(" ")
            .body(RealResponseBody("application/json; charset=utf-8", 0, Buffer()))
            .build()
    }

    /**
     * Reads the store on every call, so a later call can see a token written by another thread's
     * onSuccessfulRefresh.
     */
    private fun getToken(): TokenResponse? {
        return TokenResponse.getTokenUnmanaged()
    }

    /**
     * A missing token counts as expired; otherwise the TTL manager decides, using the two-minute
     * offset.
     */
    private fun isTokenExpired(): Boolean {
        return when (getToken()) {
            null -> true
            else -> TokenTTLManager.shouldRefreshToken(EXPIRATION_OFFSET)
        }
    }

    /**
     * SSO users always get changePassword false. The token is saved before intercept sets
     * tokenRefreshedSuccessfully and opens the lock, so waiters that wake up read the new token.
     */
    private fun onSuccessfulRefresh(tokenResp: TokenResponse) {
        doFeatureLog("REST api returned onSuccess with token [...${tokenResp.refresh_token?.takeLast(6)}]", FeatureLoggerType.TokenInterceptor, TAG, 0)
        Configurator.get().updateConfigurations("isForbiddenChangePassword", tokenResp.isForbiddenChangePassword)
        if (Configurator.get().getBoolean("isSsoUser")) {
            Configurator.get().updateConfigurationAndSyncToDB("changePassword", false)
        } else {
            val shouldChangePassword = tokenResp.shouldChangePassword()
            Configurator.get().updateConfigurationAndSyncToDB("changePassword", shouldChangePassword)
        }
        TokenResponse.saveToDb(tokenResp)
        TokenTTLManager.updateTTL(tokenResp)
        MonitorMessageManager.getInstance().sendGeneralEvent("RefreshToken")
        FcmPushManager.updateFcmToken("Token refresh")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var newTokenRequest : Request? = null
        val request = chain.request()
        // During logout no token work is done and the request is answered with the 801 empty
        // response.
        if (Application.isLoggingOut()) {
            doFeatureLog("Logout in progress, skipping token handling for: ${request.url.toUrl()}", FeatureLoggerType.TokenInterceptor, TAG, 0)
            return generateEmptyResponse(request, TOKEN_NULL_IN_DB)
        }
        val baseRequest = request.url.toUrl().toString()
        if (!baseRequest.endsWith(TOKEN_REQUEST) && !baseRequest.contains(SSO_REQUEST) && !baseRequest.endsWith(RESET_PASSWORD_REQUEST)) {
            // If no token is stored, the request gets the 801 response and is never sent.
            val tokenInDb = getToken() ?: return generateEmptyResponse(request, TOKEN_NULL_IN_DB)
            if (isTokenExpired()) {
                // Synchronizing on the lock's monitor makes the compareAndSet, the recheck and the
                // close one atomic step with respect to other callers.
                val didISetTokenRefreshBlock = synchronized(lock) {
                    var update = isRefreshing.compareAndSet(false, true)
                    // If the stored refresh token changed since it was read, another thread has
                    // already refreshed it, so this request waits and uses the stored token.
                    if (update && getToken()?.refresh_token != tokenInDb.refresh_token) {
                        isRefreshing.set(false)
                        update = false
                    }
                    if (update) {
                        // The lock is closed while still holding the monitor, so any thread that
                        // loses the compareAndSet afterwards blocks until this refresh ends.
                        lock.close()
                        tokenRefreshedSuccessfully.set(false)
                    }
                    update
                }

                if (didISetTokenRefreshBlock) {
                    doFeatureLog("Token expired...", FeatureLoggerType.TokenInterceptor, TAG, 0)
                    doFeatureLog("Refreshing on thread: ${Thread.currentThread().name}", FeatureLoggerType.TokenInterceptor, TAG, 0)

                    try {
                        // Synchronous network call that uses the refresh token read before
                        // entering the lock.
                        val newTokenResp = Dal.getInstance().refreshTokenSync(tokenInDb.refresh_token)
                        if (newTokenResp != null) {
                            if (newTokenResp.isSuccessful) {
                                doFeatureLog("Got a SUCCESSFUL token response on thread [${Thread.currentThread().name}]", FeatureLoggerType.TokenInterceptor, TAG, 0)
                                // A successful response with a null body yields 701; the finally
                                // block still releases the waiters.
                                val tokenBody = newTokenResp.body() ?: return generateEmptyResponse(request, TOKEN_FAILED_TO_REFRESH)
                                onSuccessfulRefresh(tokenBody)
                                doFeatureLog("Issuing new request with refresh token [...${tokenBody.refresh_token?.takeLast(6)}] on thread [${Thread.currentThread().name}]", FeatureLoggerType.TokenInterceptor, TAG, 0)
                                newTokenRequest = request.newBuilder()
                                    .addHeader("Authorization", TokenResponse.getTokenAsAuthHeader(newTokenResp.body()?.access_token ?: ""))
                                    .build()
                                // Set to true to issue all pending requests.
                                tokenRefreshedSuccessfully.set(true)
                            } else {
                                doFeatureLog("Got a FAILED token response [${newTokenResp.code()}] on thread [${Thread.currentThread().name}]", FeatureLoggerType.TokenInterceptor, TAG, 0)
                                doFeatureLog("Releasing locks after token refresh results", FeatureLoggerType.TokenInterceptor, TAG, 0)
                                // Both 401 and 400 start logout and return the 401-coded response;
                                // every other failure code returns 901.
                                when (newTokenResp.code()) {
                                    401 -> { // invalid token, log out
                                        val eventMessage = "Token refresh failed with invalid_grant (401, invalid token). Starting logout process... :("
                                        userChangedCredentialsSomeWhereElseHandler.onLogoutNeeded(eventMessage)
                                        return generateEmptyResponse(request, TOKEN_INVALID_GRANT)
                                    }
                                    400 -> { // locked user (token invalid grant), log out
                                        val eventMessage = "Token refresh failed with invalid_grant (400, locked user). Starting logout process... :("
                                        userChangedCredentialsSomeWhereElseHandler.onLogoutNeeded(eventMessage)
                                        return generateEmptyResponse(request, TOKEN_INVALID_GRANT)
                                    }
                                    else -> {
                                        doFeatureLog("Refresh token request failed due to network issue", FeatureLoggerType.TokenInterceptor, TAG, 0)
                                        return generateEmptyResponse(request)
                                    }
                                }
                            }
                        } else {
                            // A null refresh result yields the 701 response.
                            return generateEmptyResponse(request, TOKEN_FAILED_TO_REFRESH)
                        }
                    } finally {
                        // Runs on every exit, including exceptions and early returns. After a
                        // failure the flag is still false, so the woken waiters fall through to
                        // the 901 response.
                        lock.open()
                        isRefreshing.set(false)
                    }
                } else {
                    doFeatureLog("Another request arrived [${request.url.toUrl()}], lets wait for 10 seconds.", FeatureLoggerType.TokenInterceptor, TAG, 0)
                    // block returns false after 10 seconds; for example, a refresh that takes 12 s
                    // leaves this waiter with the 901 response. If the lock is already open it
                    // returns at once, and the outcome then depends on the flag left by the last
                    // refresh.
                    if (lock.block(TimeUnit.SECONDS.toMillis(10)) && tokenRefreshedSuccessfully.get()) {
                        val tokenInDb = getToken()
                        doFeatureLog("Token was refreshed.. issuing pending request [${request.url.toUrl()}] with refresh token [...${tokenInDb?.refresh_token?.takeLast(6)}]", FeatureLoggerType.TokenInterceptor, TAG, 0)
                        newTokenRequest = request.newBuilder()
                            .addHeader("Authorization", TokenResponse.getTokenAsAuthHeader(tokenInDb?.access_token))
                            .build()
                    }
                }
            } else {
                // The token is still valid, so the stored access token is attached without any
                // locking.
                doFeatureLog("Token is fine.. issuing request [${request.url.toUrl()}] with refresh token [${"..." + tokenInDb.refresh_token.takeLast(6)}]", FeatureLoggerType.TokenInterceptor, TAG, 0)
                newTokenRequest = request.newBuilder()
                    .addHeader("Authorization", TokenResponse.getTokenAsAuthHeader(tokenInDb.access_token))
                    .build()
            }

            // newTokenRequest is still null only when a waiter timed out or no successful refresh
            // was recorded; that case returns 901.
            return when (newTokenRequest) {
                null -> generateEmptyResponse(request)
                else -> {
                    chain.proceed(newTokenRequest!!)
                }
            }
        } else {
            // Exempt endpoints go through unchanged and carry no Authorization header.
            doFeatureLog("Request ${request.url.toUrl()} does not require token... proceeding", FeatureLoggerType.TokenInterceptor, TAG, 0)
            return chain.proceed(request)
        }
    }
}
