package com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse

/**
 * What the live map dashboard tells its map: a vehicle picked in the search results, and a change
 * of the visibility filter.
 */
interface ILiveMapDashboardListener {
    fun onItemClickedInSearch(vehicle: LiveVehicleResponse)

    fun onVisibilityFilterUpdate()
}
