/*
 * Holds the default values of the Configurator settings as compile-time constants. Each constant's
 * name is the matching ConfiguratorKeys name with a DEF_ prefix. INSTANCE gives a single object of
 * this class, although the constants can be read statically without it.
 */
package com.elrelia.mobile.asimov.core.database;

/**
 * Default values of the Configurator settings.
 */
public final class ConfiguratorDefaults {

    public static final ConfiguratorDefaults INSTANCE = new ConfiguratorDefaults();

    /**
     * The private constructor means INSTANCE is the only object of this class.
     */
    private ConfiguratorDefaults() {
    }

    public static final String DEF_SJ_ADAPTER_URL = "";
    public static final String DEF_SJ_ADAPTER_FALLBACK_URL = "";
    public static final String DEF_SECONDARY_SJ_ADAPTER_URL = "";
    public static final String DEF_SECONDARY_SJ_ADAPTER_FALLBACK_URL = "";

    /**
     * The timeout defaults carry no unit in their names, unlike the _MS values below.
     */
    public static final long DEF_SJ_ADAPTER_TIMEOUT = 30L;
    public static final long DEF_SECONDARY_SJ_ADAPTER_TIMEOUT = 30L;

    public static final int DEF_BEACON_SCANNING_DISTANCE = 2;
    public static final long DEF_NO_BEACON_AFTER_X_SECONDS = 0L;
    /**
     * 300000 ms is 300 seconds, or five minutes.
     */
    public static final long DEF_WAKE_ON_BT_SCAN_INTERVAL_MS = 300000L;
    /**
     * 30000 ms is 30 seconds.
     */
    public static final long DEF_READY_TO_DRIVE_AFTER_BEACON_DETECTION_TIME_OUT_PERIOD_MS = 30000L;

    public static final double DEF_AUTO_CRADLE_SPEED_THRESHOLD_KMH = 3.0;
    public static final double DEF_AUTO_CRADLE_VECTOR_MAX_ANGLE_DEG = 7.0;
    public static final int DEF_AUTO_CRADLE_VECTORS_REQUIRED = 5;
    public static final double DEF_AUTO_CRADLE_LOW_SPEED_DURATION = 16.0;
    public static final double DEF_AUTO_CRADLE_MIN_DISTANCE_KM = 0.2;
    public static final double DEF_AUTO_CRADLE_MIN_SPEED_FOR_DISTANCE_CALC = 5.0;
    public static final double DEF_AUTO_CRADLE_TRIM_SECONDS = 3.0;

    /**
     * A negative integer default, unlike the other integer settings here, which are positive.
     */
    public static final int DEF_GPS_CONFIDENCE_THRESHOLD_OVERRIDE_OU = -1;
    public static final long DEF_REPEAT_LOGS_PERIOD_IN_DAYS = 0L;
    public static final boolean DEF_CAN_REQUEST_LOG = false;
    public static final int DEF_BEACON_SEEN_SECONDS_VERIFIER = 30;
    public static final boolean DEF_IS_VEHICLE_VERIFIER_ENABLED = true;
    public static final boolean DEF_IS_EXPERIMENTAL_FEATURES_ENABLED = false;
    public static final boolean DEF_DETECT_OOP_USING_ACCELEROMETER_ONLY = false;
}
