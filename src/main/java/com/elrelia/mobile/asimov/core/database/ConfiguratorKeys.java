/*
 * Lists the string keys of the Configurator settings as compile-time constants. Each one has a
 * DEF_-prefixed default in ConfiguratorDefaults. The string value, not the constant's name, is the
 * actual key: several constants differ from their strings. For example,
 * WAKE_ON_BT_SCAN_INTERVAL_MS holds "wakeOnBeaconDetectionScanIntervalMS". Renaming a constant
 * leaves the key unchanged, while editing a string changes which setting is read.
 */
package com.elrelia.mobile.asimov.core.database;

/**
 * Keys of the Configurator settings.
 */
public final class ConfiguratorKeys {

    public static final ConfiguratorKeys INSTANCE = new ConfiguratorKeys();

    /**
     * The private constructor means INSTANCE is the only object of this class.
     */
    private ConfiguratorKeys() {
    }

    public static final String SJ_ADAPTER_URL = "sjAdapterUrl";
    public static final String SJ_ADAPTER_FALLBACK_URL = "sjAdapterFallbackUrl";
    public static final String SECONDARY_SJ_ADAPTER_URL = "secondarySjAdapterUrl";
    public static final String SECONDARY_SJ_ADAPTER_FALLBACK_URL = "secondarySjAdapterFallbackUrl";

    public static final String SJ_ADAPTER_TIMEOUT = "sjAdapterTimeout";
    public static final String SECONDARY_SJ_ADAPTER_TIMEOUT = "secondarySjAdapterTimeout";

    public static final String BEACON_SCANNING_DISTANCE = "beaconScanningDistance";
    public static final String NO_BEACON_AFTER_X_SECONDS = "noBeaconAfterXSeconds";
    /**
     * The constant's name says BT, but its key string says beacon detection.
     */
    public static final String WAKE_ON_BT_SCAN_INTERVAL_MS = "wakeOnBeaconDetectionScanIntervalMS";
    public static final String READY_TO_DRIVE_AFTER_BEACON_DETECTION_TIME_OUT_PERIOD_MS = "readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS";

    public static final String AUTO_CRADLE_SPEED_THRESHOLD_KMH = "autoCradleSpeedThresholdKmh";
    public static final String AUTO_CRADLE_VECTOR_MAX_ANGLE_DEG = "autoCradleVectorMaxAngleDeg";
    public static final String AUTO_CRADLE_VECTORS_REQUIRED = "autoCradleVectorsRequired";
    public static final String AUTO_CRADLE_LOW_SPEED_DURATION = "autoCradleLowSpeedDuration";
    public static final String AUTO_CRADLE_MIN_DISTANCE_KM = "autoCradleMinDistanceKm";
    /**
     * Unlike the other AUTO_CRADLE keys, this key string has no autoCradle prefix.
     */
    public static final String AUTO_CRADLE_MIN_SPEED_FOR_DISTANCE_CALC = "minSpeedForDistanceCalc";
    public static final String AUTO_CRADLE_TRIM_SECONDS = "autoCradleTrimSeconds";

    /**
     * The key string drops the constant's OVERRIDE_OU suffix.
     */
    public static final String GPS_CONFIDENCE_THRESHOLD_OVERRIDE_OU = "gpsConfidenceThreshold";
    /**
     * The key string omits the InDays unit that the constant's name carries.
     */
    public static final String REPEAT_LOGS_PERIOD_IN_DAYS = "repeatLogsPeriod";
    public static final String CAN_REQUEST_LOG = "canRequestLog";
    public static final String BEACON_SEEN_SECONDS_VERIFIER = "beaconSeenSecondsVerifier";
    /**
     * The key uses the word enable where the constant name starts with IS_.
     */
    public static final String IS_VEHICLE_VERIFIER_ENABLED = "enableVehicleVerifier";
    public static final String IS_EXPERIMENTAL_FEATURES_ENABLED = "experimentalFeatures";
    /**
     * This is one of the few key strings that keeps an abbreviation in capitals.
     */
    public static final String DETECT_OOP_USING_ACCELEROMETER_ONLY = "detectOOPUsingAccelerometerOnly";
}
