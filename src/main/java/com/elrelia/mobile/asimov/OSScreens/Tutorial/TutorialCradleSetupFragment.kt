/*
 * Shows the cradle calibration step of the tutorial and switches its views between idle,
 * in-progress, success, retryable failure and final failure. The host drives it through the public
 * calibration methods, and doOnResume replays the state held in the communicator's screenAccess so
 * the screen matches after returning. Binding exists only after onCreateView, so the state methods
 * must not run before then. The communicator is cleared on destroy, detach and tutorial end, which
 * turns later callbacks and button updates into no-ops.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.databinding.CradleSetupBinding
import com.elrelia.mobile.asimov.enums.CradleCalibratrionUiState
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.centerInParentConstraintLayout
import com.elrelia.mobile.asimov.utilities.setTopMarginForConstraintLayout

class TutorialCradleSetupFragment : TutorialBaseFragment(), ISlidePolicy {

    /**
     * Set in onCreateView; calling any state method earlier throws, because the property is
     * lateinit.
     */
    private lateinit var binding: CradleSetupBinding

    /**
     * Every use goes through a safe call, so once this is nulled, close taps and bottom-button
     * updates do nothing.
     */
    var communicator: OnBoardingInterface? = null
        set(value) {
            field = value
        }


    /**
     * Installs a new listener each time the X is shown; a tap finishes the flow through
     * mimicDoneClicked and then reports the cancel event.
     */
    private fun showXToClose() {
        binding.xToClose.visibility = VISIBLE
        binding.xToClose.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                communicator?.mimicDoneClicked()
                AnalyticsAgent.getInstance().reportEvent("cradle_callibration_cancel_tapped_de")
            }
        })
    }

    private fun startProgressSpinner() {
        binding.spinner.visibility = VISIBLE
        binding.spinner.startSpinning()
    }

    private fun stopAndHideProgressSpinner() {
        binding.spinner.stopSpin()
        binding.spinner.visibility = GONE
    }

    /**
     * Unlike stopAndHideProgressSpinner, this leaves the spinner visible so its completion state
     * stays on screen.
     */
    private fun stopSpinnerAndComplete() {
        binding.spinner.stopSpinAndComplete()
    }

    /**
     * Retryable failure: the cradle animation comes back and the description asks the user to
     * reseat the device, but no close button is added.
     */
    fun cradleCalibrationFailed() {
        stopAndHideProgressSpinner()
        binding.title.visibility = INVISIBLE
        binding.errorTitle.visibility = VISIBLE
        binding.description.text = context?.getString(R.string.ensure_your_device_is_in_the_cradle)
        binding.lottieCradle.visibility = VISIBLE
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG, "Calibration failed", FeatureLogger.FILE_ONLY)
    }

    /**
     * Final failure moves the error title to the center with a zero top margin and hides the
     * description, leaving the close X as the only way out.
     */
    fun cradleCalibrationFailedFinal() {
        binding.errorTitle.setTopMarginForConstraintLayout(0)
        binding.errorTitle.centerInParentConstraintLayout()

        binding.errorTitle.visibility = VISIBLE
        binding.title.visibility = INVISIBLE
        binding.description.visibility = INVISIBLE

        showXToClose()
        stopAndHideProgressSpinner()
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG, "Calibration failed final!", FeatureLogger.FILE_ONLY)
    }

    fun cradleCalibrationSuccessful() {

        showXToClose()

        binding.description.text = context?.getString(R.string.success_pure)
        stopSpinnerAndComplete()
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG, "Calibration successful!", FeatureLogger.FILE_ONLY)
    }

    /**
     * A null communicator or a null stored state counts as IDLE, which leaves the layout as
     * inflated.
     */
    override fun doOnResume() {
        super.doOnResume()

             val confirm = communicator?.getActivity()?.getString(R.string.start_calibration)

        // The resource text is lowercased, so a value like "Start Calibration" becomes "start
        // calibration"; a null or empty value falls back to the literal.
        communicator?.updateBottomButtonWithText(
            if (confirm != null && confirm.length > 0)
                confirm.toString().lowercase()
            else
                "start calibration"
        )
        when (communicator?.screenAccess?.cradleCalibrationState
            ?: CradleCalibratrionUiState.IDLE) {
            CradleCalibratrionUiState.IDLE -> {}
            CradleCalibratrionUiState.IN_PROGRESS -> startCalibrationProcess()
            CradleCalibratrionUiState.SUCCESS -> cradleCalibrationSuccessful()
            CradleCalibratrionUiState.FAILURE -> cradleCalibrationFailed()
            CradleCalibratrionUiState.FINAL_FAILURE -> cradleCalibrationFailedFinal()
        }
    }

    override fun getFragmentLayoutResId(): Int {
        return R.layout.cradle_setup
    }

    /**
     * Always true, so this slide never blocks paging forward.
     */
    override fun isPolicyRespected(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Fails right away if the base class returns no view, instead of failing later at the
        // first binding access.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = CradleSetupBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        communicator = null
        super.onDestroy()
    }


    override fun onDestroyView() {
        communicator = null
        super.onDestroyView()
    }

    override fun onDetach() {
        communicator = null
        super.onDetach()
    }

    override fun onTutorialFinished() {
        communicator = null
    }

    override fun onUserIllegallyRequestedNextPage() {

    }


    /**
     * Runs both on resume in the IN_PROGRESS state and when called by the host; it hides the
     * title, the error title and the animation so only the spinner and description show.
     */
    public fun startCalibrationProcess() {
        startProgressSpinner()
        binding.title.visibility = INVISIBLE
        binding.errorTitle.visibility = INVISIBLE
        binding.lottieCradle.visibility = INVISIBLE

        binding.description.text = context?.getString(R.string.calibration_in_progress)
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, TAG, "Start cradle calibration!", FeatureLogger.FILE_ONLY)
    }

    override fun unregisterDal() {
    }

}
