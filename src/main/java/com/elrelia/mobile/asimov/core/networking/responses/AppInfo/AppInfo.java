/*
 * Gson target for the app info response, holding the minimum supported Android version string.
 */
package com.elrelia.mobile.asimov.core.networking.responses.AppInfo;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("androidMinVersion")
    private String androidMinVersion;

    /**
     * Returns the androidMinVersion value unchanged, or null if the key was absent.
     */
    public String getAndroidMinSupportedVersion() { return androidMinVersion; }
}
