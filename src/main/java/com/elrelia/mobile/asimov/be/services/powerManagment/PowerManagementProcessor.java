/*
 * Links the power-management state machine to the rest of the app. Each query, and each state
 * step, first refreshes one shared bundle with updateBundle and then reads from it or passes it to
 * the state-machine handler. The handler is built with a reference to this processor. The inform
 * methods turn battery events into calls on the data layer, the in-app notification publisher or
 * the sound player. Both critical-level checks return false whenever the device is plugged in.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;

/**
 * This class will handle as much as possible of power management.
 */
public final class PowerManagementProcessor
{
    //region Members
    private final InAppNotificationPublisher inAppNotificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
    /**
     * The handler keeps a back-reference to this processor.
     */
    private final PowerManagementStateMachineHandler stateMachineHandler = new PowerManagementStateMachineHandler(this);
    /**
     * One bundle is reused for every call, and each reader refreshes it with updateBundle before
     * reading.
     */
    private final PowerManagementStateMachineBundle powerManagementStateMachineBundle = new PowerManagementStateMachineBundle();
    private final Dal dal = Dal.getInstance();
    private boolean isInPlayMode;
    /**
     * These keep their defaults, 100 and charging, until pushRecordingInput overwrites them.
     */
    private int recordingBatteryLevel = 100;
    private boolean recordingIsCharging = true;
    //endregion

    //region Public Methods
    public final void checkStateTasks()
    {
        // The bundle is refreshed before delegating, so the handler works on values read during
        // this call.
        powerManagementStateMachineBundle.updateBundle();
        stateMachineHandler.checkStateTasks(powerManagementStateMachineBundle);
    }

    public final int getBatteryLevel()
    {
        powerManagementStateMachineBundle.updateBundle();
        return powerManagementStateMachineBundle.getBatteryLevel();
    }

    public final boolean hasPower()
    {
        powerManagementStateMachineBundle.updateBundle();
        return powerManagementStateMachineBundle.isDevicePlugged().get();
    }

    public final void informBatteryCriticalTripNotAllowed()
    {
        // Sets the data-layer flag that informRemoveNotificationsOnNormal later clears with false.
        dal.batteryIsBelowCriticalThreshold(true);
    }

    public final void informBatteryDeviceNotificationNeeded()
    {
        inAppNotificationPublisher.sendCriticalBatteryNotification();
    }

    public final void informBatteryNotificationCenterNeeded()
    {
        dal.onBatteryStateChange(true);
    }

    public final void informBatteryNotificationIsNeededInUi()
    {
        dal.onBatteryStateChange(true);
    }

    public final void informBatterySoundNeeded()
    {
        // The bundle decides whether a sound may play, and the play time is then written back into
        // the same bundle.
        if (powerManagementStateMachineBundle.isValidForSoundPlaying())
        {
            Sound.CONNECT_TO_POWER.play(NotificationCategory.GENERAL);
            powerManagementStateMachineBundle.setLastPlayTimeStamp(System.currentTimeMillis());
        }
    }

    public final void informBatteryTamperingMessage()
    {
        dal.sendBatteryTamperingMessage();
    }

    public final void informChargerConnected()
    {
        dal.onDeviceChargerConnected(true);
    }

    public final void informChargerDisconnected()
    {
        dal.onDeviceChargerConnected(false);
    }

    public final void informRemoveNotificationsOnNormal()
    {
        // Undoes both the critical-threshold flag and the in-app notification set by the methods
        // above.
        dal.batteryIsBelowCriticalThreshold(false);
        inAppNotificationPublisher.removeCriticalBatteryNotification();
    }

    public final void init()
    {
        stateMachineHandler.init();
    }

    public final boolean isBatteryInCriticalLevelForTrip()
    {
        powerManagementStateMachineBundle.updateBundle();
        if (powerManagementStateMachineBundle.isDevicePlugged().get())
        {
            return false;
        }

        // The comparison is inclusive: with an end-trip threshold of 5, a level of 5 returns true.
        return powerManagementStateMachineBundle.getBatteryLevel() <= GRPowerManager.INSTANCE.getEndTripThreshold();
    }

    public final boolean isBatteryInCriticalLevelForUi()
    {
        powerManagementStateMachineBundle.updateBundle();
        if (powerManagementStateMachineBundle.isDevicePlugged().get())
        {
            return false;
        }

        // The comparison is strict, unlike the trip check: with a critical threshold of 10, a
        // level of 10 returns false and 9 returns true.
        return powerManagementStateMachineBundle.getBatteryLevel() < GRPowerManager.INSTANCE.getCriticalThreshold();
    }

    public final boolean isInPlayMode()
    {
        return isInPlayMode;
    }

    public final void pushRecordingInput(boolean isCharging, int batteryLevel)
    {
        recordingBatteryLevel = batteryLevel;
        recordingIsCharging = isCharging;
    }

    public final void setInPlayMode(boolean enable)
    {
        isInPlayMode = enable;
    }

    public final void updateStateMachine()
    {
        powerManagementStateMachineBundle.updateBundle();
        // Does the same refresh as checkStateTasks but calls handleState instead of
        // checkStateTasks.
        stateMachineHandler.handleState(powerManagementStateMachineBundle);
    }

    //endregion
}
