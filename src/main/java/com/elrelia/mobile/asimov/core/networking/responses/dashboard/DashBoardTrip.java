/*
 * Represents one trip from the dashboard payload's Trips array as a Realm object. Gson fills the
 * public fields from capitalized JSON keys, including nested StartPosition and EndPosition
 * objects. Realm reads and writes the same fields through the realmGet$/realmSet$ pairs. Every
 * field is a boxed number, a String or an object reference, so any missing key leaves null, and
 * toString renders the trip by reflection.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DashBoardTrip extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface {

    /**
     * The JSON key is spelled Safetylevel with a lower-case l. Gson matches keys exactly, so a
     * payload using SafetyLevel would leave this field null.
     */
    @Expose
    @SerializedName("Safetylevel")
    public Integer safetylevel;

    @Expose
    @SerializedName("TopSpeed")
    public Integer topSpeed;

    /**
     * A missing Id stays null rather than 0, and a value past the int range makes Gson fail the
     * parse.
     */
    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("StartPosition")
    public StartPosition startPosition;

    @Expose
    @SerializedName("EndPosition")
    public EndPosition endPosition;

    @Expose
    @SerializedName("Vehicle")
    public String vehicle;

    /**
     * Times are kept as the raw JSON strings with no date parsing here, so callers must parse them
     * in whatever format the payload uses.
     */
    @Expose
    @SerializedName("StartTime")
    public String startTime;

    @Expose
    @SerializedName("EndTime")
    public String endTime;

    /**
     * Distance and TopSpeed are stored as sent, with no unit conversion in this class.
     */
    @Expose
    @SerializedName("Distance")
    public Integer distance;

    public DashBoardTrip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$safetylevel() {
        return safetylevel;
    }

    @Override
    public void realmSet$safetylevel(Integer safetylevel) {
        this.safetylevel = safetylevel;
    }

    @Override
    public Integer realmGet$topSpeed() {
        return topSpeed;
    }

    @Override
    public void realmSet$topSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public StartPosition realmGet$startPosition() {
        return startPosition;
    }

    @Override
    public void realmSet$startPosition(StartPosition startPosition) {
        this.startPosition = startPosition;
    }

    @Override
    public EndPosition realmGet$endPosition() {
        return endPosition;
    }

    @Override
    public void realmSet$endPosition(EndPosition endPosition) {
        this.endPosition = endPosition;
    }

    @Override
    public String realmGet$vehicle() {
        return vehicle;
    }

    @Override
    public void realmSet$vehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public Integer realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(Integer distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // Nested start and end positions print through their own reflective toString.
        return ToStringBuilder.reflectionToString(this);
    }

}
