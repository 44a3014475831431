/*
 * One battery state of the power-management state machine, used when the level sits just above the
 * very-low band. On each tick, handleState asks doHandleState for the next state and passes it to
 * moveToState. moveToState only runs onEnter when the next state is of a different class, and
 * onEnter here only calls checkStateTasks.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class AboutToBeCriticalPowerState(stateMachineHandler: PowerManagementStateMachineHandler) : PowerManagementMachineBase(stateMachineHandler) {
    override fun checkStateTasks(bundle: PowerManagementStateMachineBundle) {
        if (!bundle.isTripActive && bundle.isInForeground)
        {
        }
    }

    /**
     * With defaults 11/15/20 and the device unplugged, level 10 goes to finish-trip, 11 to
     * critical, 12–15 to very-low, 16–20 stays here and 21 or more goes to not-critical; a plugged
     * device always goes to not-critical.
     */
    override fun doHandleState(bundle: PowerManagementStateMachineBundle): PowerManagementMachineBase {
        if (bundle.isDevicePlugged.get())
            return stateMachineHandler.notCriticalPowerState
        if (bundle.batteryLevel < GRPowerManager.criticalThreshold) {
            return stateMachineHandler.finishTripPowerState
        } else if (bundle.batteryLevel <= GRPowerManager.criticalThreshold) {
            return stateMachineHandler.criticalPowerState
        } else if (bundle.batteryLevel <= GRPowerManager.veryLowThreshold) {
            return stateMachineHandler.veryLowPowerState
        } else if (bundle.batteryLevel <= GRPowerManager.aboutToBeCriticalThreshold) {
            return this
        }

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
