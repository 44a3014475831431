/*
 * Endpoint whose URL is given at construction; getUrl returns it, or throws IllegalStateException
 * if it is null.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class AppApiEndPoint extends EndPointBase {

    public final static String NAME = "AppApiEndPoint";

    @Override
    public String getName() {
        // Gives "AppApiEndPoint", the same text as NAME.
        return AppApiEndPoint.class.getSimpleName();
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

    public AppApiEndPoint(final String pEndPoint) {
        super();
        mEndPoint = pEndPoint;

    }

}
