/*
 * Six origin sources: local or other dashboards and trip histories, the scoreboard, and live
 * fleet.
 */
package com.elrelia.mobile.asimov.enums;

public enum OriginSource {
    LocalDashboard,
    Scoreboard,
    LiveFleet,
    LocalTripHistory,
    OtherTripHistory,
    OtherDashboard,
}
