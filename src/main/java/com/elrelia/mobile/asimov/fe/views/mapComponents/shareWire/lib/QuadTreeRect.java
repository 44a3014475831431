package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

/**
 * A latitude/longitude rectangle of the quad tree. The second value is the western (smaller)
 * longitude and the fourth the eastern one, as the root node spans -180 to 180.
 */
class QuadTreeRect {
	final double north;
	final double west;
	final double south;
	final double east;

	QuadTreeRect(double north, double west, double south, double east) {
		this.north = north;
		this.west = west;
		this.south = south;
		this.east = east;
	}

	boolean contains(double latitude, double longitude) {
		return latitude <= north && latitude >= south && longitude >= west && longitude <= east;
	}

	boolean intersects(QuadTreeRect other) {
		return other.south <= north && other.north >= south && other.west <= east && other.east >= west;
	}
}
