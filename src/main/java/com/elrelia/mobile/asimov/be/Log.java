/*
 * Defines the backend's catalogue of log messages as enum constants, each annotated with a code, a
 * template and a severity, all under the scope declared on the enum. Every constant sends
 * formatting, level checks and printing to one shared LogManager built from this enum's class, and
 * gets its code from ErrorUtils instead. A caller picks a constant and calls print or format,
 * passing arguments that fill the template's placeholders in order.
 */
package com.elrelia.mobile.asimov.be;

import com.elrelia.mobile.asimov.core.error.ErrorMessage;
import com.elrelia.mobile.asimov.core.error.ErrorUtils;
import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

@LogMessages(scope = "asimov.backend")
public enum Log implements ErrorMessage {

    /**
     * Takes one argument, the version text, for the single %s placeholder.
     */
    @LogMessage(code = "01000", message = "ElreLia was started. Version: %s", severity = LogSeverity.INFO)
    ApplicationStarted,

    @LogMessage(code = "01001", message = "Service Started", severity = LogSeverity.INFO)
    ServiceStarted,

    @LogMessage(code = "01002", message = "Service Stopped", severity = LogSeverity.INFO)
    ServiceStopped,

    @LogMessage(code = "01102", message = "Critical battery low.", severity = LogSeverity.ERROR)
    CriticalBatteryLow,

    @LogMessage(code = "01103", message = "Resampler Service Started.", severity = LogSeverity.INFO)
    ResamplerServiceStarted,

    @LogMessage(code = "01104", message = "Resampler Service Stopped.", severity = LogSeverity.INFO)
    ResamplerServiceStopped,

    @LogMessage(code = "01105", message = "Resampler Service Activated.", severity = LogSeverity.INFO)
    ResamplerServiceActivated,

    @LogMessage(code = "01106", message = "Resampler Service Passivated.", severity = LogSeverity.INFO)
    ResamplerServicePassivated,

    @LogMessage(code = "01107", message = "Check for service alive.", severity = LogSeverity.INFO)
    CheckForServiceAlive,

    @LogMessage(code = "01108", message = "Restart died service.", severity = LogSeverity.WARNING)
    RestartDiedService,

    /**
     * Expects one integral process id for %d; ApplicationWillTerminated takes the same single
     * argument.
     */
    @LogMessage(code = "01112", message = "Low memory was detected. PID:%d", severity = LogSeverity.ERROR)
    LowMemoryWasDetected,


    @LogMessage(code = "01113", message = "Application will terminated. PID:%d", severity = LogSeverity.WARNING)
    ApplicationWillTerminated,

    @LogMessage(code = "01114", message = "Sound will be played:%d", severity = LogSeverity.INFO)
    SoundWillBePlayed,

    @LogMessage(code = "01115", message = "Media Player - play failed", severity = LogSeverity.ERROR)
    MediaPlayerPlayFailed,

    @LogMessage(code = "01116", message = "Accelerometer Running", severity = LogSeverity.INFO)
    AccelerometerRunning,

    @LogMessage(code = "01117", message = "Accelerometer Stopped", severity = LogSeverity.WARNING)
    AccelerometerStopped,

    @LogMessage(code = "01118", message = "Save User Screen Timeout, value:%s", severity = LogSeverity.INFO)
    SaveUserScreenTimeout,

    @LogMessage(code = "01119", message = "Change Screen Timeout To Never", severity = LogSeverity.INFO)
    ChangeScreenTimeoutToNever,

    /**
     * Takes two arguments in order: the restored value, then the cause.
     */
    @LogMessage(code = "01120", message = "Restore User Screen Timeout, value:%s cause:%s", severity = LogSeverity.INFO)
    RestoreUserScreenTimeout,

    /**
     * Takes two integral arguments that fill the two labelled placeholders in order;
     * VibrationsRestored uses the same layout.
     */
    @LogMessage(code = "01121", message = "Vibrations Disabled, from values ntfy.ch:%d, rng.ch:%d", severity = LogSeverity.INFO)
    VibrationsDisabled,

    @LogMessage(code = "01122", message = "Vibrations Restored, to values ntfy.ch:%d, rng.ch:%d", severity = LogSeverity.INFO)
    VibrationsRestored,

    @LogMessage(code = "01124", message = "Wakeup Device", severity = LogSeverity.INFO)
    WakeupDevice,

    /**
     * The %f placeholder needs a floating-point argument, not an integer.
     */
    @LogMessage(code = "01125", message = "Light sensor changed to: %f", severity = LogSeverity.INFO)
    LightSensorChangedTo,

    /**
     * Takes five arguments in order: four integral megabyte figures, then a boolean low-memory
     * flag; MemoryStateOncePerMin has the same shape.
     */
    @LogMessage(code = "01126", message = "Available memory:%dM, TotalPrivateDirty:%dM, TotalPss:%dM, TotalSharedDirty:%dM, low memory:%b", severity = LogSeverity.DEBUG)
    MemoryStateEveryTenSec,

    @LogMessage(code = "01127", message = "Available memory (every min):%dM, TotalPrivateDirty:%dM, TotalPss:%dM, TotalSharedDirty:%dM, low memory:%b", severity = LogSeverity.DEBUG)
    MemoryStateOncePerMin,

    @LogMessage(code = "01128", message = "Significant Location change", severity = LogSeverity.INFO)
    SignificantLocationChange,

    @LogMessage(code = "01129", message = "Significant Location change (TEST STARTED)", severity = LogSeverity.INFO)
    SignificantLocationChangeTestStarted,

    @LogMessage(code = "01130", message = "Significant Location change (TEST STOPPED)", severity = LogSeverity.INFO)
    SignificantLocationChangeTestStopped,

    /**
     * Passes any text through as its one %s argument.
     */
    @LogMessage(code = "01131", message = "log:%s", severity = LogSeverity.INFO)
    SendMessage;




    /**
     * One manager shared by every constant, created once when the enum class initialises and
     * handed Log.class.
     */
    private static final LogManager MANAGER = new LogManager(Log.class);

    /**
     * format
     *
     * @param args replacement parameters
     * @return the string for the message
     */
    @Override
    public String format(final Object... args) {
        // Hands this constant and the caller's arguments to the shared manager, which builds the
        // text.
        return MANAGER.format(this, args);
    }

    /**
     * getCode
     * @return the code of this message
     */
    @Override
    public String getCode() {
        // The code comes from ErrorUtils given this constant, not from the shared manager.
        return ErrorUtils.getCode(this);
    }

    /**
     * is loggable with the current log level
     * @return true if loggable
     */
    @Override
    public boolean isLoggable() {
        return MANAGER.isLoggable(this);
    }

    /**
     * prints the message
     * @param args replacement parameters
     */
    @Override
    public void print(final Object... args) {
        // Passes null as the manager's middle parameter, so only this constant and the placeholder
        // arguments go along.
        MANAGER.print(this, null, args);
    }
}
