/*
 * Runs the employee-ID association flow. A connect tap marks the shared restorer as in progress,
 * registers this screen with the DAL for DriverAssociation updates, locks the input behind a
 * spinner and then asks the digital-edge DAL for the driver's info. The reply arrives through
 * update, which ends the request and does one of two things: it shows a network or invalid-ID
 * message, or it stores the returned user ID as the configured driverId and goes back. When it
 * goes back, it hands the info to the DriverWelcomeScreen found in the back stack. The restorer
 * carries state and message type across save and restore, and onResume replays them.
 */
package com.elrelia.mobile.asimov.screens.digitalEdge

import android.content.Context
import android.os.Bundle

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenDTO
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreenRestorer.Companion.IDLE
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreenRestorer.Companion.INFO
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreenRestorer.Companion.INFO_HIDDEN
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreenRestorer.Companion.INVALID_ID_ERROR
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreenRestorer.Companion.IN_PROGRESS
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreenRestorer.Companion.NETWORK_ERROR
import com.elrelia.mobile.asimov.views.digitalEdge.DriverAssociationView

class DriverAssociationScreen : GRBaseScreen<DriverAssociationView, DigitalEdgeActivity>(), DalUpdatableInterface {
    /**
     * Shared with the restorer: both this screen's handlers and applyStateToView read and change
     * its state and infoType.
     */
    private val screenRestorer = DriverAssociationScreenRestorer()
    private val dal = Dal.getInstance()

    companion object {
        @JvmField
        val CLASS_TAG: String = DriverAssociationScreen::class.java.name
    }

    override fun createView(context: Context) = DriverAssociationView(context)

    override fun getClassTag() = CLASS_TAG

    /**
     * Both branches return true, so back is always consumed here. While a request is pending it is
     * ignored; otherwise the screen navigates back itself.
     */
    override fun handleBack(): Boolean {
        return when(screenRestorer.state) {
            IN_PROGRESS -> {
                // request loading, back press is consumed and ignored
                true
            }
            else -> {
                hostingActivity?.navigator?.goBack()
                true
            }
        }
    }

    override fun onActivityDestroy() {
        view?.onDestroy()
    }

    override fun onSave(bundle: Bundle?) {
        super.onSave(bundle)
        // When no bundle is given, nothing is saved.
        screenRestorer.saveState(this, bundle ?: return)
    }

    override fun onRestore(bundle: Bundle?) {
        super.onRestore(bundle)
        screenRestorer.restoreStateFromBundle(bundle ?: return)
    }

    /**
     * IN_PROGRESS is set first, so a save during the request records it and a later restore locks
     * the UI again instead of showing messages.
     */
    fun onConnectButtonTapped(personalId: String) {
        screenRestorer.state = IN_PROGRESS

        AnalyticsAgent.getInstance()
            .reportEvent("AssociationTab_employeeid_connect_tap")
        onConnectButtonTappedUpdateUi()
        dal.digitalEdgeDal.getAssociatedDriverInfo(personalId)
    }

    /**
     * The restorer calls this when restoring an in-progress state. Registration happens here,
     * before the request is sent in onConnectButtonTapped.
     */
    fun onConnectButtonTappedUpdateUi() {
        dal.registerForUpdates(DalDataTypeEnum.DriverAssociation, this)
        view?.setEnableInput(false)
        view?.setEnableConnectButton(false)
        view?.showSpinner()
    }

    /**
     * isInfoShown is true for any shown message, errors included, so a tap while an error is shown
     * hides it rather than showing the info text.
     */
    fun onInfoButtonClicked() {
        if(screenRestorer.isInfoShown()) {
            view?.hideInfoOrErrorText()
            screenRestorer.infoType = INFO_HIDDEN
        } else {
            screenRestorer.infoType = INFO
            // The literal text is used only when there is no hosting activity to resolve the
            // string resource.
            view?.setInfoMsg(hostingActivity?.getString(R.string.driver_association_id_info)
                    ?: ("If you're unsure of your ID, contact your manager."))
        }
    }

    /**
     * Connect is enabled only for non-empty text. Marking the message hidden means a later restore
     * hides whatever message was shown.
     */
    fun onDriverIdTextChange(s: CharSequence) {
        view?.setEnableConnectButton(s.isNotEmpty())
        view?.showClearDriverIdButton()
        screenRestorer.infoType = INFO_HIDDEN
    }

    fun onClearDriverIdButtonClicked() {
        view?.clearInputText()
        view?.hideClearDriverIdButton()
        view?.setVisibilityInfoButton(true)
    }

    override fun onResume(context: Context?) {
        super.onResume(context)
        //todo adjustMaterialCardView standardize?
        hostingActivity?.adjustMaterialCardView(2)
        hostingActivity?.setStatusBarColor(R.color.digital_edge_status_bar)
        hostingActivity?.hideSettingsButton()
        // This runs last, so the saved state and message override the view set up earlier.
        screenRestorer.applyStateToView(this)
    }

    /**
     * Every callback resets the state to IDLE and unregisters first, so one response of any type
     * ends the request.
     */
    override fun update(ddte: DalDataTypeEnum?, data: Any?) {
        screenRestorer.state = IDLE
        dal.unregister(this)

        if (ddte == DalDataTypeEnum.DriverAssociation) {
            if (data is DalOutcomes) {
                view?.hideSpinner()
                view?.setEnableInput(true)
                view?.setEnableConnectButton(true)
                // Any outcome other than REQUEST_NETWORK_FAILED is shown as an invalid employee
                // ID.
                if (data == DalOutcomes.REQUEST_NETWORK_FAILED) {
                    screenRestorer.infoType = NETWORK_ERROR
                    view?.setErrorMsg(hostingActivity?.getString(R.string.please_check_your_connection)
                            ?: ("Please check your connection or try again later"))
                } else {
                    screenRestorer.infoType =  INVALID_ID_ERROR
                    view?.setErrorMsg(hostingActivity?.getString(R.string.wrong_employee_id)
                            ?: ("Invalid Employee ID"))
                }

            } else {
                // Any data that is not a DalOutcomes is taken to be a successful response, and the
                // cast throws if it is some other type.
                val associatedDriverInfoResponse: AssociatedDriverInfoResponse = data as AssociatedDriverInfoResponse
                // Set configuration driver id to associated driver and return to the welcome screen
                Configurator.get().updateConfigurations("driverId", associatedDriverInfoResponse.userId)
                goToNextScreen(associatedDriverInfoResponse)
            }
        }
    }

    /**
     * The info is written into the first DriverWelcomeScreen in the back stack, whose onResume
     * then refreshes its view from that bundle. If there is none, the screen only goes back.
     */
    private fun goToNextScreen(associatedDriverInfoResponse: AssociatedDriverInfoResponse) {
        val backStack: Collection<Any>? = hostingActivity?.navigator?.backStack
        val driverWelcomeScreen = backStack?.filterIsInstance<DriverWelcomeScreen>()?.firstOrNull()
        driverWelcomeScreen?.argumentBundle?.associatedDriverInfo = DriverWelcomeScreenDTO.fromAssociatedDriverInfoResponse(associatedDriverInfoResponse)
        hostingActivity?.navigator?.goBack()
    }


    /**
     * This asks the DAL to deliver update calls on the UI thread, which the view calls in update
     * rely on.
     */
    override fun returnCallbackMethod() = DalCallbackReturnMethod.UiThread
}
