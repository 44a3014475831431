/*
 * Wraps a list of BTDevice objects under the JSON key "devices" to form a request body.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice;

import java.util.List;

public class MobileDeviceBTDevicesRequest {

    @SerializedName("devices")
    public List<BTDevice> devices;
}
