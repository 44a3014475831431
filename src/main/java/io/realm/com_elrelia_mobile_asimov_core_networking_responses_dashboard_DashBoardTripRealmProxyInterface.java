/*
 * Lists, as realmGet$ and realmSet$ pairs, the fields of a dashboard trip: boxed Integer numbers,
 * links to start and end position objects, and the vehicle and both times as plain strings.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition;

/**
 * The realmGet$/realmSet$ accessors of DashBoardTrip, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface {
    /**
     * Every number here, the id included, is a boxed Integer and may come back null, so a caller
     * must check it before unboxing.
     */
    public Integer realmGet$safetylevel();
    public void realmSet$safetylevel(Integer value);
    public Integer realmGet$topSpeed();
    public void realmSet$topSpeed(Integer value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public StartPosition realmGet$startPosition();
    public void realmSet$startPosition(StartPosition value);
    public EndPosition realmGet$endPosition();
    public void realmSet$endPosition(EndPosition value);
    public String realmGet$vehicle();
    public void realmSet$vehicle(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public Integer realmGet$distance();
    public void realmSet$distance(Integer value);
}
