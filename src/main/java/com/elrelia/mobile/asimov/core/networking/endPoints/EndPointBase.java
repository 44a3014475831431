/*
 * Shared URL storage for the endpoints; each subclass that calls checkValidEndPoint in getUrl
 * refuses a null URL.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public abstract class EndPointBase implements IEndPoint {

    protected String mEndPoint;

    protected void checkValidEndPoint() {
        if (mEndPoint == null) {
            throw new IllegalStateException("Endpoint not set.");
        }
    }

    /**
     * Replaces the URL after construction; setting null makes later checked getUrl calls throw.
     */
    public void setEndpoint(String pEndPoint) {
        mEndPoint = pEndPoint;
    }

}
