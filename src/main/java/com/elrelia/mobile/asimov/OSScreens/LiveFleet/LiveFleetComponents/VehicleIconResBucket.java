/*
 * Maps a vehicle type and a movement state to the map marker drawable for that pair. Each constant
 * holds three drawable ids, one for each state. The static lookup picks the constant by ordinal,
 * then picks the id by state code.
 */
package com.elrelia.mobile.asimov.OSScreens.LiveFleet.LiveFleetComponents;

import androidx.annotation.DrawableRes;

import com.elrelia.mobile.asimov.R;

public enum VehicleIconResBucket {

    /**
     * PLACEHOLDER reuses the car drawables, so ordinal 0 draws the same markers as CAR.
     */
    PLACEHOLDER(
            R.drawable.map_car_no_gps, R.drawable.map_car_driving, R.drawable.map_car__parking),
    CAR(
            R.drawable.map_car_no_gps, R.drawable.map_car_driving, R.drawable.map_car__parking),
    BUS(
            R.drawable.map_bus,
            R.drawable.map_bus_driving,
            R.drawable.map_bus_parking),
    DOUBLE_DECK_BUS(
            R.drawable.map_bus,
            R.drawable.map_bus_driving,
            R.drawable.map_bus_parking),
    TRUCK(
            R.drawable.map_truck,
            R.drawable.map_truck_driving,
            R.drawable.map_truck_parking),
    CARAVAN(
            R.drawable.map_van,
            R.drawable.map_van_driving,
            R.drawable.map_van_parking);

    public final int noGPSResId;
    public final int drivingResId;
    public final int parkingResId;

    VehicleIconResBucket(
            @DrawableRes int noGPSResId,
            @DrawableRes int drivingResId,
            @DrawableRes int parkingResId) {
        this.noGPSResId = noGPSResId;
        this.drivingResId = drivingResId;
        this.parkingResId = parkingResId;
    }

    /**
     * The ordinal must be a valid index into values(). For example, ordinal 2 with state 1 gives
     * BUS's drivingResId. State 0 gives parking and state 2 gives no-GPS. Any other state code
     * falls back to no-GPS.
     */
    public static int getIconRedIsByEnumOrdinalAndVehicleState(int vehicleTypeEnumOrdinal, int vehicleState) {
        switch (vehicleState) {
            case 1: return VehicleIconResBucket.values()[vehicleTypeEnumOrdinal].drivingResId;
            case 0: return VehicleIconResBucket.values()[vehicleTypeEnumOrdinal].parkingResId;
            case 2: return VehicleIconResBucket.values()[vehicleTypeEnumOrdinal].noGPSResId;
        }

        return VehicleIconResBucket.values()[vehicleTypeEnumOrdinal].noGPSResId;
    }
}
