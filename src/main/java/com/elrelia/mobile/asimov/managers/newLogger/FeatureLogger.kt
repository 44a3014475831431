package com.elrelia.mobile.asimov.managers.newLogger

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.utilities.CrashReporter
import com.elrelia.mobile.asimov.managers.logs.LogServerService
import com.elrelia.mobile.asimov.utilities.DeviceHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * Holds one file-backed logger, created when the object is first used; if the log file cannot be
 * opened, object initialization fails.
 */
internal object FeatureLogger
{
    private const val FEATURE_LOG_DIR = "/default/FeatureLogger"
    const val FEATURE_LOGGER_NAME = "FeatureLogger"

    // English locale keeps month abbreviations the same whatever the device language.
    private val sdf = SimpleDateFormat("dd-MMM-yy HH:mm:ss.SSS", Locale.ENGLISH)
    private val loggersMap = HashMap<String, Logger>()

    init {
        loggersMap[FEATURE_LOGGER_NAME] = createFeatureLogger()
    }

    const val LOG_CAT = -1
    const val SDK_FILE_ONLY = -2
    const val FILE_ONLY = 0
    // Higher values are more severe, so the ">= minLogLevel" check keeps ERROR and WARNING over
    // INFO and DEBUG.
    const val ERROR = 1000
    const val WARNING = 900
    const val INFO = 800
    const val DEBUG = 300

    /**
     * @param type - the feature the log belongs to
     * @param tag - className of the caller
     * @param message - the message to be logged
     * @param logLevel - Log level. This is SDK-dependent integer value. @see [com.elrelia.mobile.asimov.Logger]
     */
    @JvmOverloads
    fun log(type: FeatureLoggerType, tag: String, message: String, logLevel: Int = ERROR)
    {
        // Every failure is reported and swallowed, so logging never throws to the caller.
        try
        {
            if (!DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass()))
            {
                type.name
            }

            val logger = loggersMap[FEATURE_LOGGER_NAME]

            val logStr = "[" + type.name + "] - [" + tag + "] - " + message

            // always written to the log file
            logger?.log(Level.ALL, logStr)

            // every value except "FILE_ONLY" may go to the log server
            if (logLevel != FILE_ONLY && com.elrelia.mobile.asimov.Logger.gotDriveAppLogLevelFromSDKValue(logLevel) != FILE_ONLY)
            {
                // minimum log level from SDK, lower levels will not be logged (log server only)
                val minSdkLevelForLogServer = Configurator.get().getInteger("minLogLevel")

                // Example: with minLogLevel 900, WARNING (900) and ERROR (1000) reach the server,
                // INFO (800) does not.
                if (logLevel >= minSdkLevelForLogServer)
                {
                    LogServerService.log(logStr)
                }
            }
        }
        catch (e: Exception)
        {
            CrashReporter.reportCrash(e)
        }
    }

    // Rotates over 4 files of 10,000,000 bytes each (about 40 MB in all); %g becomes the
    // generation 0..3, and append keeps earlier content across restarts.
    private fun createFeatureLogger(): Logger
    {
        // create folder if not exists
        val directory = File("${Application.getContextFromApplicationClass().filesDir}$FEATURE_LOG_DIR/")
        // FileHandler does not create missing parent directories and would throw without this.
        if (!directory.exists())
        {
            directory.mkdirs()
        }

        val logFilePath = "${Application.getContextFromApplicationClass().filesDir}$FEATURE_LOG_DIR/featureLog-%g.log"
        val fileHandler: Handler = FileHandler(logFilePath, 10000000, 4, true)
        fileHandler.level = Level.ALL
        fileHandler.formatter = object : Formatter() {
            // A null record falls back to the current time.
            override fun format(logRecord: LogRecord?): String =
            "[${sdf.format(Date(logRecord?.millis ?: System.currentTimeMillis()))}] - ${logRecord?.message}\n"
        }

        // getLogger returns the same named instance per process, so a second call would add a
        // second handler and duplicate every line.
        val logger = Logger.getLogger(FEATURE_LOGGER_NAME)
        // Level.ALL records pass only if the logger itself is at ALL.
        logger.level = fileHandler.level
        logger.addHandler(fileHandler)

        return logger
    }


}
