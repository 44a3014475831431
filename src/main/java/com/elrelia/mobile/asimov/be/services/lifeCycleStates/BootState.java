/*
 * Boot state of the lifecycle state machine, acting as a parked state with tracking shut down. On
 * entry, enterStateFrom stops the power manager, timers, activities, geofencing, the beacon scan
 * and the Drive SDK. Most events are only logged or ignored and keep this state in place. Once
 * isOkToExitBoot passes, checkState and a few events hand the machine to the ready-to-drive state,
 * and a trip start moves it to the active-trip state. On leaving, exitStateTo restarts the
 * geofencing service that entry stopped.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;

public class BootState extends LifeCycleState
{

   public BootState()
   {
   }

   /**
    * Gate for leaving boot. It is true only when the Configurator's "dutyUiState" counts as on
    * duty, "registered" is true, the state machine is not disabled, and "isMobileEditionOn" is
    * true. For example, with all four met, a digital-edge user who has not finished onboarding
    * still gets false.
    */
   private boolean isOkToExitBoot()
   {

      boolean ret = MobileDutyStateEnum.isOnDuty(Configurator.get().getInteger("dutyUiState"))
              && Configurator.get().getBoolean("registered")
              && !isLifeCycleStateMachineDisabled()
              && Configurator.get().getBoolean("isMobileEditionOn");

      // Onboarding is checked only for digital-edge users. Other users pass on the four base
      // conditions alone.
      if(Configurator.get().getBoolean("isDigitalEdgeUser")){
         ret =ret && FtueManager.get().isAfterOnboarding();
      }
      return ret;
   }

   private void shutDownVariousServices()
   {
      GRPowerManager.INSTANCE.stop();
   }

   /**
    * The modules configurator's configured flag is cleared before the SDK is shut down. Code that
    * reads it from the shared data then sees the modules as needing configuration again.
    */
   private void shutdownSdk(final LifeCycleSharedData stateMachineData)
   {
      stateMachineData.getModulesConfigurator().isConfigured().set(false);
      Drive.INSTANCE.shutDown(WorkModeState.PROCESS_ALL_MODULES);

   }

   @Override
   public LifeCycleState checkState(LifeCycleSharedData stateMachineData)
   {
      // Polls the same exit condition that several event handlers use, so leaving boot does not
      // depend on an event arriving.
      if(isOkToExitBoot())
      {
         return stateMachineData.getReadyToDriveStateInstance();
      }
      else
      {
         return this;
      }
   }

   @Override
   public void enterStateFrom(LifeCycleState initialState, LifeCycleSharedData stateMachineData)
   {
      // The base entry logic runs first, then each subsystem is torn down. The SDK goes last,
      // after geofences are removed and the geofencing service is stopped.
      super.enterStateFrom(initialState, stateMachineData);
      shutDownVariousServices();
      resetAllTimers(stateMachineData);
      shutdownAllActivities(stateMachineData);
      stateMachineData.getGeofencingService().removeGeofences();
      stateMachineData.getGeofencingService().stop();
      Dal.getInstance().onEnteringBootState();

      // The beacon scan is stopped only for users flagged as BLE users in the Configurator.
      if(Configurator.get().getBoolean("isBleUser")){
         WakeOnBeaconDetectionManager.getInstance().stopScan(true);
      }
      shutdownSdk(stateMachineData);
      Logger.log("Lifecycle", "BootState - called sdk and stopped it", Logger.FILE_ONLY);
   }

   @Override
   public long executeStateTasks(LifeCycleSharedData stateMachineData)
   {
      // Delegates entirely to verifyStateRequirements, so the value returned to the caller is 1000
      // or 0 ms.
      return verifyStateRequirements(stateMachineData);
   }

   @Override
   public void exitStateTo(LifeCycleState newState, LifeCycleSharedData stateMachineData)
   {

      // Restarts the geofencing service stopped in enterStateFrom, whichever state comes next.
      stateMachineData.getGeofencingService().start();
      Dal.getInstance().onExitDeepSleepState();
   }

   @Override
   public String getStateName()
   {
      return "BootState";
   }

   @Override
   public LifeCycleState onAddonsUpdated(LifeCycleSharedData stateMachineData)
   {
      // An addon change may alter the Configurator values the exit check reads, so it is
      // re-evaluated here.
      sendLifeCycleLog(getStateName(), "onAddonsUpdated", 300);

      if(isOkToExitBoot())
      {
         return stateMachineData.getReadyToDriveStateInstance();
      }
      else
      {
         return this;
      }
   }

   /**
    * Air-plane, BLE, beacon-region, idling, no-motion, stand-still, timer and wake-on-beacon
    * events leave boot unchanged. Timers are reset on entry.
    */
   @Override
   public LifeCycleState onAirPlaneModeOff(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onAirPlaneModeOn(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onAlwaysOnPressed(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onAlwaysOnPressed", 300);
      return this;
   }

   @Override
   public LifeCycleState onBLEDisabled(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onBLEEnabled(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onBackupGeofenceExit(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onEnterBeaconReagion(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onEnterForeground(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Enter Foreground", 800);
      return this;
   }

   @Override
   public LifeCycleState onEnterValidBeaconRegion(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onExitBeaconReagion(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onExitForeground(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Exit Foreground", 800);
      return this;
   }

   @Override
   public LifeCycleState onExitValidBeaconRegion(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onGPSDisabled(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onGPSDisabled", 300);
      return this;
   }

   @Override
   public LifeCycleState onGPSEnabled(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onGPSEnabled", 300);
      return this;
   }

   @Override
   public LifeCycleState onGeofenceEntered(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Geofence entered", 300);
      return this;
   }

   @Override
   public LifeCycleState onGeofenceExited(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Geofence exited", 300);
      return this;
   }

   @Override
   public LifeCycleState onGeofenceRegisteredSuccesfully(LifeCycleSharedData stateMachineData)
   {
      // Geofence callbacks keep the shared connection and registration flags current even while
      // parked, so the next state starts from accurate values. A successful registration also
      // marks the service connected and ends the in-progress flag.
      stateMachineData.geofencingServiceConnected = true;
      stateMachineData.awakeRegionRegistered = true;
      stateMachineData.awakeRegionRegistrationInProcess = false;
      sendLifeCycleLog(getStateName(), "GeoFence Registered Succesfully", 800);
      return this;
   }

   @Override
   public LifeCycleState onGeofenceRegistrationFailed(LifeCycleSharedData stateMachineData)
   {
      // A failed registration clears both the registered and in-progress flags but leaves the
      // connection flag as it was.
      stateMachineData.awakeRegionRegistered = false;
      stateMachineData.awakeRegionRegistrationInProcess = false;
      sendLifeCycleLog(getStateName(), "GeoFence Registration Failed", 800);
      return this;
   }

   @Override
   public LifeCycleState onGeofencingServiceConnected(LifeCycleSharedData stateMachineData)
   {
      stateMachineData.geofencingServiceConnected = true;
      sendLifeCycleLog(getStateName(), "GeoFencing Service Connected", 800);
      return this;
   }

   @Override
   public LifeCycleState onGeofencingServiceConnectionSuspended(LifeCycleSharedData stateMachineData)
   {
      // Suspension, disconnection and connection failure each clear the connection flag and the
      // awake-region registration together.
      stateMachineData.geofencingServiceConnected = false;
      stateMachineData.awakeRegionRegistered = false;
      sendLifeCycleLog(getStateName(), "GeoFencing Service Connection suspended", 800);

      return this;
   }

   @Override
   public LifeCycleState onGeofencingServiceDisconnected(LifeCycleSharedData stateMachineData)
   {
      stateMachineData.geofencingServiceConnected = false;
      stateMachineData.awakeRegionRegistered = false;
      sendLifeCycleLog(getStateName(), "GeoFencing Service Disconnected", 800);
      return this;
   }

   @Override
   public LifeCycleState onGeofencingServiceFailedToConnect(LifeCycleSharedData stateMachineData)
   {
      stateMachineData.geofencingServiceConnected = false;
      stateMachineData.awakeRegionRegistered = false;
      sendLifeCycleLog(getStateName(), "GeoFencing Service Connection Failed", 800);
      return this;
   }

   @Override
   public LifeCycleState onIdlingEventEnd(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onIdlingEventStart(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onInAssociatedVehicle(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onInAssociatedVehicle", 300);

      return this;
   }

   @Override
   public LifeCycleState onInDuty(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "On duty button pressed", 800);
      // The duty flag is stored in the shared data, but the exit check reads duty from the
      // Configurator's "dutyUiState", so this flag alone does not decide the transition.
      stateMachineData.setInDuty(true);

      if(isOkToExitBoot())
      {
         return stateMachineData.getReadyToDriveStateInstance();
      }
      else
      {
         return this;
      }
   }

   @Override
   public LifeCycleState onInMotion(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onInMotion", 300);

      return this;
   }

   @Override
   public LifeCycleState onLogIn(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Logged In", 300);

      // The login flag is recorded, yet isOkToExitBoot does not read it. The transition depends
      // only on the Configurator values.
      stateMachineData.setLogIn(true);

      if(isOkToExitBoot())
      {
         return stateMachineData.getReadyToDriveStateInstance();
      }
      else
      {
         return this;
      }
   }

   @Override
   public LifeCycleState onLogOut(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Logged Out", 300);

      // Logging out clears the login flag and shuts down activities again, but the state stays
      // boot.
      stateMachineData.setLogIn(false);
      shutdownAllActivities(stateMachineData);
      return this;
   }

   @Override
   public LifeCycleState onNetworkLocationDidUpdate(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onNetworkLocationDidUpdate", 300);
      return this;
   }

   @Override
   public LifeCycleState onNoMotion(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onOffDuty(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Off duty button pressed", 800);
      // Going off duty clears the duty flag and shuts down activities. It never leaves boot.
      stateMachineData.setInDuty(false);
      shutdownAllActivities(stateMachineData);
      return this;
   }

   @Override
   public LifeCycleState onPendingUseSdk(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onSdkInformedInMotion(LifeCycleSharedData stateMachineData)
   {
      // When the SDK reports motion, the device leaves boot only if the exit conditions already
      // hold. Otherwise the report is dropped.
      if(isOkToExitBoot())
      {
         return stateMachineData.getReadyToDriveStateInstance();
      }
      else
      {
         return this;
      }
   }

   @Override
   public LifeCycleState onSignificantLocationChange(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "Significant location change reported", 300);
      return this;
   }

   @Override
   public LifeCycleState onStandStillEvent(LifeCycleSharedData stateMachineData, StandStillEvent event)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer1Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer2Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer3Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer4Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer5Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer6Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTimer7Timeout(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTripEnded(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   public LifeCycleState onTripStarted(LifeCycleSharedData stateMachineData)
   {
      // A trip start skips ready-to-drive and goes straight to the active-trip state, but only
      // when the exit conditions hold.
      if(isOkToExitBoot()){
         return stateMachineData.getActiveTripStateInstance();
      }else
         return this;
   }

   @Override
   public LifeCycleState onVehicleDetectionPressed(LifeCycleSharedData stateMachineData)
   {
      sendLifeCycleLog(getStateName(), "onVehicleDetectionPressed", 300);

      return this;
   }

   @Override
   public LifeCycleState onWakeOnBeaconDetection(LifeCycleSharedData stateMachineData)
   {
      return this;
   }

   @Override
   protected long verifyStateRequirements(LifeCycleSharedData stateMachineData)
   {
      // Returns one second in milliseconds (1000) when exit is allowed, otherwise 0. The caller of
      // executeStateTasks gets this value.
      if(isOkToExitBoot())
      {
         return TimeUnit.SECOND.toMillis(1);
      }
      else
      {
         return 0;
      }
   }

}
