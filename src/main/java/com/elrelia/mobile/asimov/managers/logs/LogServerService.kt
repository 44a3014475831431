package com.elrelia.mobile.asimov.managers.logs

import com.google.gson.Gson
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.networking.mobileServer.PrimaryKeyGeneratorForRealm
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageBase
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageLog
import com.elrelia.mobile.asimov.utilities.NetworkUtils
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.doLog
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

/**
 * Public, app-facing entry point for sending telemetry/log messages to the server-side log endpoint.
 *
 * This object is the top of the logs pipeline:
 *  - It builds a [V5MessageLog] envelope (batch message format expected by the server).
 *  - It stores that envelope into the internal [LogServerMessagesDB] wrapper queue.
 *  - The DB layer then batches and sends to the server via [LogServerNetwork].
 *
 * Design notes:
 *  - All DB writes are executed on a single-threaded executor to avoid DB locking issues.
 *  - Payload is serialized to JSON (Gson) and sent as a string inside the message wrapper.
 */
object LogServerService {

    /**
     * Dedicated executor used to move DB writes off the caller thread.
     * A single thread avoids concurrent writes into the same Realm instance from multiple threads.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * JSON serializer for log payloads.
     */
    private val gSon: Gson = Gson()

    /** Message queue DB, wired to the network layer. */
    private val logServerMessagesDB = LogServerMessagesDB.getInstance()
        .setDependencies(Dal.getInstance(), Gson(), LogServerNetwork, Semaphore(0), NetworkUtils.get())

    /**
     * Internal cached reference to the Trip singleton.
     * We keep it as nullable and lazily resolve it via DI, since Trip is created/managed by the framework.
     */
    private var trip: Trip? = null

    /**
     * The cached reference is reused; if DI returns null, the lookup is repeated on the next call.
     */
    private fun getTrip(): Trip? {
        if (trip == null) {
            trip = DI.getRootInjector().getInstance(Trip::class.java)
        }
        return trip
    }

    /** Returns the server-side trip serial number (or 0 when no trip is available yet). */
    private fun getTripSN(): Int = getTrip()?.let { it.state.tripSN } ?: 0

    /**
     * Resolves the unit identifier as expected by the server.
     *
     * Possible outcomes:
     *  - `unitId` (normal case when bound / active trip)
     *  - `mobileDeviceInternalId` (BLE user without active trip)
     *
     */
    private fun getUnitId(): Int {
        // Non-BLE users always report unitId, whatever the trip state.
        if (!Configurator.get().getBoolean("isBleUser")) {
            return Configurator.get().getInteger("unitId")
        } else {
            // For BLE users a Trip is required: a null result from DI throws here.
            val inActiveTrip = getTrip()!!.isActive
            return if (inActiveTrip) {
                Configurator.get().getInteger("unitId")
            } else {
                Configurator.get().getInteger("mobileDeviceInternalId")
            }
        }
    }

    /**
     * Persists a [V5MessageBase] payload into the DB queue (asynchronously).
     *
     * Flow:
     *  1) Validate unitId (must be non-zero)
     *  2) Skip in UI test mode
     *  3) Serialize to JSON
     *  4) Wrap into [LogServerMessageWrapper] with a generated primary key
     *  5) Delegate to [LogServerMessagesDB.pushToDb]
     */
    private fun saveToDb(message: V5MessageBase) {

        // A message with unit id 0 is dropped with a log line and never queued.
        if (message.unitId == 0L) {
            doLog("pushToDb: Unit id is 0. This is not allowed. Application is not logged in.", TAG, 0)
            return
        }

        // In UI test mode the message is dropped silently, after the unit id check.
        if (Application.IS_IN_UI_TEST_MODE.get()) return

        // One worker thread runs these in submission order, so messages are queued in call order
        // and key generation never runs concurrently.
        executorService.execute {
            val messageJson = gSon.toJson(message)

            // saving the log to DB
            val dbMessage = LogServerMessageWrapper(getUnitId().toLong(), messageJson)

            // setting the messageId
            dbMessage.messageId = PrimaryKeyGeneratorForRealm.nextKey(
                "LogServerMessagesDBEncrypted.realm",
                LogServerMessageWrapper::class.java
            )

            // sending a new log to the DB
            logServerMessagesDB.pushToDb(dbMessage)
        }
    }

    /**
     * Sends a text log message to the server log endpoint.
     *
     * The message is stored into the persistent DB queue and will be batched and sent asynchronously.
     *
     * Important operational notes:
     *  - This method MUST be called only after a successful login (unitId must be non-zero).
     *  - If not logged in/unitId missing, the message is dropped intentionally.
     *
     * @param msg Free-form message text.
     */
    fun log(msg:String) {
        // getUnitId and getTripSN are read on the caller's thread; tripSN is 0 when no Trip is
        // available.
        saveToDb(V5MessageLog(Date(), getUnitId().toLong(), msg, getTripSN()))
    }
}
