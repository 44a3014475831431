/*
 * Shows the driver welcome view from argumentBundle, which DriverAssociationScreen fills before
 * navigating back here, and serializes that bundle on save. Each resume hides the keyboard and
 * sizes the card. It also replaces the previous coroutine scope with a new main-thread one that
 * shows the settings button after a 300 ms delay. Leaving for the association screen cancels that
 * pending call. The "not driver" action clears the association and resets the configured driverId.
 */
package com.elrelia.mobile.asimov.screens.digitalEdge

import android.content.Context
import android.os.Bundle

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import com.elrelia.mobile.asimov.entities.DeviceMetadata
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenBundle
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.views.digitalEdge.DriverWelcomeView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class DriverWelcomeScreen : GRBaseScreen<DriverWelcomeView, DigitalEdgeActivity>() {
    /**
     * Other screens change this directly: DriverAssociationScreen.goToNextScreen sets its
     * associatedDriverInfo.
     */
    var argumentBundle = DriverWelcomeScreenBundle(false, null)

    /**
     * The scope is kept so the delayed settings-button call can be cancelled.
     */
    private var settingsButtonScope: CoroutineScope? = null

    companion object {
        @JvmField
        val CLASS_TAG: String = DriverWelcomeScreen::class.java.name
    }

    override fun createView(context: Context) = DriverWelcomeView(context)

    override fun getClassTag() = CLASS_TAG

    override fun onSave(bundle: Bundle?) {
        super.onSave(bundle)
        bundle?.putSerializable("associated_driver_bundle", argumentBundle)
    }

    override fun onRestore(bundle: Bundle?) {
        super.onRestore(bundle)
        // When the key is missing or holds null, the current bundle is kept.
        argumentBundle = bundle?.getSerializable("associated_driver_bundle") as DriverWelcomeScreenBundle?
                ?: return
    }

    override fun onResume(context: Context?) {
        super.onResume(context)
        // The !! throws if the screen resumes without a hosting activity.
        UiUtils.get().hideSoftKeyboard(hostingActivity!!)
        hostingActivity?.adjustMaterialCardView(2,
                context?.resources?.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_thin),
                context?.resources?.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_thin))
        hostingActivity?.setStatusBarColor(R.color.digital_edge_status_bar)
        // The earlier scope is cancelled first, so repeated resumes do not stack delayed
        // show-settings calls.
        settingsButtonScope?.cancel()
        val scope = CoroutineScope(Dispatchers.Main)
        settingsButtonScope = scope
        // The call is launched in the scope just stored, so cancelling settingsButtonScope drops
        // it if it has not yet run.
        launchInMillis(scope, 300L) {
            hostingActivity?.showSettingsButton()
        }
        view?.refreshScreen(argumentBundle)
    }

    fun onEnterIdForAssociationClicked() {
        // This cancels the delayed call, so the settings button is not shown after leaving; the
        // association screen hides it on resume.
        settingsButtonScope?.cancel()
        val driverAssociationScreen = hostingActivity?.getScreenByScreenClassTagName(DriverAssociationScreen.CLASS_TAG,null)
        hostingActivity?.goTo(driverAssociationScreen)
    }

    fun onNotDriverClicked() {
        // The local association is cleared first. Then driverId is reset to the installer ID
        // derived from the DAL's driverUserId and synced to the DB at once, and the stored
        // association is cleared before the view redraws.
        argumentBundle.associatedDriverInfo = null
        Configurator.get().updateConfigurationAndSyncToDBNow("driverId", DeviceMetadata.getDigitalEdgeInstallerDriverId(Dal.getInstance().driverUserId))
        AssociatedDriverInfoResponse.clearAssociatedDriver()
        view?.refreshScreen(argumentBundle)
    }
}
