/*
 * Binds a sectioned trip list of date header rows and trip rows, and keeps track of which trips
 * the user has ticked. Selection lives in three places that must change together: a
 * LongSparseArray keyed by trip id, the isSelectedAll flag, and each trip's own checkedForExport
 * flag. convert reads these to set the tick and the row colour. The tick listener, selectAll and
 * the deselect methods write them, and getSelectedTripForExport and getSelectedTrips read the
 * array to build what the screen sends on.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement;

import android.util.LongSparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.entities.expenseReport.Trip;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.views.cutomeVIews.bottomSheet.BottomSheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TripsManagementAdapter extends BaseSectionQuickAdapter<TripHistoryItemsGroupHeaderModel, BaseViewHolder> {

    private BottomSheet bottomSheet;
    private ScreensType screensType;
    private AppCompatActivity context;
    /**
     * While true, every shown tick is drawn checked and every exportable row is highlighted,
     * whether or not the array holds it; any single tick change clears it.
     */
    private boolean isSelectedAll = Boolean.FALSE;
    /**
     * Keyed by trip id, so a tick survives row recycling and data replacement; the keys are
     * sorted, so the readers below return trips in ascending id order.
     */
    private LongSparseArray<TripHistoryItemModel> selectedItemsForExport = new LongSparseArray<>();
    /**
     * Read only for the DutyStateManagement screen, where it alone decides whether ticks show.
     */
    public boolean allowSelection = true;

    public TripsManagementAdapter(AppCompatActivity context, int layoutResId, int sectionHeadResId, ScreensType screensType) {
        super(layoutResId, sectionHeadResId, null);
        this.screensType = screensType;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TripHistoryItemsGroupHeaderModel item) {
        // Decide whether the selection checkbox is shown for this screen type.
        boolean shouldShowTheTick = false;

        if (screensType == ScreensType.DutyStateManagement) {
            shouldShowTheTick = allowSelection;
        } else if (screensType == ScreensType.TripsExpensesReport) {
            // Expense reports offer a tick only on trips that can still be exported.
            shouldShowTheTick = item.t.canBeExported();
        } else {
            shouldShowTheTick = true;
        }

        if (shouldShowTheTick) {

            // The old listener is removed first; otherwise setting the checked state on a recycled
            // view would fire it and change the selection of the trip that row showed before.
            helper.setOnCheckedChangeListener(R.id.tripExpenseCheckBox, null);
            helper.setChecked(R.id.tripExpenseCheckBox, (selectedItemsForExport.get(item.t.getTripId()) != null || isSelectedAll));
            helper.setOnCheckedChangeListener(R.id.tripExpenseCheckBox, (compoundButton, isChecked) -> {
                isSelectedAll = false;
                item.t.setCheckedForExport(isChecked);
                if (isChecked)
                    selectedItemsForExport.put(item.t.getTripId(), item.t);
                else
                    selectedItemsForExport.remove(item.t.getTripId());

                // Repaints only this row at once; other rows pick up the cleared isSelectedAll
                // when they are rebound.
                setRowBackgroundColor(selectedItemsForExport.get(item.t.getTripId()), helper, item.t.canBeExported() || screensType == ScreensType.DutyStateManagement);
            });
            helper.setVisible(R.id.tripExpenseCheckBox, true);
        } else {
            helper.setVisible(R.id.tripExpenseCheckBox, false);
        }


        // The last argument is true for DutyStateManagement rows whatever their export state, so
        // those rows are never painted in the exported colour.
        setRowBackgroundColor(selectedItemsForExport.get(item.t.getTripId()), helper, item.t.canBeExported() || screensType == ScreensType.DutyStateManagement);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Holders are reused, so the margin is set on both branches.
        if (item.t.isFooter())
            layoutParams.bottomMargin = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        else
            layoutParams.bottomMargin = 0;

        helper.setText(R.id.item_trip_history_list_time_interval, item.t.getTimeInterval());
        helper.setText(R.id.item_trip_history_list_distance, item.t.getDistance().trim());
        helper.setText(R.id.item_trip_history_list_vehicle_name, item.t.getVehicleName());

        if (item.t.getTripTypeMode() == TripHistoryTypeFilter.Passenger.getIdentifier()) {
            helper.setText(R.id.tripModeIndicator, R.string.passenger_duty_text);
            helper.setVisible(R.id.tripModeIndicator, true);
        } else {
            helper.setVisible(R.id.tripModeIndicator, false);
        }
    }

    /**
     * Colours are chosen in this order: not exportable first, then ticked or select-all, then
     * white. item is the array entry, so null means not ticked.
     */
    private void setRowBackgroundColor(TripHistoryItemModel item, BaseViewHolder helper, boolean canBeExported) {
        if (!canBeExported) {
            helper.setBackgroundColor(R.id.item_trip_history_list_main_layout, ContextCompat.getColor(context, R.color.trips_expenses_exported_before_bg_color));
            return;
        }

        if ((item != null && item.isCheckedForExport()) || isSelectedAll) {
            helper.setBackgroundColor(R.id.item_trip_history_list_main_layout, ContextCompat.getColor(context, R.color.trips_expenses_selected_item_bg_color));
            return;
        }

        helper.setBackgroundColor(R.id.item_trip_history_list_main_layout, ContextCompat.getColor(context, R.color.white));
    }


    public void deSelectAll() {
        // Only undoes a selectAll; ticks made one by one stay when the flag is off. Refreshing the
        // list is left to the caller.
        if (!isSelectedAll) return;
        isSelectedAll = Boolean.FALSE;
        List<TripHistoryItemsGroupHeaderModel> data = getData();
        selectedItemsForExport.clear();
        for (TripHistoryItemsGroupHeaderModel item : data) {
            if (item.t != null)
                item.t.setCheckedForExport(false);
        }
    }

    public void deselectSelectedItems() {
        // Clears the array and the flag but leaves each trip's checkedForExport as it was; rows
        // turn white when rebound because the colour check reads the array entry, which is now
        // null.
        isSelectedAll = Boolean.FALSE;
        List<TripHistoryItemsGroupHeaderModel> data = getData();
        selectedItemsForExport.clear();
    }

    public TripExpenseRequest getSelectedTripForExport() {
        List<Trip> selectedTrips = new ArrayList<>();
        for (int i = 0; i < selectedItemsForExport.size(); i++) {
            TripHistoryItemModel selectedTrip = selectedItemsForExport.valueAt(i);
            // Only id, start and end go into each request trip, and the request is stamped with
            // the current time.
            Trip trip = new Trip(selectedTrip.getTripId(), selectedTrip.getStartDate(), selectedTrip.getEndDate());
            selectedTrips.add(trip);
        }
        return new TripExpenseRequest(selectedTrips, new Date());
    }

    public List<Integer> getSelectedTrips() {
        List<Integer> selectedTrips = new ArrayList<>();
        for (int i = 0; i < selectedItemsForExport.size(); i++) {
            TripHistoryItemModel selectedTrip = selectedItemsForExport.valueAt(i);
            selectedTrips.add((int) selectedTrip.getTripId());
        }
        return selectedTrips;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TripHistoryItemsGroupHeaderModel item) {
        helper.setText(R.id.items_group_header_trip_history_list_date, item.header);
        helper.setBackgroundRes(R.id.items_group_header_trip_history_main_layout, R.drawable.background_trip_history_list_item_group_header);
    }


    public void selectAll() {
        isSelectedAll = true;
        List<TripHistoryItemsGroupHeaderModel> data = getData();
        selectedItemsForExport.clear();
        for (TripHistoryItemsGroupHeaderModel item : data) {
            // Header rows have a null t and are skipped; only exportable trips get their flag set
            // and enter the array.
            if (item.t != null && item.t.canBeExported()) {
                item.t.setCheckedForExport(true);
                selectedItemsForExport.put(item.t.getTripId(), item.t);
            }
        }
        // A full refresh is needed because every row's tick and colour can change.
        notifyDataSetChanged();
    }

    public void updateAdapterWithData(List<TripHistoryItemsGroupHeaderModel> trips) {
        // Replaces the rows but not the selection, so ticked ids still count for export after a
        // reload.
        setNewData(trips);
    }
}
