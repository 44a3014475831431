/*
 * Bundles a rank model with a search-mode flag and the main dashboard's selected date range for
 * opening the teams board.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

import com.elrelia.mobile.asimov.DAL.newUi.MyRankViewDataModel
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange

data class TeamsBoardArgumentBundle(val ous: MyRankViewDataModel,
                                    val isSearchMode: Boolean,
                                    val mainDashBoardTimeRange: SelectedDashboardDateRange){

}
