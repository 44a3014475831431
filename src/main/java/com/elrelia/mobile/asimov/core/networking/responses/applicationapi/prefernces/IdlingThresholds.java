/*
 * Carries five idling limits from JSON as a Realm-storable object: two bounds in seconds, a
 * red-event second count and two rate thresholds. Gson writes the public int fields by their
 * serialized names. Realm reaches the same fields through the paired realmGet$/realmSet$
 * accessors, which only return or assign.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class IdlingThresholds extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxyInterface {

    /**
     * These fields are primitive ints, so a key missing from the JSON leaves 0 rather than null.
     * For example, a payload with only minimumIdlingSeconds set to 30 yields 30 there and 0 in the
     * other four.
     */
    @SerializedName("redEventIdlingSeconds")
    public int redEventIdlingSeconds;
    @SerializedName("maximumIdlingSeconds")
    public int maximumIdlingSeconds;
    @SerializedName("yellowRateThreshold")
    public int yellowRateThreshold;
    @SerializedName("minimumIdlingSeconds")
    public int minimumIdlingSeconds;
    @SerializedName("redRateThreshold")
    public int redRateThreshold;

    public IdlingThresholds() {
        // Only a Realm proxy subclass takes this branch, and it gets its object context before any
        // accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The accessor pairs do not follow the field order, but each one maps one-to-one to the field
     * of the same name.
     */
    @Override
    public int realmGet$redRateThreshold() {
        return redRateThreshold;
    }
    @Override
    public void realmSet$redRateThreshold(int redRateThreshold) {
        this.redRateThreshold = redRateThreshold;
    }
    @Override
    public int realmGet$redEventIdlingSeconds() {
        return redEventIdlingSeconds;
    }

    @Override
    public void realmSet$redEventIdlingSeconds(int redEventIdlingSeconds) {
        this.redEventIdlingSeconds = redEventIdlingSeconds;
    }

    @Override
    public int realmGet$maximumIdlingSeconds() {
        return maximumIdlingSeconds;
    }

    @Override
    public void realmSet$maximumIdlingSeconds(int maximumIdlingSeconds) {
        this.maximumIdlingSeconds = maximumIdlingSeconds;
    }

    @Override
    public int realmGet$yellowRateThreshold() {
        return yellowRateThreshold;
    }

    @Override
    public void realmSet$yellowRateThreshold(int yellowRateThreshold) {
        this.yellowRateThreshold = yellowRateThreshold;
    }

    @Override
    public int realmGet$minimumIdlingSeconds() {
        return minimumIdlingSeconds;
    }

    @Override
    public void realmSet$minimumIdlingSeconds(int minimumIdlingSeconds) {
        this.minimumIdlingSeconds = minimumIdlingSeconds;
    }
}
