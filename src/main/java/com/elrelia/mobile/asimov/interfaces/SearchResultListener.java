/*
 * Delivers search results by destination: scoreboard with no payload, live fleet with an OuEntity,
 * and dashboard with its id, tab index and query.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;

public interface SearchResultListener {
    void onScoreboardSearchResult();

    void onLiveFleetSearchResult(OuEntity ouEntity);

    void onDashboardSearchResult(int dashboardId, int tabIndex, String query);
}
