/*
 * Shows another user's trip history in an OtherUserTripHistoryViewB that is built once and reused
 * for later createView calls. The argument bundle reaches the view only when the view is first
 * built, so setArgumentsBundle has to run before createView. requestDataForDate stores the chosen
 * date range, rebuilding it when it is a last-7-days period, and then asks the view to refresh its
 * date header. selectedDateRange returns whatever range was stored last, or null before the first
 * request.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle
import com.elrelia.mobile.asimov.utilities.DateUtils
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.main.OtherUserTripHistoryViewB
import java.util.Locale

class OtherUserTripHistoryScreenB : GRBaseScreen<OtherUserTripHistoryViewB, MainActivity>() {

    companion object {
        @JvmField
        val CLASS_TAG: String = OtherUserTripHistoryScreenB::class.java.name
    }

    private var view: OtherUserTripHistoryViewB? = null
    private var bundle: TripHistoryArgumentsBundle? = null
    private var selectedDashboardDateRange: SelectedDashboardDateRange? = null

    override fun createView(context: Context): OtherUserTripHistoryViewB {
        if (view == null) {
            view = OtherUserTripHistoryViewB(context, hostingActivity?.cachedInsets)
            view?.setArgumentsBundle(bundle)
        }

        // If the view is null here, the fallback view is never stored, so it gets no arguments
        // bundle.
        return view ?: OtherUserTripHistoryViewB(context, hostingActivity?.cachedInsets)
    }

    override fun getClassTag(): String = CLASS_TAG

    val selectedDateRange: SelectedDashboardDateRange?
        get() = selectedDashboardDateRange

    override fun getTitle(context: Context): String = context.getString(R.string.trip_history).uppercase(Locale.getDefault())

    override fun handleBack(): Boolean {
        hostingActivity?.goBack()
        return true
    }

    override fun onPause(context: Context) {
        view?.onPause()
        super.onPause(context)
    }

    fun requestDataForDate(selectedDashboardDateRange: SelectedDashboardDateRange) {
        this.selectedDashboardDateRange = selectedDashboardDateRange
        // A last-7-days range is replaced by a new range whose from and to dates come from
        // DateUtils for period 1. The description and selectedTimeRangeList are carried over from
        // the passed range.
        if (selectedDashboardDateRange.isLast7DaysPeriod) {
            val dateRange = DateUtils.convertPeriodToFromAndToRangeAsDates(1)
            this.selectedDashboardDateRange = SelectedDashboardDateRange(
                hostingActivity as Context,
                selectedDashboardDateRange.description,
                dateRange.first,
                dateRange.second,
                selectedDashboardDateRange.selectedTimeRangeList
            )
        }
        // This passes the stored range, which may be the rebuilt one, and not the parameter.
        view?.requestDateHeaderUpdate(this.selectedDashboardDateRange)
    }

    /**
     * This only saves the bundle. A view that already exists keeps the bundle it was built with.
     */
    fun setArgumentsBundle(bundle: TripHistoryArgumentsBundle?) {
        this.bundle = bundle
    }
}
