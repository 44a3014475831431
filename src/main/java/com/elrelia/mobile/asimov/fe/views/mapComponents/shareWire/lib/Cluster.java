package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A group of items drawn as one marker at the items' mean position.
 */
public class Cluster<T extends ClusterItem> {
	private final double latitude;
	private final double longitude;
	private final List<T> items;

	Cluster(double latitude, double longitude, @NonNull List<T> items) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.items = items;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@NonNull
	public List<T> getItems() {
		return items;
	}
}
