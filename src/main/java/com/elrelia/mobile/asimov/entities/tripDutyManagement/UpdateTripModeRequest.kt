/*
 * Request body pairing a list of trip ids with one trip mode type.
 */
package com.elrelia.mobile.asimov.entities.tripDutyManagement

data class UpdateTripModeRequest(var tripIds: List<Int> = mutableListOf(), var tripModeType: Int = 0)
