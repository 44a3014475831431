// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): a camera change, worked out against the map's camera and
// size when the map applies it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(GoogleMap map);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
