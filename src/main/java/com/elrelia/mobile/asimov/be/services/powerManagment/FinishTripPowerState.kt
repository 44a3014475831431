/*
 * Battery state for a level below criticalThreshold, where trips are blocked. Entering it runs
 * checkStateTasks, which reports through the handler that a trip is not allowed. When no trip is
 * active, it also asks for a UI battery notification and, outside a shadow trip, a tampering
 * message. doHandleState leaves this state once the charger is plugged in or the level climbs back
 * to criticalThreshold or above.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class FinishTripPowerState(stateMachineHandler: PowerManagementStateMachineHandler) : PowerManagementMachineBase(stateMachineHandler) {
    override fun checkStateTasks(bundle: PowerManagementStateMachineBundle) {
        // Reported whether or not a trip is active.
        stateMachineHandler.informBatteryCriticalTripNotAllowed()
        if (!bundle.isTripActive) {
            stateMachineHandler.informBatteryNotificationIsNeededInUi()
            if (!bundle.isInShadowTrip) {
                stateMachineHandler.informBatteryTamperingMessage()
            }
            if (bundle.isInForeground) {
            }
        }
    }



    override fun doHandleState(bundle: PowerManagementStateMachineBundle): PowerManagementMachineBase {
        if (bundle.isDevicePlugged.get())
            return stateMachineHandler.notCriticalPowerState
        // Only a level strictly below the threshold keeps this state, so with the default 11 a
        // level of 10 stays here and 11 moves to the critical state.
        if (bundle.batteryLevel < GRPowerManager.criticalThreshold)
            return this
        else if (bundle.batteryLevel <= GRPowerManager.criticalThreshold)
            return stateMachineHandler.criticalPowerState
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
