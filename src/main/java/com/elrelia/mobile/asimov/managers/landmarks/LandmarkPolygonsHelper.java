/*
 * Answers whether a position lies inside a landmark's area, or within a given number of metres of
 * its edge, for both polygon and circle landmarks. isIntersecting and isIntersectingWithOffset
 * pick the polygon or circle check from the landmark's type. Circles are measured with Android
 * Location distances from the centre, and polygons are tested with the Maps utility PolyUtil. One
 * shared instance is handed out through a lazily created holder class.
 */
package com.elrelia.mobile.asimov.managers.landmarks;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon;

import java.util.ArrayList;
import java.util.List;

public class LandmarkPolygonsHelper {

    private LandmarkPolygonsHelper() {
    }

    /**
     * The test is strictly inside, so a point exactly on the radius counts as outside; distanceTo
     * returns metres, the same unit as getRadiusInMeter.
     */
    private boolean checkCircleIntersectionWithLocation(Position myPosition, Landmark landmark) {
        Location landmarkLocation = new Location("landmark");
        landmarkLocation.setLatitude(landmark.getCenter().getLat());
        landmarkLocation.setLongitude(landmark.getCenter().getLng());

        Location gps = new Location("gps");
        gps.setLatitude(myPosition.getLatitude());
        gps.setLongitude(myPosition.getLongitude());

        double distance = landmarkLocation.distanceTo(gps);

        return (distance < landmark.getRadiusInMeter());
    }

    /**
     * True only in a band offset metres wide on each side of the circle's edge. With radius 100
     * and offset 20, a distance of 110 gives true (110 < 120), 90 gives true (90 > 80), and 50 or
     * 130 give false. A distance of exactly 100 takes the inner branch and is true.
     */
    private boolean checkCircleIntersectionWithLocationWithOffset(Position myPosition, Landmark landmark, int offset) {
        Location landmarkLocation = new Location("landmark");
        landmarkLocation.setLatitude(landmark.getCenter().getLat());
        landmarkLocation.setLongitude(landmark.getCenter().getLng());

        Location gps = new Location("gps");
        gps.setLatitude(myPosition.getLatitude());
        gps.setLongitude(myPosition.getLongitude());

        double distance = landmarkLocation.distanceTo(gps);
        if (distance > landmark.getRadiusInMeter()) {
            return (distance < (landmark.getRadiusInMeter() + offset));
        } else {
            return (distance > (landmark.getRadiusInMeter() - offset));
        }
    }

    private boolean checkPolygonIntersectionWithLocation(Position myPosition, Landmark landmark) {

        List<LatLng> latLngList = new ArrayList<>();
        for (Polygon p : landmark.getPolygon()) {
            latLngList.add(Polygon.convertToLatLng(p));
        }

        // Passing false for geodesic makes PolyUtil treat the edges between vertices as rhumb
        // lines rather than great circles.
        return PolyUtil.containsLocation(new LatLng(myPosition.getLatitude(), myPosition.getLongitude()), latLngList, false);
    }

    /**
     * Matches a point within offSet metres of any edge, on either side of it, whether or not the
     * point is inside the polygon.
     */
    private boolean checkPolygonIntersectionWithLocationWithOffset(Position myPosition, Landmark landmark, int offSet) {

        List<LatLng> latLngList = new ArrayList<>();
        for (Polygon p : landmark.getPolygon()) {
            latLngList.add(Polygon.convertToLatLng(p));
        }

        return PolyUtil.isLocationOnEdge(new LatLng(myPosition.getLatitude(), myPosition.getLongitude()), latLngList, false, offSet);
    }


    public static LandmarkPolygonsHelper getInstance() {
        return LandmarkPolygonsHelperLazyHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialised, which happens on the
     * first getInstance call.
     */
    private static class LandmarkPolygonsHelperLazyHolder {
        private static final LandmarkPolygonsHelper INSTANCE = new LandmarkPolygonsHelper();

        static LandmarkPolygonsHelper getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Any type that LandmarkType does not class as a polygon is treated as a circle.
     */
    public boolean isIntersecting(Position myPosition, Landmark targetLandmark) {
        if (LandmarkType.isTypePolygon(targetLandmark.getType())) {
            return checkPolygonIntersectionWithLocation(myPosition, targetLandmark);
        } else {
            return checkCircleIntersectionWithLocation(myPosition, targetLandmark);
        }
    }


    public boolean isIntersectingWithOffset(Position myPosition, Landmark targetLandmark, int offset) {
        if (LandmarkType.isTypePolygon(targetLandmark.getType())) {
            return checkPolygonIntersectionWithLocationWithOffset(myPosition, targetLandmark, offset);
        } else {
            return checkCircleIntersectionWithLocationWithOffset(myPosition, targetLandmark, offset);
        }
    }

}
