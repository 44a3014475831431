/*
 * Hosts the onboarding view inside GatewayActivity and forwards pause, resume, show and destroy to
 * it. The current slide index is kept on the screen, saved to and restored from the bundle, and
 * pushed to the view on each resume. Back press is swallowed, so onLogOut is the only way out: it
 * logs out and returns to the splash screen.
 */
package com.elrelia.mobile.asimov.screens

import android.content.Context
import android.os.Bundle

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.enums.CradleCalibratrionUiState
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.views.OnBoardingView

class OnBoardingScreen(factory: ScreenDependencyFactory) :
    GRBaseScreen<OnBoardingView, GatewayActivity>(), ScreenFunctions {

    /**
     * Set through setCurrentSlideIndex and stored under "onboarding_slide_index".
     */
    var currentSlideIndexValue = 0

    /**
     * Calibration progress that the cradle setup slide shows when it resumes; null shows it idle.
     */
    var cradleCalibrationState: CradleCalibratrionUiState? = null

    override fun createView(context: Context): OnBoardingView {
        return OnBoardingView(context)
    }

    companion object {
        @JvmField
        val CLASS_TAG = OnBoardingScreen::class.java.name
    }

    override fun getClassTag(): String {
        return OnBoardingScreen.CLASS_TAG
    }

    override fun onRestore(savedInstanceState: Bundle) {
        super.onRestore(savedInstanceState)
        // A missing key gives 0, the first slide.
        currentSlideIndexValue =
            savedInstanceState!!.getInt("onboarding_slide_index", 0)
    }

    //endregion Life Cycle

    //region Overridden Methods

    /**
     * Always consumes the back press.
     */
    override fun handleBack(): Boolean {
        // Returning true without doing anything blocks leaving onboarding with the back button.
        return true
    }

    override fun onActivityDestroyed() {
        view?.onActivityDestroyed()
    }

    fun onLogOut() {
        // Logged to file only, then logout, then the splash screen becomes the back-stack root.
        FeatureLogger.log(FeatureLoggerType.Miscellaneous, TAG, "User tapped LOGOUT during on boarding.... initiating process", FeatureLogger.FILE_ONLY)
        (Application.getContextFromApplicationClass() as Application).logout()
        hostingActivity?.doScreenChangeIntoBackStackRoot(SplashScreen.CLASS_TAG)
    }

    override fun onPause(context: Context) {
        super.onPause(context)
        view?.onPause()
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        view?.onResume()
        // Applied after the view has resumed, so a restored index takes effect on return.
        view?.setCurrentSlideIndex(currentSlideIndexValue)
    }

    override fun onSave(outState: Bundle) {
        super.onSave(outState)
        outState.putInt("onboarding_slide_index", currentSlideIndexValue)
    }

    override fun onShow(context: Context) {
        super.onShow(context)
        view?.finishSetup()
    }
    //endregion Overridden Methods

    /**
     * Removes all fragments of the activity's fragment manager, unless its state was already saved.
     */
    private fun clearOldFragments() {
        val fm = activity.supportFragmentManager

        // When the manager's state is already saved, nothing is removed.
        if (!fm.isStateSaved) {
            val ft = fm.beginTransaction()
            for (frag in fm.fragments) {
                ft.remove(frag)
            }
            // Commits synchronously, so the fragments are gone when the method returns.
            ft.commitNowAllowingStateLoss()
        }
    }

    fun setCurrentSlideIndex(currentSlideIndex: Int) {
        // The view is not updated here; the new index reaches it on the next onResume.
        this.currentSlideIndexValue = currentSlideIndex
    }
}
