/*
 * Shows a slide-up panel of in-trip settings. It reads each setting from Configurator when
 * inflated, writes every user change back at once and reports an analytics event for it. The panel
 * starts off-screen: onSizeChanged pushes it down by its own height once, and showPopup and
 * hidePopup slide it up and down by that height. The isViewShown and animationInProgress flags
 * make these calls alternate, so a call made during an animation is ignored. A downward fling on
 * the root goes through handleTouchEvent to the GestureDetector and calls hidePopup. The listener
 * given to showPopup hears about dismissals and about the end-trip button, and enableDarkMode
 * switches colors and icons between two fixed palettes.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.InTripSettingsViewBinding
import com.elrelia.mobile.asimov.enums.SoundEffectsState
import com.elrelia.mobile.asimov.utilities.capitalizeWords
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.Locale

/**
 * The root's touch listener consumes gestures without calling performClick, which this lint check
 * would otherwise flag.
 */
@SuppressLint("ClickableViewAccessibility")
class InTripSettingsBottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Set once, in the first onSizeChanged, and used there as the off-screen offset.
     */
    private var viewHeight: Int = 0
    /**
     * Becomes true only when the show animation ends and false only when the hide animation ends,
     * so it is false while either animation runs.
     */
    private var isViewShown = false
    /**
     * Replaced on each successful showPopup and cleared after the end-trip action runs; while it
     * is null, dismissals notify nobody.
     */
    private var inTripSettingsActionListener: InTripSettingsActions? = null
    /**
     * Keeps the off-screen offset in onSizeChanged from being applied again on later size changes,
     * which would push the panel further down each time.
     */
    private var isOnSizeChangedOccurred: Boolean = false
    /**
     * Blocks both showPopup and hidePopup while either slide animation runs, so the relative yBy
     * moves never overlap and the panel cannot drift off its two resting positions.
     */
    private var animationInProgress = false

    /**
     * With attachToParent set to true, the layout's views become children of this
     * ConstraintLayout, so the slide animations move them all together.
     */
    private val binding = InTripSettingsViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Property initializers and init blocks run in declaration order, so gestureDetector is still
     * unset here. This is fine because the touch lambda only reads it when a touch arrives, after
     * construction has finished.
     */
    init {
        /**
         * Override the default onTouch listener of the view
         */
        binding.root.setOnTouchListener { _, event ->
            handleTouchEvent(event)
        }

        // Checks the stored sound state before the checked listener is attached, so this first
        // selection writes nothing to Configurator and reports no analytics event.
        setCurrentSafetyAlertSwitch()

        /**
         * Safety Sound Alert selection
         */
        binding.safetySoundAlertSwitch.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // The group also calls back for the button being unchecked, and the isChecked test
                // ignores that call, so each selection writes exactly once.
                when (checkedId) {
                    R.id.safetySoundToggleAlerts -> {
                        // Stores the enum's typeId rather than its name under "soundEffectsState",
                        // and syncs it to the database at once.
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "soundEffectsState", SoundEffectsState.Alerts.typeId
                        )
                        AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_SafetySoundAlert_Alerts")
                    }

                    R.id.safetySoundToggleOn -> {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "soundEffectsState", SoundEffectsState.On.typeId
                        )
                        AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_SafetySoundAlert_On")
                    }

                    R.id.safetySoundToggleOff -> {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "soundEffectsState", SoundEffectsState.Off.typeId
                        )

                        Logger.log("Settings", String.format(
                                Locale.ENGLISH,
                                "Start trip sound disabled due to InTrip Settings, safety sound toggle off was clicked"
                            ), Logger.INFO)

                        // Choosing Off also changes isStartTripSoundNotification; the later
                        // immediate-sync call writes false after the deferred call wrote true.
                        Configurator.get().updateConfigurationAndSyncToDB(
                            "isStartTripSoundNotification", true
                        )
                        // Update the isStartTripSoundNotification to false
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "isStartTripSoundNotification", false
                        )
                        AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_SafetySoundAlert_Off")
                    }
                }
            }
        }

        // The geofence row exists only with the landmark add-on. Without it, the row is hidden and
        // its listener removed, so "geofenceSoundEffects" cannot be changed from here.
        if (Configurator.get().getBoolean("landmarkEventsAddon")) {
            binding.geofenceNotificationsSwitch.visibility = View.VISIBLE
            binding.geofenceSoundTV.visibility = View.VISIBLE
            /**
             * Enable sound notification when Entering the geofencing area
             */
            binding.geofenceNotificationsSwitch.isChecked = Configurator.get().getBoolean("geofenceSoundEffects")
            // Attached after isChecked is set from the stored value, so that initial assignment is
            // not written back or reported.
            binding.geofenceNotificationsSwitch.setOnCheckedChangeListener { _, geofenceNotificationSwitch ->
                Configurator.get().updateConfigurationAndSyncToDBNow(
                    "geofenceSoundEffects", geofenceNotificationSwitch
                )
                AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_GeofenceSoundNotifications")
            }
        } else {
            binding.geofenceNotificationsSwitch.visibility = View.GONE
            binding.geofenceNotificationsSwitch.setOnCheckedChangeListener(null)
            binding.geofenceSoundTV.visibility = View.GONE
        }

        /**
         * Enable force device speaker from settings configuration
         */
        binding.alwaysUseDeviceSpeakerSwitch.isChecked = Configurator.get().getBoolean("isForceDeviceSpeakerEnabled")
        // Attached after the stored value is applied, for the same reason as the geofence switch:
        // only user toggles reach Configurator.
        binding.alwaysUseDeviceSpeakerSwitch.setOnCheckedChangeListener { _, forceDeviceSpeaker ->
            Configurator.get().updateConfigurationAndSyncToDBNow(
                "isForceDeviceSpeakerEnabled", forceDeviceSpeaker
            )
            AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_DeviceSpeaker")
        }

        /**
         * Measurement Units ( Miles | KMH )
         */
        binding.settingsMeasurementTypeSwitch.setSelectedTab(if (Configurator.get().getBoolean("distanceInMiles")) 0 else 1)
        // Tab 0 means miles and tab 1 kilometres. For example, if distanceInMiles is true, tab 0
        // starts selected; picking tab 1 stores false and reports the KMH event.
        binding.settingsMeasurementTypeSwitch.setOnSwitchListener { position, _ ->
            Configurator.get().updateConfigurationAndSyncToDBNow(
                "distanceInMiles", position == 0
            )

            inTripSettingsPopupAnalytics(
                if (position == 0) {
                    "InTrip_Settings_ChangeDistanceUnitToMILE"
                } else {
                    "InTrip_Settings_ChangeDistanceUnitToKMH"
                }
            )
        }

        /**
         * End trip button
         */
        if (Configurator.get().getBoolean("hideManualTripEndButton")) {
            // With the button hidden, its click listener is also removed, so
            // onManualTripEndClicked cannot fire from this panel.
            binding.inTripEndTripBtn.visibility = View.GONE
            binding.inTripEndTripBtn.setOnClickListener(null)
        }
        else {
            binding.inTripEndTripBtn.visibility = View.VISIBLE
            binding.inTripEndTripBtn.isSoundEffectsEnabled = true
            // Word capitalisation applies only when the locale equals Locale.ENGLISH exactly. A
            // locale with a country, such as en_US, is not equal to it, so the resource text is
            // used unchanged.
            val inTripSettingsEndTripBtnTitle = context.getString(R.string.end_current_trip).run {
                if (Lingver.getInstance().getLocale() == Locale.ENGLISH) {
                    capitalizeWords(this, Lingver.getInstance().getLocale())
                } else {
                    this
                }
            }
            binding.inTripEndTripBtn.text = inTripSettingsEndTripBtnTitle
            // hidePopup runs first, so its onSwipeToDismiss callback still reaches the listener,
            // because the listener is cleared only inside the launched block.
            binding.inTripEndTripBtn.setOnClickListener {
                // Hide the popup first
                hidePopup()

                // Launch a timer, then end the current trip and log an event
                CoroutineScope(Dispatchers.Main).launchInMillis(1000) {
                    // The listener is cleared after use, so later hides notify nobody until
                    // showPopup supplies a new one.
                    inTripSettingsActionListener?.onManualTripEndClicked()
                    inTripSettingsActionListener = null
                    inTripSettingsPopupAnalytics("InTrip_Settings_EndCurrentTrip")
                }
            }
        }
    }

    /**
     * Restores the light mode colors of the in Trip Settings Sound Alerts
     */
    private fun disableDarkModeSoundAlertsSwitch() {
        // Only MaterialButton children are recolored with the light selectors; any other child of
        // the toggle group is left alone.
        for (child in binding.safetySoundAlertSwitch.children) {
            if (child is MaterialButton) {
                child.setTextColor(
                    resources.getColorStateList(
                        R.color.button_text_color_selector, context.theme
                    )
                )
                child.backgroundTintList = resources.getColorStateList(
                    R.color.button_background_color_selector_in_trip, context.theme
                )
                child.strokeColor = resources.getColorStateList(
                    R.color.button_stroke_color_selector, context.theme
                )
            }
        }
        // Re-applies the stored sound selection after the buttons are recolored.
        setCurrentSafetyAlertSwitch()
    }

    /**
     * Dark counterpart of disableDarkModeSoundAlertsSwitch: it uses the _dm selectors for text,
     * background tint and stroke, then re-applies the stored selection.
     */
    private fun enableDarkModeSoundAlertsSwitch() {
        for (child in binding.safetySoundAlertSwitch.children) {
            if (child is MaterialButton) {
                child.setTextColor(
                    resources.getColorStateList(
                        R.color.button_text_color_selector_dm, context.theme
                    )
                )
                child.backgroundTintList = resources.getColorStateList(
                    R.color.button_background_color_selector_dm, context.theme
                )
                child.strokeColor = resources.getColorStateList(
                    R.color.button_stroke_color_selector_dm, context.theme
                )
            }
        }
        setCurrentSafetyAlertSwitch()
    }

    /**
     * Both branches set the same views and properties, so calling this repeatedly with either
     * value leaves no mixed palette. The end-trip text is white in both modes, and only its
     * background changes.
     */
    fun enableDarkMode(darkMode: Boolean) {
        if (darkMode) {
            binding.inTripSettingsContainer.setBackgroundResource(R.drawable.round_top_corners_dm)

            // Updating the Safety sound alert
            binding.textView4.run {
                setTextColor(Color.parseColor("#ffffff"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_safety_sound_icn_dm, 0, 0, 0)
            }

            // Updating the geofence sound notification
            binding.geofenceSoundTV.run {
                setTextColor(Color.parseColor("#ffffff"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_safety_sound_icn_dm, 0, 0, 0)
            }

            // Updating the Always use device speakers
            binding.textView10.run {
                setTextColor(Color.parseColor("#ffffff"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_always_use_speaker_dm, 0, 0, 0)
            }

            // Updating the distance units icon
            binding.textView11.run {
                setTextColor(Color.parseColor("#ffffff"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_distance_unit_icn_dm, 0, 0, 0)
            }

            // Updating the Sound alerts
            enableDarkModeSoundAlertsSwitch()

            // The custom switches take colors as hex strings; the unselected handle uses the same
            // color as colorOn.
            binding.geofenceNotificationsSwitch.colorOn = "#506A85"
            binding.geofenceNotificationsSwitch.colorOff = "#FFFFFF"
            binding.geofenceNotificationsSwitch.setUnselectedHandleColor("#506A85")

            binding.alwaysUseDeviceSpeakerSwitch.colorOn = "#506A85"
            binding.alwaysUseDeviceSpeakerSwitch.colorOff = "#FFFFFF"
            binding.alwaysUseDeviceSpeakerSwitch.setUnselectedHandleColor("#506A85")

            // The measurement switch takes only a selected and an unselected color.
            binding.settingsMeasurementTypeSwitch.selectedColor = "#506A85"
            binding.settingsMeasurementTypeSwitch.unSelectedColor = "#FFFFFF"

            binding.inTripEndTripBtn.setTextColor(Color.parseColor("#ffffff"))
            binding.inTripEndTripBtn.setBackgroundResource(R.drawable.in_trip_settings_btn_rounded_rectangle_dm)

        } else {
            binding.inTripSettingsContainer.setBackgroundResource(R.drawable.round_top_corners)

            // Updating the Safety sound alert
            binding.textView4.run {
                setTextColor(Color.parseColor("#002a4d"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_safety_sound_icn, 0, 0, 0)
            }

            binding.geofenceSoundTV.run {
                setTextColor(Color.parseColor("#002a4d"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_safety_sound_icn, 0, 0, 0)
            }

            // Updating the Always use device speakers
            binding.textView10.run {
                setTextColor(Color.parseColor("#002a4d"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_always_use_speaker, 0, 0, 0)
            }

            // Updating the distance units icon
            binding.textView11.run {
                setTextColor(Color.parseColor("#002a4d"))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_trip_settings_distance_unit_icn, 0, 0, 0)
            }

            // Updating the Sound alerts
            disableDarkModeSoundAlertsSwitch()

            binding.geofenceNotificationsSwitch.colorOn = "#00559B"
            binding.geofenceNotificationsSwitch.colorOff = "#7da9cc"
            binding.geofenceNotificationsSwitch.setUnselectedHandleColor("#D4ECFF")

            binding.alwaysUseDeviceSpeakerSwitch.colorOn = "#00559B"
            binding.alwaysUseDeviceSpeakerSwitch.colorOff = "#7da9cc"
            binding.alwaysUseDeviceSpeakerSwitch.setUnselectedHandleColor("#D4ECFF")

            binding.settingsMeasurementTypeSwitch.selectedColor = "#00559B"
            binding.settingsMeasurementTypeSwitch.unSelectedColor = "#ffffff"

            binding.inTripEndTripBtn.setTextColor(Color.parseColor("#ffffff"))
            binding.inTripEndTripBtn.setBackgroundResource(R.drawable.in_trip_settings_btn_rounded_rectangle)
        }
    }

    /**
     * Listener for detecting gestures (swipe down)
     */
    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event makes the touch listener consume it, so the root
            // keeps receiving the rest of the gesture; without this, onFling would never be
            // reached.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // Only the sign of velocityY is tested, so a mostly sideways fling with any downward
            // component also hides the panel. Upward flings return false.
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                // Check if the fling direction is downward
                if (velocityY > 0) {
                    // Handle the swipe down gesture here
                    hidePopup()
                    return true
                }
                return false
            }
        })

    /**
     * Handle touch events and delegate them to the gesture detector
     */
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        // The detector's result becomes the touch listener's consumed flag for the root view.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * An event used to hide the bottom sheet view
     */
    fun hidePopup() {
        // Acts only from the fully shown, idle state; a call during the show animation, or while
        // already hidden, does nothing.
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            // Moves down by the current height. For example, if height is 600, the panel goes from
            // its shown y to y + 600, which matches the offset that showPopup's -600 move undoes.
            animate().yBy(height.toFloat())
                .setDuration(150)
                .setInterpolator(AccelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Notify the listener of the dismissal
                        inTripSettingsActionListener?.onSwipeToDismiss()
                        isViewShown = false
                        animationInProgress = false
                    }
                })
                .start()
        }
    }

    fun showPopup(settingsActionListener: InTripSettingsActions) {
        // Acts only from the hidden, idle state. The listener is stored before the animation
        // starts, so a hide that follows can report to it.
        if (!isViewShown && !animationInProgress) {
            inTripSettingsActionListener = settingsActionListener
            animationInProgress = true
            // Moves up by the same height that hidePopup and onSizeChanged move down by, so the
            // shown position is the view's laid-out position.
            animate()
                .yBy(-height.toFloat())
                .setDuration(150)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animationInProgress = false
                        isViewShown = true
                    }
                })
                .start()
        }
    }

    /**
     * Reflects only a completed show, so it reads false during the show animation and true during
     * the hide animation.
     */
    val isShowing: Boolean
        get() = isViewShown

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Later calls, for example after a rotation or relayout, return here without moving the
        // panel again.
        if (isOnSizeChangedOccurred) return
        // Move the view below its position to hide it
        isOnSizeChangedOccurred = true
        // this.height already equals the new height argument at this point.
        viewHeight = this.height
        // Shifting y down by the full height places the panel just below its laid-out position;
        // for a height of 600, y moves from 0 to 600.
        y = y + viewHeight
    }

    private fun setCurrentSafetyAlertSwitch() {
        // The removeBeeperAddon flag hides the Alerts option. The when below still checks
        // whichever button matches currentSelectedState.
        if (Configurator.get().getBoolean("removeBeeperAddon")) {
            binding.safetySoundToggleAlerts.visibility = View.GONE
        } else {
            binding.safetySoundToggleAlerts.visibility = View.VISIBLE
        }
        // Init Safety sound alerts switch
        when (SoundEffectsState.currentSelectedState) {
            // Maps each SoundEffectsState value to its toggle button; the when covers On, Off and
            // Alerts.
            SoundEffectsState.On -> {
                binding.safetySoundAlertSwitch.check(R.id.safetySoundToggleOn)
            }

            SoundEffectsState.Off -> {
                binding.safetySoundAlertSwitch.check(R.id.safetySoundToggleOff)
            }

            SoundEffectsState.Alerts -> {
                binding.safetySoundAlertSwitch.check(R.id.safetySoundToggleAlerts)
            }
        }
    }

    /**
     * Interface that capture events of the popup and listen to them
     */
    interface InTripSettingsActions {
        /**
         * When the user click on geofence sound notifications switch
         */
        fun onGeofenceSoundNotificationSwitch(enabled: Boolean) {}

        /**
         * When the user click on safety sound alert (On | Off | Alerts)
         */
        fun onSafetySoundSwitch(enabled: Boolean) {}

        /**
         * When the user click on Always use device speaker
         */
        fun onAlwaysUseDeviceSpeaker(enabled: Boolean) {}

        /**
         * When the user select distance units (Miles | Kmph)
         */
        fun onDistanceUnitsSelected(inMiles: Boolean) {}

        /**
         * When the user end current trip
         */
        fun onManualTripEndClicked() {}

        /**
         * On Bottom sheet swipe to dismiss
         */
        fun onSwipeToDismiss() {}
    }

    /**
     * Tracking events for in trip settings popup
     */
    private fun inTripSettingsPopupAnalytics(eventName: String) {
        // A single helper for reporting analytics events; the distance-unit and end-trip handlers
        // use it, while the other listeners call AnalyticsAgent directly.
        AnalyticsAgent.getInstance().reportEvent(eventName)
    }
}
