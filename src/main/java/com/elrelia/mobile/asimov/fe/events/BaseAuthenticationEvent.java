/*
 * Carries the outcome of an authentication attempt across the app as a local broadcast Intent.
 * postEvent packs the login state, failure text, recovery text, foreground flag, error number and
 * attempt flag into extras under the keys below. On the receiving side, a subclass calls valueOf
 * with its own action and a fresh instance, which setParams fills from the extras and the getters
 * then expose. Sender and receiver must use the same action string.
 */
package com.elrelia.mobile.asimov.fe.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;

/**
 * Base authentication broadcast event.
 */

public abstract class BaseAuthenticationEvent extends AbstractBroadcastEvent
{

    /**
     * postEvent writes with these keys and valueOf reads with them, so renaming one breaks
     * decoding of broadcasts already in flight.
     */
    private static final String PARAMETER_DID_WE_TRY_TO_LOGIN = "didWeTryToLogin";
    private static final String PARAMETER_ERROR_NUMBER = "errorNumber";
    private static final String PARAMETER_FAILURE_REASON_KEY = "failureReason";
    private static final String PARAMETER_RECOVERY_SUGGESTION_KEY = "recoverySuggestion";
    private static final String PARAMETER_LOGGED_IN_KEY = "loggedIn";
    private static final String PARAMETER_FROM_FOREGROUND = "foreground";

    private boolean mDidWeTryToLogin;
    private int mErrorNumber;
    private boolean loggedIn;
    private String failureReason;
    private String recoverySuggestion;
    private boolean foreground;

    /**
     * Post new BaseAuthenticationEvent as a local broadcast.
     *
     * @param loggedIn         is the app logged in.
     * @param failureReason    failure reason - if any.
     * @param recoverySuggetsn recovery suggestion if any.
     * @param fromForeground   whether the event comes from the foreground.
     * @param errorNumber      the error number of the login failure.
     * @param didWeTryToLogin  indicates that we did try to login.
     * @param intentAction     login/auth/user activity intent action.
     */
    public static void postEvent(final boolean loggedIn,
                                 final String failureReason,
                                 final String recoverySuggetsn,
                                 final boolean fromForeground,
                                 final int errorNumber,
                                 final boolean didWeTryToLogin,
                                 final String intentAction)
    {

        // The caller's action becomes the Intent action; a receiver's valueOf only accepts an
        // Intent whose action equals its expectedAction.
        final Intent intent = new Intent(intentAction);
        intent.putExtra(PARAMETER_LOGGED_IN_KEY, loggedIn);
        // Null strings are left out of the Intent, and getStringExtra returns null for an absent
        // key, so a null reason comes back as null.
        if (failureReason != null)
        {
            intent.putExtra(PARAMETER_FAILURE_REASON_KEY, failureReason);
        }
        if (recoverySuggetsn != null)
        {
            intent.putExtra(PARAMETER_RECOVERY_SUGGESTION_KEY, recoverySuggetsn);
        }
        intent.putExtra(PARAMETER_FROM_FOREGROUND, fromForeground);
        intent.putExtra(PARAMETER_ERROR_NUMBER, errorNumber);
        intent.putExtra(PARAMETER_DID_WE_TRY_TO_LOGIN, didWeTryToLogin);
        AbstractBroadcastEvent.sendLocalBroadcast(intent);
    }

    /**
     * Returns the supplied event after filling it, or null when the intent is null or its action
     * differs. For example, an Intent posted with action A and read with expectedAction B gives
     * null and leaves the event untouched. expectedAction must not be null, because equals is
     * called on it.
     */
    protected static BaseAuthenticationEvent valueOf(final Intent intent,
                                                     final String expectedAction,
                                                     final BaseAuthenticationEvent event)
    {
        if (intent != null && expectedAction.equals(intent.getAction()))
        {
            // Missing extras fall back to false for the flags and 0 for the error number, so a
            // bare Intent with the right action yields a logged-out event with error 0.
            event.setParams(intent.getBooleanExtra(PARAMETER_LOGGED_IN_KEY, false),
                    intent.getStringExtra(PARAMETER_FAILURE_REASON_KEY),
                    intent.getStringExtra(PARAMETER_RECOVERY_SUGGESTION_KEY),
                    intent.getBooleanExtra(PARAMETER_FROM_FOREGROUND, false),
                    intent.getIntExtra(PARAMETER_ERROR_NUMBER, 0),
                    intent.getBooleanExtra(PARAMETER_DID_WE_TRY_TO_LOGIN, false));
            return event;
        }

        return null;
    }

    public boolean getDidWeTryToLogin()
    {
        return mDidWeTryToLogin;
    }

    public int getErrorNumber()
    {
        return mErrorNumber;
    }

    public String getFailureReason()
    {
        return failureReason;
    }

    public String getRecoverySuggestion()
    {
        return recoverySuggestion;
    }

    public boolean isForeground()
    {
        return foreground;
    }

    public boolean isLoggedIn()
    {
        return loggedIn;
    }

    /**
     * All six fields are overwritten together, so a reused instance keeps nothing from an earlier
     * Intent.
     */
    protected void setParams(final boolean loggedIn,
                             final String failureReason,
                             final String recoverySuggestion,
                             final boolean fromForeground,
                             final int errorNumber,
                             final boolean didWeTryToLogin)
    {
        this.loggedIn = loggedIn;
        this.failureReason = failureReason;
        this.recoverySuggestion = recoverySuggestion;
        foreground = fromForeground;
        mErrorNumber = errorNumber;
        mDidWeTryToLogin = didWeTryToLogin;
    }
}
