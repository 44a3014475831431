/*
 * Declares the map operations that views rely on: centering on a position, toggling interaction,
 * drawing a polyline, adding annotations with a tap callback that takes an int id, and fitting a
 * region.
 */
package com.elrelia.mobile.asimov.fe.views;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface IMap
{

	interface ITapCallback
	{
		void onMarkerClick(int mId);
	}

	void showLocation( LatLng position, boolean animate);
	void setMapInteractive(boolean isInteractive);
	void drawPolyLine( List<LatLng> locations, float width, int colorRes);
	void addAnnotationWithCallback(int id, Object tag, LatLng location, String title, int iconRes, float rotation, String snippet, String style, ITapCallback callback);
	void showRegion( List<LatLng> locations );
	void addLastPositionOnPolyLine( LatLng location );
}
