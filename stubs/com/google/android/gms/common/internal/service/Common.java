// Stand-in for Google Play services (com.google.android.gms.common.internal.service): the common
// service API.
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.api.Api;

public final class Common {
    public static final Api<Void> API = new Api<>("Common.API");

    private Common() { }
}
