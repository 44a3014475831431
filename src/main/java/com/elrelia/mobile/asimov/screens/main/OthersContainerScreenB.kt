/*
 * Hosts the dashboard and trip-history screens of another user as tabs, and owns the shared date
 * range and the calendar picker. setArgumentBundle must run first: it creates the tab screens, and
 * createView hands the same list to the tabs view. On each show, every child screen's view is
 * added as a tab, and on the first show the date range is seeded from the bundle. A range picked
 * in the calendar modal updates the calendar button text and is forwarded to the tabs view. Back
 * handling closes an open picker before leaving the screen.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.enums.AppApiQueryMode
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenGroup
import com.elrelia.mobile.asimov.utilities.lastSevenDays
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.main.OthersContainerTabsViewB
import java.util.Date

/**
 * This is used to display OtherUserDashboardScreenB and OtherUserTripHistoryScreenB  inside "ScreenGroup"
 */
class OthersContainerScreenB : ScreenGroup<Screen<*>, OthersContainerTabsViewB, MainActivity>() {

    companion object {
        @JvmField
        val CLASS_TAG: String = OthersContainerScreenB::class.java.name
    }

    private var othersContainerTabsView: OthersContainerTabsViewB? = null
    var bundle: OthersContainerScreenArgumentBundle? = null

    private val tabScreens = ArrayList<Screen<*>>()
    private var selectedTab = 0
    private var userName: String? = null

    /**
     * Set either by onViewShown from the bundle or by the picker callback. Opening the picker
     * reads it, so one of those must have happened first.
     */
    private lateinit var selectedDashboardDateRange: SelectedDashboardDateRange
    /**
     * Starts as lastSevenDays of the current date and is replaced by the list from each picker
     * selection.
     */
    private var currentlyAppliedDateRangeList: List<Date> = lastSevenDays(Date())

    // "other driver" new dashboard

    override fun createView(context: Context): OthersContainerTabsViewB {
        // The first created view is cached, so later calls reuse it with the tab list it was built
        // with.
        return othersContainerTabsView ?: OthersContainerTabsViewB(context, tabScreens, hostingActivity?.cachedInsets).also {
            othersContainerTabsView = it
        }
    }

    override fun getClassTag(): String = CLASS_TAG

    override fun handleBack(): Boolean {
        AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_MiniDash_tap_back_OS")
        return doHandleBack()
    }

    /**
     * Always returns true. A shown calendar modal is only hidden; otherwise the activity navigates
     * back.
     */
    internal fun doHandleBack(): Boolean {
        val hostingActivity = hostingActivity
        return if (hostingActivity != null && hostingActivity.isCalendarPickerModalViewShown) {
            hostingActivity.hideCalendarPickerModal()
            true
        } else {
            this.hostingActivity?.goBack()
            true
        }
    }

    fun onCalendarPickerButtonPressed() {
        val hostingActivity = hostingActivity
        if (hostingActivity != null) {
            // Pressing the button while the modal is open closes it, and no analytics event is
            // sent.
            if (hostingActivity.isCalendarPickerModalViewShown) {
                hostingActivity.hideCalendarPickerModal()
                return
            }

            // The modal opens with the current selection, and its callback stores the picked range
            // before applying it.
            hostingActivity.showCalendarPickerModal(
                { range: SelectedDashboardDateRange ->
                    selectedDashboardDateRange = range
                    currentlyAppliedDateRangeList = selectedDashboardDateRange.selectedTimeRangeList
                    onDateRangeSelected(selectedDashboardDateRange)
                },
                selectedDashboardDateRange.selectedTimeRangeList
            )
            AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_MiniDash_DatePicker")
        }
    }

    /**
     * A null range is ignored. Otherwise the button label and the tabs view both receive the same
     * range.
     */
    private fun onDateRangeSelected(range: SelectedDashboardDateRange?) {
        if (range != null) {
            view?.setCalendarButtonText(range.textForDashboard)
            view?.requestDataForDate(range)
        }
    }

    private fun onViewShown() {
        // Seeds the range only once. Later shows keep whatever the user picked, and nothing is set
        // if the bundle carries no range.
        if (!::selectedDashboardDateRange.isInitialized) {
            bundle?.let {
                it.mainDashboardSelectedTimeRange?.let { mainDashboardSelectedTimeRange ->
                    selectedDashboardDateRange = mainDashboardSelectedTimeRange.copy()
                    onDateRangeSelected(selectedDashboardDateRange)
                }
            }
        }
    }

    /**
     * The index is stored for any page, but only pages 0 and 1 send an analytics event.
     */
    fun onTabSelected(pageNumber: Int) {
        selectedTab = pageNumber

        when (selectedTab) {
            0 -> AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_MiniDash_Dashboard")
            1 -> AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_MiniDash_TripHistory")
            else -> return
        }
    }

    override fun onResume(context: Context) {
        super.onResume(context)

        val activity = getActivity() as MainActivity
        // The toolbar back arrow goes through doHandleBack, so it closes an open picker first. The
        // close button calls goBack directly.
        activity.updateToolBarsByScreen(ScreensType.OthersContainerB, object : SimpleTopToolBarListener() {

            override fun onBackArrowPressed() {
                AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_MiniDash_tap_back")
                doHandleBack()
            }

            override fun onCloseNewUiButtonPressed() {
                AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_MiniDash_tap_X")
                activity.goBack()
            }
        })

        // userName is the full name taken from the bundle in setArgumentBundle, and it is null if
        // that method never ran.
        activity.setTopToolbarTitle(userName)
    }

    override fun onShow(context: Context) {
        super.onShow(context)
        // screens is the tabScreens list assigned in setArgumentBundle, so tabs appear in that
        // list's order.
        for (screen in screens) {
            othersContainerTabsView?.addTabView(screen.view)
        }
        onViewShown()
    }

    fun setArgumentBundle(argumentBundle: OthersContainerScreenArgumentBundle) {
        bundle = argumentBundle
        userName = argumentBundle.dashboardArgumentsBundle.getFullName()

        // The dashboard tab is added first, so when both tabs exist it sits at page 0 and trip
        // history at page 1. With neither condition true, the list stays empty.
        if (AppApiQueryMode.isInDriverApiQueryMode()) {
            val otherDashboardScreen = OtherUserDashboardScreenB()
            otherDashboardScreen.setArgumentBundle(argumentBundle.dashboardArgumentsBundle)
            tabScreens.add(otherDashboardScreen)
        }

        if (Configurator.get().getBoolean("addonShowTripsOnMap")) {
            val miniTripsScreen = OtherUserTripHistoryScreenB()
            miniTripsScreen.setArgumentsBundle(argumentBundle.tripHistoryArgumentsBundle)
            tabScreens.add(miniTripsScreen)
        }

        // Each call appends to tabScreens without clearing it.
        screens = tabScreens
    }
}
