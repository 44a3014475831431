/*
 * Endpoint with no URL constructor, so setEndpoint must run before getUrl, which throws
 * IllegalStateException otherwise.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class FacadeEndPoint extends EndPointBase {

    @Override
    public String getName() {
        return "FacadeEndPoint";
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

}
