/*
 * Works out which trip-type filter entries trip history offers and whether the filter is shown at
 * all. Without the on/off duty add-on the list stays empty and the filter is hidden. With the
 * add-on, the list starts from the full resource array. The personal and passenger entries are
 * then removed, and their flags cleared, when the duty-state response lacks those states.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TripHistoryTypeFilterVisibilityHelper {
    private boolean isPersonalModeEnabled;
    private boolean isPassengerModeEnabled;
    private boolean isOnOffDutyAddonEnabled;

    private List<CharSequence> availableFilters = new ArrayList<>();

    public TripHistoryTypeFilterVisibilityHelper(Context context, boolean isPassengerModeEnabled, boolean isPersonalModeEnabled, boolean isOnOffDutyAddonEnabled) {
        this.isPassengerModeEnabled = isPassengerModeEnabled;
        this.isPersonalModeEnabled = isPersonalModeEnabled;
        this.isOnOffDutyAddonEnabled = isOnOffDutyAddonEnabled;

        init(context, isOnOffDutyAddonEnabled);
    }

    /**
     * The flags are only ever cleared here: a state available in the response does not turn on a
     * flag passed as false. Entries are removed by string equality against the resource strings,
     * so they must match exactly.
     */
    private void init(Context context, boolean isOnOffDutyAddonEnabled) {
        if (isOnOffDutyAddonEnabled) {
            CharSequence[] values = context.getResources().getTextArray(R.array.trip_history_trip_type_filter_with_personal);
            // Copied into a LinkedList because the list from Arrays.asList is fixed-size, and its
            // remove would throw UnsupportedOperationException.
            availableFilters = new LinkedList<>(Arrays.asList(values));

            if (!DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Personal)) {
                availableFilters.remove(context.getString(R.string.trip_history_trip_type_filter2));
                setPersonalModeEnabled(false);
            }

            if (!DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)) {
                availableFilters.remove(context.getString(R.string.trip_history_trip_type_filter3));
                setPassengerModeEnabled(false);
            }
        }
    }

    public List<CharSequence> getAvailableFilters() {
        return availableFilters;
    }

    public void setPassengerModeEnabled(boolean passengerModeEnabled) {
        isPassengerModeEnabled = passengerModeEnabled;
    }

    public void setPersonalModeEnabled(boolean personalModeEnabled) {
        isPersonalModeEnabled = personalModeEnabled;
    }

    /**
     * Example: with the add-on on, passenger off and personal on, this returns true, unless init
     * cleared personal because that state was unavailable.
     */
    public boolean shouldShowTripHistoryFilter() {
        return (isPassengerModeEnabled || isPersonalModeEnabled) && isOnOffDutyAddonEnabled;
    }
}
