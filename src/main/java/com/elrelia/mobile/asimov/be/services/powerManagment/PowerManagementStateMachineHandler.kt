/*
 * Keeps one instance of each power state, tracks which one is current, and passes signals from the
 * states out to the PowerManagementProcessor. Callers hand a PowerManagementStateMachineBundle to
 * handleState or checkStateTasks, and both forward it to currentState. The states pick their
 * successors from this handler's public state fields and call its inform methods to reach the
 * processor. init puts the machine back in the unknown state.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class PowerManagementStateMachineHandler(private val powerManagementProcessor: PowerManagementProcessor) {

    /**
     * Private, so no state can choose it as a successor; the machine is in it only at construction
     * or after init.
     */
    private val unknownPowerState: PowerManagementMachineBase = UnknownPowerState(this)
    val notCriticalPowerState: PowerManagementMachineBase = NotCriticalPowerState(this)
    val aboutToBeCriticalPowerState: PowerManagementMachineBase = AboutToBeCriticalPowerState(this)
    val veryLowPowerState: PowerManagementMachineBase = VeryLowPowerState(this)
    val criticalPowerState: PowerManagementMachineBase = CriticalPowerState(this)
    val finishTripPowerState: PowerManagementMachineBase = FinishTripPowerState(this)

    /**
     * Starts unknown so that the first handleState sorts the battery and charger readings into a
     * real state.
     */
    var currentState: PowerManagementMachineBase = unknownPowerState

    /**
     * Runs the current state's tasks without changing state.
     */
    fun checkStateTasks(powerManagementStateMachineBundle: PowerManagementStateMachineBundle) {
        currentState.checkStateTasks(powerManagementStateMachineBundle)
    }

    /**
     * Lets the current state decide the next state from the bundle.
     */
    fun handleState(bundle: PowerManagementStateMachineBundle) {
        currentState.handleState(bundle)
    }

    fun informBatteryCriticalTripNotAllowed() {
        powerManagementProcessor.informBatteryCriticalTripNotAllowed()
    }

    fun informBatteryDeviceNotificationNeeded() {
        powerManagementProcessor.informBatteryDeviceNotificationNeeded()
    }

    fun informBatteryNotificationCenterNeeded() {
        powerManagementProcessor.informBatteryNotificationCenterNeeded()
    }

    fun informBatteryNotificationIsNeededInUi() {
        powerManagementProcessor.informBatteryNotificationIsNeededInUi()
    }

    fun informBatterySoundNeeded() {
        powerManagementProcessor.informBatterySoundNeeded()
    }

    fun informBatteryTamperingMessage() {
        powerManagementProcessor.informBatteryTamperingMessage()
    }

    fun informChargerConnected() {
        powerManagementProcessor.informChargerConnected()
    }

    fun informChargerDisconnected() {
        powerManagementProcessor.informChargerDisconnected()
    }

    /**
     * Sets the field directly, so neither the old state's onExit nor the unknown state's onEnter
     * runs here.
     */
    fun init() {
        currentState = unknownPowerState
    }

    fun removeNotificationsOnNormal() {
        powerManagementProcessor.informRemoveNotificationsOnNormal()
    }
}
