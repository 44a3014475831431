/*
 * Sends JSON message batches to the SJ adapter server over OkHttp and reports each outcome to the
 * response manager from V5CommFactory. send checks the network semaphore, serverUrl picks the
 * target, and post enqueues an asynchronous call. The callback either parses the body into a
 * V5ResponseObject and passes it with the message ids to parseResponse, or runs the retry actions
 * and later calls parseResponse with nulls. A failure counter, the URL toggle, the ids of the
 * latest post and the client itself are shared between these paths. The client is rebuilt whenever
 * the configured timeout changes.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.network_layer

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.EnvProperties
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.AsimovRestClient
import com.elrelia.mobile.asimov.core.networking.interceptors.GeneralInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.NetworkUsageLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.RequestResponseLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.ServerTimeInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.SjAdapterAddHeadersInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.TokenInterceptor
import com.elrelia.mobile.asimov.networking.sjAdapter.AddCookiesInterceptor
import com.elrelia.mobile.asimov.networking.sjAdapter.ReceivedCookieInterceptor
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5ResponseObject
import com.elrelia.mobile.asimov.utilities.FeatureFlag
import com.elrelia.mobile.asimov.utilities.doLog
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

/**
 * Implements DalUpdatableInterface so that Dal can push connectivity changes to update.
 */
@Instrumented
class V5CommNetworkServiceV2 : DalUpdatableInterface {
    private val TAG = "SJA"
    /**
     * Application interceptors (token, server time, general) run once per call, while network
     * interceptors (headers, cookies, usage and request logging) run on each network request. The
     * 30-second timeouts match the starting value of sjAdapterTimeout.
     */
    private var client : OkHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(SjAdapterAddHeadersInterceptor(true))
        .addNetworkInterceptor(AddCookiesInterceptor())
        .addNetworkInterceptor(ReceivedCookieInterceptor())
        .addNetworkInterceptor(NetworkUsageLogInterceptor())
        .addNetworkInterceptor(RequestResponseLogInterceptor().setShouldAddHeadersToLog(true))
        .addInterceptor(TokenInterceptor)
        .addInterceptor(ServerTimeInterceptor())
        .addInterceptor(GeneralInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS).build()

    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    private var useConfigurationUrl = true // toggled after repeated failed requests; selects the configuration url or the fallback url
    private lateinit var messageIdsToHandle : List<Long>
    private var logErrorOnce = true
    /**
     * A fair semaphore with a single permit, used only by checkValidToSend to test whether the
     * permit is free.
     */
    private val networkLock = Semaphore(1, true)
    private var printGotLockLog = true
    private var commTimeoutCounter = 0 // this counter is increased on each failed request to the SJAdapter. After 5 times (Prod only) the url is toggled.
    private var gotNetwork = true
    /**
     * Holds the timeout in seconds that the current client was built with, so updateTimeoutValues
     * rebuilds the client only when the configured value differs.
     */
    private var sjAdapterTimeout : Long = 30
    /**
     * Set by updateSjAdapterUrl; a non-empty value takes priority over both configured URLs in
     * serverUrl.
     */
    private var fbSjAdapterUrl = ""
    /**
     * Registered for the primitive double type: a whole-number value is written as a long, so 3.0
     * becomes 3, while 3.5 stays 3.5.
     */
    private var jsonBuilder = GsonBuilder().registerTypeAdapter(Double::class.javaPrimitiveType, JsonSerializer<Double> { src, typeOfSrc, context ->
        if (src == src.toLong().toDouble()) JsonPrimitive(src.toLong())
        else JsonPrimitive(src)
    })
    private var gson : Gson = jsonBuilder.create()

    init {
        logErrorOnce = true
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this)
        AsimovRestClient.okHttpClients.add(client)
    }

    /**
     * Takes the permit and gives it straight back, so the result is true only when no one else
     * holds the permit at that moment.
     */
    private fun checkValidToSend() : Boolean {
        // If we got the network lock, move on and send
        if (networkLock.tryAcquire()) {
            printGotLockLog = true
            doLog ("Token is valid. batchProcessLock.release()")
            networkLock.release()
            doLog ("checkValidToSend returns true")
            return true
        }
        // If we didn't get the network lock, do not move on. Print log
        else if (printGotLockLog) {
            // Clearing the flag logs a refused send once, until the next successful check sets it
            // again.
            printGotLockLog = false
            doLog ("We did not get a batch process lock when asked to send data to SdjAdapter")
        }
        return false
    }

    /**
     * Counts failures only in the "Prod" flavor. Because onResponse resets the counter, the fifth
     * failure in a row resets it to 0 and flips useConfigurationUrl, which moves serverUrl between
     * the configured and fallback URLs.
     */
    private fun commTimeout () {
        if (EnvProperties.getCurrentFlavor() == "Prod") {
            commTimeoutCounter++
            // if there have been 5 consecutive timeouts, toggle url
            if (commTimeoutCounter >= 5) {
                commTimeoutCounter = 0
                useConfigurationUrl = !useConfigurationUrl // toggle url
                doLog("Switch SJAdapter URL - useConfigurationUrl $useConfigurationUrl")
            }
        }
    }

    private fun doLog(message: String) {
        Logger.log(TAG, "V5CommNetworkServiceV2 - $message", Logger.FILE_ONLY)
    }

    /**
     * The request body's byte count is added to the data consumption counter before the call is
     * queued.
     */
    private fun post(messageIdsToHandle : List<Long>, url: String?, json: String) {
        if(url.isNullOrEmpty()){
            doLog("serverUrl is empty when sending sjAdapter messages.")
            return
        }
        val body = json.toRequestBody(JSON)
        MonitorMessageManager.getInstance().increaseDataConsumptionCounter(json.toByteArray().size)

        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        doLog("Issuing network call to SjAdapter")
        // Stored before enqueueing so that the callback passes these ids to parseResponse when the
        // response arrives; each post replaces the previous list.
        this.messageIdsToHandle = messageIdsToHandle
        // Runs before newCall so that a changed timeout is applied to this request's client.
        updateTimeoutValues()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), okHttpBC)

        Dal.getInstance().onSjAdapterIsSendingData()
    }

    /**
     * Counts the failure toward the URL switch, removes real-time messages from the database and
     * fires the real-time GPS trigger.
     */
    private fun preformRetryActions() {
        commTimeout()
        V5CommFactory.getCommDBObserver().removeRealTimeMessagesFromDB()
        Dal.getInstance().realTimeGpsGeneralTrigger()
    }

    /**
     * The default delay converts the server error timeout from seconds to milliseconds, so 5
     * becomes 5000. After the delay, parseResponse with null ids, a null response and false
     * reports the failure.
     */
    private fun retry(delay : Long =  FeatureFlag.getInstance().getServerErrorTimeout() * 1000) {
        preformRetryActions()
        CoroutineScope(Dispatchers.Default).launchInMillis(delay)
        {
            V5CommFactory.getResponseManager().parseResponse(null, null, false)
        }
    }

    private val okHttpBC = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A socket timeout is reported with no delay; other I/O failures wait for the
            // configured server error timeout.
            if (e is SocketTimeoutException){
                retry(0)
            } else {
                retry()
            }
        }

        override fun onResponse(call: Call, response: Response) {
            doLog("Network request returned to onResponse")
            logErrorOnce = true
            commTimeoutCounter = 0 // communication is good if there is a response from the server - any response code even if there is an HTTP error code
            // Server returned success. Parse response object and forward it to processing of response
            if (response.isSuccessful && response.body != null) {
                Configurator.get().updateConfigurationAndSyncToDBNow("lastTripDataSuccessfulSendTS", System.currentTimeMillis())
                // string() reads the whole body; it can be read only once.
                val bodyStr = response.body!!.string()
                var responseObject: V5ResponseObject? = null
                try {
                    // On a parse failure responseObject stays null, and the null is still passed
                    // to parseResponse below together with the message ids.
                    responseObject = gson.fromJson<V5ResponseObject>(bodyStr, V5ResponseObject::class.java)
                } catch (ex: Exception) {
                    try {
                        doLog("Failed to parse response: $bodyStr ||| For Request: ${response.request.stringifyRequestBody()}")
                    }
                    catch (exception : Exception)
                    {
                        doLog("Failed to report Exception catch while attempting to parse sjAdapter response for request: ${response.request.stringifyRequestBody()} with exception: ${exception.message}")
                    }
                }
                doLog("Calling parseResponse in onResponse with data")
                doLog("V5CommNetworkServiceV2 - Got network response with DELETE SJ COOKIE: " + Configurator.get().getBoolean("deleteSjAdapterCookie"),"Cookie", 0)
                V5CommFactory.getResponseManager().parseResponse(messageIdsToHandle, responseObject, Configurator.get().getBoolean("deleteSjAdapterCookie"))
            } else {
                // Server returned an error code or an empty body
                response.close()
                retry()
            }
        }

    }

    /**
     * Asks Dal to deliver updates on the thread that posts them.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.CallingThread
    }

    /**
     * When the permit is held elsewhere, the batch is not sent and parseResponse is called at once
     * with nulls, just as a failed send would be reported.
     */
    fun send(messageIds : List<Long>, jsonString : String)
    {
        // If we can't send now, tell comm manager to stop handling the messages and move to next state
        if (checkValidToSend()) {
            post(messageIds, serverUrl(), jsonString)
        } else {
            V5CommFactory.getResponseManager().parseResponse(null, null, false)
        }
    }

    /**
     * Order of choice: the override URL if set; otherwise sjAdapterFallbackUrl, then
     * dataServerUrlFallback, when the toggle is off; otherwise dataServerUrl. An empty
     * dataServerUrl yields null, and post then skips the send.
     */
    private fun serverUrl() : String?
    {
        val url = fbSjAdapterUrl
        if (url.isNotEmpty()) // if we have a url from firebase, use it.
        {
            return fbSjAdapterUrl
        }

        return if (!useConfigurationUrl) // fallback url
        {
            val fallbackUrl = Configurator.get().getString("sjAdapterFallbackUrl")
            if (fallbackUrl.isEmpty()) {
                Configurator.get().getString("dataServerUrlFallback")
            } else {
                fallbackUrl
            }
        }
        else // otherwise use the local configuration url
        {
            val serverUrl = Configurator.get().getString("dataServerUrl")

            if (serverUrl.isEmpty()) {
                null
            } else {
                serverUrl
            }
        }
    }

    //region utils
    private fun Request?.stringifyRequestBody () : String {
        var stringified = "Failed to stringify request body"
        this?.body?.let{
            try {
                val copy : Request = this.newBuilder().build();
                val buffer = Buffer()
                copy.body?.writeTo(buffer)
                stringified = buffer.readUtf8()
            }
            catch (ex: IOException) {
                doLog("Failed to stringify request body: " + ex.message)
            }
        }
        return stringified
    }
    //endregion

    override fun update(type: DalDataTypeEnum?, data: Any?) {
        // Only connectivity changes are handled; for those, data is cast to Boolean, and any other
        // type is ignored.
        when (type) {
            DalDataTypeEnum.NetworkConnectivityChangedState -> {
                if(data != gotNetwork)
                    gotNetwork = data as Boolean
            }
            else -> {}
        }
    }

    /**
     * Must be called for a new sjAdapterUrl configuration value to take effect; an empty value
     * clears the override, so serverUrl goes back to the configured URLs.
     */
    fun updateSjAdapterUrl()
    {
        val sjAdapterUrl = Configurator.get().getString("sjAdapterUrl")
        fbSjAdapterUrl = if (sjAdapterUrl.isEmpty()) {
            ""
        } else {
            sjAdapterUrl
        }
    }

    /**
     * For example, if the configuration changes from 30 to 60, the client is rebuilt with
     * 60-second connect, read and write timeouts. Rebuilding with newBuilder keeps the
     * interceptors.
     */
    fun updateTimeoutValues()
    {
        val sjAdapterTimeoutSec = Configurator.get().getLong("sjAdapterTimeout")
        if (sjAdapterTimeout != sjAdapterTimeoutSec)
        {
            doLog("Updating OkHttpClient's timeout value from $sjAdapterTimeout to $sjAdapterTimeoutSec", TAG)
            sjAdapterTimeout = sjAdapterTimeoutSec
            client = client.newBuilder()
                .connectTimeout(sjAdapterTimeoutSec, TimeUnit.SECONDS)
                .readTimeout(sjAdapterTimeoutSec, TimeUnit.SECONDS)
                .writeTimeout(sjAdapterTimeoutSec, TimeUnit.SECONDS)
                .build()
        }
    }
}
