/*
 * Holds driving seconds, a safety level and a safety score from the dashboard payload as a Realm
 * object. Gson fills the public fields by their capitalized JSON keys, and Realm reads and writes
 * them through the realmGet$/realmSet$ pairs.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class SafetyScoreMtd extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxyInterface {

    /**
     * Raw seconds. For display a caller converts them, for example 5400 to 1.5 hours, after a null
     * check, since a missing key leaves null.
     */
    @Expose
    @SerializedName("DrivingSeconds")
    public Integer drivingSeconds;

    @Expose
    @SerializedName("SafetyLevel")
    public Integer safetyLevel;

    /**
     * The key SafetyScore here is a field of this nested object and is unrelated to the
     * SafetyScore class; it is a plain Integer.
     */
    @Expose
    @SerializedName("SafetyScore")
    public Integer safetyScore;

    public SafetyScoreMtd() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$drivingSeconds() {
        return drivingSeconds;
    }

    @Override
    public void realmSet$drivingSeconds(Integer drivingSeconds) {
        this.drivingSeconds = drivingSeconds;
    }

    @Override
    public Integer realmGet$safetyLevel() {
        return safetyLevel;
    }

    @Override
    public void realmSet$safetyLevel(Integer safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    @Override
    public Integer realmGet$safetyScore() {
        return safetyScore;
    }

    @Override
    public void realmSet$safetyScore(Integer safetyScore) {
        this.safetyScore = safetyScore;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
