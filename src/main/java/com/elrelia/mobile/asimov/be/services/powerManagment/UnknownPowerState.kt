/*
 * Starting state of the power machine, with no work to do on enter, on exit or in checkStateTasks.
 * On each handleState it maps the charger flag and battery level to a first real state, or stays
 * put when the level is above every threshold.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

class UnknownPowerState(stateMachineHandler: PowerManagementStateMachineHandler) :
    PowerManagementMachineBase(stateMachineHandler) {

    override fun checkStateTasks(bundle: PowerManagementStateMachineBundle) {
    }

    override fun onEnter(bundle: PowerManagementStateMachineBundle) {
    }

    override fun onExit(newState: PowerManagementMachineBase) {
    }

    /**
     * The branches are tried top to bottom and the first match wins, so a plugged device goes to
     * the not-critical state at any level. A level below criticalThreshold goes to finish-trip. A
     * level exactly at criticalThreshold reaches the critical branch only when it is above
     * veryLowThreshold, because the very-low check comes first here.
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
            //Battery very low level reached
            bundle.batteryLevel <= GRPowerManager.veryLowThreshold -> {
                stateMachineHandler.veryLowPowerState
            }
            //Battery critical level is reached
            bundle.batteryLevel <= GRPowerManager.criticalThreshold -> {
                stateMachineHandler.criticalPowerState
            }
            bundle.batteryLevel <= GRPowerManager.aboutToBeCriticalThreshold -> {
                stateMachineHandler.aboutToBeCriticalPowerState
            }
            else -> {
                // No threshold matched, so the machine stays unknown and the next bundle is sorted
                // again.
                this
            }
        }
    }

    override fun handleState(bundle: PowerManagementStateMachineBundle) {
        moveToState(
            doHandleState(bundle),
            bundle
        )
    }
}
