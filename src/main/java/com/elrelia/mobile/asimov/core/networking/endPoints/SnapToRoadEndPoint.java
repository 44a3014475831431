/*
 * Endpoint taking its URL at construction; getUrl returns it after the null check, and its name
 * "SnapToRoadApi" differs from the class name.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class SnapToRoadEndPoint extends EndPointBase {

    @Override
    public String getName() {
        return "SnapToRoadApi";
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

    public SnapToRoadEndPoint(final String pEndPoint) {
        super();
        mEndPoint = pEndPoint;

    }
}
