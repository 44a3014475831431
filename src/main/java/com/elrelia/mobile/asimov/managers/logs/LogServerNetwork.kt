package com.elrelia.mobile.asimov.managers.logs

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.AsimovRestClient
import com.elrelia.mobile.asimov.core.networking.OkHttpBackoffCallback
import com.elrelia.mobile.asimov.core.networking.interceptors.NetworkUsageLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.RequestResponseLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.SjAdapterAddHeadersInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.TokenInterceptor
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.doLog
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Low-level OkHttp client responsible for posting log batches to the configured Log Server.
 *
 * This object owns:
 * - the OkHttp client instance (timeouts, interceptors)
 * - URL selection logic (DB configuration values + Firebase Remote Config override + fallback)
 * - batching safeguards (single-flight lock check to prevent concurrent sends)
 * - timeout escalation logic (after a few consecutive failures, toggles URL fallback)
 *
 * It does NOT decide *what* logs to send, how many messages to send, or compression.
 * That is handled by [LogServerMessagesDB] (send decision + batching) and [LogServerService] (payload creation).
 *
 * Flow:
 * 1) [LogServerMessagesDB] calls [sendData] when it has a valid payload to transmit.
 * 2) [sendData] checks the single-flight lock (via [checkValidToSend]) and performs an async POST.
 * 3) The response/failure is forwarded to [LogServerMessagesDB.onNetworkSendingDone].
 *
 * Error handling:
 * - Every failure other than a cancellation increments a communication timeout counter.
 * - After 5 consecutive failures, it cancels running calls and toggles the active log server URL.
 *
 * Concurrency notes:
 * - `batchProcessLock` prevents overlapping sends to reduce lock/thread-pool contention in the DB layer.
 * - OkHttp callbacks run on OkHttp's dispatcher threads.
 */
internal object LogServerNetwork {

    /**
     * Default receiver of send results; setDependencies replaces it.
     */
    private var logServerMessagesDB: LogServerMessagesDB = LogServerMessagesDB.getInstance()

    // Tracks consecutive communication failures; once it reaches 5 we toggle URL and reset.
    private var commTimeoutCounter = 0

    // Logging convenience: printed once when single-flight prevents network usage (prevents spam).
    private var printGotLockLog: Boolean = true

    // Single-flight lock: only one in-flight batch at a time.
    private val batchProcessLock = Semaphore(1, true)

    /**
     * The string parses, so this is non-null; toMediaTypeOrNull would give null only for a
     * malformed type.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    // IDs returned by the DB to mark as SENT only after a successful response.
    // Important: this is a "last in-flight" holder; we rely on single-flight lock to avoid races.
    private lateinit var messageIdsToHandle: List<Long>

    // Primary client instance with interceptors (headers, logging, usage logging, auth).
    private var client: OkHttpClient

    // OkHttp Call callback that updates DB on success/failure and applies the escalation policy.
    private val callBacker: OkHttpBackoffCallback

    // Firebase Remote Config override for the Log Server URL (empty means "not set").
    private var secondaryFBSjAdapterUrl: String = ""

    // Last applied timeout value (seconds) from the configuration; the client starts with 90 seconds.
    private var secondarySjAdapterTimeout: Long = 90L

    // Switches between primary and fallback URLs after repeated failures; toggles every time the count is reached
    // In case in useConfigurationUrl is true -->> we use the primary Configurator.get().getString("logServerUrl") url
    // in case in useConfigurationUrl is false -->> we use the fallback secondarySjAdapterFallbackUrl url (from the Configurator)
    private var useConfigurationUrl = true

    /**
     * Runs once, on first access to the object, before any sendData call can use client or
     * callBacker.
     */
    init {
        // Build the OkHttp client once and apply interceptors.
        // Note: Ordering matters:
        //  - Network interceptors: see actual network calls (timeouts, redirects, proxies).
        //  - Application interceptors: track user-level intent (they don't see retries/redirects).
        client = OkHttpClient.Builder().run {
            // The client starts at 90 s, matching the initial secondarySjAdapterTimeout.
            connectTimeout(90L,  TimeUnit.SECONDS)
            writeTimeout(90L,    TimeUnit.SECONDS)
            readTimeout(90L,     TimeUnit.SECONDS)

            // Network interceptors run for every network request, including redirects and retries,
            // after the application interceptor.
            addNetworkInterceptor(SjAdapterAddHeadersInterceptor(false))
            addNetworkInterceptor(NetworkUsageLogInterceptor())
            addNetworkInterceptor(RequestResponseLogInterceptor().setShouldAddHeadersToLog(true))
            // Application interceptor: runs once per call, before any network interceptor sees the
            // request.
            addInterceptor(TokenInterceptor)

            build()
        }
        // Register client in the shared list of OkHttp clients.
        AsimovRestClient.okHttpClients.add(client)

        // Callback receives OkHttp response callbacks and updates DB accordingly.
        callBacker = object : OkHttpBackoffCallback(TAG) {
            // Cancellation is detected only by the exception message "Canceled". Both branches
            // report failure to the DB, but only the non-cancel branch counts toward the URL
            // switch.
            override fun onFailedAfterRetry(call: Call?, e: Exception, response: Response?) {
                // Canceled calls don't count toward the timeout escalation.
                when (e.message?.isNotEmpty() == true && e.message.equals("Canceled", ignoreCase = true)) {
                    true -> {
                        batchProcessLock.release()
                        doLog("Calling parseResponse in onFailure with null data", TAG, 0)
                        logServerMessagesDB.onNetworkSendingDone(false, null)
                    }
                    false -> {
                        commTimeout()
                        batchProcessLock.release()
                        doLog("Calling parseResponse in onFailure with null data", TAG, 0)
                        logServerMessagesDB.onNetworkSendingDone(false, null)
                    }
                }
            }

            // Only a successful HTTP status lets the stored message ids be marked as sent.
            override fun onResponse(call: Call, response: Response) {
                when (response.use { it.isSuccessful }) {
                    true -> {
                        // A successful call resets the consecutive-failure counter
                        commTimeoutCounter = 0
                        val ids = messageIdsToHandle
                        batchProcessLock.release()
                        // Return the messages Ids so that we will be able to update the flags in the data base
                        logServerMessagesDB.onNetworkSendingDone(true, ids)
                    }
                    // An HTTP error status reports failure but does not increment
                    // commTimeoutCounter, so only transport failures can toggle the URL.
                    false -> {
                        batchProcessLock.release()
                        logServerMessagesDB.onNetworkSendingDone(false, null)
                    }
                }
            }
        }
    }

    /**
     * Cancels all currently running OkHttp calls on the shared client dispatcher.
     *
     * Used when:
     * - URL changes (Remote Config)
     * - Timeout settings change (Remote Config)
     * - Escalation after repeated failures
     *
     * Note: `cancel()` is best-effort; calls already past the point of cancellation can still complete.
     */
    private fun cancelNetworkCalls() {
        // Only running calls are cancelled; calls still queued in the dispatcher are left alone.
        client.dispatcher.runningCalls()
            .forEach {
                it.cancel()
            }
    }

    /**
     * Decides whether sending should proceed right now.
     *
     * Currently enforces single-flight only:
     * - If the lock is not acquired, another send is already in flight.
     *
     * Important:
     * - On success the lock stays held until the call's callback releases it.
     *
     * @return true if a network send can be initiated now.
     */
    private fun checkValidToSend(): Boolean {
        // tryAcquire is used to prevent multiple threads from sending at the same time
        val gotLock = batchProcessLock.tryAcquire()
        // tryAcquire never blocks: a busy lock makes this send return false at once.
        if (!gotLock) {
            // The refusal is logged once per run of refusals; the flag is re-armed on the next
            // successful check.
            if (printGotLockLog) {
                printGotLockLog = false
                doLog("We did not get a batch process lock when asked to send data to SdjAdapter", TAG, 0)
            }
            return false
        }
        printGotLockLog = true
        // The lock is released by the callback once the POST completes.

        doLog("checkValidToSend returns true", TAG, 0)

        return true
    }

    /**
     * Called when a call failed for a reason other than cancellation.
     *
     * Behavior:
     * - Increments a counter; after 5 consecutive events:
     *   - cancels running calls
     *   - resets counter
     *   - toggles primary/fallback URL selection
     */
    private fun commTimeout() {

        // Example: five failures in a row toggle to the fallback and reset to 0; five more toggle
        // back to the primary URL.
        commTimeoutCounter++

        if (commTimeoutCounter >= 5) {
            // Hard stop: clear any stuck/pending calls before switching URL (avoid mixing targets).
            cancelNetworkCalls()

            // Prevent immediate back-to-back escalation spam.
            commTimeoutCounter = 0

            // Toggle primary/fallback URL on repeated failures.
            useConfigurationUrl = !useConfigurationUrl
            doLog("Switch SJAdapter URL - useConfigurationUrl $useConfigurationUrl", TAG, 0)
        }
    }

    /**
     * Performs a POST request to [url] with JSON [wrappedBody].
     *
     * Sets [messageIdsToHandle] so the callback can mark DB records as SENT upon success.
     *
     * Note: Uses FirebasePerfOkHttpClient to instrument the network call in Firebase Performance.
     */
    private fun post(messageIdsToHandle: List<Long>, url: String, wrappedBody: String) {
        val body: RequestBody = wrappedBody.toRequestBody(JSON)

        // Stored before the call is enqueued, so the success callback for this call reads these
        // ids.
        this.messageIdsToHandle = messageIdsToHandle

        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        // Uses the current client, so calls made after updateTimeoutValues get the new timeouts.
        val call: Call = client.newCall(request)
        // Same as enqueue(callBacker), with the call also recorded by Firebase Performance.
        FirebasePerfOkHttpClient.enqueue(call, callBacker)
    }

    /**
     * Resolves which URL to use based on:
     * 1) FBRC override (secondaryFBSjAdapterUrl) if set
     * 2) configurator values (primary/fallback) controlled by [useConfigurationUrl]
     *
     * Notes:
     * - If [useConfigurationUrl] is false the fallback URL secondarySjAdapterFallbackUrl is used.
     * - If secondarySjAdapterFallbackUrl is empty we use the logServerUrlFallback URL from configurator
     */
    private fun serverUrl() =
        when {
            // secondaryFBSjAdapterUrl is not an empty string it means the value was set
            secondaryFBSjAdapterUrl.isNotEmpty() -> secondaryFBSjAdapterUrl

            // The fallback key is tried first and logServerUrlFallback only if it is empty; a
            // non-empty Remote Config override skips both.
            !useConfigurationUrl -> {
                // use a fallback URL instead of the primary one
                var fallbackUrl = Configurator.get().getString("secondarySjAdapterFallbackUrl")
                if (fallbackUrl.isEmpty())
                    fallbackUrl = Configurator.get().getString("logServerUrlFallback")
                fallbackUrl
            }

            else -> {
                // set URL from configurator
                Configurator.get().getString("logServerUrl")!!
            }
        }

    /**
     * Sends a JSON payload to the Log Server.
     *
     * Steps:
     * 1) Check single-flight via [checkValidToSend]
     * 2) If allowed: POST to resolved URL with OkHttp
     * 3) If not allowed: notify [LogServerMessagesDB.onNetworkSendingDone](false, null).
     *
     * Note: `null` tells the DB that nothing was marked as SENT.
     */
    fun sendData(messageIds: List<Long>, jsonString: String) {

        // A refused send is still reported back, so the DB layer always gets exactly one
        // onNetworkSendingDone per sendData.
        when (checkValidToSend()) {
            true -> {
                try {
                    val url = serverUrl()
                    post(messageIds, url, jsonString)
                } catch (e: Exception) {
                    batchProcessLock.release()
                    throw e
                }
            }
            false -> {
                logServerMessagesDB.onNetworkSendingDone(false, null)
            }
        }
    }

    /** Replaces the DB that receives the send results. */
    fun setDependencies(logServerMessagesDB: LogServerMessagesDB?) {
        // A null argument throws NullPointerException here; the previous DB stays in place.
        this.logServerMessagesDB = logServerMessagesDB!!
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     * Called when config/env changes (Remote Config update). Re-applies timeouts if they changed.
     */
    fun updateTimeoutValues() {

        val updatedTimeOutValue = Configurator.get().getLong("secondarySjAdapterTimeout")

        // A rebuild happens only on a change; e.g. 30 -> 45 rebuilds, while 45 -> 45 does nothing.
        if (secondarySjAdapterTimeout != updatedTimeOutValue) {

            doLog("Updating OkHttpClient's timeout value from $secondarySjAdapterTimeout to $updatedTimeOutValue", TAG)

            secondarySjAdapterTimeout = updatedTimeOutValue

            // Cancelled before the rebuild so running calls do not keep the old timeouts.
            cancelNetworkCalls()

            // newBuilder shares the dispatcher and connection pool with the old client, so
            // cancelNetworkCalls still reaches calls made by either.
            client = client.newBuilder()
                .connectTimeout(secondarySjAdapterTimeout, TimeUnit.SECONDS)
                .readTimeout(secondarySjAdapterTimeout, TimeUnit.SECONDS)
                .writeTimeout(secondarySjAdapterTimeout, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * Updates the Firebase Remote Config override for the Log Server URL.
     * Empty string means "not set" and falls back to configurator defaults.
     *
     * see [LogServerNetwork.serverUrl]
     */
    fun updateSjAdapterUrl() {
        val updatedUrl = Configurator.get().getString("secondarySjAdapterUrl")
        secondaryFBSjAdapterUrl = if (updatedUrl.isEmpty()) "" else updatedUrl

        // Running calls are cancelled so they stop sending to the old URL; the next sendData
        // resolves the new one.
        cancelNetworkCalls()
    }
}
