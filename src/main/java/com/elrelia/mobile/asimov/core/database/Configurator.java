/*
 * Holds every app setting as one Realm object whose entries are addressed by a string key. The key
 * is trimmed, passed through an alias table and looked up among the non-static fields gathered by
 * reflection. Reads go through value() and are coerced: text becomes a number or flag, and numbers
 * change width. Writes go through updateConfigurations, which converts the value to the field's
 * type; the SyncToDB variants and the persist methods then hand the object to
 * ConfigurationDB.pushToDb. clearConfiguration and onLogout take starting values from a freshly
 * constructed object, so the field initializers below are what a reset restores.
 */
package com.elrelia.mobile.asimov.core.database;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.enums.AccelerometerDataFrequency;
import com.elrelia.mobile.asimov.enums.CollisionReportConfigEnum;
import com.elrelia.mobile.asimov.enums.DriverAssociationType;
import com.elrelia.mobile.asimov.enums.IdlingModeState;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.enums.V5DrivingModeType;
import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings: one object, kept in ConfigurationDB, read and written by field name.
 * Configurator.get() holds it in memory; updateConfigurations changes it there only, the SyncToDB
 * forms also store it (in the background, or before returning with "Now").
 * <p>
 * Each field starts at the value that ConfiguratorDBMigrator or ConfiguratorDefaults gives it; a
 * number or flag that neither names starts at 0 or false until the server's parameters set it.
 */
public class Configurator extends RealmObject {

    /**
     * Keys for the typed getters; each equals the name of a field below, so it resolves without an
     * alias.
     */
    public static final String IS_SSO_USER = "isSsoUser";
    public static final String IS_ASSOCIATED_ALL = "isAssociatedAll";

    /** Keys that callers use for a field of another name. */
    private static final Map<String, String> KEY_ALIASES = new HashMap<>();
    /** The stored fields by name. */
    private static final Map<String, Field> FIELDS = new LinkedHashMap<>();

    static {
        // Aliases are looked up after trimming, e.g. " removeBeeperAddon" resolves to
        // removeBeepsAddon; each target is a field declared below.
        KEY_ALIASES.put("MobileDriverSupport", "isMobileDriverSupportAddonEnabled");
        KEY_ALIASES.put("ShouldDisplayUiChangedPopup", "shouldDisplayUiChangedPopup");
        KEY_ALIASES.put("removeBeeperAddon", "removeBeepsAddon");
        // Every instance field becomes a key under its own name, id included, so a new field needs
        // no other registration; static members such as these maps, the key constants and instance
        // are skipped. setAccessible lets the getters and setters reach the private fields, and
        // the map keeps the order getDeclaredFields returned, which values() reproduces.
        for (Field f : Configurator.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                FIELDS.put(f.getName(), f);
            }
        }
    }

    /**
     * The shared object handed out by get(); onLogout resets it in place rather than replacing it.
     */
    private static Configurator instance;

    /**
     * Also listed in FIELDS, so updateConfigurations can change it and onLogout resets it to 0.
     */
    @PrimaryKey
    private int id;
    /**
     * Boxed fields like this one can hold null: convert(null) stores null in them and the getters
     * then return null, while primitive fields get 0 or false instead.
     */
    private Integer unitId = 0;
    private String driverName;
    private Boolean registered = false;
    private Boolean isMobileDeviceIdentified = false;
    private long thresholdBetweenTripsMeters = 2000L;
    private int redSafetyThreshold = 50;
    private int yellowSafetyThreshold = 20;
    private String dataServerUrl;
    private double motionSpeedThreshold = 10.0;
    private int gpsConfidenceThreshold = ConfiguratorDefaults.DEF_GPS_CONFIDENCE_THRESHOLD_OVERRIDE_OU;
    private boolean shouldAgreeToTermsOfService;
    private Boolean autostart = false;
    private boolean useSensorsProcessorGravity;
    private boolean enableSensorsInputPrint;
    private int ivpsRedEventThreshold = -1;
    private boolean isAutoTripRecording;
    private int soundEffectsState = SoundEffectsState.On.getTypeId();
    private int soundEffectsStatePrevious = SoundEffectsState.On.getTypeId();
    private int dutyUiState = 0;
    private String hardwareType;
    private int awakeRegionRadius = 100;
    private boolean isMotorcycle;
    private boolean isCallInterruptSoundEnabled;
    private long msgSSN;
    private int tripAutoRecordingLimitInMinutes = 999;
    private int lastDutyState = -2;
    private int currentDutyStateForTerms;
    private int idlingGraceDuration = 120;
    private String prefSoundNotifications;
    private String prefVerbalNotifications;
    private String prefBleNotifications;
    /**
     * A plain List written through updateConfigurations is copied into a new RealmList by convert
     * so it fits this field type.
     */
    private RealmList<String> extraBeaconUdids = new RealmList<>();
    private boolean isStartTripSoundNotification = false;
    private Boolean isDevelopersMenuEnabled = false;
    private Boolean idlingDetectionEnabled = false;
    private Integer idlingDetectionMode = 0;
    private Integer invalidGpsThreshold = 0;
    private Integer testValidGpsEvery = 1;
    private boolean wasTripStartSoundNotificationEnabled;
    private int locationAccuracyThreshold = Integer.MAX_VALUE;
    private int playBackRefMode;
    private String playBackStartTime;
    private String buildFlavorTitle;
    private String whatsappSupportPhoneNumber;
    private int coreParamsID;
    private double minSpeedForDistanceCalc = ConfiguratorDefaults.DEF_AUTO_CRADLE_MIN_SPEED_FOR_DISTANCE_CALC;
    private Integer returnToCradleMinTimeResetG = 0;
    private long lastTripDataSuccessfulSendTS;
    private boolean playSoundWithDeviceMovementEvent;
    private long lastRepeatLogSendingTimeStamp;
    private int v5CurrentDutyState = V5DrivingModeType.Unknown.getTypeIdentifier();
    private long repeatLogsPeriod = ConfiguratorDefaults.DEF_REPEAT_LOGS_PERIOD_IN_DAYS;
    private int psMinimumSpeedForQuery;
    private Boolean scoresCalculateOnIdling = false;
    private Integer scoreSpeedIncrement = 0;
    private boolean speedCorrectionAddon;
    private Double vibrationThresholdIgnition = 0.0;
    private Double vibrationThresholdChaos = 0.0;
    private Double vibrationThresholdDriving = 0.0;
    private Integer vibrationState = 0;
    private Integer vibrationLoggingInterval = 0;
    private Integer postedSpeedMinSpeedThreshold = 0;
    private Integer postedSpeedHashLength = 7; // geohash cells of the posted speed answers (0 matched no answer)
    private Integer specificStreamTypeForced = 0;
    private Integer delayQuietMillis = 0;
    private boolean geofenceSettingsSwitchEnforcer;
    private Integer PsDecelerationDeltaForQuery = 0;
    private Boolean postedSpeedEnabled = false;
    private Boolean googlePostedSpeedAddonEnabled = false;
    private Boolean navtecPostedSpeedAddonEnabled = false;
    private Integer postedSpeedSGNormalRate = 0;
    private Integer postedSpeedSGFastRate = 0;
    private Integer postedSpeedGMRate = 0;
    private Boolean isDevPlayLocalButtonEnabled = false;
    private Integer criticalBatteryLevel = 0;
    private Boolean wasCriticalBatteryTamperingMessageSent = false;
    private Boolean shouldSendAppKillTamperingMessage = false;
    private Boolean shouldSendAppKillDuringTripMonitorMessages = false;
    private Boolean shouldSendAppKillDuringTripMessageBackup = false;
    private Boolean isDevStartTripButtonEnabled = false;
    private boolean wasSchedulerEnabled;
    private boolean wasCradleInformativePopupShown;
    private Integer returnToCradleAlpha = 0;
    private String currentRegisteredFcmToken = "";
    private RealmList<String> dutyStateUiElements = new RealmList<>();
    private boolean showMyRankingWidget = true;
    private boolean useDriveSDK;
    private boolean isCradleCalibrationEnabled;
    private boolean dutyStateCalendarSwitchEnabled = false;
    private boolean dutyStateSchedulerSwitchEnabled = false;
    private boolean useEnGbAuFullSymbol;
    private Integer idlingLevelRedThreshold = 0;
    private Integer idlingLevelYellowThreshold = 0;
    private Integer idlingStartShowThreshold = 0;
    private Boolean isGpsEnabled = false;
    private double autoCradleLowSpeedDuration = ConfiguratorDefaults.DEF_AUTO_CRADLE_LOW_SPEED_DURATION;
    private double autoCradleMinDistanceKm = ConfiguratorDefaults.DEF_AUTO_CRADLE_MIN_DISTANCE_KM;
    private double autoCradleSpeedThresholdKmh = ConfiguratorDefaults.DEF_AUTO_CRADLE_SPEED_THRESHOLD_KMH;
    private int autoCradleVectorsRequired = ConfiguratorDefaults.DEF_AUTO_CRADLE_VECTORS_REQUIRED;
    private double autoCradleTrimSeconds = ConfiguratorDefaults.DEF_AUTO_CRADLE_TRIM_SECONDS;
    private double autoCradleVectorMaxAngleDeg = ConfiguratorDefaults.DEF_AUTO_CRADLE_VECTOR_MAX_ANGLE_DEG;
    private String asimovVersion;
    private String sjAdapterUrl = ConfiguratorDefaults.DEF_SJ_ADAPTER_URL;
    private String sjAdapterFallbackUrl = ConfiguratorDefaults.DEF_SJ_ADAPTER_FALLBACK_URL;
    private long sjAdapterTimeout = ConfiguratorDefaults.DEF_SJ_ADAPTER_TIMEOUT;
    private String secondarySjAdapterUrl = ConfiguratorDefaults.DEF_SECONDARY_SJ_ADAPTER_URL;
    private String secondarySjAdapterFallbackUrl = ConfiguratorDefaults.DEF_SECONDARY_SJ_ADAPTER_FALLBACK_URL;
    private long secondarySjAdapterTimeout = ConfiguratorDefaults.DEF_SECONDARY_SJ_ADAPTER_TIMEOUT;
    private int appRatingTripSummarySeenThreshold = 4;
    private int appRatingBiTrendThreshold = 2;
    private boolean appRatingParticipating;
    private Long lastTimeStampWeatherWasRequested = 0L;
    private String OSVersion;
    private Integer scoreBoardFilterSelection = 0;
    private String weatherApiUrl;
    private String weatherApiAppID;
    private String supportEmail;
    private String privacyUrl = "";
    private TosPendingBundle tosPendingBundle;
    private long lastOuTreeRefreshTimestamp;
    private long maxSpeedAccuracyForGrace = 4L;
    private String rootOuId;
    private String ouId;
    private String vehicleLabel;
    private Boolean isOnOffDutyAddonEnabled = false;
    private Boolean isAssociateAllEnabled = false;
    private Boolean isBleUser = false;
    private Boolean isVehicleBtAssociationAddonEnabled = false;
    private Boolean isDeclinedInitialScreenAssociation = false;
    /**
     * Starts at 180 minutes, as criticalConditionMinNotificationGapInMinutes does.
     */
    private int onOffDutyMinNotificationGapInMinutes = 3 * 60;
    private Boolean isAssociatedAll = false;
    private String carBluetoothId;
    private boolean beaconDemoModeEnabled = false;
    private boolean isSsoUser;
    private String awsCookieName = "AWSELB";
    private String awsServerName = "serverName";
    private Boolean isRecording = false;
    private Integer sessionNumber = 0;
    private Boolean lastTripDataValid = false;
    private Boolean sendingLogIsPending = false;
    private Integer timeToOpenSpeedEvent = 0;
    private Integer speedAlert = 0;
    private Integer speedGap = 0;
    private Boolean idlingDetectionEnabledByCentral = false;
    private Integer idlingLevelRedThresholdFromCentral = 0;
    private Integer idlingLevelYellowThresholdFromCentral = 0;
    private int idlingMode = IdlingModeState.Disabled.getTypeId();
    private int idlingDetectionPeriodicNotificationTime;
    private int idlingSessionNumber;
    private Integer safeSpeedGap = 0;
    private Boolean bleMode = false;
    private Boolean bleLogin = false;
    private String dvirUi;
    private int driverAssociationType = DriverAssociationType.Manual.ordinal();
    private boolean isRtaNeeded;
    private boolean isForbiddenChangePassword;
    private Boolean isInPlaybackMode = false;
    private Boolean vspRecoverReset = false;
    private boolean shouldShowVideoEvents;
    private boolean isGeofenceExitSpeedDetectionEnabled;
    private boolean isLiveFleetLiveStateFiltered = true;
    private boolean liveMapVisibilityFaultyVehicles;
    private boolean liveMapVisibilityNoGpsVehicles;
    private boolean liveMapFilterSubUnitSwitch;
    private boolean liveMapVisibilityParkingVehicles;
    private boolean liveMapVisibilityMovingVehicles = true;
    private boolean liveMapVisibilityAlertsVehicles;
    private boolean liveMapFilterVehicleModeSwitch;
    private boolean liveFleetForDriverAddon;
    private boolean addonShowTripsOnMap;
    private boolean addonShowFleetLocation;
    private Boolean isMobileEditionOn = false;
    private boolean coachingTipsAddon;
    private boolean liveCoachingAddon;
    private Long sessionTimeout = 600L; // s; the SDK's own default (0 ended a trip at its first stop)
    private boolean enabledSensors;
    private Boolean obdSupported = false;
    private String obdDevice;
    private String deploymentMode;
    private Integer serverApiVersion = 0;
    private Integer distanceGpsReceptionFilter = 0;
    private Integer distanceGpsReceptionFilterMinDuration = 0;
    private Integer minSpeedForDistance = 0;
    private Integer numEventsForCalibration = 0;
    private Integer maxEventDuration = 0;
    private Boolean developmentKeepAliveOff = false;
    private Boolean developmentMenuIsFixedPositionShown = false;
    private Boolean developmentIgnoreOutOfCradle = false;
    private Boolean developmentIgnorePowerOff = false;
    private Boolean developmentMenuDatabaseBlasting = false;
    private Boolean developmentIgnoreBearing = false;
    private Boolean developmentShowGreenEvents = false;
    private Boolean developmentCradleStateNotifications = false;
    private Boolean developmentUseEventDescriptor = false;
    private Boolean developmentUnattendedMode = false;
    private Integer profileVersion = 0;
    private Integer profileVersionDefault = 0;
    private Integer protocolVersion = 7012;
    private String mobileServerHost;
    private Integer minSatellitesForSpeed = 0;
    private long last1DayPeriodicUpdate;
    private long last2HoursPeriodicUpdate;
    private long last12HPeriodicUpdate;
    private boolean useEstimatedStartTrip;
    private Boolean isForceDeviceSpeakerEnabled = false;
    private Integer vspProfileNew = 0;
    private Integer psThreshold = 0;
    private Boolean psThresholdIsPercent = false;
    private Integer vehicleId = 0;
    private Integer accelerometerSensorDelayLevel = 0;
    private Integer bearingCalibrationPureEventsRequired = 0;
    private Integer bearingCalibrationConeAngle = 0;
    private Integer calibrationPureEventMinimalAngle = 0;
    private Integer calibrationPureEventMinimalForce = 0;
    private Integer vehicleIconId = 0;
    private long wakeOnBeaconDetectionScanIntervalMS = ConfiguratorDefaults.DEF_WAKE_ON_BT_SCAN_INTERVAL_MS;
    private long readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS = ConfiguratorDefaults.DEF_READY_TO_DRIVE_AFTER_BEACON_DETECTION_TIME_OUT_PERIOD_MS;
    private Integer minLogLevel = 0;
    private Double accCalibrationSphereRadius = 0.0;
    private Double accCalibrationCenterX = 0.0;
    private Double accCalibrationCenterY = 0.0;
    private Double accCalibrationCenterZ = 0.0;
    private Double accCalibrationRadiusX = 0.0;
    private Double accCalibrationRadiusY = 0.0;
    private Double accCalibrationRadiusZ = 0.0;
    private Integer vspBrakingMinDurationForGpsFilter = 0;
    private Boolean acclrSpecsConfigurable = false;
    private Boolean acclrSpecsForHeavyVehicle = false;
    private Integer acclrSpecsMethodId = 0;
    private Double acclrSpecsIdlingThreshold = 0.0;
    private Double acclrSpecsEngineOffThreshold = 0.0;
    private Integer scoreReduce = 0;
    private Integer scoresYellowThreshold = 0;
    private Integer scoresRedThreshold = 0;
    private Integer scoresMax = 0;
    private Integer vspLaneChangeMinThreshold = 0;
    private Integer vspLaneChangeMaxThreshold = 0;
    private Integer vspLaneChangeSecondHalfThreshold = 0;
    private Integer vspLaneChangeMidThresholdSpeed = 0;
    private Double vspLaneChangeThresholdChangeFactor = 0.0;
    private Integer vspAccelerationMinEndSpeed = 0;
    private Integer vspAccelerationMinDuration = 0;
    private Integer vspAccelerationMinGpsSpeedChange = 0;
    private Integer vspBrakingMinGpsSpeedChange = 0;
    private boolean hideLogoutButton;
    private boolean hideManualTripEndButton;
    private boolean hideManualStartTripButton;
    private Double thresholdLevelFront0 = 0.0;
    private Double thresholdLevelFront1 = 0.0;
    private Double thresholdLevelFront2 = 0.0;
    private Double thresholdLevelBack0 = 0.0;
    private Double thresholdLevelBack1 = 0.0;
    private Double thresholdLevelBack2 = 0.0;
    private Double thresholdLevelRight0 = 0.0;
    private Double thresholdLevelRight1 = 0.0;
    private Double thresholdLevelRight2 = 0.0;
    private Double thresholdLevelLeft0 = 0.0;
    private Double thresholdLevelLeft1 = 0.0;
    private Double thresholdLevelLeft2 = 0.0;
    private Double thresholdLevelVertical0 = 0.0;
    private Double thresholdLevelVertical1 = 0.0;
    private Double thresholdLevelVertical2 = 0.0;
    private Double thresholdLevelHorizontal0 = 0.0;
    private Double thresholdLevelHorizontal1 = 0.0;
    private Double thresholdLevelHorizontal2 = 0.0;
    private Integer unitIdForLogs = 0;
    private Integer mobileDeviceInternalId = 0;
    private int minConfidenceForCollisionAlert = 20;
    private double collisionDetectionTriggerThreshold = 7.0;
    private double collisionDetectionMinimumConfidence = 20;
    private double collisionDetectionMinimumSeverity = 5;
    private int appApiQueryMode;
    private long activityDetectionMaxAgeInSeconds;
    private int criticalConditionMinNotificationGapInMinutes = 3 * 60;
    private long checkYourSpeedToSpeedingTransitionTimeGapInMillis = 15000L;
    private boolean useExtendedDriverSafetyScoreView;
    private boolean isDigitalEdgeUser;
    private boolean isDistractedEventsServiceEnabled;
    private Boolean shouldDoHouseKeepingPsCache = false;
    private Boolean disableVspEventsBeaconTimeout = false;
    private String accelerometerType;
    private boolean enableVehicleVerifier = ConfiguratorDefaults.DEF_IS_VEHICLE_VERIFIER_ENABLED;
    private boolean shouldShowLaneHandlingInUi;
    private boolean detectOOPUsingAccelerometerOnly = ConfiguratorDefaults.DEF_DETECT_OOP_USING_ACCELEROMETER_ONLY;
    private boolean deleteSjAdapterCookie;
    private boolean readyForFcmRegistration;
    private boolean doesLandMarkCancelsPostedSpeed = true;
    private Integer dynGravityLimitStatic = 0;
    private Integer dynGravityLimitMin = 0;
    private Integer dynGravityLimitMax = 0;
    private Integer dynGravitySpeedMax = 0;
    private String logServerUrl;
    private String logServerUrlFallback;
    private String dataServerUrlFallback;
    private boolean distractedDrivingAddon;
    private boolean extremeEventsAddon;
    private boolean dvirAddon;
    private boolean landmarkEventsAddon;
    private boolean landmarkAddon;
    private boolean restAlertsAddon;
    private boolean landmarkFsAddon;
    private boolean overlayAddonEnabled;
    private boolean silentModeAddon;
    private long restAlertLimitInMin = -1L;
    private long restAlertGraceInMin = -1L;
    private boolean v5DutyStateAddon;
    private boolean offDutyShowRationalePopup = true;
    private boolean privateDutyShowRationalePopup = true;
    private boolean passengerDutyShowRationalePopup = true;
    private boolean personalHotspotAddonEnabled = true;
    private boolean driverAwarenessAddonEnabled = true;
    private boolean removeBeepsAddon;
    private boolean dynamicAttributesAddon;
    private boolean safeJourneyAddon;
    private boolean emergencyResponderDA;
    private boolean realTimeGpsAddon;
    private boolean geofenceSoundEffects = true;
    private boolean experimentalFeatures = ConfiguratorDefaults.DEF_IS_EXPERIMENTAL_FEATURES_ENABLED;
    private boolean tripsExpenseReportAddon;
    private boolean shouldDisableLandmarkProcessing;
    private boolean speedGranularityEnabled;
    private boolean isMobileDriverSupportAddonEnabled;
    private Integer eventDisplayDuration = 0;
    private long noBeaconAfterXSeconds = ConfiguratorDefaults.DEF_NO_BEACON_AFTER_X_SECONDS;
    private int collisionReportConfig = CollisionReportConfigEnum.OnlyCollisionAlert.getTypeId();
    private boolean tripsExpenseReportAlertRequired = true;
    private boolean shouldPresentDutyModeSelectorDrawer;
    private Boolean TmEnableSignificantLocationChangeOptimization = false;
    private boolean cradleNotificationReminderEnabled = true;
    private boolean collisionDetectionEnable = true;
    private Integer gpsTrackingInterval = 0;
    private Integer BeaconStartTripSignalStrength = 0;
    private Integer PsEventRegistrationGracePeriod = 0;
    private Integer abnormalSpeedLimit = 250; // km/h; a GPS speed above it is a glitch (0 took every speed for one)
    private int accelQueryFrequency = AccelerometerDataFrequency.Mid.getFrequency();
    private Integer accelerationSensitivityFactor = 0;
    private boolean areUserConfigurationsUpdatePending;
    private Integer associateVehicleSelectedRadioButtonId = 0;
    private int beaconScanningDistance = ConfiguratorDefaults.DEF_BEACON_SCANNING_DISTANCE;
    private int beaconSeenSecondsVerifier = ConfiguratorDefaults.DEF_BEACON_SEEN_SECONDS_VERIFIER;
    private Integer bearingCalibrationPureEventsRequiredAfterConfig = 0;
    private Double bearingGravityVectorX = 0.0;
    private Double bearingGravityVectorY = 0.0;
    private Double bearingGravityVectorZ = 0.0;
    private Long bearingVectorTimestamp = 0L;
    private Double bearingVectorX = 0.0;
    private Double bearingVectorY = 0.0;
    private Double bearingVectorZ = 0.0;
    private String bleAllowedUuids;
    private Boolean blindProfile = false;
    private boolean canRequestLog = ConfiguratorDefaults.DEF_CAN_REQUEST_LOG;
    private Boolean changePassword = false;
    private Integer cradleVectorLength = 0;
    private Integer cradleVectorLimith = 0;
    private Double cradleVectorX = 0.0;
    private Double cradleVectorY = 0.0;
    private Double cradleVectorZ = 0.0;
    private String criticalBatteryTamperingStartMessage;
    private String deploymentSubmode;
    private boolean developersPreventTripEndMsg;
    private boolean developersPreventTripModeMsg;
    private Boolean distanceInMiles = false;
    private String driverFirstName;
    private Long driverId = 0L;
    private int featureDebug;
    private Boolean firstStart = false;
    private boolean gravityCorrectorV2Enabled;
    private Boolean greenEventsEnabled = false;
    private Boolean inForeground = false;
    private Integer incomingCallPolicy = 0;
    private boolean isCradleCalibrated;
    /**
     * values() shows this field as "***", and does the same for sjAdapterCookie and
     * weatherApiAppID.
     */
    private String password;
    private Integer playbackSamplingPeriod = 40; // ms a recorded line, the rate the resampler records at (0 can't be scheduled)
    private int postTripIdlingMaxTime = 5 * 60;
    private Integer resolutionHeight = 0;
    private Integer resolutionWidth = 0;
    private SafeJourneyModel safeJourneyUi = new SafeJourneyModel(); // SafeJourneyView and the dashboard read it: the model's empty checklist, valid 15 minutes
    private boolean shouldDisplayUiChangedPopup;
    private Boolean shouldShowRemoteParamArrivedAlert = false;
    private String sjAdapterCookie;
    private Long smsSendRequestTimestamp = 0L;
    private Integer tripSafetyLevelRedThreshold = 0;
    private Integer tripSafetyLevelYellowThreshold = 0;
    private String username;
    private String vehicleIdentifier;
    private String vehicleRegistrationPlate;

    /** The settings, read from ConfigurationDB on first use (defaults when none are stored). */
    public static Configurator get() {
        // Locking on the class means threads racing through the first call build only one object.
        // With nothing stored, the new object carries the field initializers and is not written to
        // the database here.
        synchronized (Configurator.class) {
            if (instance == null) {
                Configurator stored = ConfigurationDB.getInstance().getConfiguration();
                instance = stored != null ? stored : new Configurator();
            }
            return instance;
        }
    }

    /** The field of a key; a key may carry stray spaces around the field's name. */
    private static Field field(String key) {
        // The key is trimmed before both the alias and the field lookup, so " sessionTimeout "
        // finds sessionTimeout; matching is case-sensitive.
        String name = KEY_ALIASES.getOrDefault(key.trim(), key.trim());
        Field f = FIELDS.get(name);
        if (f == null) {
            // An unknown key does not throw: value() then yields null, and updateConfigurations
            // and clearConfiguration do nothing.
            Logger.log("Configurator", "Unknown configuration key [" + key + "]", Logger.ERROR);
        }
        return f;
    }

    /**
     * Holding the instance lock, as updateConfigurations and onLogout do, makes a read see a field
     * either before or after a write, never in the middle of the reset loop.
     */
    private synchronized Object value(String key) {
        Field f = field(key);
        try {
            return f == null ? null : f.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Boolean getBoolean(String key) {
        Object v = value(key);
        // Text is parsed with Boolean.valueOf, so only "true" in any letter case gives TRUE; any
        // other value is cast as it is, and an unknown key gives null.
        return v instanceof String ? Boolean.valueOf((String) v) : (Boolean) v;
    }

    public Integer getInteger(String key) {
        // Text goes through a double, so "12.7" reads as 12 because intValue truncates toward
        // zero.
        Number n = number(value(key));
        return n == null ? null : n.intValue();
    }

    /**
     * The default is used only for null, that is an unknown key or a boxed field holding null; a
     * field holding 0 returns 0.
     */
    public int getInteger(String key, int defaultValue) {
        Integer v = getInteger(key);
        return v != null ? v : defaultValue;
    }

    /**
     * A double field holding 1.9 reads as 1; text is parsed first, as in getInteger.
     */
    public Long getLong(String key) {
        Number n = number(value(key));
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String key) {
        Number n = number(value(key));
        return n == null ? null : n.doubleValue();
    }

    private static Number number(Object v) {
        // Text is always parsed as a double, so non-numeric text throws NumberFormatException, and
        // a long written as text, such as "9007199254740993", comes back as 9007199254740992.
        return v instanceof String ? Double.valueOf((String) v) : (Number) v;
    }

    public String getString(String key) {
        Object v = value(key);
        // Any value becomes text through toString, e.g. Integer 7 gives "7" and a double 10.0
        // gives "10.0"; only null or an unknown key gives null, and no masking is applied here.
        return v == null ? null : v.toString();
    }

    public List getList(String key) {
        // Unchecked cast; the list fields hold RealmList values, which are Lists.
        return (List) value(key);
    }

    public <T> T getAsType(String key, Class<T> type) {
        // Class.cast throws ClassCastException when the value is of another type and passes null
        // through, as for an unknown key.
        return type.cast(value(key));
    }

    /** Every setting by name, for the settings dump in the log files. */
    public synchronized Map<String, Object> values() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String key : FIELDS.keySet()) {
            // These three names are replaced before the map is returned; every other field appears
            // as stored, and the returned map cannot be modified.
            boolean secret = key.equals("password") || key.equals("sjAdapterCookie") || key.equals("weatherApiAppID");
            values.put(key, secret ? "***" : value(key));
        }
        return Collections.unmodifiableMap(values);
    }

    /** Changes the setting in memory (a later persist stores it); false for an unknown key or a value that doesn't fit. */
    public synchronized boolean updateConfigurations(String key, Object value) {
        Field f = field(key);
        if (f == null) {
            return false;
        }
        try {
            // Example: "3.9" for an Integer field becomes Double 3.9 and then 3; "abc" throws
            // NumberFormatException, which is an IllegalArgumentException, so the method logs,
            // returns false and leaves the field unchanged.
            f.set(this, convert(value, f.getType()));
            return true;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Logger.log("Configurator", "Failed to set configuration [" + key + "] to [" + value + "] with exception: " + e, Logger.ERROR);
            return false;
        }
    }

    /** A value as the field's type: numbers of another width, text for numbers or flags, any list. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            // Null clears a boxed or String field. A primitive field gets its zero instead: the
            // method recurses once with false for boolean or with Integer 0, which the number
            // branch widens, e.g. to 0L for a long.
            return type.isPrimitive() ? convert(type == boolean.class ? (Object) false : 0, type) : null;
        }
        // Text for a non-text field: a flag accepts "1" or "true" in any case and treats anything
        // else as false; other types are parsed as a double first, which throws on non-numeric
        // text.
        if (value instanceof String && type != String.class) {
            if (type == boolean.class || type == Boolean.class) {
                return "1".equals(value) || Boolean.parseBoolean((String) value);
            }
            value = Double.valueOf((String) value);
        }
        // Numbers change width by Java narrowing, e.g. Double 7.8 into an int field gives 7, and
        // Long 3000000000 into an int field wraps to -1294967296.
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            // A number for a String field becomes its text, e.g. Integer 42 gives "42".
            if (type == String.class) return n.toString();
        }
        if (value instanceof Boolean && type == String.class) {
            return value.toString();
        }
        // A plain List is copied into a new RealmList so it fits the list fields; a RealmList is
        // passed through unchanged.
        if (value instanceof List && !(value instanceof RealmList)) {
            RealmList<Object> list = new RealmList<>();
            list.addAll((List<?>) value);
            return list;
        }
        // Anything else goes through unchanged and Field.set decides, e.g. Integer 5 for a boolean
        // field makes it throw IllegalArgumentException, so updateConfigurations returns false.
        return value;
    }

    public boolean updateConfigurationAndSyncToDB(String key, Object value) {
        boolean updated = updateConfigurations(key, value);
        // The persist runs whether or not the update succeeded; the return value reports only the
        // update.
        persistConfigToDBAsync();
        return updated;
    }

    public boolean updateConfigurationAndSyncToDBNow(String key, Object value) {
        boolean updated = updateConfigurations(key, value);
        // Identical to the method above except that pushToDb receives true instead of false.
        persistConfigToDBNow();
        return updated;
    }

    public void persistConfigToDBNow() {
        ConfigurationDB.getInstance().pushToDb(this, true);
    }

    public void persistConfigToDBAsync() {
        ConfigurationDB.getInstance().pushToDb(this, false);
    }

    /** Puts the setting back to its starting value and stores that. */
    public void clearConfiguration(String key) {
        Field f = field(key);
        if (f != null) {
            try {
                // A new Configurator supplies the field's starting value, e.g. sessionTimeout goes
                // back to 600 and a plain boolean to false; the reset goes through
                // updateConfigurations, so an alias key works too.
                updateConfigurations(key, f.get(new Configurator()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Stored right away, and only when the key was known; an unknown key changes and
            // stores nothing.
            persistConfigToDBNow();
        }
    }

    /**
     * The next user starts from the starting values: the stored settings are deleted. The instance
     * stays, as the app's classes keep it (e.g. FirebaseDynamicLinkManager reads "registered" from it).
     */
    public synchronized void onLogout() {
        // The stored row is deleted first; the in-memory reset below is not stored, so nothing is
        // written until the next persist call.
        ConfigurationDB.getInstance().deleteDb();
        Configurator start = new Configurator();
        try {
            // Copies every instance field, id and the list fields included, from a fresh object,
            // so callers holding this instance see the starting values; the lock keeps readers
            // from seeing a half-reset object.
            for (Field f : FIELDS.values()) f.set(this, f.get(start));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
