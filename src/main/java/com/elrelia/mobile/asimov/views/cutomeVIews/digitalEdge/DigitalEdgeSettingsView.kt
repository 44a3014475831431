/*
 * A settings drawer that slides in sideways from off to the right. It holds a miles/km switch, a
 * language picker, the driver's name and a version label. On its first size change it records its
 * width and shifts itself right by that width; showDrawer slides it back left and hideDrawer
 * slides it out again. animationInProgress and isViewShown stop overlapping or repeated slides.
 * The listener given to showDrawer receives back-arrow and version taps and provides the bottom
 * inset; it is cleared when the hide animation ends or the view is detached.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.digitalEdge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.DigitalEdgeSettingsViewBinding
import com.elrelia.mobile.asimov.utilities.DeviceHelper
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils

@SuppressLint("SetTextI18n")
class DigitalEdgeSettingsView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0,
                                                        defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = DigitalEdgeSettingsViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * True from the end of a show animation until the end of the next hide animation.
     */
    var isViewShown = false
    /**
     * Set while a slide runs; show and hide calls made during that time do no animation.
     */
    var animationInProgress = false
    /**
     * Both slides move by the width minus this value, so the open drawer rests this many pixels
     * right of its laid-out position.
     */
    private val offset = UiUtils.get().convertDpToPx(context, 0)
    private var viewWidth = 0
    /**
     * Only the first size change records the width and shifts the drawer; later resizes keep that
     * first width.
     */
    private var isOnSizeChangedOccurred = false
    /**
     * Makes sure the bottom inset is added to the padding only once per attachment;
     * onDetachedFromWindow resets it.
     */
    private var wasInsetHandled = false
    var digitalEdgeSettingsViewListener: DigitalEdgeSettingsViewListener? = null

    init {
        binding.backArrow.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                digitalEdgeSettingsViewListener?.onBackArrowClicked()
            }
        })

        // Tab 0 means miles and tab 1 means kilometres, matching the listener below, which stores
        // position == 0.
        binding.settingsMeasurementTypeSwitch.setSelectedTab(if (Configurator.get().getBoolean("distanceInMiles")) 0 else 1)
        binding.settingsMeasurementTypeSwitch.setOnSwitchListener { position: Int, tabText: String? ->
            Configurator.get().updateConfigurationAndSyncToDBNow("distanceInMiles", position == 0)
            AnalyticsAgent.getInstance().reportEvent(if (position == 0) "AssociationTab_employeeid_settings_distanceunit_mile" else "AssociationTab_employeeid_settings_distanceunit_km")
        }

        // Reports the chosen language and then reloads the activity through restartActivity.
        binding.languagePicker.onLanguageChange = {
            AnalyticsAgent.getInstance().reportEvent("AssociationTab_employeeid_settings_changelanguage_" + it)
            restartActivity()
        }
        binding.languagePicker.hideTitle()
        binding.languagePicker.removeTopMarginHackForDigitalEdgeSettingsDrawer()

        // With no driver info the label is left as it is; otherwise it shows the first and last
        // name joined by a dot.
        Dal.getInstance().driverInfo?.let {
            binding.vehicleId.text = it.firstName + "." + it.lastName
        }
    }

    /**
     * Adds the listener's cached bottom inset to the bottom padding, or 0 when there is no
     * listener or inset. The flag stops the padding from growing on repeated shows.
     */
    private fun handleInsets() {
        if (!wasInsetHandled) {
            wasInsetHandled = true
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + (digitalEdgeSettingsViewListener?.cachedWindowInsets?.bottom
                    ?: 0))
        }
    }

    private fun restartActivity() {
        val bundle = Bundle()
        // The reload intent carries SHOULD_SKIP_SPLASH set to true.
        bundle.putBoolean("SHOULD_SKIP_SPLASH", true)
        UserConfigurationChangesHelper.get().doActivityReload(
                DigitalEdgeActivity.getLaunchIntent(Application.getContextFromApplicationClass()).putExtras(bundle))
    }

    fun hideDrawer() {
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            // Slides right by the width minus the offset over 250 ms, back to the off-screen
            // start. The listener is cleared at the end, so taps after closing reach nothing until
            // the next showDrawer call.
            animate().xBy(viewWidth.toFloat() - offset).setDuration(250).setInterpolator(AccelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    isViewShown = false
                    animationInProgress = false
                    digitalEdgeSettingsViewListener = null
                }
            }).start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        digitalEdgeSettingsViewListener = null
        wasInsetHandled = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!isOnSizeChangedOccurred) {
            isOnSizeChangedOccurred = true
            viewWidth = width
            // Moves the drawer one width right of its laid-out spot, so a 300 px wide view at x 0
            // moves to x 300.
            x += viewWidth
        }

    }

    fun showDrawer(callbackListener: DigitalEdgeSettingsViewListener) {
        handleInsets()
        // The listener is set even when no slide starts because the drawer is already open or
        // still moving.
        this.digitalEdgeSettingsViewListener = callbackListener
        if (!isViewShown && !animationInProgress) {
            animationInProgress = true
            // Undoes the off-screen shift over 150 ms; with a width of 300 and an offset of 0, x
            // goes from 300 back to 0.
            animate().xBy(-viewWidth.toFloat() + offset).setDuration(150).setInterpolator(DecelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animationInProgress = false
                    isViewShown = true
                }
            }).start()
        }
    }

    fun updateUi() {
        binding.version.setText("Version: 11.1.0")
        // The version tap listener is attached only when DeviceHelper reports that this is not a
        // store version.
        if (!DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass())) {
            binding.version.setOnClickListener(object : SingleTapOnClickListener() {

                override fun onSingleClick(v: View) {
                    digitalEdgeSettingsViewListener?.onVersionTapped()
                }
            })
        }
    }

    /**
     * Implemented by the host; cachedWindowInsets provides the bottom inset that handleInsets adds
     * to the padding.
     */
    interface DigitalEdgeSettingsViewListener {
        val cachedWindowInsets: Insets?
        fun onBackArrowClicked()
        fun onVersionTapped()
        fun onLanguageSelected()
    }
}
