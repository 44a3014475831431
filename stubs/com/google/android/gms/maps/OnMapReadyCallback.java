// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): called with the GoogleMap once the map view can take it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
