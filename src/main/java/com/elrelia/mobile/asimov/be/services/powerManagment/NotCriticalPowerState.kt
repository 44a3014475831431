/*
 * Battery state for a charging device or a level above aboutToBeCriticalThreshold, and the state
 * that clears battery notifications. Entering it through moveToState runs checkStateTasks, which
 * asks the handler to remove the notifications shown in lower states.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class NotCriticalPowerState(stateMachineHandler: PowerManagementStateMachineHandler) : PowerManagementMachineBase(stateMachineHandler) {

    /**
     * Starts from this state and only changes it while the device is unplugged. With defaults, an
     * unplugged level of 10 goes to finish-trip, 12–15 to very-low, 16–20 to about-to-be-critical,
     * and 21 or more stays here.
     */
    override fun doHandleState(bundle: PowerManagementStateMachineBundle) : PowerManagementMachineBase {
        var toState = this as PowerManagementMachineBase
        if (!bundle.isDevicePlugged.get()) {
            if (bundle.batteryLevel < GRPowerManager.criticalThreshold) {
                toState = stateMachineHandler.finishTripPowerState
            } else if (bundle.batteryLevel <= GRPowerManager.veryLowThreshold)
                toState = stateMachineHandler.veryLowPowerState
            else if (bundle.batteryLevel <= GRPowerManager.criticalThreshold)
                toState = stateMachineHandler.criticalPowerState
            else if (bundle.batteryLevel <= GRPowerManager.aboutToBeCriticalThreshold)
                toState = stateMachineHandler.aboutToBeCriticalPowerState
        }
        return toState
    }

    override fun handleState(bundle: PowerManagementStateMachineBundle) {
        val newState = doHandleState(bundle)
        moveToState(newState, bundle)
    }
    /**
     * onEnter will be called while change state to the current state.
     * onExit will be called while change state from the current state to another one
     */
    override fun onEnter(bundle: PowerManagementStateMachineBundle) {
        checkStateTasks(bundle)
    }

    override fun checkStateTasks(bundle: PowerManagementStateMachineBundle) {
        stateMachineHandler.removeNotificationsOnNormal()
    }

    override fun onExit(newState: PowerManagementMachineBase) {

    }
}
