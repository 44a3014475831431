/*
 * Coordinates OAuth token refreshes through one lazily created singleton, so that concurrent
 * callers share a single network request. Each refreshToken call queues its own deferred object,
 * checks reachability, then enters doRefreshToken, where an atomic flag lets only one request
 * start. That request's callback saves the new token and resolves every queued deferred, or
 * rejects them all, and on invalid_grant/expired errors it hands off to UserLogoutInitiator.
 * isTokenExpired reads the stored token separately and treats it as expired two minutes early.
 */
package com.elrelia.mobile.asimov.be.events;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

import java.util.Date;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Response;

@Deprecated
public class TokenRefresh {

    public static final String TAG = "TokenRefresh";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TokenRefresh instance;

    @Inject
    private Trip trip;

    /**
     * Holds one deferred per pending refreshToken call; any outcome drains the whole queue, so a
     * caller that joins while a request is in flight is settled by that request.
     */
    private Queue<DeferredObject<Boolean, DalOutcomes, Void>> waitingQueue = new LinkedBlockingDeque<>();
    // Created lazily on the first invalid_grant/expired failure and reused afterwards
    private UserLogoutInitiator userChangedCredentialsSomeWhereElseHandler;
    /**
     * Expiry margin of 120,000 ms, subtracted from the stored expiry time in isTokenExpired.
     */
    private long EXPIRATION_OFFSET = TimeUnit.MINUTES.toMillis(2);

    private AtomicBoolean isCurrentlyRefreshing = new AtomicBoolean(false);
    private String loggerTextMessage = "";

    private TokenRefresh() {
        // Populates the injected trip field, which onFail reads when logging the logout reason.
        DI.getRootInjector().injectMembers(this);
    }

    private void addToWaitingQueue(DeferredObject<Boolean, DalOutcomes, Void> deferredObject) {
        waitingQueue.add(deferredObject);
    }

    @Deprecated
    private void doRefreshToken() {
        // With no stored token there is nothing to refresh, so every waiter is rejected as
        // unauthorized and no request is sent.
        TokenResponse tokenResponse = TokenResponse.getTokenUnmanaged();
        if (tokenResponse == null) {
            Logger.log(TAG, "Failed to refresh token because token is null in DB. Probably going to logout now...", Logger.FILE_ONLY);
            rejectWaitingQueue(DalOutcomes.UNAUTHORIZED_REQUEST);
            return;
        }

        // Only the caller that flips the flag from false to true starts a request; a concurrent
        // caller returns at once, and its queued deferred waits for the callback of the request
        // already running.
        if (isCurrentlyRefreshing.compareAndSet(false, true)) {

            try {

                // request a new token asynchronously using the stored refresh token
                Dal.getInstance().getNetworkManager().refreshASync(tokenResponse.getRefresh_token(), new NetworkManager.GeneralNetworkCallback<TokenResponse>() {

                    @Override
                    public void onSuccess(TokenResponse tokenResponse) {
                        // The flag is cleared before the queue is settled, so a waiter that reacts
                        // by requesting another refresh can start one.
                        isCurrentlyRefreshing.set(false);
                        if (tokenResponse != null && !tokenResponse.isError()) {
                            Logger.log(TAG, "REST api returned onSuccess with a new token", Logger.FILE_ONLY);
                            Configurator.get().updateConfigurations("isForbiddenChangePassword", tokenResponse.isForbiddenChangePassword());
                            // SSO users always get changePassword false, whatever the server
                            // response says.
                            if (Configurator.get().getBoolean("isSsoUser")) {
                                Configurator.get().updateConfigurationAndSyncToDB("changePassword", Boolean.FALSE);
                            } else {
                                Configurator.get().updateConfigurationAndSyncToDB("changePassword", tokenResponse.shouldChangePassword());
                            }
                            // The token is saved before the queue resolves, so waiters that resume
                            // afterwards read the refreshed token from the DB.
                            TokenResponse.saveToDb(tokenResponse);
                            MonitorMessageManager.getInstance().sendGeneralEvent("RefreshToken");
                            resolveWaitingQueue(Boolean.TRUE);
                        } else {
                            // A null or error response counts as an unauthorized refresh.
                            rejectWaitingQueue(DalOutcomes.UNAUTHORIZED_REQUEST);
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        isCurrentlyRefreshing.set(false);
                        CrashReporter.reportCrash(error);
                        if ("invalid_grant".equalsIgnoreCase(error.getMessage()) || "expired".equalsIgnoreCase(error.getMessage())) {
                            if (userChangedCredentialsSomeWhereElseHandler == null) {
                                userChangedCredentialsSomeWhereElseHandler = new UserLogoutInitiator();
                            }
                            Boolean isForeground = Configurator.get().getBoolean("inForeground");
                            boolean tripStatus = trip.isActive();
                            userChangedCredentialsSomeWhereElseHandler.onLogoutNeeded("Token refresh failed with invalid_grant. Starting logout process... :( Data: Foreground: " + isForeground + ", Trip active: " + tripStatus);
                        } else {
                            sendLogMessage("Refresh token request failed due to network issue: " + error.getMessage());
                        }
                        // Both failure branches reject waiters with REQUEST_NETWORK_FAILED,
                        // including the invalid_grant/expired case that also starts a logout.
                        rejectWaitingQueue(DalOutcomes.REQUEST_NETWORK_FAILED);
                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while starting the request; clearing the flag here
                // stops it from staying true, which would make every later doRefreshToken skip the
                // request.
                sendLogMessage("Exception during Token Refresh process: " + e.getMessage());
                isCurrentlyRefreshing.set(false);
                rejectWaitingQueue(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        }

    }

    public static TokenRefresh getInstance() {
        if (instance == null) {
            instance = new TokenRefresh();
        }

        return instance;
    }

    private void rejectWaitingQueue(DalOutcomes outcome) {
        // Each reject is wrapped separately, so one failing deferred does not stop the rest of the
        // queue from draining.
        while (!waitingQueue.isEmpty()) {
            try {
                DeferredObject<Boolean, DalOutcomes, Void> tokenDeferredObject = waitingQueue.poll();
                if (tokenDeferredObject != null) {
                    tokenDeferredObject.reject(outcome);
                }
            } catch (Exception e) {
                Logger.log(TAG, "Failed to rejectWaitingQueue with exception: " + e.getMessage(), Logger.ERROR);
            }
        }
    }

    private void resolveWaitingQueue(Boolean tokenRefreshed) {
        while (!waitingQueue.isEmpty()) {
            DeferredObject<Boolean, DalOutcomes, Void> tokenDeferredObject = waitingQueue.poll();
            if (tokenDeferredObject != null) {
                tokenDeferredObject.resolve(tokenRefreshed);
            }
        }
    }


    private void sendLogMessage(String message) {
        // Skips a message identical to the last one logged, so the same failure repeating on every
        // retry is written only once.
        if (!loggerTextMessage.equals(message)) {
            Logger.log(TAG, message, Logger.FILE_ONLY);
            loggerTextMessage = message;
        }
    }

    /**
     * Skips the reachability check and queues nothing, so it only settles promises that are
     * already waiting.
     */
    public void forceRefreshToken() {
        doRefreshToken();
    }

    public boolean isTokenExpired() {
        TokenResponse tokenResponse = TokenResponse.getTokenUnmanaged();

        if (tokenResponse == null) {
            return true;
        }

        // A missing expiry date counts as expired. Example: expiry at 1,000,000 ms gives a cutoff
        // of 880,000 ms, so the token reports expired once the current time passes 880,000.
        Date tokenExpiresUTCDate = tokenResponse.getDateExpiresUtc();
        if (tokenExpiresUTCDate != null) {
            tokenExpiresUTCDate = new Date(tokenExpiresUTCDate.getTime() - EXPIRATION_OFFSET);
        } else {
            return true;
        }

        Date nowUtcDate = new Date(System.currentTimeMillis());
        //return true if now is after TokenExpiresUTCDate - offset
        return nowUtcDate.after(tokenExpiresUTCDate);
    }

    public Promise<Boolean, DalOutcomes, Void> refreshToken() {
        final DeferredObject<Boolean, DalOutcomes, Void> tokenDeferredObject = new DeferredObject<>();
        addToWaitingQueue(tokenDeferredObject);

        // A result of 0 leads to the refresh; any other value rejects every waiter, including
        // callers queued by earlier calls.
        NetworkUtils.get().isUrlReachable(retValue -> {
            if (retValue == 0) {
                doRefreshToken();
            } else {
                sendLogMessage("There is no network available... can't refresh token. Waiting for next request to trigger refresh");
                rejectWaitingQueue(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
        return tokenDeferredObject.promise();
    }

    /**
     * Goes straight to Dal, bypassing the queue, the refreshing flag and the token save.
     */
    public Response<TokenResponse> refreshTokenSync(String oAuthToken) {
        return Dal.getInstance().refreshTokenSync(oAuthToken);
    }
}
