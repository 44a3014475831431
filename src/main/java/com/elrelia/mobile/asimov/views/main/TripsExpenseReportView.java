/*
 * Builds the trips expense report screen view: a trip-type filter spinner, a date header, a
 * selectable trip list and select-all and request buttons. Choosing a filter or a date range flows
 * into the header's date callback, which clears the selection and asks the owning screen for data
 * for that range and the current filter. The screen pushes results back through updateUi or
 * onNetworkResponseFailed. The request button hands the adapter's selected trips to the screen.
 * The owner must forward onResume and onDestroy so the header refreshes and is torn down.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement.TripsManagementAdapter;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement.TripsManagementDateHeaderView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;
import com.elrelia.mobile.asimov.screens.main.TripsExpenseReportScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TripsExpenseReportView extends BaseScreenView<TripsExpenseReportScreen> {

	private final RelativeLayout viewContainer;
	private RecyclerView recyclerView;
	private Spinner tripTypeFilter;
	private final FrameLayout tripTypeFilterContainer;

	private final TripsManagementAdapter adapter;
	private final TripsManagementDateHeaderView headerView;
	private final TextView selectAllButton;
	private final TextView requestTripsExpensesButton;

	/**
	 * Current filter, starting at All. The header's date callback reads it on each data request,
	 * so spinner changes take effect on the next request.
	 */
	private TripHistoryTypeFilter tripHistoryTypeFilter = TripHistoryTypeFilter.All;

	public TripsExpenseReportView(Context context, Insets applyWindowInsets) {
		super(context);

		View view = inflate(R.layout.trips_expense_report);
		viewContainer = view.findViewById(R.id.viewContainer);
		recyclerView = view.findViewById(R.id.expense_report_recycler_view);
		tripTypeFilter = view.findViewById(R.id.expenseReportTripTypeFilter);
		tripTypeFilterContainer = view.findViewById(R.id.expenseReportTripTypeFilterContainer);

		RelativeLayout actions = view.findViewById(R.id.actions);

		// Adds the top inset to the layout's own top padding; a null insets object adds nothing.
		viewContainer.setPadding(viewContainer.getPaddingLeft(), viewContainer.getPaddingTop() + (applyWindowInsets != null ? applyWindowInsets.top : 0), viewContainer.getPaddingRight(), viewContainer.getPaddingBottom());
		// Lifts the action bar above the bottom inset by setting its bottom margin in pixels, or
		// zero when insets are null.
		ExtensionsKt.setMarginsInPx(actions, 0, 0, 0, (applyWindowInsets != null ? applyWindowInsets.bottom : 0));

		// Requires the container's layout params to be FrameLayout.LayoutParams, otherwise the
		// cast inside throws.
		setupViewContainerTopValue(viewContainer);
		final Resources rec = getContext().getResources();

		CharSequence[] stateValues = rec.getTextArray(R.array.trip_history_trip_type_filter_with_personal);
		// Copies into a LinkedList because Arrays.asList is fixed-size and remove on it would
		// throw UnsupportedOperationException.
		List<CharSequence> stateValuesAdjusted = new LinkedList<>(Arrays.asList(stateValues));
		// Removes the first entry equal to this string; if none matches, the list is unchanged.
		stateValuesAdjusted.remove(getContext().getString(R.string.trip_history_trip_type_filter2));
		// Remove the passenger option when that duty state is not available
		if(!DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)) {
			stateValuesAdjusted.remove(getContext().getString(R.string.trip_history_trip_type_filter3));
		}

		ArrayAdapter<CharSequence> filterAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, stateValuesAdjusted);
		filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tripTypeFilter.setAdapter(filterAdapter);
		// Selects the spinner position equal to the current filter's ordinal without animating.
		tripTypeFilter.setSelection(tripHistoryTypeFilter.ordinal(), false);
		tripTypeFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Maps spinner position to filter: 0 is All, 1 Business, 2 Passenger, and anything
				// else falls back to All.
				switch (position) {
					case 0:
						tripHistoryTypeFilter = TripHistoryTypeFilter.All;
						break;
					case 1:
						tripHistoryTypeFilter = TripHistoryTypeFilter.Business;
						break;
					case 2:
						tripHistoryTypeFilter = TripHistoryTypeFilter.Passenger;
						break;
					default:
						tripHistoryTypeFilter = TripHistoryTypeFilter.All;
						break;
				}

				// Sets the filter before asking the header to refresh, because the date callback
				// reads the field when it requests data.
				headerView.requestDateHeaderUpdate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		// The context must be an AppCompatActivity or this cast throws.
		this.adapter = new TripsManagementAdapter((AppCompatActivity) context, R.layout.item_trips_expenses_history_list, R.layout.items_group_header_trips_expense_list, ScreensType.TripsExpensesReport);

		// Clears every selection before each new request, so trips picked in the previous range
		// are not exported with the new results.
		headerView = new TripsManagementDateHeaderView(getContext(), (dateLabel, startDate, endDate) -> {
			adapter.deSelectAll();
			getScreen().requestData(startDate, endDate, tripHistoryTypeFilter.getIdentifier());
		});

		FrameLayout frameLayout = view.findViewById(R.id.expenseReportHeaderHolder);
		frameLayout.addView(headerView);

		// Registers the empty-state layout and lets the header and the empty view show together
		// when there is no data.
		adapter.setEmptyView(R.layout.trip_expense_report_empty_state_view, recyclerView);
		adapter.setHeaderAndEmpty(true);
		recyclerView.setAdapter(adapter);

		selectAllButton = view.findViewById(R.id.tripsExpensesSelectAll);
		selectAllButton.setOnClickListener(new SingleTapOnClickListener() {
			@Override
			public void onSingleClick(View v) {
				adapter.selectAll();
			}
		});
		requestTripsExpensesButton = view.findViewById(R.id.tripsExpensesEmail);
		requestTripsExpensesButton.setOnClickListener(new SingleTapOnClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Passes whatever the adapter reports as selected at click time; the screen
				// decides what to do with it.
				getScreen().onRequestTripsExpensesClicked(adapter.getSelectedTripForExport());
			}
		});

	}

	private void setupViewContainerTopValue(RelativeLayout viewContainer) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();
		// Sets the container's top margin to 56 dp converted to pixels, keeping the other three
		// margins.
		int height = UiUtils.get().convertDpToPxNew(getContext(), 56);
		params.setMargins(params.leftMargin, height, params.rightMargin, params.bottomMargin);
		viewContainer.setLayoutParams(params);
	}

	@Override
	protected WindowInsetsCompat customApplyWindowInsets(Insets applyWindowInsets) {
		// Replaces the top padding with the inset instead of adding to it, then returns CONSUMED
		// so child views receive no further insets.
		viewContainer.setPadding(viewContainer.getPaddingLeft(), applyWindowInsets.top, viewContainer.getPaddingRight(), viewContainer.getPaddingBottom());
		return WindowInsetsCompat.CONSUMED;
	}

	public void onDestroy() {
		// Only the header needs teardown; the adapter and buttons are left as they are.
		if (headerView != null) {
			headerView.onDestroy();
		}

	}

	public void updateUi(ArrayList<TripHistoryItemsGroupHeaderModel> tripsByCategory) {
		adapter.updateAdapterWithData(tripsByCategory);
	}

	public void onNetworkResponseFailed() {
		// Hands the adapter null on failure; how null is rendered is up to the adapter.
		adapter.updateAdapterWithData(null);
	}

	public void onResume() {
		// Re-runs the header update, the same call a filter change makes, so returning to the
		// screen refreshes the current range.
		headerView.requestDateHeaderUpdate();
	}
}
