/*
 * Declares the get and set pair that Realm uses for each persisted field of the Configurator
 * model: one realmGet$ method and one realmSet$ method per column. Realm sends field reads and
 * writes through these methods. On an unmanaged instance they act on the plain Java field. On a
 * managed instance, the proxy class that implements this interface reads or writes the row in the
 * open Realm. Managed calls must run on the thread that owns that Realm, and setters must run
 * inside a write transaction. Primitive types cannot carry null, while boxed types and String can.
 * Two methods return a linked model object, and two return a RealmList of String values.
 */
package io.realm;

import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel;

/**
 * Each method name is realmGet$ or realmSet$ followed by the field name, copied exactly with its
 * case. That is why PsDecelerationDeltaForQuery, OSVersion,
 * TmEnableSignificantLocationChangeOptimization and BeaconStartTripSignalStrength keep their
 * leading capitals. Renaming a model field renames its pair here and in the implementing proxy,
 * and any caller of the old name stops compiling. Declaration order has no effect in a Java
 * interface, so the pairs that are split or reversed further down behave like the rest.
 */
public interface com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxyInterface {
    /**
     * id is a primitive int, so unlike the boxed unitId below it cannot use null to mean "not
     * set". A caller that needs that distinction has to agree on a sentinel value itself.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The return type is Integer, not int, so the getter can return null. Writing int u =
     * c.realmGet$unitId(); auto-unboxes the result and throws NullPointerException when the column
     * is null. Check for null or supply a default first.
     */
    public Integer realmGet$unitId();
    public void realmSet$unitId(Integer value);
    public String realmGet$driverName();
    public void realmSet$driverName(String value);
    /**
     * A Boolean getter has three possible results: TRUE, FALSE and null. A bare if
     * (c.realmGet$registered()) unboxes the value and throws NullPointerException on null.
     * Boolean.TRUE.equals(c.realmGet$registered()) treats null as false instead.
     */
    public Boolean realmGet$registered();
    public void realmSet$registered(Boolean value);
    public Boolean realmGet$isMobileDeviceIdentified();
    public void realmSet$isMobileDeviceIdentified(Boolean value);
    public long realmGet$thresholdBetweenTripsMeters();
    public void realmSet$thresholdBetweenTripsMeters(long value);
    /**
     * The red and yellow safety thresholds are two independent int columns. Nothing in this
     * interface links one to the other, so any ordering between them is left to the code that
     * writes them.
     */
    public int realmGet$redSafetyThreshold();
    public void realmSet$redSafetyThreshold(int value);
    public int realmGet$yellowSafetyThreshold();
    public void realmSet$yellowSafetyThreshold(int value);
    public String realmGet$dataServerUrl();
    public void realmSet$dataServerUrl(String value);
    /**
     * This value is a primitive double, so a fraction survives a write and read unchanged: 2.5
     * stays 2.5. The int thresholds around it would need a cast first, and (int) 2.5 gives 2
     * because the cast truncates.
     */
    public double realmGet$motionSpeedThreshold();
    public void realmSet$motionSpeedThreshold(double value);
    public int realmGet$gpsConfidenceThreshold();
    public void realmSet$gpsConfidenceThreshold(int value);
    /**
     * This flag is a primitive boolean, while autostart two pairs below is a Boolean. This flag
     * always reads true or false, but autostart can also read null, so call sites must handle the
     * two differently.
     */
    public boolean realmGet$shouldAgreeToTermsOfService();
    public void realmSet$shouldAgreeToTermsOfService(boolean value);
    public Boolean realmGet$autostart();
    public void realmSet$autostart(Boolean value);
    public boolean realmGet$useSensorsProcessorGravity();
    public void realmSet$useSensorsProcessorGravity(boolean value);
    public boolean realmGet$enableSensorsInputPrint();
    public void realmSet$enableSensorsInputPrint(boolean value);
    public int realmGet$ivpsRedEventThreshold();
    public void realmSet$ivpsRedEventThreshold(int value);
    public boolean realmGet$isAutoTripRecording();
    public void realmSet$isAutoTripRecording(boolean value);
    /**
     * soundEffectsState and soundEffectsStatePrevious are separate int columns, and writing one
     * leaves the other unchanged. To copy the current state into the previous slot, read
     * soundEffectsState before overwriting it. Do both writes in one write transaction so other
     * readers see either both old values or both new ones.
     */
    public int realmGet$soundEffectsState();
    public void realmSet$soundEffectsState(int value);
    public int realmGet$soundEffectsStatePrevious();
    public void realmSet$soundEffectsStatePrevious(int value);
    public int realmGet$dutyUiState();
    public void realmSet$dutyUiState(int value);
    public String realmGet$hardwareType();
    public void realmSet$hardwareType(String value);
    public int realmGet$awakeRegionRadius();
    public void realmSet$awakeRegionRadius(int value);
    public boolean realmGet$isMotorcycle();
    public void realmSet$isMotorcycle(boolean value);
    public boolean realmGet$isCallInterruptSoundEnabled();
    public void realmSet$isCallInterruptSoundEnabled(boolean value);
    public long realmGet$msgSSN();
    public void realmSet$msgSSN(long value);
    public int realmGet$tripAutoRecordingLimitInMinutes();
    public void realmSet$tripAutoRecordingLimitInMinutes(int value);
    public int realmGet$lastDutyState();
    public void realmSet$lastDutyState(int value);
    public int realmGet$currentDutyStateForTerms();
    public void realmSet$currentDutyStateForTerms(int value);
    public int realmGet$idlingGraceDuration();
    public void realmSet$idlingGraceDuration(int value);
    public String realmGet$prefSoundNotifications();
    public void realmSet$prefSoundNotifications(String value);
    public String realmGet$prefVerbalNotifications();
    public void realmSet$prefVerbalNotifications(String value);
    public String realmGet$prefBleNotifications();
    public void realmSet$prefBleNotifications(String value);
    /**
     * On a managed object, the returned RealmList is live: it reflects the stored list, and adding
     * or removing elements needs a write transaction just as the setters do. On an unmanaged
     * object it is an ordinary in-memory list. The elements are String values, not linked objects.
     */
    public RealmList<String> realmGet$extraBeaconUdids();
    public void realmSet$extraBeaconUdids(RealmList<String> value);
    public boolean realmGet$isStartTripSoundNotification();
    public void realmSet$isStartTripSoundNotification(boolean value);
    public Boolean realmGet$isDevelopersMenuEnabled();
    public void realmSet$isDevelopersMenuEnabled(Boolean value);
    public Boolean realmGet$idlingDetectionEnabled();
    public void realmSet$idlingDetectionEnabled(Boolean value);
    public Integer realmGet$idlingDetectionMode();
    public void realmSet$idlingDetectionMode(Integer value);
    public Integer realmGet$invalidGpsThreshold();
    public void realmSet$invalidGpsThreshold(Integer value);
    public Integer realmGet$testValidGpsEvery();
    public void realmSet$testValidGpsEvery(Integer value);
    public boolean realmGet$wasTripStartSoundNotificationEnabled();
    public void realmSet$wasTripStartSoundNotificationEnabled(boolean value);
    public int realmGet$locationAccuracyThreshold();
    public void realmSet$locationAccuracyThreshold(int value);
    public int realmGet$playBackRefMode();
    public void realmSet$playBackRefMode(int value);
    public String realmGet$playBackStartTime();
    public void realmSet$playBackStartTime(String value);
    public String realmGet$buildFlavorTitle();
    public void realmSet$buildFlavorTitle(String value);
    public String realmGet$whatsappSupportPhoneNumber();
    public void realmSet$whatsappSupportPhoneNumber(String value);
    public int realmGet$coreParamsID();
    public void realmSet$coreParamsID(int value);
    /**
     * This double column is separate from the Integer minSpeedForDistance further down. They have
     * different types and are stored independently, so writing one does not change the other.
     */
    public double realmGet$minSpeedForDistanceCalc();
    public void realmSet$minSpeedForDistanceCalc(double value);
    public Integer realmGet$returnToCradleMinTimeResetG();
    public void realmSet$returnToCradleMinTimeResetG(Integer value);
    /**
     * Timestamps and periods in this interface use long or Long. A millisecond count overflows an
     * int after 2,147,483,647 ms, about 24.8 days. Narrowing such a value to int before a write,
     * or after a read, would wrap it to a wrong or negative number.
     */
    public long realmGet$lastTripDataSuccessfulSendTS();
    public void realmSet$lastTripDataSuccessfulSendTS(long value);
    public boolean realmGet$playSoundWithDeviceMovementEvent();
    public void realmSet$playSoundWithDeviceMovementEvent(boolean value);
    public long realmGet$lastRepeatLogSendingTimeStamp();
    public void realmSet$lastRepeatLogSendingTimeStamp(long value);
    public int realmGet$v5CurrentDutyState();
    public void realmSet$v5CurrentDutyState(int value);
    public long realmGet$repeatLogsPeriod();
    public void realmSet$repeatLogsPeriod(long value);
    public int realmGet$psMinimumSpeedForQuery();
    public void realmSet$psMinimumSpeedForQuery(int value);
    public Boolean realmGet$scoresCalculateOnIdling();
    public void realmSet$scoresCalculateOnIdling(Boolean value);
    /**
     * When comparing two Integer getters, == compares object identity, not value. Java caches
     * boxes only from -128 to 127, so two columns that both hold 128 can compare unequal with ==.
     * Use equals, or compare the unboxed ints after a null check.
     */
    public Integer realmGet$scoreSpeedIncrement();
    public void realmSet$scoreSpeedIncrement(Integer value);
    public boolean realmGet$speedCorrectionAddon();
    public void realmSet$speedCorrectionAddon(boolean value);
    /**
     * The three vibration thresholds are Double columns and can be null. Arithmetic such as
     * c.realmGet$vibrationThresholdDriving() * 2 unboxes the value and throws NullPointerException
     * when it is null.
     */
    public Double realmGet$vibrationThresholdIgnition();
    public void realmSet$vibrationThresholdIgnition(Double value);
    public Double realmGet$vibrationThresholdChaos();
    public void realmSet$vibrationThresholdChaos(Double value);
    public Double realmGet$vibrationThresholdDriving();
    public void realmSet$vibrationThresholdDriving(Double value);
    public Integer realmGet$vibrationState();
    public void realmSet$vibrationState(Integer value);
    public Integer realmGet$vibrationLoggingInterval();
    public void realmSet$vibrationLoggingInterval(Integer value);
    public Integer realmGet$postedSpeedMinSpeedThreshold();
    public void realmSet$postedSpeedMinSpeedThreshold(Integer value);
    public Integer realmGet$postedSpeedHashLength();
    public void realmSet$postedSpeedHashLength(Integer value);
    public Integer realmGet$specificStreamTypeForced();
    public void realmSet$specificStreamTypeForced(Integer value);
    public Integer realmGet$delayQuietMillis();
    public void realmSet$delayQuietMillis(Integer value);
    public boolean realmGet$geofenceSettingsSwitchEnforcer();
    public void realmSet$geofenceSettingsSwitchEnforcer(boolean value);
    /**
     * The capital P in the name comes from the field name. A search for "psDeceleration" with a
     * lower-case p will not find these two methods, although psMinimumSpeedForQuery above uses a
     * lower-case p.
     */
    public Integer realmGet$PsDecelerationDeltaForQuery();
    public void realmSet$PsDecelerationDeltaForQuery(Integer value);
    /**
     * postedSpeedEnabled and the two posted-speed addon flags below it are three separate nullable
     * Booleans. This interface does not combine them, so each can be true, false or null
     * independently of the others.
     */
    public Boolean realmGet$postedSpeedEnabled();
    public void realmSet$postedSpeedEnabled(Boolean value);
    public Boolean realmGet$googlePostedSpeedAddonEnabled();
    public void realmSet$googlePostedSpeedAddonEnabled(Boolean value);
    public Boolean realmGet$navtecPostedSpeedAddonEnabled();
    public void realmSet$navtecPostedSpeedAddonEnabled(Boolean value);
    public Integer realmGet$postedSpeedSGNormalRate();
    public void realmSet$postedSpeedSGNormalRate(Integer value);
    public Integer realmGet$postedSpeedSGFastRate();
    public void realmSet$postedSpeedSGFastRate(Integer value);
    public Integer realmGet$postedSpeedGMRate();
    public void realmSet$postedSpeedGMRate(Integer value);
    public Boolean realmGet$isDevPlayLocalButtonEnabled();
    public void realmSet$isDevPlayLocalButtonEnabled(Boolean value);
    public Integer realmGet$criticalBatteryLevel();
    public void realmSet$criticalBatteryLevel(Integer value);
    public Boolean realmGet$wasCriticalBatteryTamperingMessageSent();
    public void realmSet$wasCriticalBatteryTamperingMessageSent(Boolean value);
    public Boolean realmGet$shouldSendAppKillTamperingMessage();
    public void realmSet$shouldSendAppKillTamperingMessage(Boolean value);
    public Boolean realmGet$shouldSendAppKillDuringTripMonitorMessages();
    public void realmSet$shouldSendAppKillDuringTripMonitorMessages(Boolean value);
    public Boolean realmGet$shouldSendAppKillDuringTripMessageBackup();
    public void realmSet$shouldSendAppKillDuringTripMessageBackup(Boolean value);
    public Boolean realmGet$isDevStartTripButtonEnabled();
    public void realmSet$isDevStartTripButtonEnabled(Boolean value);
    public boolean realmGet$wasSchedulerEnabled();
    public void realmSet$wasSchedulerEnabled(boolean value);
    public boolean realmGet$wasCradleInformativePopupShown();
    public void realmSet$wasCradleInformativePopupShown(boolean value);
    public Integer realmGet$returnToCradleAlpha();
    public void realmSet$returnToCradleAlpha(Integer value);
    /**
     * A String column can return null as well as an empty string. A caller that tests only
     * isEmpty() throws NullPointerException on null, so test for null first.
     */
    public String realmGet$currentRegisteredFcmToken();
    public void realmSet$currentRegisteredFcmToken(String value);
    /**
     * On a managed object, replacing the whole list through this setter and editing the list
     * returned by the getter are both writes, and both need a write transaction.
     */
    public RealmList<String> realmGet$dutyStateUiElements();
    public void realmSet$dutyStateUiElements(RealmList<String> value);
    public boolean realmGet$showMyRankingWidget();
    public void realmSet$showMyRankingWidget(boolean value);
    public boolean realmGet$useDriveSDK();
    public void realmSet$useDriveSDK(boolean value);
    public boolean realmGet$isCradleCalibrationEnabled();
    public void realmSet$isCradleCalibrationEnabled(boolean value);
    public boolean realmGet$dutyStateCalendarSwitchEnabled();
    public void realmSet$dutyStateCalendarSwitchEnabled(boolean value);
    public boolean realmGet$dutyStateSchedulerSwitchEnabled();
    public void realmSet$dutyStateSchedulerSwitchEnabled(boolean value);
    public boolean realmGet$useEnGbAuFullSymbol();
    public void realmSet$useEnGbAuFullSymbol(boolean value);
    /**
     * These idling thresholds are separate from the FromCentral pair further down. Reading one
     * pair never falls back to the other through this interface, so any precedence between them is
     * decided by the caller.
     */
    public Integer realmGet$idlingLevelRedThreshold();
    public void realmSet$idlingLevelRedThreshold(Integer value);
    public Integer realmGet$idlingLevelYellowThreshold();
    public void realmSet$idlingLevelYellowThreshold(Integer value);
    public Integer realmGet$idlingStartShowThreshold();
    public void realmSet$idlingStartShowThreshold(Integer value);
    public Boolean realmGet$isGpsEnabled();
    public void realmSet$isGpsEnabled(Boolean value);
    public double realmGet$autoCradleLowSpeedDuration();
    public void realmSet$autoCradleLowSpeedDuration(double value);
    public double realmGet$autoCradleMinDistanceKm();
    public void realmSet$autoCradleMinDistanceKm(double value);
    public double realmGet$autoCradleSpeedThresholdKmh();
    public void realmSet$autoCradleSpeedThresholdKmh(double value);
    /**
     * autoCradleVectorsRequired is the only int among these six auto-cradle values; the other five
     * are doubles. A fractional count must be cast before it is stored, and (int) 3.9 gives 3
     * because the cast truncates rather than rounds.
     */
    public int realmGet$autoCradleVectorsRequired();
    public void realmSet$autoCradleVectorsRequired(int value);
    public double realmGet$autoCradleTrimSeconds();
    public void realmSet$autoCradleTrimSeconds(double value);
    public double realmGet$autoCradleVectorMaxAngleDeg();
    public void realmSet$autoCradleVectorMaxAngleDeg(double value);
    public String realmGet$asimovVersion();
    public void realmSet$asimovVersion(String value);
    /**
     * The primary and secondary adapters each have a URL, a fallback URL and a long timeout,
     * giving six independent columns. Storing a new URL does not reset the matching fallback or
     * timeout.
     */
    public String realmGet$sjAdapterUrl();
    public void realmSet$sjAdapterUrl(String value);
    public String realmGet$sjAdapterFallbackUrl();
    public void realmSet$sjAdapterFallbackUrl(String value);
    public long realmGet$sjAdapterTimeout();
    public void realmSet$sjAdapterTimeout(long value);
    public String realmGet$secondarySjAdapterUrl();
    public void realmSet$secondarySjAdapterUrl(String value);
    public String realmGet$secondarySjAdapterFallbackUrl();
    public void realmSet$secondarySjAdapterFallbackUrl(String value);
    public long realmGet$secondarySjAdapterTimeout();
    public void realmSet$secondarySjAdapterTimeout(long value);
    public int realmGet$appRatingTripSummarySeenThreshold();
    public void realmSet$appRatingTripSummarySeenThreshold(int value);
    public int realmGet$appRatingBiTrendThreshold();
    public void realmSet$appRatingBiTrendThreshold(int value);
    public boolean realmGet$appRatingParticipating();
    public void realmSet$appRatingParticipating(boolean value);
    /**
     * This timestamp is a boxed Long, unlike the primitive long timestamps above, so the column
     * can hold null. An expression like now - c.realmGet$lastTimeStampWeatherWasRequested()
     * unboxes the value and throws NullPointerException while it is null.
     */
    public Long realmGet$lastTimeStampWeatherWasRequested();
    public void realmSet$lastTimeStampWeatherWasRequested(Long value);
    public String realmGet$OSVersion();
    public void realmSet$OSVersion(String value);
    public Integer realmGet$scoreBoardFilterSelection();
    public void realmSet$scoreBoardFilterSelection(Integer value);
    public String realmGet$weatherApiUrl();
    public void realmSet$weatherApiUrl(String value);
    public String realmGet$weatherApiAppID();
    public void realmSet$weatherApiAppID(String value);
    public String realmGet$supportEmail();
    public void realmSet$supportEmail(String value);
    public String realmGet$privacyUrl();
    public void realmSet$privacyUrl(String value);
    /**
     * This getter returns a linked model object, not a plain value. On a managed instance the
     * result is itself managed, or null when no link is stored, so it follows the same thread and
     * write-transaction rules. Passing null to the setter removes the link.
     */
    public TosPendingBundle realmGet$tosPendingBundle();
    public void realmSet$tosPendingBundle(TosPendingBundle value);
    public long realmGet$lastOuTreeRefreshTimestamp();
    public void realmSet$lastOuTreeRefreshTimestamp(long value);
    public long realmGet$maxSpeedAccuracyForGrace();
    public void realmSet$maxSpeedAccuracyForGrace(long value);
    public String realmGet$rootOuId();
    public void realmSet$rootOuId(String value);
    public String realmGet$ouId();
    public void realmSet$ouId(String value);
    public String realmGet$vehicleLabel();
    public void realmSet$vehicleLabel(String value);
    public Boolean realmGet$isOnOffDutyAddonEnabled();
    public void realmSet$isOnOffDutyAddonEnabled(Boolean value);
    public Boolean realmGet$isAssociateAllEnabled();
    public void realmSet$isAssociateAllEnabled(Boolean value);
    public Boolean realmGet$isBleUser();
    public void realmSet$isBleUser(Boolean value);
    public Boolean realmGet$isVehicleBtAssociationAddonEnabled();
    public void realmSet$isVehicleBtAssociationAddonEnabled(Boolean value);
    public Boolean realmGet$isDeclinedInitialScreenAssociation();
    public void realmSet$isDeclinedInitialScreenAssociation(Boolean value);
    /**
     * This gap is counted in minutes as an int; 90 means an hour and a half. Converting it to
     * milliseconds with gap * 60 * 1000 in int arithmetic overflows above 35,791 minutes, so
     * multiply by 60_000L to do the sum in long.
     */
    public int realmGet$onOffDutyMinNotificationGapInMinutes();
    public void realmSet$onOffDutyMinNotificationGapInMinutes(int value);
    public Boolean realmGet$isAssociatedAll();
    public void realmSet$isAssociatedAll(Boolean value);
    public String realmGet$carBluetoothId();
    public void realmSet$carBluetoothId(String value);
    public boolean realmGet$beaconDemoModeEnabled();
    public void realmSet$beaconDemoModeEnabled(boolean value);
    public boolean realmGet$isSsoUser();
    public void realmSet$isSsoUser(boolean value);
    public String realmGet$awsCookieName();
    public void realmSet$awsCookieName(String value);
    public String realmGet$awsServerName();
    public void realmSet$awsServerName(String value);
    public Boolean realmGet$isRecording();
    public void realmSet$isRecording(Boolean value);
    /**
     * sessionNumber is a boxed Integer, while idlingSessionNumber below is a primitive int.
     * Incrementing this one with c.realmSet$sessionNumber(c.realmGet$sessionNumber() + 1) throws
     * NullPointerException while the column is still null.
     */
    public Integer realmGet$sessionNumber();
    public void realmSet$sessionNumber(Integer value);
    public Boolean realmGet$lastTripDataValid();
    public void realmSet$lastTripDataValid(Boolean value);
    public Boolean realmGet$sendingLogIsPending();
    public void realmSet$sendingLogIsPending(Boolean value);
    public Integer realmGet$timeToOpenSpeedEvent();
    public void realmSet$timeToOpenSpeedEvent(Integer value);
    public Integer realmGet$speedAlert();
    public void realmSet$speedAlert(Integer value);
    public Integer realmGet$speedGap();
    public void realmSet$speedGap(Integer value);
    public Boolean realmGet$idlingDetectionEnabledByCentral();
    public void realmSet$idlingDetectionEnabledByCentral(Boolean value);
    public Integer realmGet$idlingLevelRedThresholdFromCentral();
    public void realmSet$idlingLevelRedThresholdFromCentral(Integer value);
    public Integer realmGet$idlingLevelYellowThresholdFromCentral();
    public void realmSet$idlingLevelYellowThresholdFromCentral(Integer value);
    /**
     * This int column is separate from the Integer idlingDetectionMode above. The two have
     * different types and are written independently, so setting one leaves the other as it was.
     */
    public int realmGet$idlingMode();
    public void realmSet$idlingMode(int value);
    public int realmGet$idlingDetectionPeriodicNotificationTime();
    public void realmSet$idlingDetectionPeriodicNotificationTime(int value);
    public int realmGet$idlingSessionNumber();
    public void realmSet$idlingSessionNumber(int value);
    public Integer realmGet$safeSpeedGap();
    public void realmSet$safeSpeedGap(Integer value);
    public Boolean realmGet$bleMode();
    public void realmSet$bleMode(Boolean value);
    public Boolean realmGet$bleLogin();
    public void realmSet$bleLogin(Boolean value);
    public String realmGet$dvirUi();
    public void realmSet$dvirUi(String value);
    public int realmGet$driverAssociationType();
    public void realmSet$driverAssociationType(int value);
    public boolean realmGet$isRtaNeeded();
    public void realmSet$isRtaNeeded(boolean value);
    public boolean realmGet$isForbiddenChangePassword();
    public void realmSet$isForbiddenChangePassword(boolean value);
    public Boolean realmGet$isInPlaybackMode();
    public void realmSet$isInPlaybackMode(Boolean value);
    public Boolean realmGet$vspRecoverReset();
    public void realmSet$vspRecoverReset(Boolean value);
    public boolean realmGet$shouldShowVideoEvents();
    public void realmSet$shouldShowVideoEvents(boolean value);
    public boolean realmGet$isGeofenceExitSpeedDetectionEnabled();
    public void realmSet$isGeofenceExitSpeedDetectionEnabled(boolean value);
    public boolean realmGet$isLiveFleetLiveStateFiltered();
    public void realmSet$isLiveFleetLiveStateFiltered(boolean value);
    public boolean realmGet$liveMapVisibilityFaultyVehicles();
    public void realmSet$liveMapVisibilityFaultyVehicles(boolean value);
    public boolean realmGet$liveMapVisibilityNoGpsVehicles();
    public void realmSet$liveMapVisibilityNoGpsVehicles(boolean value);
    public boolean realmGet$liveMapFilterSubUnitSwitch();
    public void realmSet$liveMapFilterSubUnitSwitch(boolean value);
    public boolean realmGet$liveMapVisibilityParkingVehicles();
    public void realmSet$liveMapVisibilityParkingVehicles(boolean value);
    public boolean realmGet$liveMapVisibilityMovingVehicles();
    public void realmSet$liveMapVisibilityMovingVehicles(boolean value);
    public boolean realmGet$liveMapVisibilityAlertsVehicles();
    public void realmSet$liveMapVisibilityAlertsVehicles(boolean value);
    public boolean realmGet$liveMapFilterVehicleModeSwitch();
    public void realmSet$liveMapFilterVehicleModeSwitch(boolean value);
    public boolean realmGet$liveFleetForDriverAddon();
    public void realmSet$liveFleetForDriverAddon(boolean value);
    public boolean realmGet$addonShowTripsOnMap();
    public void realmSet$addonShowTripsOnMap(boolean value);
    public boolean realmGet$addonShowFleetLocation();
    public void realmSet$addonShowFleetLocation(boolean value);
    public Boolean realmGet$isMobileEditionOn();
    public void realmSet$isMobileEditionOn(Boolean value);
    public boolean realmGet$coachingTipsAddon();
    public void realmSet$coachingTipsAddon(boolean value);
    public boolean realmGet$liveCoachingAddon();
    public void realmSet$liveCoachingAddon(boolean value);
    public Long realmGet$sessionTimeout();
    public void realmSet$sessionTimeout(Long value);
    public boolean realmGet$enabledSensors();
    public void realmSet$enabledSensors(boolean value);
    public Boolean realmGet$obdSupported();
    public void realmSet$obdSupported(Boolean value);
    public String realmGet$obdDevice();
    public void realmSet$obdDevice(String value);
    public String realmGet$deploymentMode();
    public void realmSet$deploymentMode(String value);
    public Integer realmGet$serverApiVersion();
    public void realmSet$serverApiVersion(Integer value);
    public Integer realmGet$distanceGpsReceptionFilter();
    public void realmSet$distanceGpsReceptionFilter(Integer value);
    public Integer realmGet$distanceGpsReceptionFilterMinDuration();
    public void realmSet$distanceGpsReceptionFilterMinDuration(Integer value);
    public Integer realmGet$minSpeedForDistance();
    public void realmSet$minSpeedForDistance(Integer value);
    public Integer realmGet$numEventsForCalibration();
    public void realmSet$numEventsForCalibration(Integer value);
    public Integer realmGet$maxEventDuration();
    public void realmSet$maxEventDuration(Integer value);
    /**
     * Ten nullable development flags begin here, each an independent Boolean. Any of them can read
     * null, false or true, so conditions built on them must handle null explicitly.
     */
    public Boolean realmGet$developmentKeepAliveOff();
    public void realmSet$developmentKeepAliveOff(Boolean value);
    public Boolean realmGet$developmentMenuIsFixedPositionShown();
    public void realmSet$developmentMenuIsFixedPositionShown(Boolean value);
    public Boolean realmGet$developmentIgnoreOutOfCradle();
    public void realmSet$developmentIgnoreOutOfCradle(Boolean value);
    public Boolean realmGet$developmentIgnorePowerOff();
    public void realmSet$developmentIgnorePowerOff(Boolean value);
    public Boolean realmGet$developmentMenuDatabaseBlasting();
    public void realmSet$developmentMenuDatabaseBlasting(Boolean value);
    public Boolean realmGet$developmentIgnoreBearing();
    public void realmSet$developmentIgnoreBearing(Boolean value);
    public Boolean realmGet$developmentShowGreenEvents();
    public void realmSet$developmentShowGreenEvents(Boolean value);
    public Boolean realmGet$developmentCradleStateNotifications();
    public void realmSet$developmentCradleStateNotifications(Boolean value);
    public Boolean realmGet$developmentUseEventDescriptor();
    public void realmSet$developmentUseEventDescriptor(Boolean value);
    public Boolean realmGet$developmentUnattendedMode();
    public void realmSet$developmentUnattendedMode(Boolean value);
    /**
     * profileVersion and profileVersionDefault are separate Integer columns. Nothing here falls
     * back from one to the other, so a reader that wants profileVersionDefault when profileVersion
     * is null has to check for null and choose itself.
     */
    public Integer realmGet$profileVersion();
    public void realmSet$profileVersion(Integer value);
    public Integer realmGet$profileVersionDefault();
    public void realmSet$profileVersionDefault(Integer value);
    public Integer realmGet$protocolVersion();
    public void realmSet$protocolVersion(Integer value);
    public String realmGet$mobileServerHost();
    public void realmSet$mobileServerHost(String value);
    public Integer realmGet$minSatellitesForSpeed();
    public void realmSet$minSatellitesForSpeed(Integer value);
    /**
     * There are three primitive long stamps, one per update period. A primitive long cannot be
     * null, so a stamp that was never written reads as the model's starting value, not null.
     * Elapsed-time checks such as now - last must allow for that starting value.
     */
    public long realmGet$last1DayPeriodicUpdate();
    public void realmSet$last1DayPeriodicUpdate(long value);
    public long realmGet$last2HoursPeriodicUpdate();
    public void realmSet$last2HoursPeriodicUpdate(long value);
    public long realmGet$last12HPeriodicUpdate();
    public void realmSet$last12HPeriodicUpdate(long value);
    public boolean realmGet$useEstimatedStartTrip();
    public void realmSet$useEstimatedStartTrip(boolean value);
    public Boolean realmGet$isForceDeviceSpeakerEnabled();
    public void realmSet$isForceDeviceSpeakerEnabled(Boolean value);
    public Integer realmGet$vspProfileNew();
    public void realmSet$vspProfileNew(Integer value);
    public Integer realmGet$psThreshold();
    public void realmSet$psThreshold(Integer value);
    public Boolean realmGet$psThresholdIsPercent();
    public void realmSet$psThresholdIsPercent(Boolean value);
    public Integer realmGet$vehicleId();
    public void realmSet$vehicleId(Integer value);
    public Integer realmGet$accelerometerSensorDelayLevel();
    public void realmSet$accelerometerSensorDelayLevel(Integer value);
    public Integer realmGet$bearingCalibrationPureEventsRequired();
    public void realmSet$bearingCalibrationPureEventsRequired(Integer value);
    public Integer realmGet$bearingCalibrationConeAngle();
    public void realmSet$bearingCalibrationConeAngle(Integer value);
    public Integer realmGet$calibrationPureEventMinimalAngle();
    public void realmSet$calibrationPureEventMinimalAngle(Integer value);
    public Integer realmGet$calibrationPureEventMinimalForce();
    public void realmSet$calibrationPureEventMinimalForce(Integer value);
    public Integer realmGet$vehicleIconId();
    public void realmSet$vehicleIconId(Integer value);
    public long realmGet$wakeOnBeaconDetectionScanIntervalMS();
    public void realmSet$wakeOnBeaconDetectionScanIntervalMS(long value);
    public long realmGet$readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS();
    public void realmSet$readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS(long value);
    public Integer realmGet$minLogLevel();
    public void realmSet$minLogLevel(Integer value);
    /**
     * There are seven Double columns: a sphere radius, a centre X, Y and Z, and radii X, Y and Z.
     * Each is written on its own. Setting all seven in one write transaction keeps a reader on
     * another thread from seeing new values for some axes and old values for others.
     */
    public Double realmGet$accCalibrationSphereRadius();
    public void realmSet$accCalibrationSphereRadius(Double value);
    public Double realmGet$accCalibrationCenterX();
    public void realmSet$accCalibrationCenterX(Double value);
    public Double realmGet$accCalibrationCenterY();
    public void realmSet$accCalibrationCenterY(Double value);
    public Double realmGet$accCalibrationCenterZ();
    public void realmSet$accCalibrationCenterZ(Double value);
    public Double realmGet$accCalibrationRadiusX();
    public void realmSet$accCalibrationRadiusX(Double value);
    public Double realmGet$accCalibrationRadiusY();
    public void realmSet$accCalibrationRadiusY(Double value);
    public Double realmGet$accCalibrationRadiusZ();
    public void realmSet$accCalibrationRadiusZ(Double value);
    public Integer realmGet$vspBrakingMinDurationForGpsFilter();
    public void realmSet$vspBrakingMinDurationForGpsFilter(Integer value);
    public Boolean realmGet$acclrSpecsConfigurable();
    public void realmSet$acclrSpecsConfigurable(Boolean value);
    public Boolean realmGet$acclrSpecsForHeavyVehicle();
    public void realmSet$acclrSpecsForHeavyVehicle(Boolean value);
    public Integer realmGet$acclrSpecsMethodId();
    public void realmSet$acclrSpecsMethodId(Integer value);
    public Double realmGet$acclrSpecsIdlingThreshold();
    public void realmSet$acclrSpecsIdlingThreshold(Double value);
    public Double realmGet$acclrSpecsEngineOffThreshold();
    public void realmSet$acclrSpecsEngineOffThreshold(Double value);
    public Integer realmGet$scoreReduce();
    public void realmSet$scoreReduce(Integer value);
    public Integer realmGet$scoresYellowThreshold();
    public void realmSet$scoresYellowThreshold(Integer value);
    public Integer realmGet$scoresRedThreshold();
    public void realmSet$scoresRedThreshold(Integer value);
    public Integer realmGet$scoresMax();
    public void realmSet$scoresMax(Integer value);
    /**
     * There are four Integer lane-change thresholds and one Double factor. Multiplying an Integer
     * threshold by the factor gives a double; for example, 30 * 1.5 gives 45.0. Both operands
     * unbox, so either being null throws NullPointerException.
     */
    public Integer realmGet$vspLaneChangeMinThreshold();
    public void realmSet$vspLaneChangeMinThreshold(Integer value);
    public Integer realmGet$vspLaneChangeMaxThreshold();
    public void realmSet$vspLaneChangeMaxThreshold(Integer value);
    public Integer realmGet$vspLaneChangeSecondHalfThreshold();
    public void realmSet$vspLaneChangeSecondHalfThreshold(Integer value);
    public Integer realmGet$vspLaneChangeMidThresholdSpeed();
    public void realmSet$vspLaneChangeMidThresholdSpeed(Integer value);
    public Double realmGet$vspLaneChangeThresholdChangeFactor();
    public void realmSet$vspLaneChangeThresholdChangeFactor(Double value);
    public Integer realmGet$vspAccelerationMinEndSpeed();
    public void realmSet$vspAccelerationMinEndSpeed(Integer value);
    public Integer realmGet$vspAccelerationMinDuration();
    public void realmSet$vspAccelerationMinDuration(Integer value);
    public Integer realmGet$vspAccelerationMinGpsSpeedChange();
    public void realmSet$vspAccelerationMinGpsSpeedChange(Integer value);
    public Integer realmGet$vspBrakingMinGpsSpeedChange();
    public void realmSet$vspBrakingMinGpsSpeedChange(Integer value);
    public boolean realmGet$hideLogoutButton();
    public void realmSet$hideLogoutButton(boolean value);
    public boolean realmGet$hideManualTripEndButton();
    public void realmSet$hideManualTripEndButton(boolean value);
    public boolean realmGet$hideManualStartTripButton();
    public void realmSet$hideManualStartTripButton(boolean value);
    /**
     * There are eighteen Double columns: three levels (0, 1 and 2) for each of six directions,
     * namely front, back, right, left, vertical and horizontal. Nothing here keeps level 0 below
     * level 1 or level 1 below level 2, so any such order is left to the writer, and any of the
     * eighteen can be null.
     */
    public Double realmGet$thresholdLevelFront0();
    public void realmSet$thresholdLevelFront0(Double value);
    public Double realmGet$thresholdLevelFront1();
    public void realmSet$thresholdLevelFront1(Double value);
    public Double realmGet$thresholdLevelFront2();
    public void realmSet$thresholdLevelFront2(Double value);
    public Double realmGet$thresholdLevelBack0();
    public void realmSet$thresholdLevelBack0(Double value);
    public Double realmGet$thresholdLevelBack1();
    public void realmSet$thresholdLevelBack1(Double value);
    public Double realmGet$thresholdLevelBack2();
    public void realmSet$thresholdLevelBack2(Double value);
    public Double realmGet$thresholdLevelRight0();
    public void realmSet$thresholdLevelRight0(Double value);
    public Double realmGet$thresholdLevelRight1();
    public void realmSet$thresholdLevelRight1(Double value);
    public Double realmGet$thresholdLevelRight2();
    public void realmSet$thresholdLevelRight2(Double value);
    public Double realmGet$thresholdLevelLeft0();
    public void realmSet$thresholdLevelLeft0(Double value);
    public Double realmGet$thresholdLevelLeft1();
    public void realmSet$thresholdLevelLeft1(Double value);
    public Double realmGet$thresholdLevelLeft2();
    public void realmSet$thresholdLevelLeft2(Double value);
    public Double realmGet$thresholdLevelVertical0();
    public void realmSet$thresholdLevelVertical0(Double value);
    public Double realmGet$thresholdLevelVertical1();
    public void realmSet$thresholdLevelVertical1(Double value);
    public Double realmGet$thresholdLevelVertical2();
    public void realmSet$thresholdLevelVertical2(Double value);
    public Double realmGet$thresholdLevelHorizontal0();
    public void realmSet$thresholdLevelHorizontal0(Double value);
    public Double realmGet$thresholdLevelHorizontal1();
    public void realmSet$thresholdLevelHorizontal1(Double value);
    public Double realmGet$thresholdLevelHorizontal2();
    public void realmSet$thresholdLevelHorizontal2(Double value);
    /**
     * This Integer column is separate from unitId at the top. Writing one does not update the
     * other, so the two can hold different values.
     */
    public Integer realmGet$unitIdForLogs();
    public void realmSet$unitIdForLogs(Integer value);
    public Integer realmGet$mobileDeviceInternalId();
    public void realmSet$mobileDeviceInternalId(Integer value);
    /**
     * The two confidence values have different types: this one is an int, and
     * collisionDetectionMinimumConfidence two pairs down is a double. A value such as 0.75 fits
     * only the double column, because (int) 0.75 is 0.
     */
    public int realmGet$minConfidenceForCollisionAlert();
    public void realmSet$minConfidenceForCollisionAlert(int value);
    public double realmGet$collisionDetectionTriggerThreshold();
    public void realmSet$collisionDetectionTriggerThreshold(double value);
    public double realmGet$collisionDetectionMinimumConfidence();
    public void realmSet$collisionDetectionMinimumConfidence(double value);
    public double realmGet$collisionDetectionMinimumSeverity();
    public void realmSet$collisionDetectionMinimumSeverity(double value);
    public int realmGet$appApiQueryMode();
    public void realmSet$appApiQueryMode(int value);
    /**
     * This age is counted in seconds as a long. Comparing it with a millisecond time needs * 1000
     * first; for example, 30 seconds becomes 30,000 ms.
     */
    public long realmGet$activityDetectionMaxAgeInSeconds();
    public void realmSet$activityDetectionMaxAgeInSeconds(long value);
    /**
     * The setter for this getter sits further down, after speedGranularityEnabled. Declaration
     * order does not matter in an interface, but both methods must keep the same int type, because
     * the proxy implements them as a pair on one column.
     */
    public int realmGet$criticalConditionMinNotificationGapInMinutes();
    public long realmGet$checkYourSpeedToSpeedingTransitionTimeGapInMillis();
    public void realmSet$checkYourSpeedToSpeedingTransitionTimeGapInMillis(long value);
    public boolean realmGet$useExtendedDriverSafetyScoreView();
    public void realmSet$useExtendedDriverSafetyScoreView(boolean value);
    public boolean realmGet$isDigitalEdgeUser();
    public void realmSet$isDigitalEdgeUser(boolean value);
    public boolean realmGet$isDistractedEventsServiceEnabled();
    public void realmSet$isDistractedEventsServiceEnabled(boolean value);
    public Boolean realmGet$shouldDoHouseKeepingPsCache();
    public void realmSet$shouldDoHouseKeepingPsCache(Boolean value);
    public Boolean realmGet$disableVspEventsBeaconTimeout();
    public void realmSet$disableVspEventsBeaconTimeout(Boolean value);
    public String realmGet$accelerometerType();
    public void realmSet$accelerometerType(String value);
    public boolean realmGet$enableVehicleVerifier();
    public void realmSet$enableVehicleVerifier(boolean value);
    public boolean realmGet$shouldShowLaneHandlingInUi();
    public void realmSet$shouldShowLaneHandlingInUi(boolean value);
    public boolean realmGet$detectOOPUsingAccelerometerOnly();
    public void realmSet$detectOOPUsingAccelerometerOnly(boolean value);
    public boolean realmGet$deleteSjAdapterCookie();
    public void realmSet$deleteSjAdapterCookie(boolean value);
    public boolean realmGet$readyForFcmRegistration();
    public void realmSet$readyForFcmRegistration(boolean value);
    public boolean realmGet$doesLandMarkCancelsPostedSpeed();
    public void realmSet$doesLandMarkCancelsPostedSpeed(boolean value);
    /**
     * The static, minimum and maximum limits and the maximum speed are four separate Integers.
     * Nothing here checks that min <= static <= max, and any of the four can be null.
     */
    public Integer realmGet$dynGravityLimitStatic();
    public void realmSet$dynGravityLimitStatic(Integer value);
    public Integer realmGet$dynGravityLimitMin();
    public void realmSet$dynGravityLimitMin(Integer value);
    public Integer realmGet$dynGravityLimitMax();
    public void realmSet$dynGravityLimitMax(Integer value);
    public Integer realmGet$dynGravitySpeedMax();
    public void realmSet$dynGravitySpeedMax(Integer value);
    public String realmGet$logServerUrl();
    public void realmSet$logServerUrl(String value);
    public String realmGet$logServerUrlFallback();
    public void realmSet$logServerUrlFallback(String value);
    /**
     * Here the setter is declared before its getter; order has no effect. dataServerUrlFallback
     * pairs with dataServerUrl near the top in the same way that logServerUrlFallback pairs with
     * logServerUrl, but each column is written separately.
     */
    public void realmSet$dataServerUrlFallback(String value);
    public String realmGet$dataServerUrlFallback();
    /**
     * A run of primitive boolean addon flags starts here. Unlike the Boolean flags elsewhere, each
     * always reads true or false, so it can be used directly in a condition without a null check.
     */
    public boolean realmGet$distractedDrivingAddon();
    public void realmSet$distractedDrivingAddon(boolean value);
    public boolean realmGet$extremeEventsAddon();
    public void realmSet$extremeEventsAddon(boolean value);
    public boolean realmGet$dvirAddon();
    public void realmSet$dvirAddon(boolean value);
    public boolean realmGet$landmarkEventsAddon();
    public void realmSet$landmarkEventsAddon(boolean value);
    public boolean realmGet$landmarkAddon();
    public void realmSet$landmarkAddon(boolean value);
    public boolean realmGet$restAlertsAddon();
    public void realmSet$restAlertsAddon(boolean value);
    public boolean realmGet$landmarkFsAddon();
    public void realmSet$landmarkFsAddon(boolean value);
    public boolean realmGet$overlayAddonEnabled();
    public void realmSet$overlayAddonEnabled(boolean value);
    public boolean realmGet$silentModeAddon();
    public void realmSet$silentModeAddon(boolean value);
    /**
     * The rest-alert limit and grace values are both long minute counts. Adding them, for example
     * 240 + 15 = 255 minutes, stays exact in long arithmetic.
     */
    public long realmGet$restAlertLimitInMin();
    public void realmSet$restAlertLimitInMin(long value);
    public long realmGet$restAlertGraceInMin();
    public void realmSet$restAlertGraceInMin(long value);
    public boolean realmGet$v5DutyStateAddon();
    public void realmSet$v5DutyStateAddon(boolean value);
    public boolean realmGet$offDutyShowRationalePopup();
    public void realmSet$offDutyShowRationalePopup(boolean value);
    public boolean realmGet$privateDutyShowRationalePopup();
    public void realmSet$privateDutyShowRationalePopup(boolean value);
    public boolean realmGet$passengerDutyShowRationalePopup();
    public void realmSet$passengerDutyShowRationalePopup(boolean value);
    public boolean realmGet$personalHotspotAddonEnabled();
    public void realmSet$personalHotspotAddonEnabled(boolean value);
    public boolean realmGet$driverAwarenessAddonEnabled();
    public void realmSet$driverAwarenessAddonEnabled(boolean value);
    public boolean realmGet$removeBeepsAddon();
    public void realmSet$removeBeepsAddon(boolean value);
    public boolean realmGet$dynamicAttributesAddon();
    public void realmSet$dynamicAttributesAddon(boolean value);
    public boolean realmGet$safeJourneyAddon();
    public void realmSet$safeJourneyAddon(boolean value);
    public boolean realmGet$emergencyResponderDA();
    public void realmSet$emergencyResponderDA(boolean value);
    public boolean realmGet$realTimeGpsAddon();
    public void realmSet$realTimeGpsAddon(boolean value);
    public boolean realmGet$geofenceSoundEffects();
    public void realmSet$geofenceSoundEffects(boolean value);
    public boolean realmGet$experimentalFeatures();
    public void realmSet$experimentalFeatures(boolean value);
    public boolean realmGet$tripsExpenseReportAddon();
    public void realmSet$tripsExpenseReportAddon(boolean value);
    public boolean realmGet$shouldDisableLandmarkProcessing();
    public void realmSet$shouldDisableLandmarkProcessing(boolean value);
    public boolean realmGet$speedGranularityEnabled();
    public void realmSet$speedGranularityEnabled(boolean value);
    /**
     * This setter belongs to criticalConditionMinNotificationGapInMinutes, whose getter is
     * declared much earlier. Its parameter type must stay int to match that getter.
     */
    public void realmSet$criticalConditionMinNotificationGapInMinutes(int value);
    public boolean realmGet$isMobileDriverSupportAddonEnabled();
    public void realmSet$isMobileDriverSupportAddonEnabled(boolean value);
    public Integer realmGet$eventDisplayDuration();
    public void realmSet$eventDisplayDuration(Integer value);
    public long realmGet$noBeaconAfterXSeconds();
    public void realmSet$noBeaconAfterXSeconds(long value);
    public int realmGet$collisionReportConfig();
    public void realmSet$collisionReportConfig(int value);
    public boolean realmGet$tripsExpenseReportAlertRequired();
    public void realmSet$tripsExpenseReportAlertRequired(boolean value);
    public boolean realmGet$shouldPresentDutyModeSelectorDrawer();
    public void realmSet$shouldPresentDutyModeSelectorDrawer(boolean value);
    public Boolean realmGet$TmEnableSignificantLocationChangeOptimization();
    public void realmSet$TmEnableSignificantLocationChangeOptimization(Boolean value);
    public boolean realmGet$cradleNotificationReminderEnabled();
    public void realmSet$cradleNotificationReminderEnabled(boolean value);
    public boolean realmGet$collisionDetectionEnable();
    public void realmSet$collisionDetectionEnable(boolean value);
    public Integer realmGet$gpsTrackingInterval();
    public void realmSet$gpsTrackingInterval(Integer value);
    public Integer realmGet$BeaconStartTripSignalStrength();
    public void realmSet$BeaconStartTripSignalStrength(Integer value);
    public Integer realmGet$PsEventRegistrationGracePeriod();
    public void realmSet$PsEventRegistrationGracePeriod(Integer value);
    public Integer realmGet$abnormalSpeedLimit();
    public void realmSet$abnormalSpeedLimit(Integer value);
    public int realmGet$accelQueryFrequency();
    public void realmSet$accelQueryFrequency(int value);
    public Integer realmGet$accelerationSensitivityFactor();
    public void realmSet$accelerationSensitivityFactor(Integer value);
    public boolean realmGet$areUserConfigurationsUpdatePending();
    public void realmSet$areUserConfigurationsUpdatePending(boolean value);
    public Integer realmGet$associateVehicleSelectedRadioButtonId();
    public void realmSet$associateVehicleSelectedRadioButtonId(Integer value);
    public int realmGet$beaconScanningDistance();
    public void realmSet$beaconScanningDistance(int value);
    public int realmGet$beaconSeenSecondsVerifier();
    public void realmSet$beaconSeenSecondsVerifier(int value);
    public Integer realmGet$bearingCalibrationPureEventsRequiredAfterConfig();
    public void realmSet$bearingCalibrationPureEventsRequiredAfterConfig(Integer value);
    /**
     * The gravity vector (X, Y, Z), the bearing vector (X, Y, Z) and the Long timestamp below are
     * seven separate nullable columns. A calculation that uses all three axes of a vector needs
     * each one to be non-null. For example, the length sqrt(x*x + y*y + z*z) with x = 3, y = 4 and
     * z = 0 gives 5.
     */
    public Double realmGet$bearingGravityVectorX();
    public void realmSet$bearingGravityVectorX(Double value);
    public Double realmGet$bearingGravityVectorY();
    public void realmSet$bearingGravityVectorY(Double value);
    public Double realmGet$bearingGravityVectorZ();
    public void realmSet$bearingGravityVectorZ(Double value);
    public Long realmGet$bearingVectorTimestamp();
    public void realmSet$bearingVectorTimestamp(Long value);
    public Double realmGet$bearingVectorX();
    public void realmSet$bearingVectorX(Double value);
    public Double realmGet$bearingVectorY();
    public void realmSet$bearingVectorY(Double value);
    public Double realmGet$bearingVectorZ();
    public void realmSet$bearingVectorZ(Double value);
    public String realmGet$bleAllowedUuids();
    public void realmSet$bleAllowedUuids(String value);
    public Boolean realmGet$blindProfile();
    public void realmSet$blindProfile(Boolean value);
    public boolean realmGet$canRequestLog();
    public void realmSet$canRequestLog(boolean value);
    public Boolean realmGet$changePassword();
    public void realmSet$changePassword(Boolean value);
    /**
     * cradleVectorLength and cradleVectorLimith are Integers, while the three axes are Doubles.
     * The stored length is its own column and is not recomputed when an axis changes. If the
     * length is meant to match the axes, a writer that changes an axis must update the length as
     * well.
     */
    public Integer realmGet$cradleVectorLength();
    public void realmSet$cradleVectorLength(Integer value);
    public Integer realmGet$cradleVectorLimith();
    public void realmSet$cradleVectorLimith(Integer value);
    public Double realmGet$cradleVectorX();
    public void realmSet$cradleVectorX(Double value);
    public Double realmGet$cradleVectorY();
    public void realmSet$cradleVectorY(Double value);
    public Double realmGet$cradleVectorZ();
    public void realmSet$cradleVectorZ(Double value);
    public String realmGet$criticalBatteryTamperingStartMessage();
    public void realmSet$criticalBatteryTamperingStartMessage(String value);
    public String realmGet$deploymentSubmode();
    public void realmSet$deploymentSubmode(String value);
    public boolean realmGet$developersPreventTripEndMsg();
    public void realmSet$developersPreventTripEndMsg(boolean value);
    public boolean realmGet$developersPreventTripModeMsg();
    public void realmSet$developersPreventTripModeMsg(boolean value);
    public Boolean realmGet$distanceInMiles();
    public void realmSet$distanceInMiles(Boolean value);
    public String realmGet$driverFirstName();
    public void realmSet$driverFirstName(String value);
    /**
     * driverId is a boxed Long. Java caches Long boxes only between -128 and 127, so two equal ids
     * such as 1000 read from different objects can fail an == test. Use equals instead, after a
     * null check if needed.
     */
    public Long realmGet$driverId();
    public void realmSet$driverId(Long value);
    public int realmGet$featureDebug();
    public void realmSet$featureDebug(int value);
    public Boolean realmGet$firstStart();
    public void realmSet$firstStart(Boolean value);
    public boolean realmGet$gravityCorrectorV2Enabled();
    public void realmSet$gravityCorrectorV2Enabled(boolean value);
    public Boolean realmGet$greenEventsEnabled();
    public void realmSet$greenEventsEnabled(Boolean value);
    public Boolean realmGet$inForeground();
    public void realmSet$inForeground(Boolean value);
    public Integer realmGet$incomingCallPolicy();
    public void realmSet$incomingCallPolicy(Integer value);
    public boolean realmGet$isCradleCalibrated();
    public void realmSet$isCradleCalibrated(boolean value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public Integer realmGet$playbackSamplingPeriod();
    public void realmSet$playbackSamplingPeriod(Integer value);
    public int realmGet$postTripIdlingMaxTime();
    public void realmSet$postTripIdlingMaxTime(int value);
    public Integer realmGet$resolutionHeight();
    public void realmSet$resolutionHeight(Integer value);
    public Integer realmGet$resolutionWidth();
    public void realmSet$resolutionWidth(Integer value);
    /**
     * This is the second linked-object accessor. As with tosPendingBundle, a managed result is
     * itself managed, the getter may return null, and null passed to the setter removes the link.
     */
    public SafeJourneyModel realmGet$safeJourneyUi();
    public void realmSet$safeJourneyUi(SafeJourneyModel value);
    public boolean realmGet$shouldDisplayUiChangedPopup();
    public void realmSet$shouldDisplayUiChangedPopup(boolean value);
    public Boolean realmGet$shouldShowRemoteParamArrivedAlert();
    public void realmSet$shouldShowRemoteParamArrivedAlert(Boolean value);
    public String realmGet$sjAdapterCookie();
    public void realmSet$sjAdapterCookie(String value);
    public Long realmGet$smsSendRequestTimestamp();
    public void realmSet$smsSendRequestTimestamp(Long value);
    /**
     * This Integer pair is separate from the int redSafetyThreshold and yellowSafetyThreshold near
     * the top, and from the Integer idling level thresholds. Setting one of these columns never
     * changes any of the others.
     */
    public Integer realmGet$tripSafetyLevelRedThreshold();
    public void realmSet$tripSafetyLevelRedThreshold(Integer value);
    public Integer realmGet$tripSafetyLevelYellowThreshold();
    public void realmSet$tripSafetyLevelYellowThreshold(Integer value);
    /**
     * As with the other String accessors, a read may return null, so calling a String method such
     * as trim() on the result needs a null check first.
     */
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$vehicleIdentifier();
    public void realmSet$vehicleIdentifier(String value);
    public String realmGet$vehicleRegistrationPlate();
    public void realmSet$vehicleRegistrationPlate(String value);
}
