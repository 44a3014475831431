/*
 * A ConstraintLayout that pages through driving tips for one safety-event category and closes a
 * host AlertDialog. refreshUi chooses the headline, tip texts and image for the category. It then
 * rebuilds the page-indicator dots, installs a fresh adapter on the ViewPager2 and swaps in a new
 * page-change callback. That callback moves the dots, updates the tip-number label and sends an
 * analytics event when the user pages past the first tip. The close button and unhandled
 * categories dismiss the dialog, but only after setAlertDialogWrapper has supplied it; before
 * that, dismissal is skipped.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.drivingTips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.appintro.DefaultIndicatorController
import com.elrelia.mobile.asimov.appintro.IndicatorController
import com.elrelia.mobile.asimov.databinding.DrivingTipsViewBinding
import com.elrelia.mobile.asimov.utilities.dismissIfShown

class DrivingTipsView : ConstraintLayout {

    private val binding: DrivingTipsViewBinding

    /**
     * Holds the pages currently shown. The page callback reads this field rather than a copy, so
     * the tip-number label always uses the size set by the latest handled refreshUi call.
     */
    private var tipsList: List<DrivingTipEntity> = emptyList()
    /**
     * Stays unset until setAlertDialogWrapper runs. Every use is guarded by isInitialized, so
     * closing before then does nothing instead of throwing.
     */
    private lateinit var alertDialogWrapper: AlertDialog
    /**
     * Records the category from the last refreshUi call, including null or unhandled ones.
     */
    private var tipsEventType: EventType.EventTypeCategoryEnum? = null
    /**
     * Kept so the next refreshUi can unregister the previous callback. Without this, callbacks
     * would pile up and one page change would run every earlier callback, each with its own
     * indicator and category.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout's views as children of this view. The
        // unnumbered lines below cast the ViewPager2's first child to its inner RecyclerView to
        // switch off the overscroll effect.
        binding = DrivingTipsViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The close button dismisses the host dialog through the same guarded path used by
        // refreshUi's fallback branch.
        binding.popupCloseButton.setOnClickListener {
            if (this::alertDialogWrapper.isInitialized) {
                alertDialogWrapper.dismissIfShown()
            }
        }
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
            OVER_SCROLL_NEVER
    }

    /**
     * All four constructors repeat the same setup, so a change to one must be copied to the
     * others.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DrivingTipsViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.popupCloseButton.setOnClickListener {
            if (this::alertDialogWrapper.isInitialized) {
                alertDialogWrapper.dismissIfShown()
            }
        }
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
            OVER_SCROLL_NEVER
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = DrivingTipsViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.popupCloseButton.setOnClickListener {
            if (this::alertDialogWrapper.isInitialized) {
                alertDialogWrapper.dismissIfShown()
            }
        }
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
            OVER_SCROLL_NEVER
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = DrivingTipsViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.popupCloseButton.setOnClickListener {
            if (this::alertDialogWrapper.isInitialized) {
                alertDialogWrapper.dismissIfShown()
            }
        }
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
            OVER_SCROLL_NEVER
    }

    /**
     * Rebuilds the whole view for the given category. Call it after the view is created, and again
     * whenever the category changes. A null or unhandled category dismisses the dialog and leaves
     * the previous content untouched.
     */
    fun refreshUi(tipsEventType: EventType.EventTypeCategoryEnum?) {
        this.tipsEventType = tipsEventType
        val tipTitleText: String
        // Each handled branch must assign tipTitleText and tipsList. The page count varies by
        // category: speeding has 5, cornering, acceleration and lane handling have 6, and braking
        // has 8.
        when (tipsEventType) {
            EventType.EventTypeCategoryEnum.Speeding -> {
                tipTitleText = context.getString(R.string.event_tip_speeding_headline)
                tipsList = listOf(
                    DrivingTipEntity(context.getString(R.string.event_tip_speeding_page_title_1)),
                    DrivingTipEntity(context.getString(R.string.event_tip_speeding_page_text_2)),
                    DrivingTipEntity(context.getString(R.string.event_tip_speeding_page_text_3)),
                    DrivingTipEntity(context.getString(R.string.event_tip_speeding_page_text_4)),
                    DrivingTipEntity(context.getString(R.string.event_tip_speeding_page_text_5))
                )
                binding.tipImage.setImageResource(R.drawable.tip_speeding)
            }
            EventType.EventTypeCategoryEnum.Cornering -> {
                tipTitleText = context.getString(R.string.event_tip_cornering_hedline)
                tipsList = listOf(
                    DrivingTipEntity(context.getString(R.string.event_tip_cornering_page_title_1)),
                    DrivingTipEntity(context.getString(R.string.event_tip_cornering_page_text_2)),
                    DrivingTipEntity(context.getString(R.string.event_tip_cornering_page_text_3)),
                    DrivingTipEntity(context.getString(R.string.event_tip_cornering_page_text_4)),
                    DrivingTipEntity(context.getString(R.string.event_tip_cornering_page_text_5)),
                    DrivingTipEntity(context.getString(R.string.event_tip_cornering_page_text_6))
                )
                binding.tipImage.setImageResource(R.drawable.tip_cornering)
            }
            EventType.EventTypeCategoryEnum.Acceleration -> {
                tipTitleText = context.getString(R.string.event_tip_acceleration_headline)
                tipsList = listOf(
                    DrivingTipEntity(context.getString(R.string.event_tip_acceleration_page_title_1)),
                    DrivingTipEntity(context.getString(R.string.event_tip_acceleration_page_text_2)),
                    DrivingTipEntity(context.getString(R.string.event_tip_acceleration_page_text_3)),
                    DrivingTipEntity(context.getString(R.string.event_tip_acceleration_page_text_4)),
                    DrivingTipEntity(context.getString(R.string.event_tip_acceleration_page_text_5)),
                    DrivingTipEntity(context.getString(R.string.event_tip_acceleration_page_text_6))
                )
                binding.tipImage.setImageResource(R.drawable.tip_accel)
            }
            EventType.EventTypeCategoryEnum.LaneHandling -> {
                tipTitleText =
                    context.getString(R.string.event_tip_lane_handling_and_directional_change_headline)
                tipsList = listOf(
                    DrivingTipEntity(context.getString(R.string.event_tip_lane_handling_and_directional_change_page_title_1)),
                    DrivingTipEntity(context.getString(R.string.event_tip_lane_handling_and_directional_change_page_text_2)),
                    DrivingTipEntity(context.getString(R.string.event_tip_lane_handling_and_directional_change_page_text_3)),
                    DrivingTipEntity(context.getString(R.string.event_tip_lane_handling_and_directional_change_page_text_4)),
                    DrivingTipEntity(context.getString(R.string.event_tip_lane_handling_and_directional_change_page_text_5)),
                    DrivingTipEntity(context.getString(R.string.event_tip_lane_handling_and_directional_change_page_text_6))
                )
                binding.tipImage.setImageResource(R.drawable.tip_lane)
            }
            EventType.EventTypeCategoryEnum.Braking -> {
                tipTitleText = context.getString(R.string.event_tip_braking_headline)
                tipsList = listOf(
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_title_1)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_2)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_3)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_4)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_5)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_6)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_7)),
                    DrivingTipEntity(context.getString(R.string.event_tip_braking_page_text_8))
                )
                binding.tipImage.setImageResource(R.drawable.tip_braking)
            }
            else -> {
                // Returning here skips the title, dots, adapter and callback updates, so whatever
                // an earlier call set up stays in place.
                if (this::alertDialogWrapper.isInitialized) {
                    alertDialogWrapper.dismissIfShown()
                }
                return
            }
        }

        // Reached only for the five handled categories, so tipsList and the image match the new
        // category from here on.
        binding.tipTitle.text = tipTitleText

        // A new indicator is built on every call. Clearing the container first leaves only one row
        // of dots instead of one per refresh.
        val indicatorController: IndicatorController =
            DefaultIndicatorController()
        binding.dotsContainer.removeAllViews()
        binding.dotsContainer.addView(indicatorController.newInstance(context))
        // Creates one dot per tip, so the braking category gets 8 dots.
        indicatorController.initialize(
            tipsList.size,
            context.resources.getDimension(R.dimen.driving_tips_indicator_dot_size)
        )
        indicatorController.setSelectedIndicatorColor(
            ContextCompat.getColor(
                context,
                R.color.driving_tips_page_indicator_select
            )
        )
        indicatorController.setUnselectedIndicatorColor(
            ContextCompat.getColor(
                context,
                R.color.driving_tips_page_indicator_deselect
            )
        )
        indicatorController.setDotSpacing(14)
        // Highlights the first dot to match the starting tip-number label set at the end of this
        // method.
        indicatorController.selectPosition(0)

        // A new adapter is set on every call, so the pager always shows the list chosen above.
        binding.viewPager.adapter = DrivingTipsAdapter(tipsList)
        // The old callback is removed before the new one is registered, so only one callback is
        // ever attached.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The same dimension is passed for both dot sizes.
                indicatorController.selectPositionWithDotResize(
                    position,
                    context.resources.getDimension(R.dimen.driving_tips_indicator_dot_size),
                    context.resources.getDimension(R.dimen.driving_tips_indicator_dot_size)
                )
                // ViewPager2 positions start at 0, so the label adds 1. For example, the second
                // braking page formats the string with 2 and 8.
                binding.tipNumber.text = context.getString(
                    R.string.event_tip_number_indicator,
                    position + 1,
                    tipsList.size
                )

                // Report once per session that the user scrolled past the first tip
                if (position > 0) {
                    // This reads the category captured from this refreshUi call, not the field.
                    // The callback is only registered for the five handled categories, so one of
                    // the named branches applies.
                    val eventName = when (tipsEventType) {
                        EventType.EventTypeCategoryEnum.Speeding -> "Dashboard_Speeding_Tips_scroll_left"
                        EventType.EventTypeCategoryEnum.Cornering -> "Dashboard_Cornering_Tips_scroll_left"
                        EventType.EventTypeCategoryEnum.Acceleration -> "Dashboard_Acceleration_Tips_scroll_left"
                        EventType.EventTypeCategoryEnum.LaneHandling -> "Dashboard_Lane_Handling_Tips_scroll_left"
                        EventType.EventTypeCategoryEnum.Braking -> "Dashboard_Braking_Tips_scroll_left"
                        else -> ""
                    }
                    AnalyticsAgent.getInstance().reportOnceInSessionEvent(eventName)
                }
            }
        }
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
        // Sets the label directly for the first page, with arguments 1 and the list size, so it is
        // correct before any page change reaches the callback.
        binding.tipNumber.text = context.getString(
            R.string.event_tip_number_indicator,
            1,
            tipsList.size
        )
    }

    /**
     * Supplies the dialog that the close button and the fallback branch dismiss. A later call
     * replaces the earlier dialog.
     */
    fun setAlertDialogWrapper(alertDialogWrapper: AlertDialog) {
        this.alertDialogWrapper = alertDialogWrapper
    }
}
