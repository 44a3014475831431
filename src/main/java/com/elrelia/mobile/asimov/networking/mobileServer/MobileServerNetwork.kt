/*
 * Posts JSON message batches to the mobile server and reports every outcome to
 * MobileServerMessagesDB through onNetworkSendingDone. setDependencies must run before sendData,
 * because the DB is a lateinit field and any report before then throws. sendData first probes a
 * fair single-permit semaphore, then enqueues an asynchronous OkHttp call. All calls share one
 * callback, which reads the message IDs from a field that post sets just before enqueueing. On
 * success it passes those IDs back; on any failure it passes null.
 */
package com.elrelia.mobile.asimov.networking.mobileServer

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.AsimovRestClient
import com.elrelia.mobile.asimov.core.networking.interceptors.GeneralInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.NetworkUsageLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.RequestResponseLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.ServerTimeInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.TokenInterceptor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@Instrumented
object MobileServerNetwork {

    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * Within this object the permit is only taken in checkValidToSend and released at once, so a
     * send is refused only while another thread sits between those two steps.
     */
    private val batchProcessLock = Semaphore(1, true)
    /**
     * The 90-second limits apply separately to connecting, writing and reading. Network
     * interceptors run for each network request and see the final headers. Application
     * interceptors (token, server time, general) run once per call.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .addNetworkInterceptor(NetworkUsageLogInterceptor())
            .addNetworkInterceptor(RequestResponseLogInterceptor().setShouldAddHeadersToLog(true))
            .addInterceptor(TokenInterceptor)
            .addInterceptor(ServerTimeInterceptor())
            .addInterceptor(GeneralInterceptor())
            .build()!!

    private lateinit var mobileServerMessagesDB : MobileServerMessagesDB
    private lateinit var messageIdsToHandle: List<Long>

    init {
        // Runs once, when the object is first used, and adds this client to the shared
        // AsimovRestClient.okHttpClients list.
        AsimovRestClient.okHttpClients.add(client)
    }


    /**
     * Send json - success / failure is reported to the messages DB
     */
    fun sendData(messageIds: List<Long>, jsonString: String) {
        // When the lock is unavailable, failure is reported at once and no request is made.
        when (checkValidToSend()) {
            true -> post(messageIds, serverUrl(), jsonString)
            false -> mobileServerMessagesDB.onNetworkSendingDone(false, null)
        }
    }

    /**
     * Logs a lock miss only for the first miss in a run of misses, and is reset by the next
     * successful probe.
     */
    private var printGotLockLog = true

    private fun checkValidToSend(): Boolean{
        if (!batchProcessLock.tryAcquire()) {
            if (printGotLockLog) {
                printGotLockLog = false
                doLog("We did not get a batch process lock when asked to send data to SdjAdapter")
            }
            return false
        }

        printGotLockLog = true
        doLog("Got lock. batchProcessLock.release()")
        batchProcessLock.release()
        return true
    }

    private val responseCallback = object: Callback {

        override fun onFailure(call: Call, e: IOException) {
            mobileServerMessagesDB.onNetworkSendingDone(false, null)
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response before the report. Any non-2xx status counts as failure, and
            // the IDs are reported as null.
            when (response.use { it.isSuccessful }) {
                true -> mobileServerMessagesDB.onNetworkSendingDone(true, messageIdsToHandle)
                false -> mobileServerMessagesDB.onNetworkSendingDone(false, null)
            }
        }
    }

    private fun post(messageIdsToHandle : List<Long>, url: String, json: String) {
        val body = RequestBody.create(JSON, json)
        val rawRequest: Request.Builder = Request.Builder()
                .url(url)
                .post(body)

        val request = OkHttp3Instrumentation.build(rawRequest)

        // Must be set before enqueue, because the shared callback reads this field rather than the
        // argument.
        MobileServerNetwork.messageIdsToHandle = messageIdsToHandle
        val call: Call = OkHttp3Instrumentation.newCall(client, request)

        FirebasePerfOkHttpClient.enqueue(call, responseCallback)
    }

    /**
     * Appends "messages/" directly, so the configured host must end with a slash for the path to
     * be separate.
     */
    private fun serverUrl(): String = Configurator.get().getString("mobileServerHost") + "messages/"

    private fun doLog(log : String) {
        Logger.log("MobileServerNetwork", log, Logger.FILE_ONLY)
    }

    fun setDependencies(mobileServerDb: MobileServerMessagesDB?){
        // Throws NullPointerException when given null, so the lateinit field is never left holding
        // null.
        this.mobileServerMessagesDB = mobileServerDb!!
    }
}
