/*
 * A view that shows the states of the cradle calibration flow for a CradleCalibrationScreen. Taps
 * on the calibrate button and the close control are passed on to the screen, and the screen calls
 * the public state methods to move between loading, success, first failure and final failure. Each
 * state method sets the visibility of the title, error title, animation, description, button,
 * close control and spinner itself, so what is on screen comes from the last state method called.
 * The load state and both failure states also write a line to the feature log file.
 */
package com.elrelia.mobile.asimov.views.digitalEdge

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.CradleCalibrationScreenLayoutBinding
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.digitalEdge.CradleCalibrationScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.centerInParentConstraintLayout
import com.elrelia.mobile.asimov.utilities.setTopMarginForConstraintLayout

class CradleCalibrationView(context: Context?) : BaseScreenView<CradleCalibrationScreen>(context) {

    /**
     * Inflated with attachToParent set to true, so the layout's widgets become children of this
     * view, and every method reaches them through this binding.
     */
    private val binding: CradleCalibrationScreenLayoutBinding = CradleCalibrationScreenLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.calibrateButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                // The safe call means a tap made while no screen is attached does nothing.
                screen?.onCalibrationRequested()
            }
        })

        binding.xToClose.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen?.onXToCloseClicked()
            }
        })
    }

    private fun showXToClose() {
        binding.xToClose.visibility = View.VISIBLE
    }

    /**
     * The spinner is made visible before it starts, so the animation is seen from its first frame.
     */
    private fun startProgressSpinner() {
        binding.spinner.visibility = View.VISIBLE
        binding.spinner.startSpinning()
    }

    /**
     * The spinner is stopped before it is set to GONE, so it no longer takes layout space in the
     * failure states.
     */
    private fun stopAndHideProgressSpinner() {
        binding.spinner.stopSpin()
        binding.spinner.visibility = View.GONE
    }

    /**
     * The spinner stays visible and plays its completion animation instead of being hidden.
     */
    private fun stopSpinnerAndComplete() {
        binding.spinner.stopSpinAndComplete()
    }

    /**
     * Only the close control and the spinner change here; every other widget keeps the state that
     * showLoadState left it in.
     */
    fun onSuccessfulCalibration() {
        binding.xToClose.visibility = View.VISIBLE
        stopSpinnerAndComplete()
    }

    /**
     * Builds the success look without relying on an earlier showLoadState. It sets every widget as
     * the load state does, shows the close control as well, and then completes the spinner.
     */
    fun resetOnSuccessfulState() {
        binding.xToClose.visibility = View.VISIBLE
        binding.spinner.visibility = View.VISIBLE

        binding.title.visibility             = View.INVISIBLE
        binding.errorTitle.visibility        = View.INVISIBLE
        binding.lottieCradle.visibility      = View.INVISIBLE
        binding.description.text             = context?.getString(R.string.calibration_in_progress)
        binding.calibrateButton.visibility   = View.INVISIBLE

        stopSpinnerAndComplete()
    }

    /**
     * First failure brings back the retry layout: the cradle instruction, the calibrate button,
     * the animation and the error title. A tap on calibrate then sends onCalibrationRequested to
     * the screen again.
     */
    fun showFirstFail() {
        val logMsg = "Cradle calibration failed"
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, this.TAG, logMsg, FeatureLogger.FILE_ONLY)

        stopAndHideProgressSpinner()
        showXToClose()

        binding.title.visibility             = View.INVISIBLE
        binding.description.text             = context.getString(R.string.ensure_your_device_is_in_the_cradle)
        binding.description.visibility       = View.VISIBLE
        binding.calibrateButton.visibility   = View.VISIBLE
        binding.lottieCradle.visibility      = View.VISIBLE
        binding.errorTitle.visibility        = View.VISIBLE
    }

    /**
     * While calibration runs, the calibrate button and the close control are both hidden, so the
     * user can neither retry nor close until a result state is shown.
     */
    fun showLoadState() {
        startProgressSpinner()
        binding.title.visibility           = View.INVISIBLE
        binding.errorTitle.visibility      = View.INVISIBLE
        binding.lottieCradle.visibility    = View.INVISIBLE
        binding.description.text           = context?.getString(R.string.calibration_in_progress)
        binding.calibrateButton.visibility = View.INVISIBLE
        binding.xToClose.visibility        = View.INVISIBLE

        val logMsg = "Start cradle calibration!"
        FeatureLogger.log(
            FeatureLoggerType.CradleCalibration,
            this.TAG,
            logMsg,
            FeatureLogger.FILE_ONLY
        )
    }

    /**
     * Final failure sets the other widgets to GONE so that they free their space. The error
     * title's top margin is then set to zero and the title is centred in the parent, leaving it
     * alone in the middle with only the close control usable.
     */
    fun showUltimateFail() {
        val logMsg = "Cradle calibration final fail"
        FeatureLogger.log(FeatureLoggerType.CradleCalibration, this.TAG, logMsg, FeatureLogger.FILE_ONLY)

        stopAndHideProgressSpinner()
        showXToClose()

        binding.title.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.calibrateButton.visibility = View.GONE
        binding.lottieCradle.visibility = View.GONE
        binding.errorTitle.setTopMarginForConstraintLayout(0)
        binding.errorTitle.centerInParentConstraintLayout()
        binding.errorTitle.visibility = View.VISIBLE
    }
}
