// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): readies the maps classes; here they need nothing but the
// context, so it only checks that one is given.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() { }

    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return ConnectionResult.SUCCESS;
    }
}
