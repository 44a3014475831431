/*
 * Models the dashboard payload as a Realm object tree. Gson maps each capitalized JSON key onto a
 * public field, nesting Tip, SafetyRanking, OUSafetyScore, SafetyScoreMtd and SafetyScore objects
 * and a list of DashBoardTrip entries. Realm reaches the same fields through the
 * realmGet$/realmSet$ accessors, each of which only returns or assigns. Every field is boxed or a
 * reference, so any key absent from the JSON stays null, and toString prints the whole tree by
 * reflection.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DashBoardResponse extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface {

    @Expose
    @SerializedName("Tip")
    public Tip tip;

    @Expose
    @SerializedName("Trips")
    public RealmList<DashBoardTrip> trips;

    @Expose
    @SerializedName("SafetyRanking")
    public SafetyRanking safetyRanking;

    /**
     * A boxed Boolean has three states: true, false, or null when the key was missing.
     */
    @Expose
    @SerializedName("IsFleetElite")
    public Boolean isFleetElite;

    @Expose
    @SerializedName("OUSafetyScore")
    public OUSafetyScore oUSafetyScore;

    @Expose
    @SerializedName("Version")
    public String version;

    @Expose
    @SerializedName("SafetyScoreMtd")
    public SafetyScoreMtd safetyScoreMtd;

    @Expose
    @SerializedName("SafetyScore")
    public SafetyScore safetyScore;

    /**
     * Stored as the raw number from the JSON, or null if the key is absent.
     */
    @Expose
    @SerializedName("IdlingRate")
    public Integer idlingRate;

    public DashBoardResponse(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Assigns null through the accessor so that a proxy subclass's override receives it. A new
        // instance therefore has no trip list, and callers must null-check trips before iterating.
        realmSet$trips(null);
    }


    @Override
    public Tip realmGet$tip() {
        return tip;
    }

    @Override
    public void realmSet$tip(Tip tip) {
        this.tip = tip;
    }

    /**
     * Returns the raw RealmList type, so callers get unchecked elements unless they read the typed
     * field.
     */
    @Override
    public RealmList realmGet$trips() {
        return trips;
    }

    @Override
    public void realmSet$trips(RealmList trips) {
        this.trips = trips;
    }

    @Override
    public SafetyRanking realmGet$safetyRanking() {
        return safetyRanking;
    }

    @Override
    public void realmSet$safetyRanking(SafetyRanking safetyRanking) {
        this.safetyRanking = safetyRanking;
    }

    @Override
    public Boolean realmGet$isFleetElite() {
        return isFleetElite;
    }

    @Override
    public void realmSet$isFleetElite(Boolean isFleetElite) {
        this.isFleetElite = isFleetElite;
    }

    @Override
    public OUSafetyScore realmGet$oUSafetyScore() {
        return oUSafetyScore;
    }

    @Override
    public void realmSet$oUSafetyScore(OUSafetyScore oUSafetyScore) {
        this.oUSafetyScore = oUSafetyScore;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public SafetyScoreMtd realmGet$safetyScoreMtd() {
        return safetyScoreMtd;
    }

    @Override
    public void realmSet$safetyScoreMtd(SafetyScoreMtd safetyScoreMtd) {
        this.safetyScoreMtd = safetyScoreMtd;
    }

    @Override
    public SafetyScore realmGet$safetyScore() {
        return safetyScore;
    }

    @Override
    public void realmSet$safetyScore(SafetyScore safetyScore) {
        this.safetyScore = safetyScore;
    }

    @Override
    public Integer realmGet$idlingRate() {
        return idlingRate;
    }

    @Override
    public void realmSet$idlingRate(Integer idlingRate) {
        this.idlingRate = idlingRate;
    }

    @Override
    public String toString() {
        // reflectionToString walks this object's fields and calls toString on nested values such
        // as the trips and score objects.
        return ToStringBuilder.reflectionToString(this);
    }

}
