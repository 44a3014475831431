/*
 * Coordinates a point must expose before the quadtree can store it.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

interface QuadTreePoint {
	double getLatitude();

	double getLongitude();
}
