/*
 * A slide-up time picker panel that sits below the screen until showPopup animates it up and
 * hidePopup animates it back down. Its hour, minute and AM/PM wheels write into
 * currentlyPersistedPickedTime as they scroll. The set button settles the meridian, passes that
 * model to resultHandler and hides the panel. isViewShown and animationInProgress guard both
 * animations, so calls made while the panel is moving, or already in the requested state, are
 * ignored. updateUi rebuilds the wheel data for the 12- or 24-hour setting and positions the
 * wheels from currentlyPersistedTimeDate.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.customViews.newui.LoopScrollListener
import com.elrelia.mobile.asimov.databinding.DutyStateTimePickerNewBinding
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.dpToPx
import java.util.Calendar
import java.util.Date

class TimePickerB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: DutyStateTimePickerNewBinding
    /**
     * These are the 12-hour defaults, and updateUi replaces them on every call.
     */
    private var hoursData = (1..12).map { it.toString().padStart(2, '0') }
    private var minutesData = (0..59).map { it.toString().padStart(2, '0') }
    private val amPmData = mutableListOf("AM", "PM")
    /**
     * Set while a slide runs; showPopup and hidePopup do nothing while it is true.
     */
    private var animationInProgress = false
    /**
     * Hiding slides the view to this y, the full display height, set in init.
     */
    private var screenHeight = 0f
    var isViewShown = false
    private var animationListener: AnimationListener? = null
    var resultHandler: ((TimePickerModel) -> Unit)? = null
    /**
     * Source of the initial wheel positions; it starts as the current time until showPopup
     * replaces it.
     */
    private var currentlyPersistedTimeDate: Date = Date()
    /**
     * The wheel listeners change this object in place, so a model given to showPopup is itself
     * modified, and resultHandler receives that same instance.
     */
    var currentlyPersistedPickedTime = TimePickerModel("00", "00", "AM")


    init {
        binding = DutyStateTimePickerNewBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        // At construction the wheels show the current time, because no date has been passed in
        // yet.
        updateUi()
        setupListeners()
        screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
    }

    /**
     * Returns the system navigation bar height plus a 10dp margin, or 0 when that dimension
     * resource is not found.
     */
    private fun getNavigationBarHeight() =
        context.resources
            .getIdentifier("navigation_bar_height", "dimen", "android")
            .let { id ->
                if (id > 0) context.resources.getDimensionPixelSize(id) + dpToPx(10) else 0
            }

    @JvmOverloads
    fun showPopup(timePickerModel: TimePickerModel, schedulerTimeDate: Date, resetData: Boolean = false) {

        // resetData lets a panel that is already shown reload new data and replay the slide, but
        // never while an animation is running.
        if ((!isViewShown || resetData) && !animationInProgress) {
            currentlyPersistedTimeDate = schedulerTimeDate
            currentlyPersistedPickedTime = timePickerModel
            updateUi()

            animationInProgress = true
            val navigationHeight = getNavigationBarHeight()

            //Add padding for the navigation bar
            binding.timePickerConstraintLayout.setPadding(
                binding.timePickerConstraintLayout.paddingLeft,
                binding.timePickerConstraintLayout.paddingTop,
                binding.timePickerConstraintLayout.paddingRight,
                navigationHeight
            )

            // Target y keeps the set button on screen: with screen 2000, setButton.y 400, height
            // 100 and no navigation bar, the view moves to 2000 - (400 + 120) = 1480.
            animate()
                .y(screenHeight - (binding.setButton.y + binding.setButton.height * 1.2f) - (navigationHeight * 0.8f))
                .setDuration(150)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animationInProgress = false
                        isViewShown = true
                        animationListener?.onEnterAnimationEnd()
                    }
                }).start()
        }
    }

    private fun setupListeners() {
        binding.hours.setLoopListener(object : LoopScrollListener() {
            override fun onItemSelect(item: Int) {
                currentlyPersistedPickedTime.hours = hoursData[item]
            }
        })
        binding.minutes.setLoopListener(object : LoopScrollListener() {
            override fun onItemSelect(item: Int) {
                currentlyPersistedPickedTime.minutes = minutesData[item]
            }
        })
        binding.setButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                // In 24-hour mode the AM/PM wheel is hidden, so the meridian comes from the hour:
                // "13" gives PM and "09" gives AM.
                if (DateFormat.is24HourFormat(Application.getContextFromApplicationClass())) {
                    if (currentlyPersistedPickedTime.hours.toInt() < 12) {
                        currentlyPersistedPickedTime.meridian = "AM"
                    } else {
                        currentlyPersistedPickedTime.meridian = "PM"
                    }
                }
                resultHandler?.invoke(currentlyPersistedPickedTime)
                hidePopup()
            }
        })
        binding.cancelButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                hidePopup()
            }
        })
    }

    fun hidePopup() {
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            animate()
                .y(screenHeight)
                .setDuration(150)
                .setInterpolator(AccelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    // The view's context must be MainActivity, otherwise this cast throws.
                    override fun onAnimationStart(animation: Animator) {
                        (context as MainActivity).onTimePickerClosed()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isViewShown = false
                        animationInProgress = false
                        animationListener?.onExitAnimationEnd()
                    }
                }).start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change shifts the view down by its new height, moving it below its laid-out
        // position.
        y += h //hide the view
    }


    /**
     * The 12/24-hour setting is read again on every call, so calling this refreshes the wheels
     * after that setting changes.
     */
    fun updateUi() {
        if (DateFormat.is24HourFormat(context)) {
            //24 Hours mode
            hoursData = (0..23).map { it.toString().padStart(2, '0') }
            minutesData = (0..59).map { it.toString().padStart(2, '0') }

            //Don't show amPm
            binding.minutes.setIsRightRounded(true)
            binding.amPm.visibility = View.GONE
        } else {
            hoursData = (1..12).map { it.toString().padStart(2, '0') }
            minutesData = (0..59).map { it.toString().padStart(2, '0') }
            // This listener is set only in 12-hour mode, where the AM/PM wheel is visible.
            binding.amPm.setLoopListener(object : LoopScrollListener() {
                override fun onItemSelect(item: Int) {
                    currentlyPersistedPickedTime.meridian = amPmData[item]
                }
            })
            //Show am/pm
            binding.minutes.setIsRightRounded(false)
            binding.amPm.setDataList(amPmData)
            binding.amPm.visibility = View.VISIBLE
        }

        binding.hours.setDataList(hoursData)
        binding.minutes.setDataList(minutesData)

        val cal = Calendar.getInstance()
        cal.time = currentlyPersistedTimeDate

        if (DateFormat.is24HourFormat(context)) {
            // HOUR_OF_DAY is 0 to 23, which matches the index in the "00" to "23" list.
            binding.hours.setInitPosition(cal.get(Calendar.HOUR_OF_DAY))
        } else {
            // HOUR is 0 to 11, with 0 standing for 12, and the list runs "01" to "12": 3 PM gives
            // index 2 ("03"), while noon or midnight gives the last index ("12").
            binding.hours.setInitPosition(if (cal.get(Calendar.HOUR) - 1 < 0) hoursData.lastIndex else cal.get(Calendar.HOUR) - 1)
        }
        binding.minutes.setInitPosition(cal.get(Calendar.MINUTE))
        // The AM/PM wheel is set from the model's meridian, not from the date.
        binding.amPm.setInitPosition(if (currentlyPersistedPickedTime.meridian == "PM") 1 else 0)
    }
}
