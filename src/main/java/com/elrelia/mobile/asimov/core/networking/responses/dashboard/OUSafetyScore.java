/*
 * Holds a level and a score from the JSON keys Level and Score as a Realm object nested in the
 * dashboard payload. Gson fills the public fields, and Realm uses the realmGet$/realmSet$ pairs.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class OUSafetyScore extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxyInterface {

    /**
     * Both fields are boxed Integers, so a missing key stays null. Callers must check for null
     * before unboxing to int.
     */
    @Expose
    @SerializedName("Level")
    public Integer level;

    @Expose
    @SerializedName("Score")
    public Integer score;

    public OUSafetyScore() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(Integer level) {
        this.level = level;
    }

    @Override
    public Integer realmGet$score() {
        return score;
    }

    @Override
    public void realmSet$score(Integer score) {
        this.score = score;
    }

    @Override
    public String toString() {
        // Prints the class name, identity hash and both fields by reflection.
        return ToStringBuilder.reflectionToString(this);
    }

}
