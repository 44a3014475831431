/*
 * Contract for building render models for map markers, one for a single item and one for a cluster
 * of items; neither result may be null.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import androidx.annotation.NonNull;

public interface IconGenerator<T extends ClusterItem> {
	@NonNull
	ClusterItemRenderModel getClusterItemIcon(T clusterItem);

	@NonNull
	ClusterItemRenderModel getClusterIcon(@NonNull Cluster<T> cluster);
}
