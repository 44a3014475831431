/*
 * Builds geohash strings for points, circles and polygons, optionally prefixed with a heading
 * digit. The precision comes from a table that maps cell size in meters to geohash length, scanned
 * from the smallest size up. Locally measured headings become quadrant digits 0 to 3, and server
 * heading letters N/E/S/W map to the same digits, so cache keys built either way can match.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import android.location.Location;

import ch.hsr.geohash.GeoHash;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.elrelia.mobile.asimov.be.sensors.Position;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class GeoHashUtils {
   private static HashMap<String, Integer> headingLookup = null;
   /**
    * A LinkedHashMap is used so that iteration follows insertion order, from smallest to largest
    * cell size, which lookUpGeohashLengthByDistance depends on.
    */
   private static HashMap<Double, Integer> lookUp;

   static {
      lookUp = new LinkedHashMap<>();
      //meters
      lookUp.put(0.037, 12);
      lookUp.put(0.149, 11);
      lookUp.put(1.200, 10);
      lookUp.put(4.800, 9);
      lookUp.put(38.200, 8);
      lookUp.put(152.900, 7);
      lookUp.put(1200D, 6);
      lookUp.put(4900D, 5);
      lookUp.put(39100D, 4);
      lookUp.put(156500D, 3);
      lookUp.put(1252300D, 2);
      lookUp.put(5009400D, 1);
   }

   /**
    * Builds the heading map on first use.
    */
   private static void checkGeoHaspLookupValid() {
      if (headingLookup == null) {
         headingLookup = new HashMap<>();
         headingLookup.put("N", 0);
         headingLookup.put("E", 1);
         headingLookup.put("S", 2);
         headingLookup.put("W", 3);
      }
   }

   /**
    * Uses the diameter: radius 50 gives 100 m, and the first table size at or above 100 is 152.9,
    * so the length is 7.
    */
   public static String getTightHashForCircle(LatLng center, int radiusSize) {
      return GeoHash.geoHashStringWithCharacterPrecision(center.latitude, center.longitude, lookUpGeohashLengthByDistance(radiusSize * 2));
   }

   public static String getTightHashForPolygon(List<LatLng> polygon) {
      //center point
      LatLngBounds.Builder builder = LatLngBounds.builder();

      if (polygon != null) {
         for (LatLng latLng : polygon) {
            builder.include(latLng);
         }
      }
      LatLngBounds query = builder.build();
      //radius size
      float[] res = new float[1];
      // The bounding-box diagonal is used as the size that sets the geohash length.
      Location.distanceBetween(query.northeast.latitude, query.northeast.longitude, query.southwest.latitude, query.southwest.longitude, res);
      int size = (int) res[0];

      LatLng center = query.getCenter();

      return GeoHash.geoHashStringWithCharacterPrecision(center.latitude, center.longitude, lookUpGeohashLengthByDistance(size));
   }

   public static String hashForGeoHashWithHeading(String geoHash, String headingStr) {
      checkGeoHaspLookupValid();

      if (!headingLookup.containsKey(headingStr)) {
         // An unknown heading returns the geohash unprefixed.
         return geoHash;
      }
      return String.valueOf(headingLookup.get(headingStr)) + geoHash;
   }

   public static String hashForLocation(Position loc, int length) {
      return GeoHash.geoHashStringWithCharacterPrecision(loc.getLatitude(), loc.getLongitude(), length);
   }

   public static String hashForLocationWithHeadingPrefix(Position loc, float heading, int length) {
      String hash = hashForLocation(loc, length);
      // Truncates the bearing to a quadrant: 135 degrees gives 1 and 359 gives 3.
      return String.valueOf((int)(heading / 90)) + hash;
   }

   public static int headingFromServer(String headingStr) {
      checkGeoHaspLookupValid();

      if (!headingLookup.containsKey(headingStr)) {
            // -1 marks a heading string that is not one of N/E/S/W.
            return -1;
      }
      return headingLookup.get(headingStr);
   }

   /**
    * Returns the length for the smallest cell at or above the distance: 0 gives 12, and anything
    * beyond 5009400 falls through to 1.
    */
   private static int lookUpGeohashLengthByDistance(int distance) {
      Set<Double> poss = lookUp.keySet();
      for (Double pos : poss) {
         if (pos >= distance) {
            return lookUp.get(pos);
         }
      }
      return 1;
   }
}
