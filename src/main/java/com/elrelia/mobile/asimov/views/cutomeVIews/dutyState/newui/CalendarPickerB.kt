/*
 * Shows a popup that slides up from below and lets the user pick a range of dates for the
 * dashboard. The range lives in the calendar's highlighted dates, while the calendar itself stays
 * in single-selection mode. On its first size change the view is shifted down by its own height.
 * showPopup and hidePopup then move it up and down by that height, with isViewShown and
 * animationInProgress stopping animations from overlapping. A tapped day highlights either the
 * current last seven days or the dates getWeekDates returns for it, and the checkbox is kept in
 * step with that choice. Apply sends the highlighted dates to resultHandler, and cancel puts back
 * currentlyAppliedDateRange.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.databinding.CalendarPickerBBinding
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.utilities.getRemainingDatesOfMonth
import com.elrelia.mobile.asimov.utilities.getWeekDates
import com.elrelia.mobile.asimov.utilities.isThisXMonthsAfterThis
import com.elrelia.mobile.asimov.utilities.isTheSameMonthAndYearAs
import com.elrelia.mobile.asimov.utilities.lastSevenDays
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker.CalendarPickerViewB
import com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker.MonthCellDescriptor
import com.yariksoffice.lingver.Lingver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarPickerB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the child views belong to this layout before the init
     * block runs; the init block comes after all property initializers, so every field is set by
     * then.
     */
    private val binding =
        CalendarPickerBBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The locale is read once, when the view is built, so these formatters keep the language that
     * was active at that moment.
     */
    private val dateHeaderFormatter =
        SimpleDateFormat("MMMM yyyy", Lingver.getInstance().getLocale())

    private val sdfDashboardCalendarTextDay =
        SimpleDateFormat("d", Lingver.getInstance().getLocale())
    private val sdfDashboardCalendarTextMonth =
        SimpleDateFormat("MMMM", Lingver.getInstance().getLocale())

    /**
     * Called only by the apply button, and only when the highlighted dates are non-empty and
     * differ from the applied range.
     */
    var resultHandler: ((SelectedDashboardDateRange) -> Unit)? = null
    var communicator: IPeripheralViewsActivityCommunicator? = null
    var isViewShown = false
    var animationListener: AnimationListener? = null

    /**
     * The month the calendar is scrolled to and the header shows. The arrows, the checkbox, cancel
     * and updateUi all change it.
     */
    private var currentSelectedDate = Date()
    /**
     * The range last applied or passed to updateUi. Apply compares against it and cancel restores
     * it.
     */
    private var currentlyAppliedDateRange = lastSevenDays(currentSelectedDate)
    /**
     * Also sets the earliest date the calendar allows, in setupUiComponents, and decides when the
     * left arrow is hidden.
     */
    private val maxNumOfMonthsBack = 3 // months back

    private var animationInProgress = false

    /**
     * Reacts only to checking; unchecking does nothing. Disabling the box after it is checked
     * means it can only be cleared through setLastSevenDaysCheckBoxState(false).
     */
    private val sevenDaysCheckListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { cb, isChecked ->
            if (isChecked) {
                currentSelectedDate = Date()
                goToLast7DaysFromDate()
                updateDateHeader(lastSevenDays(currentSelectedDate).last())
                checkClampFutureAndPastArrowsAccordingToDate()
                cb.isEnabled = false
            }
        }

    init {
        isClickable = true
        binding.lastSevenDaysCheckbox.isEnabled = false
        setupUiComponents()
        setupListeners()
    }

    /**
     * Defaults to currentSelectedDate. Both checks are made against today, so the arrows can only
     * be hidden at the two edges of the allowed months.
     */
    private fun checkClampFutureAndPastArrowsAccordingToDate(date: Date = currentSelectedDate) {
        // disallow selecting current or future months
        if (isTheSameMonthAndYearAs(date, Date()))
            binding.arrowRight.visibility = View.GONE
        else
            binding.arrowRight.visibility = View.VISIBLE

        // disallow selecting past X months
        if (isThisXMonthsAfterThis(date, Date(), maxNumOfMonthsBack))
            binding.arrowLeft.visibility = View.GONE
        else
            binding.arrowLeft.visibility = View.VISIBLE
    }

    /**
     * Selected and highlighted dates are cleared first, so only the new seven-day range is left
     * highlighted.
     */
    private fun goToLast7DaysFromDate(date: Date = Date()) {
        with(binding.calendar) {
            clearSelectedDates()
            clearHighlightedDates()
            highlightDates(lastSevenDays(date), true)
            scrollToDate(date)
        }
    }

    /**
     * The listener is detached while the state is set in code, so sevenDaysCheckListener does not
     * fire and reset the highlight and currentSelectedDate. The box is enabled only while it is
     * unchecked.
     */
    private fun setLastSevenDaysCheckBoxState(checked: Boolean) {
        binding.lastSevenDaysCheckbox.setOnCheckedChangeListener(null)
        binding.lastSevenDaysCheckbox.isChecked = checked
        binding.lastSevenDaysCheckbox.setOnCheckedChangeListener(sevenDaysCheckListener)
        binding.lastSevenDaysCheckbox.isEnabled = !checked
    }

    private fun setupListeners() {

        binding.arrowLeft.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                updateToSelectedDates(true)
            }
        })

        binding.arrowRight.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                updateToSelectedDates(false)
            }
        })

        // user tapped apply button
        binding.applyButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {

                // The highlighted dates, not the single selected date, make up the range the user
                // chose.
                val selectedAppliedDateRangeModel = binding.calendar.highlightedDates

                // An empty or unchanged range closes the popup without calling resultHandler.
                if (selectedAppliedDateRangeModel.isEmpty() ||
                    currentlyAppliedDateRange == selectedAppliedDateRangeModel
                ) {
                    hidePopup()
                    return
                }

                currentlyAppliedDateRange = selectedAppliedDateRangeModel
                // min and max are used because the list's order is not relied on. They are safe
                // here because the emptiness check above comes first.
                val firstSelectedDate = currentlyAppliedDateRange.min()
                val lastSelectedDate = currentlyAppliedDateRange.max()

                val fromDay = sdfDashboardCalendarTextDay.format(firstSelectedDate)
                val toDay = sdfDashboardCalendarTextDay.format(lastSelectedDate)
                // Within one month the name appears once, e.g. 3 to 9 March gives "3-9
                // March". A week spanning two months names both months.
                val month = sdfDashboardCalendarTextMonth.format(firstSelectedDate)
                val toMonth = sdfDashboardCalendarTextMonth.format(lastSelectedDate)
                // The checkbox label takes priority. Otherwise a range such as 28 February to 6
                // March gives "28 February-6 March".
                val dateText =
                    if (binding.lastSevenDaysCheckbox.isChecked)
                        context.getString(R.string.date_header_last_seven_days)
                    else if (month == toMonth)
                        "$fromDay-$toDay $month"
                    else
                        "$fromDay $month-$toDay $toMonth"

                resultHandler?.invoke(
                    SelectedDashboardDateRange(
                        context,
                        dateText,
                        firstSelectedDate,
                        lastSelectedDate,
                        currentlyAppliedDateRange)
                )

                hidePopup()
            }
        })

        // user tapped cancel button
        binding.cancelButton.setOnClickListener(object : SingleTapOnClickListener() {
            // Any highlight that was not applied is thrown away. The calendar, header and arrows
            // go back to the applied range and its last date.
            override fun onSingleClick(view: View) {
                hidePopup()
                with(binding.calendar) {
                    clearSelectedDates()
                    clearHighlightedDates()
                    highlightDates(currentlyAppliedDateRange, true)
                    scrollToDate(currentlyAppliedDateRange.last())
                }

                // update calendar UI
                currentSelectedDate = currentlyAppliedDateRange.last()
                updateDateHeader(currentlyAppliedDateRange.last())
                checkClampFutureAndPastArrowsAccordingToDate(currentlyAppliedDateRange.last())
            }
        })

        binding.calendar.setOnDateSelectedListener(object :
            CalendarPickerViewB.OnDateSelectedListener {

            // Single tapping a day on the calendar should select the entire week automatically
            override fun onDateSelected(date: Date, cell: MonthCellDescriptor) {
                // Tapping any date in today's last seven days highlights that whole range and
                // checks the box.
                if (lastSevenDays(Date()).contains(date)) {
                    goToLast7DaysFromDate()
                    setLastSevenDaysCheckBoxState(true)
                } else {
                    // Only when user selects an "other than current last 7 days date"
                    // calendar should act as a single-day selector, otherwise selecting dates by hand
                    // even within the boundaries of the last 7 will result in a "selection loop"
                    setLastSevenDaysCheckBoxState(false)
                    with(binding.calendar) {
                        clearSelectedDates()
                        clearHighlightedDates()
                        highlightDates(
                            getWeekDates(date),
                            true
                        )
                        scrollToDate(date)
                    }
                }
            }

            // Nothing needs to happen here, because every tap rebuilds the highlight from scratch.
            override fun onDateUnselected(date: Date?) {
                // do nothing
            }
        })
        // Registered last. The init block has already disabled the box, in line with the starting
        // highlight of the last seven days.
        binding.lastSevenDaysCheckbox.setOnCheckedChangeListener(sevenDaysCheckListener)
    }

    /**
     * Allows dates from three months back to one month ahead of now; for example, today 15 May
     * gives 15 February to 15 June.
     */
    private fun setupUiComponents() {
        val maxAllowedDate = Calendar.getInstance()
        val minAllowedDate = Calendar.getInstance()
        minAllowedDate.add(Calendar.MONTH, -maxNumOfMonthsBack)
        maxAllowedDate.add(Calendar.MONTH, 1)

        // The dates from getRemainingDatesOfMonth for today are deactivated. updateUi makes the
        // same call again so this follows the current day.
        binding.calendar
            .init(minAllowedDate.time, maxAllowedDate.time)
            .inMode(CalendarPickerViewB.SelectionMode.SINGLE)
            .withHighlightedDates(lastSevenDays(Date()))
            .withDeactivateDates(getRemainingDatesOfMonth(Date()))
        binding.calendar.scrollToDate(currentSelectedDate)
        updateDateHeader(currentSelectedDate)
        checkClampFutureAndPastArrowsAccordingToDate()
    }

    private fun updateDateHeader(date: Date) {
        binding.pickedDateText.text = dateHeaderFormatter.format(date)
    }

    /**
     * Calendar.add clamps the day to fit the new month, so 31 March moved forward gives 30 April.
     * Only the scroll position, header and arrows change; the highlight stays as it was.
     */
    private fun updateToSelectedDates(decrement: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = currentSelectedDate
        calendar.add(Calendar.MONTH, if (decrement) -1 else 1)
        currentSelectedDate = calendar.time
        binding.calendar.scrollToDate(currentSelectedDate)
        updateDateHeader(currentSelectedDate)
        checkClampFutureAndPastArrowsAccordingToDate()
    }

    /**
     * Slides the view down by its current height over 150 ms. It does nothing if the view is
     * hidden or already animating. When the animation starts it notifies the host, which requires
     * the view's context to be a MainActivity.
     */
    fun hidePopup() {
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            this.animate()
                .yBy(this.height.toFloat())
                .setDuration(150)
                .setInterpolator(AccelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isViewShown = false
                        animationInProgress = false
                        animationListener?.onExitAnimationEnd()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        (context as MainActivity).onCalendarPickerClosed()
                    }
                })
                .start()
        }
    }

    private var onSizeChangedOccurred = false

    /**
     * Runs only once. The first layout pushes the view down by its height so it starts out of
     * place, and showPopup's upward move by the same height brings it back. Later size changes do
     * not shift it again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (onSizeChangedOccurred)
            return

        onSizeChangedOccurred = true
        y += h
    }

    /**
     * Calls made while the view is shown or animating are ignored. The UI is refreshed before the
     * slide, which starts after a 300 ms delay.
     */
    fun showPopup(selectedAppliedDateRangeModel: List<Date>) {
        if (isViewShown || animationInProgress) {
            return
        }

        animationInProgress = true
        updateUi(selectedAppliedDateRangeModel)
        this.animate()
            .yBy(-this.height.toFloat())
            .setDuration(150)
            .setStartDelay(300)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationInProgress = false
                    isViewShown = true
                    animationListener?.onEnterAnimationEnd()
                }
            })
            .start()
    }

    /**
     * The list must not be empty, because first() and last() are called on it. Unless it equals
     * today's last seven days, the highlight is rebuilt from getWeekDates of its first date, so
     * the highlighted dates may differ from the list passed in.
     */
    fun updateUi(selectedAppliedDateRangeModel: List<Date>) {
        currentlyAppliedDateRange = selectedAppliedDateRangeModel
        if (selectedAppliedDateRangeModel == lastSevenDays(Date())) {
            goToLast7DaysFromDate()
            setLastSevenDaysCheckBoxState(true)
        } else {
            setLastSevenDaysCheckBoxState(false)
            with(binding.calendar) {
                clearSelectedDates()
                clearHighlightedDates()
                highlightDates(
                    getWeekDates(currentlyAppliedDateRange.first()), true
                )
                scrollToDate(currentlyAppliedDateRange.first())
            }
        }
        currentSelectedDate = currentlyAppliedDateRange.last()
        updateDateHeader(currentlyAppliedDateRange.last())
        checkClampFutureAndPastArrowsAccordingToDate()
        binding.calendar.deactivateDates(getRemainingDatesOfMonth(Date()))
    }
}
