/*
 * State for a very low battery. On entry it runs checkStateTasks with the entering bundle. On each
 * handleState it picks the next state from the charger flag and battery level, and keeps itself
 * only while the level is at or below veryLowThreshold without a higher-priority match.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class VeryLowPowerState(stateMachineHandler: PowerManagementStateMachineHandler) :
    PowerManagementMachineBase(stateMachineHandler) {
    override fun checkStateTasks(bundle: PowerManagementStateMachineBundle) {
        //No Trip
        if (!bundle.isTripActive) {
            bundle.isInForeground
        }
    }


    /**
     * The critical check comes before the very-low check here, the reverse of UnknownPowerState.
     * So a level equal to criticalThreshold always moves to the critical state, while a level
     * below it moves to finish-trip. A plugged charger overrides every level check.
     */
    override fun doHandleState(bundle: PowerManagementStateMachineBundle): PowerManagementMachineBase {
        //Charger connected/disconnected
        return when {
            bundle.isDevicePlugged.get() -> {
                stateMachineHandler.notCriticalPowerState
            }
            //Battery critical level reached
            bundle.batteryLevel < GRPowerManager.criticalThreshold -> {
                stateMachineHandler.finishTripPowerState
            }
            //Battery critical level is reached
            bundle.batteryLevel <= GRPowerManager.criticalThreshold -> {
                stateMachineHandler.criticalPowerState
            }
            //Battery very low level is reached
            bundle.batteryLevel <= GRPowerManager.veryLowThreshold -> {
                this
            }
            bundle.batteryLevel <= GRPowerManager.aboutToBeCriticalThreshold -> {
                stateMachineHandler.aboutToBeCriticalPowerState
            }
            else -> {
                //Battery within normal battery level
                stateMachineHandler.notCriticalPowerState
            }
        }
    }

    override fun handleState(bundle: PowerManagementStateMachineBundle) {
        moveToState(
            doHandleState(bundle),
            bundle
        )
    }

    override fun onExit(newState: PowerManagementMachineBase) {
    }

    override fun onEnter(bundle: PowerManagementStateMachineBundle) {
        checkStateTasks(bundle)
    }
}
