/*
 * Endpoint taking its URL in the constructor; getUrl returns it, throwing IllegalStateException if
 * it is null, including after setEndpoint(null).
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class ZeekEndPoint extends EndPointBase {

    @Override
    public String getName() {
        return "ZeekEndPoint";
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

    public ZeekEndPoint(final String pEndPoint) {
        super();
        mEndPoint = pEndPoint;
    }
}
