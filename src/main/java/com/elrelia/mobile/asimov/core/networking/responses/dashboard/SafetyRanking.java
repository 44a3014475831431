/*
 * Holds three counts from the dashboard payload, under BetterCount, SameCount and WorseCount, as a
 * Realm object. Gson fills the public fields, and Realm uses the realmGet$/realmSet$ pairs, which
 * only return or assign.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class SafetyRanking extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxyInterface {

    /**
     * No total or rank is computed here. Each count is a boxed Integer that stays null when its
     * key is absent, so summing 3, 1 and a null count would throw on unboxing.
     */
    @Expose
    @SerializedName("BetterCount")
    public Integer betterCount;

    @Expose
    @SerializedName("SameCount")
    public Integer sameCount;

    @Expose
    @SerializedName("WorseCount")
    public Integer worseCount;

    public SafetyRanking() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$betterCount() {
        return betterCount;
    }

    @Override
    public void realmSet$betterCount(Integer betterCount) {
        this.betterCount = betterCount;
    }

    @Override
    public Integer realmGet$sameCount() {
        return sameCount;
    }

    @Override
    public void realmSet$sameCount(Integer sameCount) {
        this.sameCount = sameCount;
    }

    @Override
    public Integer realmGet$worseCount() {
        return worseCount;
    }

    @Override
    public void realmSet$worseCount(Integer worseCount) {
        this.worseCount = worseCount;
    }

    @Override
    public String toString() {
        // The reflective toString lists all three counts, including any that are null.
        return ToStringBuilder.reflectionToString(this);
    }

}
