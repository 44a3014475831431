/*
 * Shows a tutorial slide with a two-button toggle for the UI overlay feature. The toggle and its
 * title are hidden when UiOverlayManager reports the feature disabled, and the button matching the
 * manager's current state is pre-checked. Checking a button asks the manager for the new state and
 * reports an analytics event. The manager's callback then records the outcome as a user property
 * and, on refusal, moves the toggle back to Off. The listener is attached only after the initial
 * check in setUiOverlaySwitch, so showing the stored state sends no request.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButtonToggleGroup
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.databinding.TutorialSettingsFragmentBinding
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayState
import com.elrelia.mobile.asimov.utilities.capitalizeWords

class TutorialSettingsFragment : TutorialBaseFragment(), ISlidePolicy {

    private lateinit var binding: TutorialSettingsFragmentBinding
    /**
     * Set from outside the fragment; every teardown hook nulls it, so all uses go through safe
     * calls.
     */
    var communicator: OnBoardingInterface? = null

    override fun getFragmentLayoutResId(): Int = R.layout.tutorial_settings_fragment

    /**
     * Always true, so this slide never blocks moving to the next page.
     */
    override fun isPolicyRespected() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the base class returns no view for the layout from
        // getFragmentLayoutResId.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        binding = TutorialSettingsFragmentBinding.bind(view)

        setUiOverlaySwitch()
        binding.uiOverlayToggle.addOnButtonCheckedListener(uiOverlayToggleListener)

        return view
    }

    private fun setUiOverlaySwitch(){
        val uiOverlayManager = UiOverlayManager
        if (uiOverlayManager.isFeatureEnabled()) {
            binding.uiOverlayToggle.visibility = View.VISIBLE
            binding.uiOverlayRowTitle.visibility = View.VISIBLE
        } else {
            binding.uiOverlayToggle.visibility = View.GONE
            binding.uiOverlayRowTitle.visibility = View.GONE
        }


        // Runs while no listener is attached, so these checks only reflect the state and trigger
        // no requests or analytics.
        when(uiOverlayManager.currentState){
            UiOverlayState.Off -> binding.uiOverlayToggle.check(R.id.uiOverlayToggleOff)
            UiOverlayState.On -> binding.uiOverlayToggle.check(R.id.uiOverlayToggleAlways)
        }
    }

    /**
     * Only the newly checked button acts; notifications for a button being unchecked are ignored.
     */
    private val uiOverlayToggleListener = MaterialButtonToggleGroup.OnButtonCheckedListener {
            _, id, isChecked ->
        if (isChecked) {
            when (id) {
                R.id.uiOverlayToggleAlways -> {
                    UiOverlayManager.requestNewState(
                        newState = UiOverlayState.On,
                        callback = { handleOverlayCallback(it) }
                    )
                    // Reported right after the request, before the callback says whether the
                    // change was accepted.
                    AnalyticsAgent.getInstance().reportEvent("Settings_OverlayAlerts_On")
                }
                R.id.uiOverlayToggleOff -> {
                    UiOverlayManager.requestNewState(
                        newState = UiOverlayState.Off,
                        callback = { handleOverlayCallback(it) }
                    )
                    AnalyticsAgent.getInstance().reportEvent("Settings_OverlayAlerts_Off")
                }
            }
        }
    }

    /**
     * On acceptance the user property takes the manager's current state name, such as "On". On
     * refusal it is set to "Off" only if the state is not already Off.
     */
    private fun handleOverlayCallback(overlayRequestAccepted: Boolean){
        if (!overlayRequestAccepted) {
            if (UiOverlayManager.currentState != UiOverlayState.Off) {
                AnalyticsAgent.getInstance().reportUserProperty("Overlay_toggle", "Off")
            }

            // Reset the toggle without re-triggering the listener
            binding.uiOverlayToggle.removeOnButtonCheckedListener(uiOverlayToggleListener)
            binding.uiOverlayToggle.check(R.id.uiOverlayToggleOff)
            binding.uiOverlayToggle.addOnButtonCheckedListener(uiOverlayToggleListener)
        } else {
            AnalyticsAgent.getInstance().reportUserProperty("Overlay_toggle", UiOverlayManager.currentState.name)
        }
    }

    override fun onTutorialFinished() {
        communicator = null
    }

    override fun unregisterDal() {
        // no-need
    }

    override fun onUserIllegallyRequestedNextPage() {
        // no-need
    }

    override fun onDetach() {
        communicator = null
        // doOnPause also calls onDestroy, so a pause followed by detach calls it twice.
        UiOverlayManager.onDestroy()
        super.onDetach()
    }

    override fun onDestroy() {
        communicator = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        communicator = null
        super.onDestroyView()
    }

    override fun doOnPause() {
        super.doOnPause()
        UiOverlayManager.onDestroy()
    }

    override fun doOnResume() {
        super.doOnResume()

        // Falls back to the literal "Continue" when the resource string is null or empty, for
        // example when the communicator has no activity. Otherwise it uses the capitalized
        // resource text.
        communicator?.updateBottomButtonWithText(
            if (communicator?.activity?.getString(R.string.continue_text).isNullOrEmpty())
                    "Continue" else communicator?.activity?.getString(R.string.continue_text)!!.capitalizeWords())
    }
}
