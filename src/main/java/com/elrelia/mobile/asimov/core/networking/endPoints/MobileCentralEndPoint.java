/*
 * Endpoint whose URL is set through setEndpoint; getName returns the same text as NAME.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class MobileCentralEndPoint extends EndPointBase implements IEndPoint {

    public final static String NAME = "MobileCentralEndPoint";

    @Override
    public String getName() {
        return "MobileCentralEndPoint";
    }

    @Override
    public String getUrl() {
        // Returns the stored URL without calling checkValidEndPoint, so null comes back while
        // unset.
        return mEndPoint;
    }

}
