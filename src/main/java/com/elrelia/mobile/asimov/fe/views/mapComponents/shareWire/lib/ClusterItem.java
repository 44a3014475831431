package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import androidx.annotation.Nullable;

/**
 * ClusterItem represents a marker on the map.
 */
public interface ClusterItem extends QuadTreePoint {

    /**
     * The position of this marker.
     */
    @Override
    double getLatitude() ;
    @Override
    double getLongitude() ;


    /**
     * Implementations may return null for title and snippet.
     */
    @Nullable
    String getTitle();
    @Nullable
    String getSnippet() ;
}
