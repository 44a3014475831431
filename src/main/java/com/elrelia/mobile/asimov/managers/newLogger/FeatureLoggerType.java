/*
 * Fixed set of named categories with no fields or behaviour of their own. Declaration order sets
 * each constant's ordinal and the order of values() and getEntries(), so inserting a constant
 * mid-list shifts every later ordinal. A Kotlin-style entries accessor is provided alongside
 * values().
 */
package com.elrelia.mobile.asimov.managers.newLogger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureLoggerType {

    TokenInterceptor,

    RealTimeGPS,
    AppRate,
    DriveSdk,
    LandmarkFS,
    Resampler,
    FeatureDebug,

    GeofenceDeploy,
    ActivityRecognition,
    Miscellaneous,
    LiveFleet,
    BeaconVerifier,
    RemoteParameters,
    Sensors,
    LandmarksManager,
    Network,
    MobileParameters,
    Ftue,
    Beacons,
    WakeOnBeaconDetection,
    BtPermissionWorker,
    Analytics,
    RestAlert,
    SensorInfo,
    TermsAndConditions,
    FGService,
    DutyState,
    Split,

    AccidentReports,

    UserSettings,

    BTAudio,
    Configurator,
    Speeding,

    NewUi,
    DrivingScreen,

    DigitalEdge,
    TextToSpeech,
    CollisionDetection,

    RTA,
    CradleCalibration,
    ScreenBackStack,
    LogoutBug,
    UiOverlay,

    WhatsApp,

    TripAutoRecording,
    DrivingScreenC,

    IgnitionDetection,
    IdlingDetection,
    AppKillDuringTrip,
    DeepLink,
    LiveCoaching,
    Trip,
    StickyCookie,
    CriticalConditions,
    SilentMode,
    FcmNotifications
    ;

    /**
     * Built once from values(), so getEntries hands out one shared read-only list instead of the
     * fresh array copy that each values() call makes.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FeatureLoggerType> getEntries() {
        return ENTRIES;
    }
}
