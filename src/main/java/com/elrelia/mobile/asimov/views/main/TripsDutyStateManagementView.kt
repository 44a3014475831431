/*
 * Shows a screen for moving trips between duty types: a spinner picks the trip type, a date header
 * picks the time range, and a list shows the matching trips grouped under headers. Changing the
 * spinner stores the new filter and asks the header to refresh. The header's callback then enables
 * or disables selection and the mode button, clears the selection and asks the screen for data,
 * which comes back through updateUi. The mode button reports the selection count to the screen,
 * and showModeSelectionDialog offers the one type allowed by transitionMatrix for the selected
 * trips. transitionMatrix is filled in init before any of these paths can read it.
 */
package com.elrelia.mobile.asimov.views.main

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel
import com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement.TripsManagementAdapter
import com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement.TripsManagementDateHeaderView
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.databinding.TripsDutyStateManagementBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter
import com.elrelia.mobile.asimov.screens.main.TripsDutyStateManagementScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.yariksoffice.lingver.Lingver
import java.util.LinkedList

/**
 * The top inset is added to the root's padding and the bottom inset becomes the action bar's
 * bottom margin; a null insets value counts as zero.
 */
class TripsDutyStateManagementView(context: Context, insets: Insets?) :
    BaseScreenView<TripsDutyStateManagementScreen>(context) {
    /**
     * Kept so onDestroy can dismiss a dialog that is still open.
     */
    private var modeDialog: AlertDialog? = null
    private val binding: TripsDutyStateManagementBinding =
        TripsDutyStateManagementBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The current trip type, starting as Business; it is read when requesting data, when deciding
     * whether a mode change is allowed and when building the mode dialog.
     */
    var tripHistoryTypeFilter = TripHistoryTypeFilter.Business


    /**
     * Holds the selected trips that the mode dialog acts on; selection is switched on or off in
     * the header callback.
     */
    private val adapter: TripsManagementAdapter = TripsManagementAdapter(
        context as AppCompatActivity,
        R.layout.item_trips_expenses_history_list,
        R.layout.items_group_header_trips_expense_list,
        ScreensType.DutyStateManagement
    )

    // Maps a trip type to the type its trips may be switched to
    private val transitionMatrix = mutableMapOf<TripHistoryTypeFilter, TripHistoryTypeFilter>()
    /**
     * Its date-range callback is what triggers every data request.
     */
    var headerView: TripsManagementDateHeaderView? = null

    init {
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop + (insets?.top ?: 0),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        (binding.actions.layoutParams as ViewGroup.MarginLayoutParams).let {
            // This replaces any existing bottom margin instead of adding to it; the params are
            // assigned back so the change is applied.
            it.bottomMargin = insets?.bottom ?: 0
            binding.actions.layoutParams = it
        }
        // The 56dp top margin is set after the inset padding and sits alongside it, so both
        // offsets apply.
        setupViewContainerTopValue(binding.root)

        val triTypeFilter = context.resources.getTextArray(R.array.trip_history_trip_type_filter_with_personal)
        val itemsToShow = LinkedList(triTypeFilter.toList())

        val enablePersonal = MobileDutyStateEnum.hasPersonalDutyStateInUiElements()
        if (!enablePersonal) {
            // Labels are removed by matching their localized text, so the string resources must
            // equal the array entries exactly.
            itemsToShow.remove(context.getString(R.string.trip_history_trip_type_filter2))
        }
        val enablePassenger = MobileDutyStateEnum.hasPassengerDutyStateInUiElements()
        if (!enablePassenger) {
            itemsToShow.remove(context.getString(R.string.trip_history_trip_type_filter3))
        }
        // The filter0 label is always dropped from the spinner, whatever the flags say.
        itemsToShow.remove(context.getString(R.string.trip_history_trip_type_filter0))
        // Items are sorted by their localized text, so the spinner order can differ by language;
        // positions are resolved through this same list in the listener.
        if (itemsToShow.size > 1) {
            itemsToShow.sortBy { it.toString() }
        }
        val dutyStatusesAdapter =
            ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item, itemsToShow)
        dutyStatusesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Example: with both flags on, Private and Passenger map to Business and Business maps to
        // Passenger. With only personal on, Business has no entry, so mode changes are disabled
        // while Business is shown.
        if (enablePersonal) {
            transitionMatrix[TripHistoryTypeFilter.Private] = TripHistoryTypeFilter.Business
        }
        if (enablePassenger) {
            transitionMatrix[TripHistoryTypeFilter.Passenger] = TripHistoryTypeFilter.Business
            transitionMatrix[TripHistoryTypeFilter.Business] = TripHistoryTypeFilter.Passenger
        }

        binding.dutyStateManagementTripTypeFilter.adapter = dutyStatusesAdapter

        // The listener is attached after this call, and the first callback it receives is ignored
        // through isLoaded.
        binding.dutyStateManagementTripTypeFilter.setSelection(-1, false)
        binding.dutyStateManagementTripTypeFilter.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Skips the first selection callback, which is not a user action
                var isLoaded = false

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A label that matches none of the three branches leaves the filter unchanged,
                    // but the header refresh still runs.
                    if (isLoaded) {
                        val selected = itemsToShow[position]
                        if (selected == context.getString(R.string.trip_history_trip_type_filter1)) {
                            tripHistoryTypeFilter = TripHistoryTypeFilter.Business
                            AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Business_tap")
                        } else if (selected == context.getString(R.string.trip_history_trip_type_filter3)) {
                            tripHistoryTypeFilter = TripHistoryTypeFilter.Passenger
                            AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Passenger_tap")
                        } else if (selected == context.getString(R.string.trip_history_trip_type_filter2)) {
                            tripHistoryTypeFilter = TripHistoryTypeFilter.Private
                            AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Personal_tap")
                        }
                        // The refresh calls back into the header lambda below, which reloads the
                        // data for the new filter.
                        headerView?.requestDateHeaderUpdate()

                    }
                    isLoaded = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.dutyStateManagementRecyclerView.layoutManager =
            LinearLayoutManager(context)
        // The first callback argument is ignored. The selection is cleared before each request
        // because selected trips belong to the previous range or filter. The mode button is dimmed
        // to half alpha when disabled.
        headerView = TripsManagementDateHeaderView(context) { _, fromTime, toTime ->
            val allowModeChange = allowModeChange()
            adapter.allowSelection = allowModeChange
            binding.dutyStateManagementSelectMode.isEnabled = allowModeChange
            binding.dutyStateManagementSelectMode.alpha = if (allowModeChange) 1f else 0.5f
            adapter.deSelectAll()
            screen.requestData(fromTime, toTime, tripHistoryTypeFilter.identifier)
        }

        binding.dutyStateManagementHeaderHolder.addView(headerView)

        // The empty-state layout is attached to the recycler view so it shows when there are no
        // trips.
        adapter.setEmptyView(
            R.layout.trip_expense_report_empty_state_view,
            binding.dutyStateManagementRecyclerView
        )
        adapter.setHeaderAndEmpty(true)
        binding.dutyStateManagementRecyclerView.adapter = adapter
        binding.dutyStateManagementSelectMode.setOnClickListener {
            // Only the count is passed; the screen decides what follows, such as showing the mode
            // dialog.
            screen.onModeClicked(adapter.selectedTrips.size)
            AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Mode_Tap")
        }
    }

    /**
     * True only when the current filter has a target type in transitionMatrix.
     */
    private fun allowModeChange(): Boolean {
        return transitionMatrix.containsKey(tripHistoryTypeFilter)
    }

    private fun deselectOnRefresh() {
        adapter.deselectSelectedItems()
    }

    private fun setupViewContainerTopValue(rv: RelativeLayout) {
        // Requires the root's parent to give it FrameLayout.LayoutParams; otherwise the cast
        // throws.
        val params = rv.layoutParams as FrameLayout.LayoutParams
        UiUtils.get().convertDpToPxNew(context, 56).also {
            params.setMargins(params.leftMargin, it, params.rightMargin, params.bottomMargin)
        }
        rv.layoutParams = params
    }


    /**
     * Call this when the screen is torn down so the dialog and the header do not outlive the view.
     */
    fun onDestroy() {
        modeDialog?.dismissIfShown()
        headerView?.onDestroy()
    }


    /**
     * When returning from selection mode, selected items are cleared first; the header refresh
     * then reloads the data.
     */
    fun onResume(wasSelectionMode: Boolean = false) {
        if(wasSelectionMode){
            deselectOnRefresh()
        }
        headerView?.requestDateHeaderUpdate()
    }

    fun showModeSelectionDialog(alertDialogHelper: AlertDialogHelper) {
        // Index 0 is used as the Business label, 1 as Passenger and 2 as Private, as the mapping
        // below shows.
        val modesList = screen.activity.resources.getStringArray(R.array.duty_modes)
        // Returns without showing anything when the current filter has no target type.
        val nextMode = transitionMatrix[tripHistoryTypeFilter] ?: return
        val (firstItem, itemEnum) = when (nextMode) {
            TripHistoryTypeFilter.Private -> modesList[2] to TripHistoryTypeFilter.Private
            TripHistoryTypeFilter.Passenger -> modesList[1] to TripHistoryTypeFilter.Passenger
            TripHistoryTypeFilter.Business -> modesList[0] to TripHistoryTypeFilter.Business
            else -> return
        }

        // Parallel to the single dialog item, so which is 0 and maps to itemEnum.
        val filters = arrayOf(itemEnum)


        // The dialog lists one option, preselected at index 0; the cancel label is upper-cased
        // using the app's chosen locale.
        modeDialog = alertDialogHelper.createMultipleSelectionDialog(screen.activity,
            screen.activity.getString(R.string.select_duty_status),
            arrayOf(firstItem),
            0,
            screen.activity.getString(R.string.ok_uppercase),
            screen.activity.getString(R.string.cancel_capitalized).uppercase(
                Lingver.getInstance().getLocale()
            )
        ) { _, which ->
            val trips = adapter.selectedTrips
            // Confirming with no trips selected does nothing.
            if(trips.size == 0){
                return@createMultipleSelectionDialog
            }
            val itemSelected = filters[which]
            // The selected trips and the target type's identifier go to the screen, which performs
            // the update.
            screen.requestUpdateTripsMode(trips, itemSelected.identifier)
            when (itemSelected) {
                TripHistoryTypeFilter.Business -> AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Mode_to_Business")
                TripHistoryTypeFilter.Passenger -> AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Mode_to_Passenger")
                TripHistoryTypeFilter.Private -> AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Mode_to_Personal")
                else -> {}
            }
        }

        modeDialog?.show()

    }

    fun showNothingIsSelectedDialog(alertDialogHelper: AlertDialogHelper) {
    }

    fun updateUi(groupModels: List<TripHistoryItemsGroupHeaderModel>) {
        // Replaces the list contents with the grouped models delivered by the screen after
        // requestData.
        adapter.updateAdapterWithData(groupModels)
    }

}
