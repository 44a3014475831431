/*
 * Battery state for a level exactly at criticalThreshold. It is entered through moveToState when
 * another state's doHandleState picks it, and it stays until the level or the charger status
 * changes.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class CriticalPowerState(stateMachineHandler: PowerManagementStateMachineHandler) : PowerManagementMachineBase(stateMachineHandler) {
    override fun checkStateTasks(bundle: PowerManagementStateMachineBundle) {
        if (!bundle.isTripActive && bundle.isInForeground) {
        }
    }

    /**
     * Checks run in the same order as in AboutToBeCriticalPowerState and FinishTripPowerState, so
     * only the returned state differs: with defaults and the device unplugged, level 11 keeps this
     * state, 10 finishes the trip, 12 goes to very-low and 16 to about-to-be-critical; charging
     * wins over any level.
     */
    override fun doHandleState(bundle: PowerManagementStateMachineBundle): PowerManagementMachineBase {
        if (bundle.isDevicePlugged.get())
            return stateMachineHandler.notCriticalPowerState
        if (bundle.batteryLevel < GRPowerManager.criticalThreshold)
            return stateMachineHandler.finishTripPowerState
        else if (bundle.batteryLevel <= GRPowerManager.criticalThreshold)
            return this
        else if (bundle.batteryLevel <= GRPowerManager.veryLowThreshold)
            return stateMachineHandler.veryLowPowerState
        else if (bundle.batteryLevel <= GRPowerManager.aboutToBeCriticalThreshold)
            return stateMachineHandler.aboutToBeCriticalPowerState
        return stateMachineHandler.notCriticalPowerState
    }

    override fun handleState(bundle: PowerManagementStateMachineBundle) {
        val newState = doHandleState(bundle)
        moveToState(newState, bundle)
    }

    override fun onEnter(bundle: PowerManagementStateMachineBundle) {
        checkStateTasks(bundle)
    }

    override fun onExit(newState: PowerManagementMachineBase) {
    }
}
