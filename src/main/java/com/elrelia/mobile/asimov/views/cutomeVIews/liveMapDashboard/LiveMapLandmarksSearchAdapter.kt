package com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark

/** The live map filter's landmark search results, a row each with the landmark's name. */
class LiveMapLandmarksSearchAdapter : BaseQuickAdapter<Landmark, BaseViewHolder>(R.layout.live_map_dashboard_search_item) {
    override fun convert(helper: BaseViewHolder, item: Landmark) {
        helper.setText(R.id.resultText, item.name ?: "")
    }
}
