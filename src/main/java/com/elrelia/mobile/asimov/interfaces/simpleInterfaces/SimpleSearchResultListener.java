/*
 * No-op base implementation of SearchResultListener, so subclasses override only the results they
 * care about.
 */
package com.elrelia.mobile.asimov.interfaces.simpleInterfaces;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.interfaces.SearchResultListener;

public class SimpleSearchResultListener implements SearchResultListener {
    /**
     * With empty bodies, any result a subclass does not override is silently dropped.
     */
    @Override
    public void onScoreboardSearchResult() {

    }

    @Override
    public void onLiveFleetSearchResult(OuEntity ouEntity) {

    }

    @Override
    public void onDashboardSearchResult(int dashboardId,int tabIndex, String query) {

    }
}
