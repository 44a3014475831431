package com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.enums.AppApiQueryMode

/**
 * The live map's search results, a row each: the driver's name while searching drivers, else the
 * vehicle's name.
 */
class LiveMapDashboardAdapter : BaseQuickAdapter<LiveVehicleResponse, BaseViewHolder>(R.layout.live_map_dashboard_search_item) {
    override fun convert(helper: BaseViewHolder, item: LiveVehicleResponse) {
        val text = if (AppApiQueryMode.isInDriverApiQueryMode()) item.driverName.replace("$", " ").trim() else item.vehicleName
        helper.setText(R.id.resultText, text ?: "")
    }
}
