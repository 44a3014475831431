package com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard

/**
 * Data class to hold map dashboard data
 */
data class LiveMapDashboardData @JvmOverloads constructor(
        val movingVehicles: Int,
        val noGpsVehicles: Int,
        val parkingVehicles: Int,
        val faultyVehicles: Int = 0,
        val alertsVehicles: Int = 0
)
