/*
 * Base for the power-management states. Each state decides its successor in doHandleState and
 * reports it to the shared handler through moveToState, which also runs the exit and entry hooks.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

import com.elrelia.mobile.asimov.utilities.doLog

abstract class PowerManagementMachineBase(protected val stateMachineHandler: PowerManagementStateMachineHandler) {
     abstract fun handleState(bundle: PowerManagementStateMachineBundle)
     abstract fun checkStateTasks(bundle: PowerManagementStateMachineBundle)
     abstract fun doHandleState(bundle: PowerManagementStateMachineBundle) : PowerManagementMachineBase
     protected fun moveToState(newState: PowerManagementMachineBase, bundle: PowerManagementStateMachineBundle) {
          // States are compared by class, so returning this or another instance of the same class
          // causes no transition and no repeated onEnter. onEnter runs before currentState points
          // to the new state.
          if (this.javaClass != newState.javaClass) {
               onExit(this)
               "Leaving ${this@PowerManagementMachineBase::class.java.simpleName} | Entering ${newState::class.java.simpleName}".doLog("PowerManagement")
               newState.onEnter(bundle)
               stateMachineHandler.currentState = newState
          }
     }
     abstract fun onExit(newState: PowerManagementMachineBase)
     abstract fun onEnter(bundle: PowerManagementStateMachineBundle)
}
