/*
 * Names every kind of update or request that is exchanged through the DAL, from scores and trips
 * to GPS, Bluetooth, permission and duty-state changes. Each constant can also carry one payload
 * object through setDataPacket and getDataPacket. A set of constant string keys, all prefixed with
 * daldatatypeenum., is declared alongside the constants. Enum constants are single shared
 * instances, so the payload lives on the constant itself rather than on a separate message object.
 * A packet set by one caller is what every later getDataPacket on that constant returns until it
 * is replaced.
 */
package com.elrelia.mobile.asimov.DAL;

public enum DalDataTypeEnum
{
   /**
    * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every
    * constant after it; anything that stores or compares ordinals depends on this order.
    */
   SafetyScore,

   SafetyScoreFleet,

   SafetyLevels,

   TripDetail,

   GpsLocationChange,

   GpsProviderStateChange,

   Login,

   TripStateChange,

   DrivingEvent,

   Dashboard,

   TripStateUpdate,

   DutyState,

   VehicleInfoForDemoUser,

   Vsp,

   ChangePassword,

   ResetPassword,

   NetworkConnectivityChangedState,

   BatteryCriticalStateForUI,

   BtStateChanged,

   BeaconsAvailabilityState,

   EventDistribution,

   TripsHistory,

   SuspectedTripEnd,

   VehicleStartedMoving,

   VehicleStoppedMoving,

   VehicleMotionStatus,

   VehicleInMotion,

   RefreshTokenFailed,

   RefreshTokenSuccessful,

   TripSummaryWidget,

   SpeedLimitChanged,

   MonitorTripNotStartingBasic,

   MonitorIVPSErrorPercentage,

   InAssociatedVehicle,

   StartBeaconScan,

   StopBeaconScan,

   BluetoothNetworkDetected,

   RequestBluetoothNetworkUpdates,

   VehicleBluetoothNetworkChosen,

   StartLocationUpdates,

   StopLocationUpdates,

   StartSensorsUpdates,

   StopSensorsUpdates,

   GpsFixedStateChange,

   TripEndSuspectClicked,

   FixedPositionChanged,

   ApplicationWasKilled,


   DeviceCharger,

   GpsUpdatesStatus,

   OnManualTripStart,

   ShowVehicleNotAssociatedCriticalCondition,

   BatteryCriticalState,

   RemoteParameterReceived,

   GpsFixedStateChangeForUI,

   RemoveVehicleNotAssociatedCriticalCondition,

   GpsNumberOfSatellitesChanged,

   OnNewBluetoothAssociatedVehicleAddedToDB,

   OnOffDutyAddonChanged,

   RemoveVehicle,

   StartShortBluetoothScan,

   DriverInfoChanged,



   EnterBootState,


   ExitDeepSleepState,






   EnterReadyToDriveState,



   ExitReadyToDriveState,






   VehicleInfoUpdated,

   AppLogout,

   RemoteVspParameterReceived,

   IdlingRate,

   DistractedDrivingRate,

   MinimumVersionSupported,

   AppPermissionsChanged,



   GPSPermissionRequest,

   StoragePermissionRequest,


   Addons,

   DriverUpdated,

   TermsInfo,

   UserInfoUpdated,

   AddonsUpdated,

   UserConfigurationUpdated,

   TermsUpdated,

   SsoCheckResult,

   TripsByPeriodUpdated,

   EnterSleepState,

   OnDeviceLocationchangedDetectedEvent,

   GpsPermissionStatus,

   NotificationsUpdate,

   GetNotificationBadge,

   LiveVehicleResponse,

   DutyStateScheduleUpdated,

   PlayTripEvent,

   OnPlayBackEnded,

   GPSAccuracyChanged,

   RankboardUpdate,

   SpeedCorrection,

   OuHotSpots,

   V5DGetDutyState,

   V5DSetDutyState,

   TripsExpensesRequestResult,

   GRUserConfigurationMotionSpeedThresholdUpdate,

   AppApiQueryModeChanged,

   DozeModeStateChanged,

   OnSensorsDataObtained,

   TripGeoFences,

   DashboardNotificationUpdated,

   Landmarks,

   DrivingMapLocationUpdateFromBuffer,

   RemoteAssetSaved,

   LandmarkEventNeeded,

   WakeFromBackgroundWithNetwork,

   AirPlaneModeChanged,

   UpdateTripsDutyState,

   ActivityOnDestroy,

   TripManuallyStopped,

   OnTripDistanceChanged,

   OnStartBeaconPresenceTestsResult,

   OuHierarchy,

   TrackedVehicle,

   UserDataUpdate,

   SjAdapterSendingMessages,

   AppVersionChanged,

   ExtremeEvents,

   ComplianceEvents,

   NewUiMyScoreView,

   NewUiMyTeamView,

   NewUiMyRankView,

   UserIsNotOnDutyNotification,

   SafetyScoreChanged,

   RestAlertEvent,

   DriverAssociation,

   SettingCradleResultEvent,

   CradleStatusChangeEvent,

   OverlayPermissionRequest,

   IgnitionEvent,

   IdlingEvent,

   EventVideosByUri,

   FcmTokenRegistered,

   FcmTokenUnregistered,

   SetMobileParameterForceLogout,

   SetMobileParameterLogRequest;

   /**
    * Plain string keys sharing the daldatatypeenum. prefix; they are independent of the payload
    * field and of any constant.
    */
   public static final String TRIP_ID_KEY = "daldatatypeenum.tripID";
   public static final String FROM_DATE_KEY = "daldatatypeenum.fromDate";
   public static final String TO_DATE_KEY = "daldatatypeenum.toDate";
   public static final String IS_OTHER_USER_DASHBOARD = "daldatatypeenum.isOtherUserDashboard";
   public static final String IS_OU_NEEDED_KEY = "daldatatypeenum.isOuNeeded";
   public static final String SHOULD_CALL_RANKING_API = "daldatatypeenum.shouldCallRankingApi";
   public static final String SHOULD_USE_REST_REQUEST_WITH_PERIOD = "daldatatypeenum.should_use_rest_request_with_period";

   /**
    * One slot per constant, shared by all code that references that constant, and null until
    * setDataPacket is first called on it.
    */
   private Object mDataPacket;

   public Object getDataPacket()
   {
      return mDataPacket;
   }

   /**
    * Returns this so a constant and its payload can be passed in one expression, for example
    * TripDetail.setDataPacket(id). Calling it again overwrites the previous packet.
    */
   public DalDataTypeEnum setDataPacket(Object dataPacket)
   {
      mDataPacket = dataPacket;

      return this;
   }
}
