package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents

import android.view.View
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType

/**
 * Contract for a section shown in the dashboard carousel. Only getView, onPause, onResume,
 * setData, onEmptyState and onLoading must be implemented. showContentForTeamsView does nothing by
 * default and getCurrentlyDisplayedData returns null by default, so callers must handle a null
 * result.
 */
interface DashboardSectionInterface {
    // This method will return the section's view that will be displayed in the dashboard sections carousal.
    fun getView(): View

    // Dashboard sections must implement 'onPause' method.
    // This method will be called when a section becomes invisible in the dashboard sections carousal.
    // In this call, the section can stop requests, animations, timers etc.
    fun onPause()

    // Dashboard sections must implement 'onResume' method.
    // This method will be called when a section becomes visible in the dashboard sections carousal.
    fun onResume()

    // Dashboard sections must implement 'setData' method.
    // This method will be called by the dashboard sections carousal when there is a new data for the section.
    // @param data - The new data for the section.
    // @param isRefresh - A flag to indicate whether the data has been provided as part of a user refresh action (defaults to false).
    // @param isCached - Defaults to false.
    fun setData(data: Any?, isRefresh: Boolean = false, isCached: Boolean = false)

    // Dashboard sections must implement 'onEmptyState' method.
    // This method will be called when there is no data to display in the section.
    fun onEmptyState(emptyState: EmptyStateType)

    // Dashboard sections must implement 'onLoading' method.
    // This method will be called when data for the section is being loaded.
    // The section should display a loading view while data is being loaded.
    fun onLoading()

    // The default implementation will remain empty.
    // The section will override this method if it is needed.
    fun showContentForTeamsView() { /* No-Op */ }

    // This method returns the data that is currently displayed.
    // The default implementation will remain null.
    // The section will override this method if it is needed.
    fun <CACHED_DATA_TYPE> getCurrentlyDisplayedData(): CACHED_DATA_TYPE? = null
}
