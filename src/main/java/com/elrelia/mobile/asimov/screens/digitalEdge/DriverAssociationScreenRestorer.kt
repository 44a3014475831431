/*
 * Holds the association screen's request state and message type as int codes. It writes them,
 * together with the view's typed employee ID, into a Bundle and reads them back. applyStateToView
 * then replays them onto the screen. DriverAssociationScreen calls restoreStateFromBundle in
 * onRestore and applyStateToView in onResume, so apply only sees restored values after a restore.
 */
package com.elrelia.mobile.asimov.screens.digitalEdge

import android.os.Bundle

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.screens.interfaces.ScreenStateRestorer
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.views.digitalEdge.DriverAssociationView

class DriverAssociationScreenRestorer() : ScreenStateRestorer{
    /**
     * state is IDLE or IN_PROGRESS. infoType holds one of the four message codes, and INFO shares
     * the value 0 with IDLE even though the two fields are separate.
     */
    var state = IDLE
    var infoType = INFO_HIDDEN
    /**
     * This is set only by restoreStateFromBundle and is not kept in step with typing.
     */
    private var employeeId: String? = null

    companion object {
        const val IDLE = 0
        const val IN_PROGRESS = 1

        const val INFO_HIDDEN = -1
        const val INFO = 0
        const val NETWORK_ERROR = 1
        const val INVALID_ID_ERROR = 2
    }

    override fun saveState(screen: Screen<*>, out: Bundle) {
        val driverAssociationView = (screen.view as? DriverAssociationView)
        // This is null when the screen's view is absent or is not a DriverAssociationView.
        out.putString("employeeId", driverAssociationView?.getEmployeeId())
        // The key is named isInfoShown but stores the infoType code, not a boolean.
        out.putInt("isInfoShown", infoType)
        out.putInt("state", state)
    }


    /**
     * Missing keys fall back to an empty ID, INFO_HIDDEN and IDLE.
     */
    override fun restoreStateFromBundle(bundle: Bundle?) {
        employeeId = bundle?.getString("employeeId", "")
        infoType = bundle?.getInt("isInfoShown", INFO_HIDDEN) ?: INFO_HIDDEN
        state = bundle?.getInt("state", IDLE) ?: IDLE
    }

    /**
     * An empty or null ID leaves the text field untouched.
     */
    override fun applyStateToView(screen: Screen<*>) {
        // Update text input field
        if (employeeId != null && employeeId!!.isNotEmpty()) {
            (screen.view as? DriverAssociationView)?.setEmployeeId(employeeId ?: "")
        }

        // Update state
        when(state) {
            // Returning here skips the message step, so a restored pending request shows only the
            // locked input and spinner.
            IN_PROGRESS -> {
                // Loading was in progress, disable the input and connect button again
                (screen as? DriverAssociationScreen)?.onConnectButtonTappedUpdateUi()
                return
            }
            IDLE -> {
                // Not in progress, nothing to do here
            }
            else -> return
        }

        // Update error or info text
        when(infoType) {
            // Any infoType outside these four codes leaves the message area unchanged.
            INFO -> {
                (screen.view as? DriverAssociationView)?.setInfoMsg(screen.activity?.getString(R.string.driver_association_id_info)
                    ?: ("If you're unsure of your ID, contact your manager."))
            }
            NETWORK_ERROR -> {
                (screen.view as? DriverAssociationView)?.setErrorMsg(screen.activity?.getString(R.string.please_check_your_connection)
                    ?: ("Please check your connection or try again later"))
            }
            INVALID_ID_ERROR -> {
                (screen.view as? DriverAssociationView)?.setErrorMsg(screen.activity?.getString(R.string.wrong_employee_id)
                    ?: ("Invalid Employee ID"))
            }
            INFO_HIDDEN -> {
                // Errors or info are not shown on screen
                (screen.view as? DriverAssociationView)?.hideInfoOrErrorText()
            }
        }
    }

    fun isInfoShown() : Boolean{
        return infoType != INFO_HIDDEN
    }

}
