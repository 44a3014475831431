/*
 * Keeps the device's driving context (power cable, battery, car mode, cradle or fixed position,
 * driving state, beacon region, playback) and pushes each change into trip management. External
 * callers report events through the public methods, which update local fields and call the trip,
 * resampler and automation services. onStart runs init, starts a background handler used for
 * delayed power checks, and subscribes to broadcasts; onStop undoes these. Power uses two flags: a
 * raw one that follows each event at once, and a stable one that only drops after the cable has
 * stayed out for five seconds.
 */
package com.elrelia.mobile.asimov.be.services;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason;
import com.elrelia.mobile.asimov.be.ed.processors.PlaybackService;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.domain.DrivingState;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.services.automation.AutomationService;

public class StateManagement extends AbstractComponent implements BroadcastIntentListener {
    
    private static final String TAG = "StateManagement";
    @Inject
    public ResamplerService resamplerService;
    @Inject
    private TripManagement mTripManagement;
    @Inject
    private AutomationService automationService;
    @Inject
    private Trip trip;
    @Inject
    private CradleService cradleService;
    /**
     * carMode, batteryLow, cradleState and powerOnRaw are first read from the device in init;
     * until onStart runs they keep their field or constructor defaults.
     */
    private boolean carMode;
    private boolean batteryLow;
    private boolean play;
    private DrivingState drivingState;
    private boolean drivingIntention;
    private CradleState cradleState;
    private boolean powerOnStable;
    private boolean powerOnRaw;
    private boolean carConnectable;
    private boolean carConnected;
    /**
     * Holds the power manager and the resampler so startPlay and stopPlay can flip playback on
     * both; the array is only built in init, so play methods need onStart to have run first.
     */
    private PlaybackService[] playbackServices;
    @Inject
    private BroadcastEventDispatcher broadcastEventDispatcher;
    private HandlerThread handlerThread;
    /**
     * Null until onStart, which powerOff checks before posting its delayed stability check.
     */
    private Handler handler;
    private boolean mIsInBeaconRegion = false;
    private boolean mIsBlueToothEnabled;
    private boolean significantLocationChangeTest = false;
    private boolean fixedPositionTampering = false;
    
    public StateManagement() {
        drivingState = DrivingState.OFF;
        cradleState = CradleState.UNKNOWN;
        
    }
    
    /**
     * Recording is switched off in the resampler before the automation service is told the trip
     * finished, with the given reason.
     */
    public void stopRecord(EndTripReason i_reason) {
        resamplerService.setRecord(false);
        
        automationService.recordTripFinished(i_reason);
    }
    
    public void stopRecord() {
        stopRecord(EndTripReason.UNKNOWN);
    }
    
    /**
     * Leaves the resampler ignoring its lifecycle, after first setting the flag to false.
     */
    private void beaconIsInRegion() {
        resamplerService.setIgnoreLifecycle(false);
        resamplerService.setIgnoreLifecycle(true);
    }
    
    private void beaconIsOutOfRegion() {
        
        resamplerService.setIgnoreLifecycle(false);
    }
    
    private void init() {
        GRPowerManager devicePowerManager = GRPowerManager.INSTANCE;
        playbackServices = new PlaybackService[]{devicePowerManager, resamplerService};
        powerOnRaw = devicePowerManager.hasPower();
        carMode = cradleService.isInCarMode();
        batteryLow = devicePowerManager.isBatteryInCriticalLevelForUi();
        // The stable flag starts equal to the raw reading, so the guard in whichever of
        // powerOnStable or powerOffStable runs below always passes.
        powerOnStable = powerOnRaw;
        drivingState = DrivingState.OFF;
        cradleState = cradleService.getCradleState();
        mTripManagement.power(powerOnRaw);
        mTripManagement.vibrationL0(true);
        mTripManagement.fixedPosition(cradleState == CradleState.FIXED_IN_CAR || cradleState == CradleState.FIXED_IN);
        ErrorCode.Info.print("Setting fixed position in StateManagement, cradle state: " + cradleState.name());
        mTripManagement.carModeCradle(carMode);
        
        if (powerOnStable)
            powerOnStable();
        else
            powerOffStable();
        
        // batteryLow is already set, so these calls push the state to trip management without
        // logging a transition.
        if (batteryLow)
            criticalBatteryLow();
        else
            batteryBackToNormal();
        
        // The car counts as connectable when a car Bluetooth id is configured; the connection
        // itself starts as false.
        setCarConnectable(Configurator.get().getString("carBluetoothId") != null);
        carConnected = false;
        
        // for the significant location change test -
        significantLocationChangeTest = false;
    }
    
    /**
     * Clears the sensor-derived state on a playback event; powerOnStable is left as it is, so only
     * the raw power flag drops.
     */
    private void resetSensorsRelatedData() {
        drivingState = DrivingState.OFF;
        cradleState = CradleState.UNKNOWN;
        powerOnRaw = false;
    }
    
    private void tryStopTrip() {
        trip.isActive();
    }
    
    /**
     * Battery State Changed
     **/
    public void batteryBackToNormal() {
        // Trip management is always told; the log entry is written only on a real change from low
        // to normal.
        mTripManagement.batteryCritical(false);
        if (batteryLow) {
            batteryLow = false;
            Logger.log(CriticalConditionsDBManager.TAG, "new battery state: backToNormal", Logger.FILE_ONLY);
        }
    }
    
    /**
     * Reacts only to the playback event action; any other broadcast is ignored.
     */
    @Override
    public void broadcastIntentReceived(Intent i_intent) {
        if ("com.elrelia.PlaybackEvent".equals(i_intent.getAction())) {
            resetSensorsRelatedData();
        }
        
    }
    
    /**
     * Same pattern as batteryBackToNormal: always forwarded, logged only when the battery was not
     * already low.
     */
    public void criticalBatteryLow() {
        mTripManagement.batteryCritical(true);
        if (!batteryLow) {
            Logger.log(CriticalConditionsDBManager.TAG, "new battery state: criticalBatteryLow", Logger.FILE_ONLY);
        }
        batteryLow = true;
    }
    
    public void drivingIntentionChanged(boolean i_drivingIntention) {
        drivingIntention = i_drivingIntention;
    }
    
    /**
     * This method will get called every time the vehicle's state changes
     *
     * @param i_drivingState
     */
    public void drivingStateChanged(DrivingState i_drivingState) {
        // Only a real change acts: DRIVING maps to vibration level 2, IDLING to level 1 and OFF to
        // level 0. Any other state is stored without a vibration call.
        if (drivingState != i_drivingState) {
            if (i_drivingState == DrivingState.DRIVING)
                mTripManagement.vibrationL2(true);
            else if (i_drivingState == DrivingState.IDLING)
                mTripManagement.vibrationL1(true);
            else if (i_drivingState == DrivingState.OFF)
                mTripManagement.vibrationL0(true);
            
            drivingState = i_drivingState;
        }
    }
    
    /**
     * Engine Events
     **/
    public void engineOff() {
        mTripManagement.engine(false);
    }
    
    public void engineOn() {
        mTripManagement.engine(true);
    }
    
    /**
     * Car Mode
     **/
    public void enterCarMode() {
        mTripManagement.carModeCradle(true);
        carMode = true;
    }
    
    public void exitCarMode() {
        mTripManagement.carModeCradle(false);
        carMode = false;
    }
    
    public Trip getTrip() {
        return trip;
    }
    
    public boolean isBatteryLow() {
        return batteryLow;
    }
    
    public boolean isBeaconInRegion() {
        return mIsInBeaconRegion;
    }
    
    public boolean isCarConnectable() {
        return carConnectable;
    }
    
    public boolean isCarConnected() {
        return carConnected;
    }
    
    public boolean isCarMode() {
        return carMode;
    }
    
    /**
     * Unlike isInFixedPosition, this is also true when the developmentIgnoreOutOfCradle setting is
     * on, whatever the cradle state.
     */
    public boolean isCradleMode() {
        return this.cradleState == CradleState.FIXED_IN_CAR || this.cradleState == CradleState.FIXED_IN || Configurator.get().getBoolean("developmentIgnoreOutOfCradle");
    }
    
    public boolean isInFixedPosition() {
        return cradleState == CradleState.FIXED_IN || cradleState == CradleState.FIXED_IN_CAR;
    }
    
    public boolean isPlay() {
        return play;
    }
    
    public boolean isSignificantLocationChangeTest() {
        return significantLocationChangeTest;
    }
    
    /* (non-Javadoc)
     * @see com.elrelia.mobile.asimov.core.components.AbstractComponent#onStart()
     */
    @Override
    protected boolean onStart() {
        // init runs before the handler exists, so the power calls it makes cannot post delayed
        // work.
        init();
        
        handlerThread = new HandlerThread("StateManagementThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        this.broadcastEventDispatcher.addListener(this);
        return true;
    }
    
    /* (non-Javadoc)
     * @see com.elrelia.mobile.asimov.core.components.AbstractComponent#onStop()
     */
    @Override
    protected boolean onStop() {
        handlerThread.quit();
        handler.removeCallbacksAndMessages(null);
        this.broadcastEventDispatcher.removeListener(this);
        return true;
    }
    
    /**
     * Power Events
     ***/
    public void powerOff() {
        // Repeated power-off events while already off do nothing. The stable flag is checked again
        // after 5000 ms. For example, off at 0 s and back on at 2 s leaves powerOnRaw true at 5 s,
        // so powerOnStable stays true.
        if (powerOnRaw) {
            mTripManagement.power(false);
            powerOnRaw = false;
            ErrorCode.Info.print("StateManagement.powerOff");
            
            if (handler != null) {
                handler.postDelayed(this::powerOffStable, 5000);
            }
        }
    }
    
    public void powerOffStable() {
        // Runs on the handler thread after the delay; it only clears the stable flag if power is
        // still off by then.
        if (!powerOnRaw) {
            Logger.d(TAG, "Power cable NOT connected");
            powerOnStable = false;
            
        }
    }
    
    public void powerOn() {
        // Power-on is forwarded at once and no delayed check is posted; the stable flag only rises
        // when powerOnStable is called.
        if (!powerOnRaw) {
            mTripManagement.power(true);
            powerOnRaw = true;
            ErrorCode.Info.print("StateManagement.powerOn");
            
        }
    }
    
    public void powerOnStable() {
        if (powerOnRaw) {
            Logger.d(TAG, "Power cable connected");
            powerOnStable = true;
            
        }
    }
    
    public void setBeaconRegionState(boolean i_mIsInBeaconRegion) {
        // Entering a region is ignored while the duty state is not on duty, and mIsInBeaconRegion
        // keeps its old value. Leaving a region is always applied.
        if (i_mIsInBeaconRegion) {
            if (!MobileDutyStateEnum.isOnDuty(Configurator.get().getInteger("dutyUiState"))) {
                return;
            }
            beaconIsInRegion();
        } else {
            beaconIsOutOfRegion();
        }
        mIsInBeaconRegion = i_mIsInBeaconRegion;
    }
    
    public void setBluetoothEnabled(boolean i_mIsBlueToothEnabled) {
        mIsBlueToothEnabled = i_mIsBlueToothEnabled;
    }
    
    public void setCarConnectable(boolean i_carConnectable) {
        this.carConnectable = i_carConnectable;
    }
    
    public void setCarConnected(boolean i_carConnected) {
        this.carConnected = i_carConnected;
    }
    
    public void setSignificantLocationChangeTest(boolean i_significantLocationChangeTest) {
        significantLocationChangeTest = i_significantLocationChangeTest;
    }
    
    public void startPlay() {
        tryStopTrip();
        
        // The resampler is stopped before playback is set on every service and restarted after,
        // then told to ignore its lifecycle while playing.
        resamplerService.stop();
        play = true;
        for (PlaybackService service : playbackServices) {
            service.setPlay(true);
        }
        resamplerService.start();
        
        resamplerService.setIgnoreLifecycle(true);
    }
    
    public void startRecord(boolean i_manual, boolean i_cradleMode) {
        // The resampler is restarted and automation is notified before recording is switched on;
        // stopRecord does these in reverse order.
        resamplerService.stop();
        resamplerService.start();
        
        automationService.recordTripStarted(i_manual, i_cradleMode);
        
        resamplerService.setRecord(true);
    }
    
    public void stopPlay() {
        // Reverses startPlay: the lifecycle flag is cleared first, then playback is switched off
        // on every service around a resampler restart.
        resamplerService.setIgnoreLifecycle(false);
        
        resamplerService.stop();
        for (PlaybackService service : playbackServices) {
            service.setPlay(false);
        }
        play = false;
        resamplerService.start();
    }
    
    public void updateFixedPositionStateFromSDK(CradleState strCradleState) {

        // strCradleState must not be null, since its name() is logged. Only FIXED_IN and
        // FIXED_IN_CAR count as fixed, and the result goes to both trip management and the Dal.
        this.cradleState = strCradleState;
        boolean strNewFixedState = strCradleState == CradleState.FIXED_IN || strCradleState == CradleState.FIXED_IN_CAR;
        mTripManagement.fixedPosition(strNewFixedState);

        Logger.log(TAG, "Setting device raw fixed position in StateManagement, cradle state: " + strCradleState.name(), Logger.DEBUG);

        Dal.getInstance().onFixedPositionChanged(strNewFixedState);
    }
}
