/*
 * Sends user settings as string key-value pairs under the JSON key "settings".
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UpdateUserSettingsRequest {

    @SerializedName("settings")
    public Map<String,String> settings;

}
