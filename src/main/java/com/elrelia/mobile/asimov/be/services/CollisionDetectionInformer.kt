/*
 * Saves collision events as JSON files in app-private storage and emails each file as an
 * attachment through SendGrid. saveCollisionToFile fills in driver, unit and device details and
 * writes collision_<unixTime>_<alert|detected>.txt. sendFileContentViaEmail reads that file back,
 * builds a summary body and calls the success callback on a 200 or 202 response; callers use that
 * callback to delete the file. If sending fails with an UnknownHostException cause, the name is
 * queued in pendingFiles and the object registers once with Dal for connectivity changes, and
 * update sends the queue when the network returns. initialize resends leftover files once per
 * process, and pendingFiles, retryCount and isRegisteredForNetwork are changed under
 * pendingFilesLock.
 */
package com.elrelia.mobile.asimov.be.services

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection.CollisionDetectionEvent
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendgrid.SendGrid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Date

@Instrumented
object CollisionDetectionInformer : DalUpdatableInterface {
    /**
     * Counts the connectivity registrations made since the last successful send; it returns to 0
     * on a 200 or 202 response.
     */
    private var retryCount = 0
    private var isInitialized = false
    /**
     * Stays true while a Dal registration is outstanding, so several failing files share one
     * registration instead of each adding their own.
     */
    private var isRegisteredForNetwork = false

    private const val MAX_RETRIES = 3

    /**
     * generateCollisionFileName and the startup scan in initialize both use these; changing either
     * one stops files written under the old values from being found.
     */
    private const val COLLISION_FILE_PREFIX = "collision"
    private const val COLLISION_FILE_SUFFIX = ".txt"

    // SendGrid client used for sending collision emails.
    private val sendgrid = SendGrid(Application.getContextFromApplicationClass().getString(R.string.send_grid_token))
    
    // Pending files that failed to send due to network issues
    private val pendingFiles = mutableSetOf<String>()
    private val pendingFilesLock = Any()

    /** Builds the file name from the event's unix time and alert type. */
    private fun generateCollisionFileName(event: CollisionDetectionEvent): String {
        // For example, an alert event with unixTime 12345 gives "collision_12345_alert.txt", and a
        // non-alert event gives "collision_12345_detected.txt".
        val alertType = if (event.isEventTriggerCollisionAlert()) "alert" else "detected"
        return "${COLLISION_FILE_PREFIX}_${event.unixTime}_$alertType$COLLISION_FILE_SUFFIX"
    }

    /** Handles the failure to send collision event due to network issues. */
    private fun handleNetworkFailure(fileName: String) {
        synchronized(pendingFilesLock) {
            pendingFiles.add(fileName)
        }
        registerForNetworkAndSend()
    }

    /** Extracts alert type from filename (returns true if "alert", false if "detected"). */
    private fun isAlertFromFileName(fileName: String): Boolean = 
        fileName.contains("_alert")

    /** Generic helper to read file from app's private storage. */
    private fun readFile(
        fileName: String,
        onSuccess: (java.io.File) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            // Creating a File does not touch the disk, so onSuccess runs even for a missing file;
            // read or parse errors thrown inside onSuccess are caught here and reach onFailure.
            val file = java.io.File(Application.getContextFromApplicationClass().filesDir, fileName)
            onSuccess(file)
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    /** Registers for network connectivity and sends email when connected. */
    private fun registerForNetworkAndSend() {
        FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Failed to send collision file due to no network connection. Retry count/MAX_RETRIES: [$retryCount/$MAX_RETRIES]. Pending files: ${pendingFiles.size}", FeatureLogger.FILE_ONLY)
        synchronized(pendingFilesLock) {
            // If a registration is already pending, the file was still queued by the caller and
            // goes out with the rest when connectivity returns.
            if (isRegisteredForNetwork) return
            // With MAX_RETRIES at 3, the fourth failed round in a row without a success only logs;
            // the file stays queued and stays on disk, so the next process start picks it up in
            // initialize.
            if (retryCount < MAX_RETRIES) {
                retryCount++
                isRegisteredForNetwork = true
                val dal = Dal.getInstance()
                dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this)
            } else {
                FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Max retries reached for sending collision email", FeatureLogger.FILE_ONLY)
            }
        }
    }

    /**
     * Initializes the CollisionDetectionInformer by scanning for any unsent collision files
     * and attempting to send them.
     */
    fun initialize() {
        // Later calls in the same process do nothing, so leftover files are scanned only once per
        // process.
        if (isInitialized) {
            return
        }
        isInitialized = true
        // The scan and the sends run on the IO dispatcher because sendFileContentViaEmail blocks
        // on the network call.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val collisionFiles = Application.getContextFromApplicationClass().filesDir
                    .listFiles { _, name -> name.startsWith(COLLISION_FILE_PREFIX) && name.endsWith(COLLISION_FILE_SUFFIX) }
                
                // listFiles returns null when the directory cannot be listed, and that case is
                // treated like finding no files.
                if (collisionFiles.isNullOrEmpty()) {
                    FeatureLogger.log(FeatureLoggerType.CollisionDetection, TAG, "No unsent collision files found on startup", FeatureLogger.FILE_ONLY)
                    return@launch
                }
                
                FeatureLogger.log(FeatureLoggerType.CollisionDetection, TAG, "Found ${collisionFiles.size} unsent collision file(s) on startup, attempting to send", FeatureLogger.FILE_ONLY)
                
                collisionFiles.forEach { file ->
                    val fileName = file.name
                    // Files are sent one after another; a file that fails stays on disk, and a
                    // network failure queues it through handleNetworkFailure instead of calling
                    // sendEmailOnFail.
                    sendFileContentViaEmail(
                        fileName = fileName,
                        sendEmailOnSuccess = {
                            FeatureLogger.log(FeatureLoggerType.CollisionDetection, TAG, "Successfully sent collision file on startup: ${file.name}", FeatureLogger.FILE_ONLY)
                            deleteSentCollisionFile(file.name)
                        },
                        sendEmailOnFail = { e ->
                            FeatureLogger.log(FeatureLoggerType.CollisionDetection, TAG, "Failed to send collision file on startup ${file.name} with exception: $e", FeatureLogger.FILE_ONLY)
                        }
                    )
                }
            } catch (e: Exception) {
                FeatureLogger.log(FeatureLoggerType.CollisionDetection, TAG, "Error scanning for unsent collision files: ${e.message}", FeatureLogger.FILE_ONLY)
            }
        }
    }

    // region DalUpdatableInterface Implementation

    override fun returnCallbackMethod() = DalCallbackReturnMethod.WorkerThread
    /**
     * This runs on a Dal worker thread. Unregistering first makes one connectivity event use up
     * the registration, and clearing the flag lets a later failure register again.
     */
    override fun update(ddte: DalDataTypeEnum?, o: Any?) {
        Dal.getInstance().unregister(this)
        synchronized(pendingFilesLock) {
            isRegisteredForNetwork = false
        }
        
        // Only a true value sends the queue; any other value leaves pendingFiles as it is.
        if (o != null && o as Boolean) {
            // Network is back, send all pending files
            val filesToSend = synchronized(pendingFilesLock) {
                val files = pendingFiles.toList()
                pendingFiles.clear()
                files
            }
            
            if (filesToSend.isEmpty()) {
                FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Network returned but no pending collision files to send", FeatureLogger.FILE_ONLY)
                return
            }
            
            FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Network returned, attempting to send ${filesToSend.size} pending collision file(s)", FeatureLogger.FILE_ONLY)
            
            filesToSend.forEach { fileName ->
                sendFileContentViaEmail(
                    fileName = fileName,
                    sendEmailOnSuccess = {
                        FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Successfully sent pending collision file: $fileName", FeatureLogger.FILE_ONLY)
                        deleteSentCollisionFile(fileName)
                    },
                    sendEmailOnFail = { e ->
                        FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Failed to send pending collision file $fileName with exception: $e", FeatureLogger.FILE_ONLY)
                    }
                )
            }
        }
    }

    // endregion

    /**
     * Save the collision information as text file in the app private storage.
     * @param [e] collision information
     */
    fun saveCollisionToFile(
        e: CollisionDetectionEvent, saveFileOnSuccess: (fileName: String) -> Unit,
        saveFileOnFailure: (e: Exception) -> Unit,
    ) {
        try {
            // With no driver info, the user and organisational-unit fields keep whatever the
            // caller set. When the unit info exists, a null or empty name becomes the placeholder
            // text.
            Dal.getInstance().driverInfo?.let { driver ->
                e.userName = driver.fullName
                e.userId = driver.userId
                Persistence.get().ouInfo?.let {ouInfo ->
                    e.ouName = ouInfo.name?.let { ouName ->
                        if (ouName.isNotEmpty()) ouName else null
                    } ?: "Ou name no available"
                }
            }
            // BLE users are identified by mobileDeviceInternalId; all other users by unitId.
            e.unitId = if (Configurator.get().getBoolean("isBleUser")) {
                Configurator.get().getInteger("mobileDeviceInternalId")
            } else {
                Configurator.get().getInteger("unitId")
            }
            // Date treats unixTime as milliseconds, and toString formats it in the device's
            // default time zone.
            val date = Date(e.unixTime)
            e.date = date.toString()
            e.device = "Android ${Configurator.get().getString("hardwareType")}"
            e.osVersion = Configurator.get().getString("OSVersion")
            e.appVersion = "11.1.0.300001717"
            // collisionEventData holds JSON as a string. Parsing it and putting it back as a
            // nested object (JsonObject.add replaces the serialized string field) stores
            // structured JSON instead of an escaped string. Invalid JSON throws and is caught
            // below; valid JSON that is not an object reaches the failure callback after the if.
            val collisionDataJsonElement = JsonParser.parseString(e.collisionEventData)
            if (collisionDataJsonElement.isJsonObject) {
                val collisionDataJsonObject = collisionDataJsonElement.asJsonObject
                val gson = Gson()
                val eventJsonObject = gson.toJsonTree(e).asJsonObject
                eventJsonObject.add("collisionEventData", collisionDataJsonObject)
                val collisionString = GsonInstrumentation.toJson(gson, eventJsonObject)

                val collisionFileName = generateCollisionFileName(e)
                // The name comes only from unixTime and the alert type, so saving the same event
                // again overwrites the same file.
                val collisionFile = File(Application.getContextFromApplicationClass().filesDir, collisionFileName)
                val fileOutputStream = FileOutputStream(collisionFile)
                val fileWriter = OutputStreamWriter(fileOutputStream, Charset.forName("UTF-8"))
                // Both streams are closed before the success callback, so a sender reading the
                // file sees all of its content.
                try {
                    fileWriter.write(collisionString)
                    fileWriter.flush()
                } finally {
                    fileWriter.close()
                    fileOutputStream.close()
                }
                // The callback receives just the name; sendFileContentViaEmail resolves it against
                // filesDir again.
                saveFileOnSuccess(collisionFileName)
                return
            }
            saveFileOnFailure(Exception("collisionEventData is not a valid JSON object."))
        } catch (e: Exception) {
            saveFileOnFailure(e)
        }
    }

    /**
     * Runs entirely on the caller's thread, including sendgrid.send, so it should not be called
     * from the main thread.
     */
    fun sendFileContentViaEmail(
        fileName: String,
        sendEmailOnSuccess: () -> Unit,
        sendEmailOnFail: (e: Exception) -> Unit
    ) {
        readFile(fileName, { file ->
            val email = SendGrid.Email()
            email.addTo(Application.getContextFromApplicationClass().getString(R.string.collision_email))
            email.setFrom(Application.getContextFromApplicationClass().getString(R.string.noreply_email))
            email.setSubject(if (isAlertFromFileName(fileName)) "Collision Alert" else "Collision Detected!")
            email.addAttachment(fileName, file)
            
            // Add simple metadata to email body
            val collisionString = file.readText(Charset.forName("UTF-8"))
            // asJsonObject throws if the file does not hold a JSON object, and readFile's catch
            // turns that into sendEmailOnFail.
            val jsonObject = JsonParser.parseString(collisionString).asJsonObject
            
            // Missing keys give null here, and the body then shows the text "null" for them.
            val userName = jsonObject.get("userName")?.asString
            val userId = jsonObject.get("userId")?.asInt
            val unitId = jsonObject.get("unitId")?.asInt
            val unixTime = jsonObject.get("unixTime")?.asLong
            val date = unixTime?.let { Date(it).toString() }
            
            val userNameText = "Username = $userName"
            val userIdText = "User ID = $userId"
            val unitIdText = "Unit ID = $unitId"
            val dateText = "Date = $date"
            val deviceText = "Device = Android ${Configurator.get().getString("hardwareType")}"
            val osVersionText = "OS version = ${Configurator.get().getString("OSVersion")}"
            val appVersionText = "App version = 11.1.0.300001717"
            
            // Each field is followed by a comma and "\r\n", and each following line starts with an
            // extra "\r".
            email.setText("$userNameText,\r\n" + "\r$userIdText,\r\n" + "\r$unitIdText,\r\n" + "\r$dateText,\r\n" + "\r$deviceText,\r\n" + "\r$osVersionText,\r\n" + "\r$appVersionText,\r\n" + "\r")
            
            try {
                val response = sendgrid.send(email)
                if (response != null) {
                    if (response.code == 200 || response.code == 202) {
                        synchronized(pendingFilesLock) {
                            // Resetting the count gives the next network outage a fresh set of
                            // MAX_RETRIES registrations.
                            retryCount = 0
                        }
                        sendEmailOnSuccess()
                    } else {
                        sendEmailOnFail(Exception("Failed to send email, status code: ${response.code}"))
                    }
                }
            } catch (e: Exception) {
                // Only exceptions whose cause is UnknownHostException count as a lost network.
                // These queue the file instead of calling sendEmailOnFail, so the caller's failure
                // callback does not run for them.
                when (e.cause) {
                    is UnknownHostException -> handleNetworkFailure(fileName)
                    else -> sendEmailOnFail(Exception("Failed to send email, exception: ${e.message}"))
                }
            }
        }, { e -> sendEmailOnFail(e) })
    }

    /**
     * Deletes the collision file from the app's private storage after successful sending.
     * @param fileName the name of the file to delete.
     */
    fun deleteSentCollisionFile(fileName: String) {
        try {
            val file = java.io.File(Application.getContextFromApplicationClass().filesDir, fileName)
            // A file that is already gone is skipped without logging.
            if (file.exists()) {
                file.delete()
                FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Deleted collision file: $fileName", FeatureLogger.FILE_ONLY)
            }
        } catch (e: Exception) {
            FeatureLogger.log(FeatureLoggerType.CollisionDetection, this.TAG, "Failed to delete collision detection file $fileName with exception: $e", FeatureLogger.FILE_ONLY)
        }
    }

}
