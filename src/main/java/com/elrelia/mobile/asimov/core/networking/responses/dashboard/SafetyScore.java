/*
 * Holds a safety level and score from the JSON keys Level and Score as a Realm object referenced
 * by DashBoardResponse. Gson writes the public fields, and Realm goes through the
 * realmGet$/realmSet$ pairs.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class SafetyScore extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxyInterface {

    /**
     * The field shape matches OUSafetyScore, but the two are separate Realm classes, so one cannot
     * be assigned where the other is expected.
     */
    @Expose
    @SerializedName("Level")
    public Integer level;

    @Expose
    @SerializedName("Score")
    public Integer score;

    public SafetyScore() {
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
        // The output names this class, which tells it apart from OUSafetyScore in printed output.
        return ToStringBuilder.reflectionToString(this);
    }

}
