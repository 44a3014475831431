/*
 * Realm-persisted error body for trip details, carrying the message under the Msg key.
 */
package com.elrelia.mobile.asimov.core.networking.responses.TripDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class TripDetailError extends RealmObject {

    @SerializedName("Msg")
    @Expose
    public String msg;

    /**
     * Plain read of msg with no fallback, so it gives null when Msg was absent.
     */
    public String realmGet$msg() {
        return msg;
    }
}
