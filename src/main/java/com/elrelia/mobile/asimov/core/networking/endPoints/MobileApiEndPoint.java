/*
 * URL is set only through setEndpoint; getUrl throws IllegalStateException until it is set, then
 * returns it as stored.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class MobileApiEndPoint extends EndPointBase implements IEndPoint {

    @Override
    public String getName() {
        return "MobileApiEndPoint";
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

}
