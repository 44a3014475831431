/*
 * Declares the Realm accessor pairs for one trip event, which links to a single GpsLocation and
 * otherwise holds scalar values.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation;

public interface com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface {
    public GpsLocation realmGet$gps();
    public void realmSet$gps(GpsLocation value);
    /**
     * Every number here is a boxed Integer or Long, so any of them can be null. Callers must check
     * before unboxing to avoid a NullPointerException.
     */
    public Integer realmGet$category();
    public void realmSet$category(Integer value);
    public Integer realmGet$speedLimit();
    public void realmSet$speedLimit(Integer value);
    public Integer realmGet$duration();
    public void realmSet$duration(Integer value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    /**
     * The event time is kept as a String, so any date or ordering logic has to parse it first.
     */
    public String realmGet$time();
    public void realmSet$time(String value);
    public Integer realmGet$eventType();
    public void realmSet$eventType(Integer value);
    public Integer realmGet$severity();
    public void realmSet$severity(Integer value);
    public Integer realmGet$eventSpeed();
    public void realmSet$eventSpeed(Integer value);
}
