/*
 * Runs a cradle calibration flow. A request sets a busy flag, shows the loading state, registers
 * with the Dal for SettingCradleResultEvent, starts a 30-second timeout and then asks the Drive
 * SDK to set the cradle. Whichever arrives first ends the attempt: a result through update cancels
 * the timeout, and the timeout unregisters from the Dal. Either way a failure is counted and the
 * UI moves to success, first failure or final failure. cradleCalibrationState and attemptFailed
 * are saved and restored through the bundle, and onResume replays the UI for the restored state.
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
import com.elrelia.mobile.asimov.be.services.SdkObserversManager
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import com.elrelia.mobile.asimov.enums.CradleCalibratrionUiState
import com.elrelia.mobile.asimov.enums.DriverAssociationType
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenDTO
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.views.digitalEdge.CradleCalibrationView
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CradleCalibrationScreen :
    GRBaseScreen<CradleCalibrationView, DigitalEdgeActivity>(),
    DalUpdatableInterface {

    companion object {
        @JvmField
        val CLASS_TAG: String = CradleCalibrationScreen::class.java.name
        private const val CALIBRATION_TIMEOUT_MS = 30_000L
        /**
         * update and onCalibrationTimeout compare the incremented attemptFailed with this using >.
         * A first failure gives 1, which is not above 1, so the first-fail UI is shown. A failed
         * retry gives 2, which leads to the final-fail UI.
         */
        private const val MAX_ATTEMPTS = 1 // retries allowed after initial failure
    }

    private val driveSdk: Drive = Drive
    private val dal: Dal = Dal.getInstance()
    private val configurator: Configurator = Configurator.get()

    private var timeoutJob: Job? = null
    /**
     * Counts failed results and timeouts together and is not reset anywhere here. A value of 0
     * picks the start analytics event, and any higher value picks the retry event.
     */
    private var attemptFailed = 0
    /**
     * True from onCalibrationRequested until update or onCalibrationTimeout clears it. It is not
     * saved in onSave.
     */
    private val _isInSettingCradleState: AtomicBoolean = AtomicBoolean()

    /**
     * Read by onResume to choose which UI to rebuild. Every private state helper writes it.
     */
    var cradleCalibrationState: CradleCalibratrionUiState = CradleCalibratrionUiState.IDLE

    override fun getClassTag(): String = CLASS_TAG

    override fun createView(context: Context): CradleCalibrationView {
        return CradleCalibrationView(context)
    }

    /**
     * Every path returns true, so the back press is always consumed, even when navigation is
     * blocked.
     */
    override fun handleBack(): Boolean {
        // Don't navigate away while calibration is running
        if (_isInSettingCradleState.get()) return true

        // Treated as 0 when the activity, navigator or back stack is null, which sends the user to
        // the welcome screen as root.
        val backStackSize = hostingActivity?.navigator?.backStack?.size ?: 0
        if (backStackSize > 1) {
            hostingActivity?.goBack()
            return true
        }

        // Reached when this screen is the only back-stack entry. The stack is replaced by
        // DriverWelcomeScreen, built from the current association type and associated driver.
        hostingActivity?.goToAndSetAsRoot(
            DriverWelcomeScreen.CLASS_TAG,
            DriverWelcomeScreenBundle(
                DriverAssociationType.isManualDriverAssociation(),
                DriverWelcomeScreenDTO.fromRealmObject(AssociatedDriverInfoResponse.getAssociatedDriver())
            )
        )
        return true
    }

    fun isInSettingCradleState(): Boolean = _isInSettingCradleState.get()

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        // Cancels the timeout job so onCalibrationTimeout does not run after the activity is
        // destroyed.
        cancelCalibrationTimeout()
    }

    fun onCalibrationRequested() {
        if (attemptFailed == 0) {
            AnalyticsAgent.getInstance().reportEvent("cradle_callibration_start_tapped_de")
        } else {
            AnalyticsAgent.getInstance().reportEvent("cradle_callibration_retry_tapped_de")
        }

        // Set before the in-progress UI, so handleBack blocks navigation for the whole attempt.
        _isInSettingCradleState.set(true)
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG, "Cradle calibration requested", FeatureLogger.FILE_ONLY)
        // The Dal registration and the timeout are set up here, before setCradleMsg asks the SDK
        // to act, so a fast result still finds this screen registered.
        onCradleCalibrationInProgress()
        // The lifecycle registers the SDK's cradle observers for main-shell drivers only
        driveSdk.setSettingCradleResultObserver(SdkObserversManager.settingCradleResultObserver)
        driveSdk.setCradleMsg()
    }

    override fun onRestore(savedInstanceState: Bundle?) {
        super.onRestore(savedInstanceState)
        // A null bundle or a missing key falls back to IDLE. valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        val name = savedInstanceState?.getString("calibration_state") ?: CradleCalibratrionUiState.IDLE.name
        this.cradleCalibrationState = CradleCalibratrionUiState.valueOf(name)
        // Bundle.getInt returns 0 for a missing key, and a null bundle also gives 0.
        this.attemptFailed = savedInstanceState?.getInt("attempt_failed") ?: 0
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        hostingActivity?.adjustMaterialCardView(2)
        hostingActivity?.setStatusBarColor(R.color.digital_edge_status_bar)

        CoroutineScope(Dispatchers.Main).launchInMillis(300) { hostingActivity?.hideSettingsButton() }

        // IN_PROGRESS registers with the Dal again and starts a new full 30-second timeout.
        when (cradleCalibrationState) {
            CradleCalibratrionUiState.IDLE -> Unit
            CradleCalibratrionUiState.IN_PROGRESS -> onCradleCalibrationInProgress()
            // A restored success calls resetOnSuccessfulState rather than onSuccessfulCalibration,
            // which update uses for a fresh result.
            CradleCalibratrionUiState.SUCCESS -> onCradleCalibrationSuccessfulReinstateUi()
            CradleCalibratrionUiState.FAILURE -> onCradleCalibrationFirstFail()
            CradleCalibratrionUiState.FINAL_FAILURE -> onCradleCalibrationFinalFail()
        }
    }

    override fun onSave(saveInstanceState: Bundle?) {
        super.onSave(saveInstanceState)
        saveInstanceState?.putString("calibration_state", cradleCalibrationState.name)
        saveInstanceState?.putInt("attempt_failed", attemptFailed)
    }

    fun onXToCloseClicked() {
        AnalyticsAgent.getInstance().reportEvent("cradle_callibration_cancel_tapped_de")
        handleBack()
    }

    // ------------------------------------------------------------------
    // DalUpdatableInterface
    // ------------------------------------------------------------------

    override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.UiThread

    /**
     * Delivered on the UI thread because returnCallbackMethod returns UiThread. Other data types
     * are ignored.
     */
    override fun update(dataType: DalDataTypeEnum?, updatedObject: Any?) {
        if (dataType == DalDataTypeEnum.SettingCradleResultEvent) {
            // Cancelling first stops the timeout from also counting a failure for the same
            // attempt.
            cancelCalibrationTimeout()
            dal.unregister(DalDataTypeEnum.SettingCradleResultEvent, this)

            // An unchecked cast that throws ClassCastException if the object is not a
            // SettingCradleResultEvent.
            val settingCradleResultEvent = updatedObject as SettingCradleResultEvent
            // Stored whether the result succeeded or failed, so a failure writes false.
            configurator.updateConfigurationAndSyncToDBNow("isCradleCalibrated", settingCradleResultEvent.setCradleSuccessful)
            FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG, "Cradle calibration successful [${settingCradleResultEvent.setCradleSuccessful}]", FeatureLogger.FILE_ONLY)

            if (settingCradleResultEvent.setCradleSuccessful) {
                AnalyticsAgent.getInstance().reportEvent("cradle_callibration_succcess_de")
                onCradleCalibrationSuccessful()
            } else {
                AnalyticsAgent.getInstance().reportEvent("cradle_callibration_fail_de")
                // For example, a failed first attempt goes from 0 to 1 and shows FAILURE. A failed
                // retry goes to 2 and shows FINAL_FAILURE.
                attemptFailed++
                if (attemptFailed > MAX_ATTEMPTS) onCradleCalibrationFinalFail()
                else onCradleCalibrationFirstFail()
            }

            // Cleared only after the new UI state is set.
            _isInSettingCradleState.set(false)
        }
    }

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    private fun onCradleCalibrationInProgress() {
        cradleCalibrationState = CradleCalibratrionUiState.IN_PROGRESS
        view.showLoadState()
        dal.registerForUpdates(DalDataTypeEnum.SettingCradleResultEvent, this)
        startCalibrationTimeout()
    }

    private fun onCradleCalibrationSuccessful() {
        cradleCalibrationState = CradleCalibratrionUiState.SUCCESS
        view?.onSuccessfulCalibration()
    }

    private fun onCradleCalibrationSuccessfulReinstateUi() {
        cradleCalibrationState = CradleCalibratrionUiState.SUCCESS
        view.resetOnSuccessfulState()
    }

    private fun onCradleCalibrationFirstFail() {
        cradleCalibrationState = CradleCalibratrionUiState.FAILURE
        view?.showFirstFail()
    }

    private fun onCradleCalibrationFinalFail() {
        cradleCalibrationState = CradleCalibratrionUiState.FINAL_FAILURE
        view?.showUltimateFail()
        // Only final failure resizes the card, passing 1 and the container height dimension, which
        // toInt truncates. onResume passes 2 without a height.
        hostingActivity?.adjustMaterialCardView(
            1,
            hostingActivity?.resources
                ?.getDimension(R.dimen.digital_edge_cradle_calibration_container_height)
                ?.toInt()
        )
    }

    private fun startCalibrationTimeout() {
        // Cancels any earlier job so at most one timeout is pending, for example when onResume
        // restarts an in-progress attempt.
        cancelCalibrationTimeout()
        // A new CoroutineScope is created each time, so timeoutJob is the only handle for
        // cancelling it.
        timeoutJob = CoroutineScope(Dispatchers.Main).launch {
            delay(CALIBRATION_TIMEOUT_MS)
            onCalibrationTimeout()
        }
    }

    private fun cancelCalibrationTimeout() {
        timeoutJob?.cancel()
        // Clearing the field makes repeated calls harmless.
        timeoutJob = null
    }

    private fun onCalibrationTimeout() {
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG,
            "Cradle calibration timeout after ${CALIBRATION_TIMEOUT_MS}ms", FeatureLogger.FILE_ONLY)
        AnalyticsAgent.getInstance().reportEvent("cradle_callibration_timeout_de")

        // This screen stops receiving SettingCradleResultEvent updates for the attempt that timed
        // out.
        dal.unregister(DalDataTypeEnum.SettingCradleResultEvent, this)

        // A timeout counts as a failure just like a failed result, but it does not write
        // isCradleCalibrated.
        attemptFailed++
        if (attemptFailed > MAX_ATTEMPTS) onCradleCalibrationFinalFail()
        else onCradleCalibrationFirstFail()

        _isInSettingCradleState.set(false)
    }
}
