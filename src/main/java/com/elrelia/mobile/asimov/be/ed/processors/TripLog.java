/*
 * Defines the trip-processing log message catalogue as enum constants. Each constant's @LogMessage
 * annotation gives a code, a severity and a format template, and most constants take the
 * asimov.trip-log scope from the class annotation. A single LogManager, built from this enum's
 * class, turns a constant plus arguments into text or a printed entry. Callers pick a constant and
 * call format or print with arguments in the order of its placeholders, and getCode reports the
 * constant's code through ErrorUtils.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.elrelia.mobile.asimov.core.error.ErrorUtils;
import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

/**
 * The scope here applies to every constant that sets no scope of its own; LogSensors and
 * LogVibrations override it.
 */
@LogMessages(scope="asimov.trip-log")
public enum TripLog {

    /**
     * Arguments come in placeholder order: the driving state as %s, then two floating values shown
     * to three decimals. This constant and DrivingStateChanged both carry code 02001, so that code
     * alone matches either message.
     */
    @LogMessage(code = "02001", severity = LogSeverity.INFO, message = "Driving: %s; MSD: %.3f; ES32: %.3f") DrivingState,
    @LogMessage(code = "02001", severity = LogSeverity.INFO, message = "Driving state changed from %s to %s") DrivingStateChanged,
    @LogMessage(code = "02002", severity = LogSeverity.INFO, message = "New Location: %f,%f") NewLocation,
    /**
     * The %.0f placeholders round speeds to whole km/h; with Java's formatter, 87.6 prints as 88.
     */
    @LogMessage(code = "02003", severity = LogSeverity.INFO, message = "Overspeed: %.0f km/h") OverspeedStart,
    @LogMessage(code = "02004", severity = LogSeverity.INFO, message = "Overspeed End: %.0f km/h, Max: %.0f km/h") OverspeedEnd,
    @LogMessage(code = "02005", severity = LogSeverity.INFO, message = "Overspeed Kept: %.0f km/h, Max: %.0f") OverspeedKept,
    /**
     * Seven %s placeholders take the source and then the vectors, events and angle change in that
     * order, so callers must pass all seven.
     */
    @LogMessage(code = "02006", severity = LogSeverity.INFO, message = "Update Bearing vector; Source:%s; FV: %s; BV: %s; RV: %s; GV: %s, Events: %s, Angle Change: %s") UpdateBearingVector,
    @LogMessage(code = "02007", severity = LogSeverity.INFO, message = "Reverse driving detected: Yaw Change: %.0f to %.0f;BV:%s") ReverseDrivingDetected,
    @LogMessage(code = "02008", severity = LogSeverity.INFO, message = "Compass failure: Yaw Change: %.0f to %.0f;BV:%s") CompassFailure,
    @LogMessage(code = "02009", severity = LogSeverity.INFO, message = "Compass or Bearing failure: Yaw Change: %.0f to %.0f;BV:%s") CompassOrBearingFailure,
    @LogMessage(code = "02010", severity = LogSeverity.INFO, message = "Start Location:%f,%f") StartLocation,
    @LogMessage(code = "02011", severity = LogSeverity.INFO, message = "End Location:%f,%f")EndLocation,
    @LogMessage(code = "02012", severity = LogSeverity.INFO, message = "Trip Started") TripStarted,
    @LogMessage(code = "02013", severity = LogSeverity.INFO, message = "Trip Finished") TripFinished,
    @LogMessage(code = "02014", severity = LogSeverity.INFO, message = "Trip Paused") TripPaused,
    @LogMessage(code = "02015", severity = LogSeverity.INFO, message = "Trip Resumed") TripResumed,
    /**
     * The argument list is long and ordered: severity, category, an integer type, three strength
     * values, start and end speed, start and end bearing, an integer, max bearing change, integer
     * duration, latitude-style pair to six decimals, descriptor and pureness. Integer placeholders
     * need integral arguments, not floating ones.
     */
    @LogMessage(code = "02016", severity = LogSeverity.INFO, message = "ED, Severity %s, Category %s, Type %d, Strength (%.1f,%.1f,%.1f) Speed (%.0f to %.0f) Bearing (%.0f to %.0f)(%d) MaxBearingChange: %.1f, Duration: %d, Location %.6f,%.6f, Descriptor: (%s), Pureness: %s") EventDescriptorEventDetected,
    /**
     * This template matches EventDescriptorEventDetected up to duration but has no bearing fields,
     * and ends with a speed change shown to three decimals.
     */
    @LogMessage(code = "02017", severity = LogSeverity.INFO, message = "VSP, Severity %s, Category %s, Type %d, Strength (%.1f,%.1f,%.1f) Speed (%.0f to %.0f) Duration: %d, Location %.6f,%.6f, max speed change %.3f") VSPEventDetected,

    /**
     * Raw sensor lines go to their own asimov.sensors scope at PRIVATE severity with the message
     * code suppressed, so each entry is just the text plus a newline.
     */
    @LogMessage(code = "02100", severity = LogSeverity.PRIVATE, suppressMessageCode = true, message = "%s\n", scope = "asimov.sensors") LogSensors,

    @LogMessage(code = "02018", severity = LogSeverity.INFO, message = "Try stop / pause trip by vibration level is Off") TryStopPauseTripByVibrationOff,
    @LogMessage(code = "02019", severity = LogSeverity.INFO, message = "Try pause trip by vibration level is Idling") TryPauseTripByVibrationIdling,
    @LogMessage(code = "02020", severity = LogSeverity.INFO, message = "Try resume / start trip by vibration level is Driving") TryResumeStartTripBecauseVibrationDriving,
    @LogMessage(code = "02021", severity = LogSeverity.INFO, message = "Try resume trip by speed on") TryResumeTripBySpeedOn,
    @LogMessage(code = "02022", severity = LogSeverity.INFO, message = "Try start trip by speed on") TryStartTripBySpeedOn,
    @LogMessage(code = "02023", severity = LogSeverity.INFO, message = "Try stop / pause trip by speed off") TryStopPauseTripBySpeedOff,
    @LogMessage(code = "02024", severity = LogSeverity.INFO, message = "Try start trip by cradle on") TryStartTripByCradleOn,
    @LogMessage(code = "02025", severity = LogSeverity.INFO, message = "Try stop trip by cradle off") TryStopTripByCradleOff,

    @LogMessage(code = "02026", severity = LogSeverity.INFO, message = "Trip Started: %s") TripStartedGeneric,
    @LogMessage(code = "02027", severity = LogSeverity.INFO, message = "Trip Finished: %s") TripFinishedGeneric,
    @LogMessage(code = "02028", severity = LogSeverity.INFO, message = "Learning New Bearing vector; Source:%s; FV: %s; BV: %s; RV: %s; GV: %s, Events: %s, Angle Change: %s") LearningBearingVector,
    @LogMessage(code = "02029", severity = LogSeverity.INFO, message = "Bearing vector not updated!") BearingVectorNotUpdated,
    @LogMessage(code = "02030", severity = LogSeverity.INFO, message = "Trip scores updated to - %d") TripScoresUpdated,
    @LogMessage(code = "02031", severity = LogSeverity.INFO, message = "Bearing Vector Candidate loaded from Config; Diff In Magnitude:%s; Diff In Angle: %s;") BearingVectorLoaded,
    @LogMessage(code = "02032", severity = LogSeverity.INFO, message = "Bearing Vector read from Config;") BearingVectorReadFromConfig,
    @LogMessage(code = "02033", severity = LogSeverity.INFO, message = "Bearing vector reset!") BearingVectorReset,

    @LogMessage(code = "02034", severity = LogSeverity.INFO, message = "Calibration started") CalibrationStarted,
    @LogMessage(code = "02035", severity = LogSeverity.INFO, message = "Calibration finished") CalibrationFinished,
    /**
     * The number in the text is fixed, so this message takes no arguments.
     */
    @LogMessage(code = "02036", severity = LogSeverity.INFO, message = "Dyn Gravity parameters are not 500!") BadDynGravityParams,

    /**
     * This run of constants reports single boolean conditions through %b, one flag per message.
     */
    @LogMessage(code = "02037", severity = LogSeverity.INFO, message = "Vibration L0 %b") VibrationL0,
    @LogMessage(code = "02038", severity = LogSeverity.INFO, message = "Vibration L1 %b") VibrationL1,
    @LogMessage(code = "02039", severity = LogSeverity.INFO, message = "Vibration L2 %b") VibrationL2,
    @LogMessage(code = "02040", severity = LogSeverity.INFO, message = "Power %b") Power,
    @LogMessage(code = "02041", severity = LogSeverity.INFO, message = "Fixed position %b") FixedPosition,
    /**
     * Shares code 02041 with FixedPosition, so that code alone matches either message.
     */
    @LogMessage(code = "02041", severity = LogSeverity.INFO, message = "Battery critical %b") BatteryCritical,
    @LogMessage(code = "02042", severity = LogSeverity.INFO, message = "Car mode cradle %b") CarMode,
    @LogMessage(code = "02043", severity = LogSeverity.INFO, message = "Proximity %b") Proximity,
    /**
     * Unlike the surrounding flag messages, this one is logged at WARNING severity.
     */
    @LogMessage(code = "02044", severity = LogSeverity.WARNING, message = "GPS fix %b") GpsFix,
    @LogMessage(code = "02045", severity = LogSeverity.INFO, message = "%s") Conditions,

    @LogMessage(code = "02046", severity = LogSeverity.INFO, message = "*** MSD Sampling ***, %s, %s, %s") VibrationMSDSampling,
    @LogMessage(code = "02047", severity = LogSeverity.DEBUG, message = "EventDescriptor:%s") EventDescriptor,
    /**
     * The oncePerTimeIntervalInMinutes setting limits how often this message is emitted within a
     * minute. %5.4f keeps four decimals, so 12.34567 prints as 12.3457.
     */
    @LogMessage(code = "02048", severity = LogSeverity.INFO, message = "Invalid Speed for location: Location long=%5.4f, lat=%5.4f, position confidence=%3.2f, bearing=%5.2f", oncePerTimeIntervalInMinutes = 1) InvalidSpeedForLocation,
    @LogMessage(code = "02049", severity = LogSeverity.INFO, message = "Calibration stats: %s") CalibrationStats,
    @LogMessage(code = "02050", severity = LogSeverity.INFO, message = "Cradle State changed. %s") CradleStateChanged,
    @LogMessage(code = "02051", severity = LogSeverity.DEBUG, message = "Cradle State changed. from:%s, to:%s") CradleStateChangedDebug,

    @LogMessage(code = "02052", severity = LogSeverity.INFO, message = "Engine %b") Engine,


    /**
     * Vibration samples use a leading comma and a suppressed code in their own scope, so
     * consecutive entries read as comma-separated values.
     */
    @LogMessage(code = "02152", severity = LogSeverity.DEBUG, suppressMessageCode = true, message = ", %s", scope = "asimov.vibrations") LogVibrations,
    @LogMessage(code = "02153", severity = LogSeverity.INFO, message = "Received bearing vector angle is invalid! Gravity: %s, Received: %s, Angle to gravity: %s") BearingVectorAngleInvalid,
    @LogMessage(code = "02154", severity = LogSeverity.INFO, message = "Gravity Vector Reset after OOC!") GravityResetAfterOOC,
    @LogMessage(code = "02155", severity = LogSeverity.INFO, message = "First Reverse is ignored. Angle = %s") IgnoreFirstReverseForBearingVector,

    /**
     * Arguments run: filtered flag, elapsed millis as an integer, GPS fix flag, two forces, then
     * power and L2 state as strings.
     */
    @LogMessage(code = "02156", severity = LogSeverity.INFO, message = "Event, while no GPS, context: Filtered = %b, event started %d millis ago, GpsFix = %b, X Force = %f, Z Force = %f, Power = %s, L2 state = %s") ParkinglotEOTEventFilteredContext,
    @LogMessage(code = "02157", severity = LogSeverity.INFO, message = "Accr Specs: %s") AccrSpecsLog,
    @LogMessage(code = "02158", severity = LogSeverity.INFO, message = "Unavailable Speed for location: Location long=%5.4f, lat=%5.4f, position confidence=%3.2f, satellites=%d") UnavailableSpeedForLocation,

    /**
     * Takes two locations, each as longitude, latitude and accuracy, six values in all.
     */
    @LogMessage(code = "02159", severity = LogSeverity.INFO, message = "TripStartLocation is changed: Location[0] long=%5.4f, lat=%5.4f, accuracy=%3.2f, Location[1] long=%5.4f, lat=%5.4f, accuracy=%3.2f") TripStartLocation,

    @LogMessage(code = "02160", severity = LogSeverity.INFO, message = "Vibration L2 was reset before start trip") VibrationL2Reset,
    @LogMessage(code = "02161", severity = LogSeverity.INFO, message = "GPS Enabled") GpsOn,
    @LogMessage(code = "02162", severity = LogSeverity.INFO, message = "GPS Disabled") GpsOff,
    /**
     * A generic two-string message, typically a label and a value.
     */
    @LogMessage(code = "02163", severity = LogSeverity.INFO, message = "%s: %s") Info,
    /**
     * Needs four floating arguments, two for each location.
     */
    @LogMessage(code = "02164", severity = LogSeverity.INFO, message = "New Location1: %f,%f ||| New Location2: %f,%f") NewLocation2


    ;

    /**
     * One manager serves all constants, and each of the instance methods below routes through it.
     */
    private static final LogManager MANAGER = new LogManager(TripLog.class);

    /**
     * Delegates to ErrorUtils with this constant, so the code reported comes from that lookup, not
     * from the constant's name.
     */
    public String getCode() {
        return ErrorUtils.getCode(this);
    }

    /**
     * Returns the formatted text without printing it. Casting to Object[] passes the caller's
     * array through as the full argument list, so its elements line up one-to-one with the
     * placeholders.
     */
    public String format(Object...params) {
        return MANAGER.format(this, (Object[]) params);
    }

    /**
     * Prints through the manager with the same arguments as format, and passes null in the
     * manager's second parameter.
     */
    public void print(Object...params) {
        MANAGER.print(this, null, (Object[]) params);
    }
}
