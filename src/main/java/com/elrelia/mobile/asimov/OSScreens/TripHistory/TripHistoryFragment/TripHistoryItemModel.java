/*
 * Holds the values for one trip row: display strings already formatted by the adapter, the raw
 * trip data behind them and an export selection flag. The adapter builds one per trip in
 * processData and reads it back in convert. Only the two export flags, the driver name and the
 * vehicle name can change after construction.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class TripHistoryItemModel {

    private String timeInterval;
    /**
     * Holds display text: either the locale-formatted distance or N/A when distanceRaw is
     * negative.
     */
    private String distance;
    private double distanceRaw;
    /**
     * Holds a drawable resource id for the safety indicator, applied with setBackgroundRes.
     */
    private int state;
    /**
     * True only for the last trip of a day group.
     */
    private boolean isFooter;
    private long tripId;
    private Integer safetyLevel;
    /**
     * Starts false in the constructor and changes only through setCheckedForExport.
     */
    private boolean isCheckedForExport;
    private Date startDate;
    private Date endDate;
    // identifier of a TripHistoryTypeFilter value
    private int tripTypeMode;
    private boolean canBeExported;
    private String vehicleName;
    /**
     * Defaults to an empty string, so a row whose driver name was never set has its label hidden
     * by the adapter.
     */
    private String driverName = "";

    public TripHistoryItemModel(String timeInterval,
                                String distance,
                                int state,
                                boolean isFooter,
                                long tripId,
                                Integer safetyLevel,
                                Date startDate,
                                Date endDate,
                                int tripTypeMode,
                                boolean canBeExported,
                                double distanceRaw,
                                String vehicleName) {

        this.timeInterval = timeInterval;
        this.distance = distance;
        this.state = state;
        this.isFooter = isFooter;
        this.tripId = tripId;
        this.safetyLevel = safetyLevel;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tripTypeMode = tripTypeMode;
        this.isCheckedForExport = false;
        this.canBeExported = canBeExported;
        this.distanceRaw = distanceRaw;
        this.vehicleName = vehicleName;
    }

    public boolean canBeExported() {
        return canBeExported;
    }

    public String getDistance() {
        return distance;
    }

    public double getDistanceRaw() {
        return distanceRaw;
    }

    public String getDriverName() {
        return driverName;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getSafetyLevel() {
        return safetyLevel;
    }

    public Date getStartDate() {
        return startDate;
    }

    public int getState() {
        return state;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    @SuppressWarnings("unused")
    public TripHistoryResponse getTripHistoryResponse() {
        // Builds a new response object from this model on each call.
        return new TripHistoryResponse(this);
    }

    public long getTripId() {
        return tripId;
    }

    public int getTripTypeMode() {
        return tripTypeMode;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public boolean isCheckedForExport() {
        return isCheckedForExport;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setCanBeExported(boolean canBeExported) {
        this.canBeExported = canBeExported;
    }

    public void setCheckedForExport(boolean checkedForExport) {
        isCheckedForExport = checkedForExport;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }
}
