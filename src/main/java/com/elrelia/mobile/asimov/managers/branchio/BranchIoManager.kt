package com.elrelia.mobile.asimov.managers.branchio

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.branch.referral.Branch
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Branch / app-link manager.
 *
 * Purpose
 * -------
 * When the OS opens the app with a link (typically Branch), the `refresh_token` is extracted from the
 * link payload and handed to the callers:
 *
 * - `peekRefreshToken()` reads the pending token without consuming it.
 * - `getTokenOrFetch { }` consumes a pending token if there is one; otherwise it waits (bounded) for Branch init
 *   and then invokes the callback. Concurrent waiting callers each receive the token.
 * - `consumeRefreshToken()` hands off the pending token and clears the store.
 * - `clear()` removes the token if it should not be used at all.
 *
 * Threading
 * ---------
 * - Callbacks for tokens that arrive later, and timeout callbacks, are delivered on the Android **main thread**.
 */
object BranchIoManager {

    // Holds the most recently fetched refresh token when nobody was waiting for it.
    // Scheme:
    //  - waiting callbacks get the token directly when it arrives, and it is not stored
    //  - peek returns the stored token without clearing it
    //  - consume returns the stored token and clears it
    private val pendingToken = AtomicReference<String?>(null)

    /**
     * Only the first getTokenOrFetch call starts a Branch session; later calls just register and
     * wait for the same result.
     */
    private val initOnce = AtomicBoolean(false) // Branch session is initialized only once
    /**
     * Callers add and timeouts remove entries from other threads, so a copy-on-write list lets
     * setRefreshToken take a snapshot without locking.
     */
    private val callbacks = CopyOnWriteArrayList<(String?) -> Unit>()
    private val main = Handler(Looper.getMainLooper())

    /**
     * Get the existing token without consuming it.
     *
     * @return the token or null if none is yet available.
     */
    fun peekRefreshToken(): String? = pendingToken.get()

    /**
     * Take and clear the pending token. Intended for a single owner flow (e.g., LOGIN) to avoid reuse elsewhere.
     *
     * @return the token or null if none is yet available.
     */
    fun consumeRefreshToken(): String? = pendingToken.getAndSet(null)

    /** Discard any pending token so it can’t be reused later. */
    fun clear() {
        pendingToken.set(null)
    }


    /**
     * A null or blank token is ignored: waiters stay registered until their timeout, and a stored
     * pending token is not overwritten.
     */
    fun setRefreshToken( refreshToken: String?) {
        // If there is no token from branchIo , we return
        if (refreshToken.isNullOrBlank()) return

        // if callbacks are waiting for the refresh token,
        // we pass it to all callbacks and reset the callbacks list without storing the token
        if (callbacks.isNotEmpty()) {
            // Fan out to any waiters (each posted to main)
            val toNotify = ArrayList(callbacks)
            // Each is removed before notifying, so the timeout's remove() returns false for these
            // callbacks and none of them also receives null.
            toNotify.forEach { cb -> if (callbacks.remove(cb)) safeOnMain(){ cb(refreshToken)} }
        } else {
            // Otherwise store as pending for future getters
            pendingToken.set(refreshToken)
        }
    }


    /**
     * Get the refresh token. If not present, initiate Branch and wait up to [l] milliseconds.
     *
     * - The callback is invoked once:
     *   - Directly, with the pending token, if one is already stored (the token is consumed)
     *   - Otherwise on the **main thread**, with a non-blank token, or `null` on timeout.
     */
    fun getTokenOrFetch(activity: Activity,l: Long = 5000, onToken: (String?) -> Unit) {

        // try to get the refresh token if it been found already
        val existing = consumeRefreshToken()
        // A stored token is delivered synchronously on the caller's thread; no callback is
        // registered and no timeout is posted.
        if (existing != null) {
            onToken(existing); return
        }

        // register to the next received token
        callbacks.add(onToken)

        // after the timeout, deliver null if the callback is still waiting for a token
        main.postDelayed({
            // remove() is true only while the callback is still waiting. This runnable already
            // runs on main, so safeOnMain invokes it inline.
            if (callbacks.remove(onToken)) safeOnMain { onToken(null)}
        }, l)

        // init branch session
        if (initOnce.compareAndSet(false, true)) {
            // Whatever the payload holds goes through setRefreshToken, so a link without a token
            // leaves waiters to time out with null.
            Branch.sessionBuilder(activity).withCallback { params, error ->
                setRefreshToken(extractFromParams(params,null))
            }.init()
        }
    }

    // read the refresh_token query parameter of the link's $desktop_url
    private fun extractFromParams(params: JSONObject?, linkView: Uri?): String? =
        params?.optString("\$desktop_url", null)?.let { url ->
            runCatching { Uri.parse(url).getQueryParameter("refresh_token") }.getOrNull()
        }

    // do action on the main thread
    private fun safeOnMain(function: () -> Unit) {
        // Runs inline when already on the main thread; otherwise it is queued on the main looper
        // and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) function() else main.post { function() }
    }
}
