package com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.enums.AppApiQueryMode

/**
 * Enum to represent the map dashboard state
 */
enum class LiveMapDashboardState(
    val serverType: Int,
    private val hintVehicleContextTextResId: Int = 0, // Text for vehicle context
    private val hintDriverContextTextResId: Int = 0   // Text for driver context
) {
    /**
     * None and Visibility take negative server types so they never clash with the real states 0 to
     * 2, and their hint ids stay 0, so both query modes return 0.
     */
    None(-1),
    Visibility(-2),

    MovingVehicles(
        1,
        R.string.active_vehicle,
        R.string.driving_driver
    ),
    NoGpsVehicles(
        2,
        R.string.no_gps_vehicle,
        R.string.no_gps_driver
    ),
    ParkingVehicles(
        0,
        R.string.parking_vehicle,
        R.string.parking_driver
    );

    // Get appropriate hint based on context from AppApiQueryMode
    val hintAccordingToSearchContext: Int
        get() = if (AppApiQueryMode.isInDriverApiQueryMode()) {
            hintDriverContextTextResId
        } else {
            hintVehicleContextTextResId
        }
}
